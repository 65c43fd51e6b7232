/*
 * Single-method callback; implementers reload their data when it fires.
 */
package com.base.component.view.interfaces;

public interface OnNetWorkErrorListener {

    /**
     * 重新加载数据
     */
    void reload();
}
