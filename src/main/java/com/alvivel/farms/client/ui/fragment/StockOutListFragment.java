/*
 * Shows a paged list of stock-out records for one planting batch inside the shared list base
 * class. newInstance packs the batch into the fragment arguments, and initView restores it.
 * requestData then sends the batch as a filter on every refresh or page load and feeds the reply
 * back through setDataList, setTotalCount and setCurrentPage. Tapping a row opens its detail
 * screen by record id.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.stock.StockOutBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.StockOutDetialActivity;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.StockOutListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StockOutListFragment extends BaseListFragment<StockOutBean.DatasBean.DataBean> {
    /**
     * Planting batch used as the only query filter; when it is empty or null, no request is sent.
     */
    private String plantBatch;//种植批次

    /**
     * Stores the batch under "content_data", the same key initView reads back.
     */
    public static StockOutListFragment newInstance(String plantBatch) {
        StockOutListFragment fragment = new StockOutListFragment();
        Bundle args = new Bundle();
        args.putString("content_data", plantBatch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        return (T) new StockOutListAdapter(mContext);
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        super.requestData(isRefresh);
        // The base handling runs first, then the batch check; with no batch the refresh is closed
        // with the no_plantBatch message and nothing is fetched.
        if (TextUtils.isEmpty(plantBatch)) {
            AppToast.showShortText(getString(R.string.no_plantBatch));
            refreshComplete(true, getString(R.string.no_plantBatch));
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("filter_EQS_plant_batch", plantBatch);
        // The batch filter is passed through getParams, and the resulting map is sent as the GET
        // query parameters.
        Map<String, String> params = getParams(hashMap);
        OKhttpUtilWapper.getHttpForMapParams(params, "http://203.0.113.10:99/platform/api/storageoutrecord", new GenericsCallback<StockOutBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(mContext.getString(R.string.net_failed));
                // A failure ends the refresh with false, whereas an empty or unsuccessful reply
                // below ends it with true.
                refreshComplete(false);
            }

            @Override
            public void onResponse(StockOutBean response, int id) {
                // Only a "success" status with a non-empty data list updates the adapter;
                // isRefresh is passed through so setDataList can tell a refresh from a page load.
                if ("success".equals(response.getStatus()) && response.getDatas() != null && response.getDatas().getData() != null && response.getDatas().getData().size() != 0) {
                    setDataList(response.getDatas().getData(), isRefresh);
                    setTotalCount(response.getDatas().getTotalRowCount());
                    setCurrentPage(response.getDatas().getCurrentPageNum());
                } else {
                    refreshComplete(true);
                }
            }
        });
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Restores the batch written by newInstance before base initialization; requestData
        // refuses to load while it is empty.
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
    public void onContentClick(int pos, View v) {
        super.onContentClick(pos, v);
        // Ignores taps that arrive while the adapter or its list is missing or empty.
        if (getDataAdapter() != null && getDataAdapter().getDataList() != null && getDataAdapter().getDataList().size() != 0) {
            int outRecordId = getDataAdapter().getDataList().get(pos).getOutRecordId();
            String title = getDataAdapter().getDataList().get(pos).getPlantName();
            // An id of 0 is treated as no record, so a toast shows instead of the detail screen;
            // otherwise the screen receives the plant name as its title.
            if (outRecordId != 0) {
                mContext.startActivity(StockOutDetialActivity.newIntent(mContext, title, outRecordId));
            } else {
                AppToast.showShortText(mContext.getString(R.string.net_failed));
            }
        }

    }

}
