/*
 * Base for fragments: onCreateView inflates the layout id that the subclass returns, binds the
 * annotated views to this fragment, then runs the initView hook. The order matters, because
 * initView can only use views after ButterKnife has bound them.
 */
package com.jalvimex.user.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates setLayoutResourceID(), binds the @BindView fields, then calls initView().
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int setLayoutResourceID();

    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
}
