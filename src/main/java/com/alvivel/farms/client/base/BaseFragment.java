/*
 * Base for the app's fragments, built like BaseActivity. onAttach keeps the host activity.
 * onCreateView inflates the root through getRootView, binds it with ButterKnife, runs initView,
 * initData, initListener and initDialog in order, and returns the root. The spinner helper
 * forwards to BaseActivity.loadSpinner.
 */
package com.alvivel.farms.client.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.base.component.view.widget.spinner.SpinnerView;

/**
 * description: Fragment基类。onCreateView里依次：getRootView、ButterKnife绑定、initView、initData、
 * initListener、initDialog
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 所在的Activity
     */
    protected Activity mContext;
    /**
     * getRootView得到的根布局
     */
    protected View mRootView;
    /**
     * 本页面图片的本地文件夹，由子类设置
     */
    protected String filePath_;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity; because
        // onAttach runs before onCreateView, mContext is already set when the hooks run.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = getRootView(inflater, container);
        // Binds against mRootView, because the fragment's views are not in the activity's content
        // view until this method returns.
        ButterKnife.bind(this, mRootView);
        initView(mRootView, savedInstanceState);
        initData();
        initListener();
        initDialog();
        return mRootView;
    }

    /**
     * 加载addSupperLayoutId()的布局
     */
    protected View getRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would add it twice.
        return inflater.inflate(addSupperLayoutId(), container, false);
    }

    /**
     * 页面布局
     */
    @LayoutRes
    public abstract int addSupperLayoutId();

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
        BaseActivity.loadSpinner(dicName, parentCode, context, spinnerView, open);
    }
}
