/*
 * Serves a fixed set of fragments to a ViewPager and their titles to a TabLayout. The page count
 * comes from the fragment list only, so list_title needs at least as many entries as
 * list_fragment.
 */
package com.alvivel.farms.client.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器：第 i 页是 list_fragment 的第 i 个，标题是 list_title 的第 i 个。
 */
public class ListTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> list_fragment;
    private String[] list_title;

    public ListTabAdapter(FragmentManager fm, List<Fragment> list_fragment, String[] list_title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance that was passed in. FragmentPagerAdapter calls this
        // only when it has no fragment for the position yet.
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title[position];
    }
}
