/*
 * Callback receiving a long-pressed item's view and its position.
 */
package com.base.component.view.interfaces;

import android.view.View;

/**
 * 侦听Item长按事件接口
 */
public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position);

}
