/*
 * Span-size lookup for a GridLayoutManager that asks the adapter whether each position is a
 * refresh header, header or footer row.
 */
package com.base.component.view.recyclerview;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private LRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    /**
     * Passing the grid's span count as spanSize makes those rows fill a line; with 3 columns a
     * header returns 3, an item 1.
     */
    public HeaderSpanSizeLookup(LRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        // Refresh header, headers and footers take mSpanSize columns, others one.
        boolean isHeaderOrFooter = adapter.isRefreshHeader(position) || adapter.isHeader(position) || adapter.isFooter(position);
        return isHeaderOrFooter ? mSpanSize : 1;
    }


}
