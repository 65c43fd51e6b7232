/*
 * Pull-to-refresh header contract: lifecycle callbacks, drag movement updates, a release hook
 * returning a boolean, and accessors for its view and visible height.
 */
package com.base.component.view.interfaces;

import android.view.View;

/**
 * 侦听下拉刷新状态改变接口
 */
public interface IRefreshHeader {


    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;


    void onReset();

    void onPrepare();

    void onRefreshing();

    boolean onRelease();

    void onMove(float offSet, float sumOffSet);

    int getVisibleHeight();

    View getHeaderView();

    void refreshComplete();


}
