package com.base.component.view.interfaces;

/**
 * Single-method callback, so a lambda can implement it where supported.
 */
public interface OnLoadMoreListener {

    /**
     * Called when the user scrolls to the end of the list.
     */
    void onLoadMore();

}
