package com.alvivel.farms.client.interfaces;

import android.view.View;

/**
 * description: 侧滑列表条目的点击回调（见BaseSwipeMenuAdapter）
 */
public interface onSwipeListener {

    /**
     * 删除按钮，确认后回调
     */
    void onDel(int pos);

    /**
     * 修改按钮
     */
    void onModify(int pos);

    /**
     * 第一个按钮
     */
    void onFirst(int pos);

    /**
     * 条目内容点击
     */
    void onContentClick(int pos, View view);
}
