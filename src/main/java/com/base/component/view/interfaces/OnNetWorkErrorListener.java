package com.base.component.view.interfaces;

/**
 * Single-method callback; fired when data should be requested again after an error.
 */
public interface OnNetWorkErrorListener {

    /**
     * 重新加载数据
     */
    void reload();
}
