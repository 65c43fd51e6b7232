/*
 * Base for the app's activities. onCreate fills the shared fields, registers the activity with
 * ScreenManager, sets the layout from addSupperLayoutId and binds views with ButterKnife. It then
 * calls initView, initData, initListener and initDialog in that order, and onDestroy unregisters
 * the activity. Subclasses supply the layout and the two abstract hooks; the other two hooks do
 * nothing by default. The spinner helpers fetch a dictionary over HTTP and fill a SpinnerView when
 * the answer arrives, through the static loadSpinner, which BaseFragment also uses.
 */
package com.alvivel.farms.client.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.base.component.view.widget.spinner.CommonSpinnerVo;
import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import okhttp3.Call;

/**
 * description: Activity基类。onCreate里依次：setContentView(addSupperLayoutId())、ButterKnife绑定、
 * initView、initData、initListener、initDialog
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The activity itself, kept as a Context so subclasses and the spinner callbacks can pass it
     * wherever a context is needed.
     */
    protected Context mContext;
    /**
     * 启动本页面的Intent
     */
    protected Intent mExtentIntent;
    protected LayoutInflater inflater;
    /**
     * 本页面图片的本地文件夹，由子类设置
     */
    protected String filePath_;
    /**
     * The process-wide stack manager, set in onCreate and used again in onDestroy to unregister
     * this activity.
     */
    protected ScreenManager mScreenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mExtentIntent = getIntent();
        inflater = LayoutInflater.from(this);
        AppToast.init(this);
        mScreenManager = ScreenManager.getScreenManager();
        mScreenManager.pushActivity(this);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in the content view.
        setContentView(addSupperLayoutId());
        ButterKnife.bind(this);
        // All four hooks run inside this onCreate, so a subclass that assigns its own fields after
        // calling super.onCreate will not see them yet in initView or the later hooks.
        initView(getWindow().getDecorView(), savedInstanceState);
        initData();
        initListener();
        initDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the stack; if popAllActivityExceptOne has already removed it,
        // the stack stays unchanged.
        mScreenManager.popActivity(this);
    }

    /**
     * 页面布局
     */
    @LayoutRes
    public abstract int addSupperLayoutId();

    /**
     * Receives the window's decor view rather than the content layout; findViewById on it still
     * reaches the content views.
     */
    public abstract void initView(View inflateView, Bundle savedInstanceState);

    public void initData() {
    }

    public abstract void initListener();

    public void initDialog() {
    }

    /**
     * 从服务器取字典（dicName下parentCode的子项，"0"为顶级）放进SpinnerView，open为true时随后展开
     */
    public void getHttpForSpinnerId(String dicName, String parentCode, Context context, SpinnerView spinnerView, boolean open) {
        loadSpinner(dicName, parentCode, context, spinnerView, open);
    }

    /**
     * getHttpForSpinnerId的实现，BaseFragment也用它
     */
    static void loadSpinner(String dicName, String parentCode, final Context context, final SpinnerView spinnerView, final boolean open) {
        // The request runs asynchronously, and the callback keeps context and spinnerView until it
        // fires.
        OKhttpUtilWapper.getHttpForString(parentCode, "http://203.0.113.10:99/platform/api/" + dicName + "/spinner",
                new GenericsCallback<CommonSpinnerVo>(new JsonGenericsSerializator(), context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast, and the spinner keeps the items it
                        // had before.
                        AppToast.showShortText(context.getString(R.string.net_failed));
                    }

                    @Override
                    public void onResponse(CommonSpinnerVo response, int id) {
                        // Any status other than "success" is ignored without a message, leaving
                        // the spinner as it was.
                        if ("success".equals(response.getStatus())) {
                            spinnerView.setDatas(response.getDatas());
                            if (open) {
                                spinnerView.showDropDown(response.getDatas());
                            }
                        }
                    }
                });
    }

    /**
     * 角色字典（crole），与getHttpForSpinnerId相同
     */
    public void getHttpForSpinnerId_role(String dicName, String parentCode, Context context, SpinnerView spinnerView, boolean open) {
        // Delegates to getHttpForSpinnerId, so a subclass that overrides that method changes this
        // one too.
        getHttpForSpinnerId(dicName, parentCode, context, spinnerView, open);
    }
}
