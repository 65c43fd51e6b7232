/*
 * Routes on first launch versus later launches. initView reads a welcome flag from shared
 * preferences; on first launch it clears the flag and opens SplashActivity, otherwise it opens
 * LoginActivity. The choice is sent as a Handler message, so navigation runs after initView
 * returns, and either target finishes this activity.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseActivity;
import com.alvivel.farms.client.util.ShareConstantUtils;
import com.alvivel.farms.client.util.SharedPreferencesUtils;

public class WelcomeActivity extends BaseActivity {

    private static final int GO_HOME = 1000;

    private static final int GO_SPLASH = 1001;

    private static final int TIME = 100;

    private boolean isFirstIn = false;

    @Override
    public int addSupperLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        SharedPreferencesUtils preferencesUtils = new SharedPreferencesUtils(this, ShareConstantUtils.SP_WELCOME);
        // The default is true, so a fresh install with no stored value counts as the first launch.
        isFirstIn = preferencesUtils.getBoolean(ShareConstantUtils.KEY_WELCOME_ISFIRSTIN, true);
        if (!isFirstIn) {
            handler.sendEmptyMessage(GO_HOME);
        } else {
            // The flag is cleared before leaving, so the splash screen is shown only once, even if
            // the user leaves it early.
            preferencesUtils.putBoolean(ShareConstantUtils.KEY_WELCOME_ISFIRSTIN, false);
            handler.sendEmptyMessage(GO_SPLASH);
        }
    }

    /**
     * The Handler is created on the main thread when the activity is constructed, so the messages
     * run there after the current callback ends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_SPLASH:
                    goSplash();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 跳转到登录页
     */
    private void goHome() {
        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish() removes this screen, so Back from the login page does not return here; goSplash
        // does the same.
        finish();
    }

    /**
     * 跳转到引导页
     */
    private void goSplash() {
        Intent intent = new Intent(WelcomeActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

}
