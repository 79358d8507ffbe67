/*
 * Serves a list of fragments to a pager by index, keeping the list passed to the constructor by
 * reference rather than copying it.
 */
package com.jalvimex.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RenCarAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public RenCarAdapter(List<Fragment> list, FragmentManager fm) {
        super(fm);
        // 传入一个 fragment list 在 pagerAadpter 中
        fragmentList = list;

    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so getItem is not reached through the pager for
        // them.
        return (fragmentList != null && !fragmentList.isEmpty()) ? fragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }


}
