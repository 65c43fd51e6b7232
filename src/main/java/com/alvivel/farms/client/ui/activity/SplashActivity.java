/*
 * Entry screen that shows a four-page guide on the first run and otherwise goes straight to
 * LoadActivity. A boolean in the SP_NCGJ preferences, defaulting to true, marks whether the guide
 * is still to be shown; showToast clears it and then leaves.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseActivity;
import com.alvivel.farms.client.ui.adapter.ViewPagerAdapter;
import com.alvivel.farms.client.util.ShareConstantUtils;
import com.alvivel.farms.client.util.SharedPreferencesUtils;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    private ArrayList mViews;
    private SharedPreferencesUtils pre;
    private boolean isFrist = true;


    @Override
    public int addSupperLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        pre = new SharedPreferencesUtils(this,ShareConstantUtils.SP_NCGJ);
        // A missing key reads as true, so a fresh install sees the guide.
        isFrist = pre.getBoolean(ShareConstantUtils.KEY_NCGJ_GUIDE,true);
        if (!isFrist){
            goLoading();
        }else {
            mViews = new ArrayList();
            // Pages are inflated with a null parent and handed to ViewPagerAdapter in this order.
            mViews.add(inflater.inflate(R.layout.activity_splash_bg0, null));
            mViews.add(inflater.inflate(R.layout.activity_splash_bg1, null));
            mViews.add(inflater.inflate(R.layout.activity_splash_bg2, null));
            mViews.add(inflater.inflate(R.layout.activity_splash_bg3, null));

            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mViews, this);
            ViewPager mSplash_vp = (ViewPager) findViewById(R.id.splash_vp);
            mSplash_vp.setAdapter(viewPagerAdapter);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    /**
     * 标记引导页已看过，并进入加载页
     */
    public void showToast(View v) {
        // The flag is written before leaving so that later starts skip the guide.
        pre.putBoolean(ShareConstantUtils.KEY_NCGJ_GUIDE,false);
        goLoading();
    }

    /**
     * Finishing after starting LoadActivity removes the splash from the back stack.
     */
    public void goLoading(){
        Intent i = new Intent(this, LoadActivity.class);
        startActivity(i);
        finish();
    }
}
