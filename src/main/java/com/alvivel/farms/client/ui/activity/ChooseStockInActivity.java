/*
 * Shows a stock-entry selection screen. The farm that newIntent stores under "content_data" is
 * read back in initView and passed to a StockFragment, which goes into the fragment container of
 * the same layout the crop chooser uses.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.fragment.StockFragment;

/**
 * des:选择入库
 */

public class ChooseStockInActivity extends TitleActivity {

    public static Intent newIntent(Context context, GetFarmBean.DatasBean mFarmBean) {
        Intent intent = new Intent(context, ChooseStockInActivity.class);
        intent.putExtra("content_data", mFarmBean);
        return intent;
    }

    private GetFarmBean.DatasBean mFarmBean;

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_croplist;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        mFarmBean = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
        // Same replace and commitAllowingStateLoss pattern as the crop chooser; the fragment is
        // created with true and the farm.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, StockFragment.newInstance(true, mFarmBean)).commitAllowingStateLoss();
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
