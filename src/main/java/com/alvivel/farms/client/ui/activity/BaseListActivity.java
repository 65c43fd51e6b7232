/*
 * Hosts a pull-to-refresh, load-more list with swipe actions on an LRecyclerView, leaving the
 * adapter and the actual request to subclasses. A subclass supplies its adapter through getAdapter
 * and overrides requestData, calling super first so the connectivity check runs. It then feeds
 * results back through setDataList, passing the same isRefresh flag it received. setTotalCount and
 * setCurrentPage hold the paging state that onLoadMore and getParams read. refreshComplete stops
 * the spinner and shows or hides the shared error/empty layout depending on whether the adapter
 * holds any rows.
 */
package com.alvivel.farms.client.ui.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.interfaces.OnLoadMoreListener;
import com.base.component.view.interfaces.OnRefreshListener;
import com.base.component.view.recyclerview.LRecyclerView;
import com.base.component.view.recyclerview.LRecyclerViewAdapter;
import com.base.component.view.widget.netlayout.NetNoDataLayout;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.interfaces.onSwipeListener;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示列表 带下拉刷新 带加载更多 带滑动删除 修改 中间内容点击
 * 需要提供继承BaseSwipeMenuAdapter的adapter
 *
 * @param <T> 数据类型
 */
public abstract class BaseListActivity<T> extends TitleActivity implements onSwipeListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.lrecyclerview)
    public LRecyclerView lrecyclerview;

    /**
     * Page size, passed to the recycler's refreshComplete and matched by the rowsOfPage value that
     * getParams sends.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Rows loaded so far: a refreshing load resets it to that page's size and each appended page
     * adds to it. onLoadMore compares it with totalCounter.
     */
    private int mCurrentCounter = 0;
    private int totalCounter = 0;
    /**
     * Zero-based page index; getParams sends it plus one, and only onRefresh and setCurrentPage
     * change it.
     */
    private int currentPage = 0;

    private BaseSwipeMenuAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected int addSubLayoutId() {
        return R.layout.fragment_baselist_layout;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // The error layout starts hidden; refreshComplete shows it again only when the adapter
        // ends up empty.
        common_netordataerror.dismiss();
        mDataAdapter = getAdapter();
        //设置横滑监听
        this.mDataAdapter.setOnDelListener(this);
        // The recycler gets this wrapper, not the data adapter, but row changes still go through
        // mDataAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        lrecyclerview.setAdapter(mLRecyclerViewAdapter);
        lrecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //设置下拉刷新Progress的样式
        lrecyclerview.setRefreshProgressStyle(22);
        lrecyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置下拉刷新监听
        lrecyclerview.setOnRefreshListener(this);
        //设置加载更多Progress的样式
        lrecyclerview.setLoadingMoreProgressStyle(22);
        //设置加载更多监听
        lrecyclerview.setOnLoadMoreListener(this);
        lrecyclerview.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lrecyclerview.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lrecyclerview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }

    @Override
    @CallSuper
    public void initData() {

    }

    @Override
    public void initDialog() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page through the recycler's refresh.
        lrecyclerview.refresh();
    }

    @Override
    @CallSuper
    public void onRefresh() {
        // Reset before requesting so that getParams asks for page 1.
        currentPage = 0;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // Example: with a total of 25 and 20 loaded, another page is requested; at 25 the footer
        // switches to its end state. If setTotalCount was never called the total stays 0, so the
        // first load-more ends the list.
        if (mCurrentCounter < totalCounter) {
            //加载数据
            requestData(false);
        } else {
            //the end
            lrecyclerview.setNoMore(true);
        }
    }

    /**
     * 得到继承自BaseSwipeMenuAdapter的adapter
     */
    protected abstract <T extends BaseSwipeMenuAdapter> T getAdapter();

    protected BaseSwipeMenuAdapter<T> getDataAdapter() {
        return mDataAdapter;
    }

    public void setDataList(List<T> dataList, boolean isRefresh) {
        // A null or empty page leaves the adapter's rows as they were and only ends the refresh
        // state.
        if (dataList == null || dataList.size() == 0) {
            refreshComplete(true);
        } else {
            addItems(dataList, isRefresh);
        }
    }

    private void addItems(List<T> list, boolean isRefresh) {
        // A refresh replaces the rows and restarts the count at this page's size; a load-more
        // appends the rows and adds to the count.
        if (isRefresh) {
            mDataAdapter.setDataList(list);
            mCurrentCounter = list.size();
        } else {
            mDataAdapter.addAll(list);
            mCurrentCounter += list.size();
        }
        refreshComplete(true);
    }

    @Override
    protected void onNetNoDataFresh() {
    }

    public void refreshComplete(boolean isSuccess) {
        refreshComplete(isSuccess, null);
    }

    public void refreshComplete(boolean isSuccess, String contenttext) {
        // Stops the header and footer animation on every outcome, before the empty-state check.
        lrecyclerview.refreshComplete(REQUEST_COUNT);
        if (null != mDataAdapter) {
            // With no rows, a failure shows error type 1 and a success shows type 3. Any rows hide
            // the layout, so a failed load-more leaves the current list on screen.
            if (mDataAdapter.getDataList() == null || mDataAdapter.getDataList().size() == 0) {
                if (!isSuccess) {
                    common_netordataerror.setVisibility(View.VISIBLE);
                    common_netordataerror.setErrorType(1);
                    common_netordataerror.setTvNoDataContent(contenttext);
                } else {
                    common_netordataerror.setVisibility(View.VISIBLE);
                    common_netordataerror.setErrorType(3);
                    common_netordataerror.setTvNoDataContent(contenttext);
                }
            } else {
                common_netordataerror.setVisibility(View.GONE);
            }
        } else {
            // No adapter yet is handled like an empty successful load.
            common_netordataerror.setVisibility(View.VISIBLE);
            common_netordataerror.setErrorType(3);
            common_netordataerror.setTvNoDataContent(contenttext);
        }
    }

    @OnClick(R.id.common_netordataerror)
    void common_netordataerrorClick() {
        // 错误状态1为无网络，点击重新请求
        if (common_netordataerror.isShown() && common_netordataerror.getErrorState() == 1) {
            requestData(true);
        }
    }

    protected void setTotalCount(int count) {
        totalCounter = count;
    }

    protected void setCurrentPage(int page) {
        currentPage = page;
    }

    protected Map getParams(Map map) {
        if (map == null) {
            map = new HashMap();
        }
        // Example: currentPage 0 sends "1". All values are strings, and rows come newest first by
        // create_time.
        map.put("currentPageNum", "" + (currentPage + 1));
        map.put("rowsOfPage", "10");
        map.put("compositorType", "DESC");
        map.put("fieldName","create_time");
        return map;
    }

    @CallSuper
    protected void requestData(boolean isRefresh) {
        // Offline, refreshComplete(false) ends the spinner and shows the failure layout if the
        // list is empty; online, the layout is hidden before the subclass sends its request.
        if (NetNoDataLayout.isConnectivity(mContext)) {
            common_netordataerror.setVisibility(View.GONE);
        } else {
            refreshComplete(false);
        }
    }

    @Override
    public void onModify(int pos) {

    }

    /**
     * 删除数据时
     *
     * @param pos：位置
     */
    @Override
    public void onDel(int pos) {
        // Removes the row from the adapter's own list, then notifies the recycler of the removal.
        mDataAdapter.getDataList().remove(pos);
        mDataAdapter.notifyItemRemoved(pos);
        // Example: with five rows, deleting position 2 leaves four, so rows 2 and 3 are rebound
        // and their positions stay correct. Deleting the last row (4 of 5) leaves size 4, equal to
        // pos, so this step is skipped.
        if (pos != mDataAdapter.getDataList().size()) {
            mDataAdapter.notifyItemRangeChanged(pos, mDataAdapter.getDataList().size() - pos);
        }
    }

    @Override
    public void onFirst(int pos) {

    }

    @Override
    public void onContentClick(int pos, View v) {

    }
}
