/*
 * Base for paged, pull-to-refresh lists: subclasses supply the adapter and the network call, while
 * this class drives paging and the empty or error overlay. onRefresh resets the page and calls
 * requestData(true), and onLoadMore calls requestData(false) while fewer rows are loaded than the
 * server's total. A subclass hands each page to setDataList, then reports the total and the page
 * number, which getParams uses for the next request.
 */
package com.alvivel.farms.client.ui.fragment;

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
import com.alvivel.farms.client.bean.ItemModel;
import com.alvivel.farms.client.interfaces.onSwipeListener;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListFragment<T> extends BaseTitleFragment implements onSwipeListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.lrecyclerview)
    public LRecyclerView lrecyclerview;
    /**
     * 数据总个数，根据服务器返回数据设置
     **/
    private int totalCounter = 0;
    /**
     * 当前已加载的数据量
     **/
    private int mCurrentCounter = 0;



    /**
     * Page size handed to the recycler in refreshComplete; it matches the rowsOfPage value sent by
     * getParams.
     */
    private static final int REQUEST_COUNT = 10;
    private int currentPage = 0;
    private BaseSwipeMenuAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    public void initDialog() {

    }

    @Override
    int addSubLayoutId() {
        return R.layout.fragment_baselist_layout;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        common_netordataerror.dismiss();
        mDataAdapter = getAdapter();
        mDataAdapter.setOnDelListener(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        lrecyclerview.setAdapter(mLRecyclerViewAdapter);
        lrecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        lrecyclerview.setRefreshProgressStyle(22);
        lrecyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        lrecyclerview.setLoadingMoreProgressStyle(22);
        lrecyclerview.setOnRefreshListener(this);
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
    public void onResume() {
        super.onResume();
        // Starts the list's refresh on every resume, so the data is reloaded whenever the fragment
        // comes back into view.
        lrecyclerview.refresh();
    }

    public void refreshComplete(boolean isSuccess) {
        refreshComplete(isSuccess, null);
    }

    /**
     * Stops the header or footer indicator, then sets the overlay. With no rows, a failure shows
     * error type 1, which a tap retries, and a success shows type 3 with contenttext; with rows,
     * the overlay is hidden. For example, a failed load-more with 20 rows already loaded leaves
     * the list visible.
     */
    public void refreshComplete(boolean isSuccess, String contenttext) {
        lrecyclerview.refreshComplete(REQUEST_COUNT);
        if (mDataAdapter != null) {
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
            common_netordataerror.setVisibility(View.VISIBLE);
            common_netordataerror.setErrorType(3);
            common_netordataerror.setTvNoDataContent(contenttext);
        }
    }


    @OnClick(R.id.common_netordataerror)
    void common_netordataerrorClick() {
        // Only a visible overlay in error state 1, from a failed load with no rows, retries on a
        // tap; the no-data state 3 ignores taps.
        if (common_netordataerror.isShown()) {
            if (common_netordataerror.getErrorState() == 1) {
                requestData(true);
            }
        }
    }

    @Override
    @CallSuper
    public void onRefresh() {
        currentPage = 0;
        requestData(true);
    }

    @Override
    public void onLoadMore() {

        // totalCounter comes from the server through setTotalCount. With a total of 23 and pages
        // of 10, more pages load at 10 and 20 rows, and at 23 the footer switches to no more.
        if (mCurrentCounter < totalCounter) {
            // loading more
            requestData(false);
        } else {
            lrecyclerview.setNoMore(true);
        }
    }

    protected BaseSwipeMenuAdapter<T> getDataAdapter() {
        return mDataAdapter;
    }

    /**
     * A null or empty page only ends the refresh; rows already in the adapter stay as they are.
     */
    public void setDataList(List<T> dataList, boolean isRefresh) {
        if (dataList == null || dataList.size() == 0) {
            refreshComplete(true);
        } else {
            addItems(dataList, isRefresh);
        }
    }

    /**
     * A refresh replaces the rows and restarts the count, while a load-more appends and adds to
     * it, so mCurrentCounter matches what onLoadMore compares.
     */
    private void addItems(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            mDataAdapter.setDataList(list);
            mCurrentCounter = list.size();
        } else {
            mDataAdapter.addAll(list);
            mCurrentCounter += list.size();
        }
        refreshComplete(true);
    }

    protected void setTotalCount(int count) {
        this.totalCounter = count;
    }

    protected void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Creates the map when it is null and adds paging and sort fields: 10 rows per page, newest
     * create_time first. For example, after a refresh currentPage is 0, so page 1 is asked for;
     * once the server reports page 1, the next load-more asks for page 2.
     */
    protected Map getParams(Map map) {
        if (map == null) {
            map = new HashMap();
        }

        // currentPage holds the last 1-based page the server reported, so the request asks for the
        // next one.
        map.put("currentPageNum", (currentPage + 1) + "");
        map.put("rowsOfPage", "10");
        map.put("compositorType", "DESC");
        map.put("fieldName", "create_time");

        return map;
    }

    @CallSuper
    protected void requestData(boolean requestData) {
        if (NetNoDataLayout.isConnectivity(mContext)) {
            common_netordataerror.setVisibility(View.GONE);

        } else {
            refreshComplete(false);
        }

    }

    @Override
    public void onDel(int pos) {

        // After a removal, the rows behind it are rebound so that their positions are current;
        // this step is skipped when the last row was removed. For example, deleting position 2 of
        // 5 leaves 4 rows and rebinds positions 2 and 3.
        mDataAdapter.getDataList().remove(pos);
        mDataAdapter.notifyItemRemoved(pos);
        if (pos != (mDataAdapter.getDataList().size())) { // 如果移除的是最后一个，忽略
            mDataAdapter.notifyItemRangeChanged(pos, mDataAdapter.getDataList().size() - pos);
        }
    }

    @Override
    public void onContentClick(int pos, View view) {

    }

    @Override
    public void onModify(int pos) {
    }

    @Override
    public void onFirst(int position) {
    }

    @Override
    protected void onNetNoDataFresh() {

    }


    /**
     * Each subclass returns its list adapter here; initView wraps it and sets it on the list.
     */
    protected abstract <T extends BaseSwipeMenuAdapter> T getAdapter();

    private void addItems(ArrayList<ItemModel> list) {

        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();

    }
}
