/*
 * Account settings screen with a fixed version label, a switch that shows a cache-cleared prompt
 * when toggled, and a logout action. Logout removes the saved login name and password from the
 * login preferences and then asks mScreenManager to pop the activity stack, passing
 * Activity.class.
 */
package com.alvivel.farms.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.SlideSwitch;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.ShareConstantUtils;
import com.alvivel.farms.client.util.SharedPreferencesUtils;

public class SettingActivity extends TitleActivity {

    @BindView(R.id.slide_swith)
    public SlideSwitch slide_swith;

    @BindView(R.id.app_version)
    public TextView app_version;

    @BindView(R.id.user_back)
    public TextView user_back;

    public static Intent newIntent(Context c, GetFarmBean.DatasBean myFarmBean) {
        Intent i = new Intent(c, SettingActivity.class);
        i.putExtra("content_data", myFarmBean);
        return i;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    public void initData() {
        app_version.setText("1.0.2");
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setTitle("账号设置");
        setLeftBtn(R.mipmap.back_arrow);
        slide_swith.setOnSwitchChangedListener(new SlideSwitch.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(SlideSwitch slideSwitch, int status) {
                // The toast and reset happen only while the switch is enabled; setStatus(true)
                // puts the switch back to on after each change.
                if (slide_swith.isEnabled()) {
                    AppToast.showShortText("缓存已清除~~~");
                    slide_swith.setStatus(true);
                }
            }
        });
    }

    @OnClick(R.id.user_back)
    public void openBack() {
        try {
            // Both saved credentials are removed before the stack is popped.
            SharedPreferencesUtils pre = new SharedPreferencesUtils(this, ShareConstantUtils.SP_LOGIN);
            pre.remove(ShareConstantUtils.KEY_LOGIN_NAME);
            pre.remove(ShareConstantUtils.KEY_LOGIN_PWD);
            mScreenManager.popAllActivityExceptOne(Activity.class);
        } catch (Exception e) {
            // Any exception while clearing or popping ends the whole process instead of leaving
            // the user on this screen.
            System.exit(0);
        }
    }

    @Override
    public void initListener() {

    }

}
