/*
 * Pages over a list of fragments supplied by the caller: getItem returns the fragment at a
 * position and getCount returns the list size.
 */
package com.alvivel.farms.client.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * description: 按给定的Fragment列表分页
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored as passed, not copied, so later changes to the caller's list show up in getCount; the
     * pager needs notifyDataSetChanged to pick them up.
     */
    private ArrayList<Fragment> fragmentList;

    public BaseFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
