/*
 * A title-only screen that sets a fixed title and a back button. addSubLayoutId returns 0, and the
 * data, listener and no-data refresh hooks are empty.
 */
package com.alvivel.farms.client.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alvivel.farms.client.R;

public class WanshanActivity extends TitleActivity {

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setTitle("完善资料");
        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    public void initListener() {

    }
}
