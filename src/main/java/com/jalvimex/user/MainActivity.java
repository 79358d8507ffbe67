/*
 * Hosts two fragment pages in a ViewPager with a bar of two tab TextViews. Tab i and page i share
 * the same index, because the fragment list and the tabs array are filled in the same order. A tab
 * tap moves the pager, and the pager's page-selected callback recolours the tabs, so swipes and
 * taps go through one path. select is also called once at start, since no page-selected callback
 * arrives for the initial page.
 */
package com.jalvimex.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalvimex.user.adapter.RenCarAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.fragment.CenterFragment;
import com.jalvimex.user.fragment.TaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page and the personal centre as two pages, switched by swiping or by the bottom bar.
 */
public class MainActivity extends BaseActivity {
    ViewPager viewPager;
    TextView[] tabs;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_pager);
        // The order here must match the fragment list below: the click loop and select both pair
        // tab i with page i.
        tabs = new TextView[]{findViewById(R.id.tv_main_home), findViewById(R.id.tv_main_center)};
        List<Fragment> list = new ArrayList<>();
        list.add(new TaskFragment());
        list.add(new CenterFragment());
        viewPager.setAdapter(new RenCarAdapter(list, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a per-iteration local so that each lambda captures its own page number
            // rather than the changing loop index.
            int page = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        // The listener is not told about the first page when the adapter is set, so the first tab
        // is highlighted here by hand.
        select(0);
    }

    /**
     * Gives the tab at position the blue colour and every other tab color666666; a position
     * outside the array leaves no tab blue.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.blue : R.color.color666666));
        }
    }
}
