/*
 * Shows one farm-input record in two tabs, each a fragment built from that record. The intent
 * carries a title and the record under "content_data"; the inbound builder also adds an is_in_list
 * flag. initData reads the flag first, because it decides which bean type the record is cast to
 * and is passed to both fragments. Tab titles come from the nongzi_detail_tab string array.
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
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.bean.manager.NongziOutBean;
import com.alvivel.farms.client.ui.adapter.ListTabAdapter;
import com.alvivel.farms.client.ui.fragment.NongziBasicInfoFragment;
import com.alvivel.farms.client.ui.fragment.NongziCategoryInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class NongziDetailActivity extends TitleActivity{

	//title的名字
	private String[] list_title;

	//Fragment adapter
	private ListTabAdapter mAdapter;
	//List<Fragment>
	private List<Fragment> list_fragment;
	
	//是否是从入库请求来的
	private static final String ISINLIST="is_in_list";
	
	/**
	 * Defaults to false, so intents from the first builder open in outbound mode.
	 */
	private boolean isInList=false;

	@BindView(R.id.tabLayout)
	public TabLayout tabLayout;

	@BindView(R.id.viewPager)
	public ViewPager viewPager;

	/**
	 * The outbound builder writes no flag, so initData's default of false selects the outbound
	 * cast.
	 */
	public static Intent newIntent(Context context, String titleName,NongziOutBean.DatasBean.DataBean dataBean) {
		Intent intent;
		intent = new Intent(context, NongziDetailActivity.class);
		intent.putExtra("titlename", titleName);
		intent.putExtra("content_data", dataBean);
		return intent;
	}

	/**
	 * The caller's isInList must match the bean type, because initData casts by the flag.
	 * NongziListActivity, for example, passes true together with an inbound record.
	 */
	public static Intent newIntent(Context context, String titleName,boolean isInList,NongziInBean.DatasBean.DataBean dataBean) {
		Intent intent;
		intent = new Intent(context, NongziDetailActivity.class);
		intent.putExtra("titlename", titleName);
		intent.putExtra(ISINLIST,isInList);
		intent.putExtra("content_data", dataBean);
		return intent;
	}


	@Override
	protected void onNetNoDataFresh() {

	}

	@Override
	public int addSubLayoutId() {
		return R.layout.activity_nongzidetail;
	}

	@Override
	public void initView(View parent, Bundle savedInstanceState) {
		//显示返回箭头
		setLeftBtn(R.mipmap.back_arrow);

		// The base class's network/empty-data view is dismissed, since this screen makes no
		// network request.
		common_netordataerror.dismiss();
	}

	@Override
	public void initData() {
		final String title = getIntent().getStringExtra("titlename");
		// A flag that disagrees with the bean actually stored makes the cast below throw
		// ClassCastException.
		isInList=getIntent().getBooleanExtra(ISINLIST,false);
		if(isInList){
			NongziInBean.DatasBean.DataBean dataBean=(NongziInBean.DatasBean.DataBean)getIntent().getSerializableExtra("content_data");
			initFragment(dataBean);
		}else{
			NongziOutBean.DatasBean.DataBean dataBean=(NongziOutBean.DatasBean.DataBean)getIntent().getSerializableExtra("content_data");
			initFragment(dataBean);
		}

		// A missing or empty title leaves the title unchanged.
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}
	}

	/**
	 * The Object parameter lets both bean types share this path; the fragments receive isInList to
	 * know how to read it.
	 */
	private void initFragment(Object dataBean) {
		list_fragment=new ArrayList<>();
		list_fragment.add(NongziBasicInfoFragment.newInstance(isInList,dataBean));
		list_fragment.add(NongziCategoryInfoFragment.newInstance(isInList,dataBean));

		// The adapter receives both lists, so the array should hold one title per fragment.
		list_title = getResources().getStringArray(R.array.nongzi_detail_tab);

		tabLayout.setTabMode(TabLayout.MODE_FIXED);

		for (int i = 0; i < list_title.length; i++) {
			tabLayout.addTab(tabLayout.newTab().setText(list_title[i]));
		}
		mAdapter = new ListTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
		viewPager.setAdapter(mAdapter);
		// setupWithViewPager rebuilds the tabs from the adapter's page titles, so the titles given
		// to ListTabAdapter are the ones that finally show.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public void initListener() {

	}


	@Override
	protected void onClickLeftBtn() {
		finish();
	}

	
}
