/*
 * Gives a GridView enough height for all its rows by measuring its adapter views directly, for a
 * grid placed inside a scrolling parent.
 */
package com.alvivel.farms.client.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * description: 视图工具
 */
public class Utils {

    /**
     * 嵌在列表里的GridView不能自己滚动：按行数把高度设成全部内容的高度
     */
    public static void reMesureGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A column count of 0 or less, such as AUTO_FIT before layout, falls back to 1, which
        // keeps the loop step and the row count positive.
        int numColumns = gridView.getNumColumns() > 0 ? gridView.getNumColumns() : 1;
        int totalHeight = 0;
        // 每行取第一项的高度
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            // measure(0, 0) is UNSPECIFIED in both directions, which gives the item's natural
            // height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        // Ceiling division: 7 items in 3 columns give 3 rows, so 2 vertical spacings are added.
        int rows = (adapter.getCount() + numColumns - 1) / numColumns;
        if (rows > 1) {
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
