package com.base.component.view.interfaces;

/**
 * Single-method callback, so a lambda can implement it where supported.
 */
public interface OnRefreshListener {

    /**
     * Called when a user activates your refresh content via a swipe / drag gesture.
     */
    void onRefresh();

}
