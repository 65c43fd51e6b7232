package com.base.component.view.interfaces;

public interface OnLoadMoreListener {

    /**
     * Called when the user scrolls to the end of the list.
     */
    void onLoadMore();

}
