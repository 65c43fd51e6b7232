/*
 * Load-more footer contract: state callbacks plus the view to attach.
 */
package com.base.component.view.interfaces;

import android.view.View;

/**
 * 侦听加载更多状态改变接口
 */
public interface ILoadMoreFooter {

    void onComplete();

    void onLoading();

    void onReset();

    void onNoMore();

    View getFootView();
}
