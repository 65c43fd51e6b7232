/*
 * Shows a layout whose testbtn opens the image picker's grid screen. The three BaseActivity hooks
 * are empty, so nothing is loaded or wired beyond the ButterKnife click.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseActivity;
import com.gbwl.imagepicker.ui.ImageGridActivity;

/**
 * 图片选择测试页（开发用，应用内没有入口）：testbtn 打开图片选择。
 */
public class TestPic extends BaseActivity {

    @Override
    public int addSupperLayoutId() {
        return R.layout.activity_test_pic;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.testbtn)
    public void onc(View v) {
        // Starts the picker with a plain intent carrying no extras and no request code, so no
        // result comes back here.
        startActivity(new Intent(this, ImageGridActivity.class));
    }
}
