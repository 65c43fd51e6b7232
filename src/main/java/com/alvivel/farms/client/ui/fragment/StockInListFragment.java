/*
 * Lists stock-in records in a refreshable list, in one of two modes set by newInstance. In the
 * normal mode the list is filtered to one plant batch, and tapping a row opens that record's
 * detail screen. In the stock-out mode the batch filter is dropped, and tapping a row returns the
 * record to the calling activity with result code 2. Both modes hide the title, and both need a
 * non-empty batch argument before any request is sent.
 */
package com.alvivel.farms.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.stock.StockInBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.StockInDetialActivity;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.StockInListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 入库记录
 */
public class StockInListFragment extends BaseListFragment<StockInBean.DatasBean.DataBean> {


    /**
     * This key differs from the one StockFragment uses; only this class writes and reads it.
     */
    private static final String ISFROMRECORDSTOCKOUT = "is_from_record_stockout";

    private boolean isFromRecordStockOut;


    /**
     * The batch the list is filtered by in the normal mode, read in initView from "content_data".
     */
    private String plantBatch;

    /**
     * 入库记录fragment
     */
    public static StockInListFragment newInstance(String plantBatch) {

        // The one-argument form always builds the normal mode.
        return newInstance(plantBatch, false);
    }

    /**
     * 入库记录fragment
     *
     * @param isFromRecordStockOut true，出库－选择入库记录
     */
    public static StockInListFragment newInstance(String plantBatch, boolean isFromRecordStockOut) {
        StockInListFragment stockInListFragment = new StockInListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content_data", plantBatch);
        bundle.putBoolean(ISFROMRECORDSTOCKOUT, isFromRecordStockOut);
        stockInListFragment.setArguments(bundle);
        return stockInListFragment;
    }


    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        return (T) new StockInListAdapter(mContext);
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        super.requestData(isRefresh);
        // Even in stock-out mode, where the batch is not sent, an empty batch stops the request
        // and ends the refresh with a message.
        if (TextUtils.isEmpty(plantBatch)) {
            AppToast.showShortText(getString(R.string.no_plantBatch));
            refreshComplete(true, getString(R.string.no_plantBatch));
        } else {
            Map<String, String> hashMap = new HashMap<>();
            // In stock-out mode no batch filter is added, so the request carries only what
            // getParams adds to an empty map.
            if (!isFromRecordStockOut) {//入库
                hashMap.put("filter_EQS_plant_batch", plantBatch);

            }
            OKhttpUtilWapper.getHttpForMapParams(getParams(hashMap), "http://203.0.113.10:99/platform/api/storageinrecord", new GenericsCallback<StockInBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(mContext.getString(R.string.net_failed));
                    refreshComplete(false);
                }

                @Override
                public void onResponse(StockInBean response, int id) {
                    // A failed status and an empty page both end the refresh without changing the
                    // list.
                    if (!"success".equals(response.getStatus()) ||
                            response.getDatas() == null || response.getDatas().getData() == null || response.getDatas().getData().size() == 0) {
                        refreshComplete(true);
                    } else {
                        setDataList(response.getDatas().getData(), isRefresh);
                        setTotalCount(response.getDatas().getTotalRowCount());
                        setCurrentPage(response.getDatas().getCurrentPageNum());
                    }
                }
            });
        }

    }


    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Reads the mode and the batch before super.initView, and hides the title after it.
        isFromRecordStockOut = getArguments().getBoolean(ISFROMRECORDSTOCKOUT, false);
        plantBatch = getArguments().getString("content_data");
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onContentClick(int pos, View view) {
        super.onContentClick(pos, view);
        if (isFromRecordStockOut) {
            Intent intent = new Intent();
            // Returns the tapped record under "content_data" with result code 2 and closes the
            // picking activity.
            intent.putExtra("content_data", getDataAdapter().getDataList().get(pos));
            mContext.setResult(2, intent);
            mContext.finish();
        } else {
            if (getDataAdapter() != null && getDataAdapter().getDataList() != null && getDataAdapter().getDataList().size() != 0) {
                int dataId = getDataAdapter().getDataList().get(pos).getInRecordId();
                String title = getDataAdapter().getDataList().get(pos).getPlantName();
                // A record id of 0 gives no detail screen to open, so the network-failure text is
                // shown instead.
                if (dataId != 0) {
                    mContext.startActivity(StockInDetialActivity.newIntent(mContext, title, dataId));
                } else {
                    AppToast.showShortText(mContext.getString(R.string.net_failed));
                }
            }
        }
    }
}
