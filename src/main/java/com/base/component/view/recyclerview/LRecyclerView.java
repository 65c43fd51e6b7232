/*
 * Extends RecyclerView so that a finger pull at the top grows a refresh header and scrolling to
 * the last data row asks for more. setAdapter hands the header and footer views to the
 * LRecyclerViewAdapter, which keeps the header at position 0 and the footer last. Touch moves are
 * halved and fed to the header, and on release the header decides whether a refresh starts. While
 * a request is out, mRefreshing and mLoadingData keep onScrolled from asking again. After each
 * callback, refreshComplete, or setNoMore for load-more, must clear them, or no further load-more
 * fires.
 */
package com.base.component.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.base.component.view.interfaces.OnLoadMoreListener;
import com.base.component.view.interfaces.OnRefreshListener;

/**
 * 带下拉刷新(手指下拉或refresh())和加载更多(滑到底部)的RecyclerView, adapter须为LRecyclerViewAdapter
 */
public class LRecyclerView extends RecyclerView {

    /**
     * The header moves half as far as the finger.
     */
    private static final float DRAG_RATE = 2.0f;

    private boolean mRefreshing = false;
    private boolean mLoadingData = false;
    private boolean isNoMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LRecyclerViewAdapter mWrapAdapter;
    private RefreshHeader mRefreshHeader;
    private LoadMoreFooter mLoadMoreFooter;
    /**
     * -1 means no touch is being tracked; it is set back on release.
     */
    private float mLastY = -1;
    /**
     * Running total of halved movement since ACTION_DOWN, passed to the header with each step.
     */
    private float sumOffSet;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mLoadMoreFooter = new LoadMoreFooter(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter type throws ClassCastException at this cast.
        mWrapAdapter = (LRecyclerViewAdapter) adapter;
        mWrapAdapter.setRefreshHeader(mRefreshHeader);
        mWrapAdapter.setFooterView(mLoadMoreFooter);
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 刷新头和加载更多只有一种进度样式(系统进度圈), style不改变外观
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.setArrowImageView(resId);
    }

    /**
     * 参数均为颜色资源id: 进度圈颜色, 提示文字颜色, 背景色
     */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mRefreshHeader.setViewColor(indicatorColor, hintColor, backgroundColor);
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mLoadMoreFooter.setViewColor(indicatorColor, hintColor, backgroundColor);
    }

    /**
     * 加载中、没有更多的提示; 底部没有网络错误状态, noNetWork不显示
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadMoreFooter.setHint(loading, noMore);
    }

    /**
     * 代码触发下拉刷新: 显示刷新头并回调onRefresh
     */
    public void refresh() {
        // Does nothing while the header is already showing or a refresh is running.
        if (mRefreshHeader.getVisibleHeight() > 0 || mRefreshing) {
            return;
        }
        // Without a listener nothing happens, since startRefresh calls the listener directly.
        if (mRefreshListener != null) {
            mRefreshHeader.onRefreshing();
            int offSet = mRefreshHeader.getHeaderHeight();
            // Passes the header's full height as both the step and the running total.
            mRefreshHeader.onMove(offSet, offSet);
            startRefresh();
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        // A refresh replaces any pending load-more: the flag is cleared and the footer reset.
        mLoadingData = false;
        mLoadMoreFooter.onReset();
        mRefreshListener.onRefresh();
    }

    /**
     * 刷新或加载更多结束; 刷新后不足一页(pageSize条)时不显示底部
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            isNoMore = false;
            mRefreshing = false;
            mRefreshHeader.refreshComplete();
            // Example: with pageSize 20, 12 inner items (12 < 20) reset the footer, and 20 items
            // leave it as it was.
            if (mWrapAdapter.getInnerAdapter().getItemCount() < pageSize) {
                mLoadMoreFooter.onReset();
            }
        } else if (mLoadingData) {
            mLoadingData = false;
            mLoadMoreFooter.onComplete();
        }
    }

    /**
     * 设置是否已加载全部数据, 为true时底部显示没有更多且不再加载更多
     */
    public void setNoMore(boolean noMore) {
        // Cleared in both cases, so setNoMore(false) also ends a pending load-more.
        mLoadingData = false;
        isNoMore = noMore;
        if (isNoMore) {
            mLoadMoreFooter.onNoMore();
        } else {
            mLoadMoreFooter.onComplete();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 子view消费了ACTION_DOWN时这里从第一个MOVE开始
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                sumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: if the finger moves 40px down, deltaY is 20.
                final float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                sumOffSet += deltaY;
                if (isOnTop() && mRefreshListener != null && !mRefreshing) {
                    mRefreshHeader.onMove(deltaY, sumOffSet);
                    // Returning without calling super keeps the list from also scrolling by this
                    // move while the header is open.
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            // Reached by UP, CANCEL and any other action, such as a second pointer going down.
            default:
                mLastY = -1;
                sumOffSet = 0;
                if (isOnTop() && mRefreshListener != null && !mRefreshing) {
                    // startRefresh runs only when the header's onRelease returns true.
                    if (mRefreshHeader.onRelease()) {
                        startRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        // Counts as at the top whenever the header view has a parent, that is, while RecyclerView
        // holds it as a child.
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLoadMoreListener == null || mRefreshing || mLoadingData || isNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, get load-more.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // 滑到最后一条数据(底部之前)且条目超过一屏时加载更多; 底部无内容时高度为0, 算不上可见
        int lastDataPosition = totalItemCount - 1 - mWrapAdapter.getFooterViewsCount();
        if (visibleItemCount > 0 && lastVisibleItemPosition >= lastDataPosition && totalItemCount > visibleItemCount) {
            // Set before the callback, so scroll events that follow do not ask again.
            mLoadingData = true;
            mLoadMoreFooter.onLoading();
            mLoadMoreListener.onLoadMore();
        }
    }
}
