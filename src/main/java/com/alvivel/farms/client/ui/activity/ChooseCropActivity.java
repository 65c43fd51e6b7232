/*
 * Shows the crop-selection screen by putting a CropListFragment for the farm from the launching
 * intent into the layout's fragment container. newIntent stores the farm under "content_data" and
 * initView reads it back with the same key, so the two must agree.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.fragment.CropListFragment;

/**
 * des:选择作物
 */

public class ChooseCropActivity extends TitleActivity {
    public static Intent newIntent(Context context,GetFarmBean.DatasBean datasBean){
        Intent intent=new Intent(context,ChooseCropActivity.class);
        intent.putExtra("content_data",datasBean);
        return intent;
    }


    private GetFarmBean.DatasBean myFarmBean;
    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_croplist;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        myFarmBean= (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
        // replace leaves a single fragment in the container, and commitAllowingStateLoss lets the
        // commit go through even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, CropListFragment.newInstance(myFarmBean)).commitAllowingStateLoss();
        setTitle("选择作物");
        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
