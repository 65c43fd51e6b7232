/*
 * Tabbed screen listing the stock-in and stock-out records for one batch. newIntent passes a title
 * and a batch string. initData builds one StockInListFragment and one StockOutListFragment for
 * that batch, pairs them with tab titles from the stock_list_tab array in a ListTabAdapter, and
 * links the tabs to the ViewPager.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.ui.adapter.ListTabAdapter;
import com.alvivel.farms.client.ui.fragment.StockInListFragment;
import com.alvivel.farms.client.ui.fragment.StockOutListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓储进出列表
 */
public class StockListActivity extends TitleActivity {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    private List<Fragment> list_fragment;           //定义要装fragment的列表
    private String[] list_title;                    //tab名的列表
    private ListTabAdapter mAdapter;

    public static Intent newIntent(Context c, String title, String pici) {
        Intent i = new Intent(c, StockListActivity.class);
        i.putExtra("titlename", title);
        i.putExtra("content_data", pici);
        return i;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public int addSubLayoutId() {
        return R.layout.activity_stocklist;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setLeftBtn(R.mipmap.back_arrow);
        common_netordataerror.dismiss();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

        String title = getIntent().getStringExtra("titlename");
        // pici is null when the extra is missing and is passed unchanged to both fragments.
        String pici = getIntent().getStringExtra("content_data");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        list_fragment = new ArrayList<>();                   //创建fragment的集合
        //在集合中存放创建的fragment
        list_fragment.add(StockInListFragment.newInstance(pici));
        list_fragment.add(StockOutListFragment.newInstance(pici));
        // Titles are matched to fragments by position, so the array must list the in tab first and
        // the out tab second.
        list_title = getResources().getStringArray(R.array.stock_list_tab);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //为TabLayout添加tab名称
        for (int i = 0; i < list_title.length; i++) {
            // setupWithViewPager later rebuilds the tabs from the adapter, so these tabs only last
            // until then.
            tabLayout.addTab(tabLayout.newTab().setText(list_title[i]));
        }
        mAdapter = new ListTabAdapter(getSupportFragmentManager(), list_fragment, list_title);

        //viewpager加载adapter
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either list.
        viewPager.setOffscreenPageLimit(2);
        //TabLayout加载viewpager
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

}
