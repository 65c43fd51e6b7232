package com.base.component.view.interfaces;

public interface OnRefreshListener {

    /**
     * Called when a user activates your refresh content via a swipe / drag gesture.
     */
    void onRefresh();

}
