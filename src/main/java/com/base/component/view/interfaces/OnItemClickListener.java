/*
 * Callback receiving a clicked item's view and its position.
 */
package com.base.component.view.interfaces;

import android.view.View;

/**
 * 侦听Item单击事件接口
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

}
