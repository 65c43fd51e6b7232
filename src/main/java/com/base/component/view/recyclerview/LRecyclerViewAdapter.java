/*
 * Presents an inner adapter's rows shifted down by one, with the refresh header in front and, once
 * setFooterView has run, one footer at the end. Positions are translated in both directions. View
 * types, binds and ids subtract the offset, and the observer registered in the constructor adds it
 * to every change the inner adapter reports. Header and footer rows use fixed view types and
 * holders that wrap the single views LRecyclerView passes in.
 */
package com.base.component.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.component.view.interfaces.IRefreshHeader;

import java.util.List;

/**
 * 包装adapter: 位置0为下拉刷新头, 其后为内部adapter的条目, 最后为底部view(加载更多, 由LRecyclerView加入)
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These types are returned for the header and footer rows, so the inner adapter's own view
     * types must differ from both.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER_VIEW = 10001;

    private IRefreshHeader mRefreshHeader;
    private RecyclerView.Adapter mInnerAdapter;
    private View mFooterView;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        // 内部adapter的变化按偏移量转给本adapter
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Forwarded as a single item move from the shifted start to the shifted target.
                notifyItemMoved(fromPosition + getOffset(), toPosition + getOffset());
            }
        });
    }

    void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    void setFooterView(View view) {
        mFooterView = view;
        // Adding the footer changes the item count by one, so the whole set is refreshed.
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public int getFooterViewsCount() {
        return mFooterView == null ? 0 : 1;
    }

    /**
     * 内部adapter位置0在本adapter中的位置(刷新头之后)
     */
    private int getOffset() {
        return 1;
    }

    public boolean isRefreshHeader(int position) {
        return position == 0;
    }

    /**
     * 刷新头之外没有头部view
     */
    public boolean isHeader(int position) {
        return false;
    }

    public boolean isFooter(int position) {
        // Example: 5 inner items plus the header and a footer make 7 rows. lastPosition is 6, so
        // only position 6 is the footer.
        int lastPosition = getItemCount() - getFooterViewsCount();
        return getFooterViewsCount() > 0 && position >= lastPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            // Header and footer holders wrap the single view instance each was given.
            return new ViewHolder(mRefreshHeader.getHeaderView());
        } else if (viewType == TYPE_FOOTER_VIEW) {
            return new ViewHolder(mFooterView);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and footer fall outside the inner range and are not bound.
        int adjPosition = position - getOffset();
        if (adjPosition >= 0 && adjPosition < mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, adjPosition);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int adjPosition = position - getOffset();
        if (adjPosition >= 0 && adjPosition < mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, adjPosition, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return getOffset() + mInnerAdapter.getItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER_VIEW;
        }
        // An inner row's type comes from the inner adapter at position minus one.
        return mInnerAdapter.getItemViewType(position - getOffset());
    }

    @Override
    public long getItemId(int position) {
        int adjPosition = position - getOffset();
        if (adjPosition >= 0 && adjPosition < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemId(adjPosition);
        }
        // -1 is RecyclerView.NO_ID, returned for the header and footer rows.
        return -1;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
