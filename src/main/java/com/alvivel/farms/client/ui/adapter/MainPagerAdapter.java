/*
 * Pages the given fragment list through the FragmentManager by passing both unchanged to
 * BaseFragmentPagerAdapter, adding no behaviour of its own.
 */
package com.alvivel.farms.client.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alvivel.farms.client.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends BaseFragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm, fragmentList);
    }


}
