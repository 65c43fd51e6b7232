/*
 * Shows one farm's product stock as a refreshable list, in one of two modes set by newInstance. In
 * the normal mode it has a title and a right button that opens RecordStockActivity for the farm,
 * and tapping a row opens StockListActivity for that row's plant name and batch. In the pick mode
 * the title is hidden, and tapping a row hands it back to the calling activity as a result. The
 * list reloads on every resume when the network is up, and a swipe delete removes a row locally
 * only after the server confirms it.
 */
package com.alvivel.farms.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.stock.StockListBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.RecordStockActivity;
import com.alvivel.farms.client.ui.activity.StockListActivity;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.StockAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.NetworkUtils;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StockFragment extends BaseListFragment<StockListBean.DatasBean.DataBean> {
    /**
     * Argument key for the mode flag; newInstance writes it and initView reads it.
     */
    private static final String ISFROMRECORDSTOCKOUT = "is_from_record_stock_out";

    /**
     * True in pick mode, where a tapped row is returned instead of opened.
     */
    private boolean isFromRecordStockOut = false;

    private GetFarmBean.DatasBean myFarmBean;


    public static StockFragment newInstance(boolean isFromRecord, GetFarmBean.DatasBean myFarmBean) {
        StockFragment fragment = new StockFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISFROMRECORDSTOCKOUT, isFromRecord);
        bundle.putSerializable("content_data_fragment", myFarmBean);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (isFromRecordStockOut) {
            setHideTitle();
        } else {
            setTitle("产品库存");
            setRightBtn("记录库存");
        }
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Without arguments the flag stays false and myFarmBean stays null, which requestData
        // reports as having no farm.
        if (getArguments() != null) {
            isFromRecordStockOut = getArguments().getBoolean(ISFROMRECORDSTOCKOUT, false);
            myFarmBean = (GetFarmBean.DatasBean) getArguments().getSerializable("content_data_fragment");
        }
        super.initView(inflateView, savedInstanceState);
    }

    @Override
    protected void onClickRightBtn() {
        // Passes this screen's farm along with the record type and title.
        mContext.startActivity(RecordStockActivity.newIntent(mContext, "记录产品库存", RecordStockActivity.RECORD_TYPE, myFarmBean));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, the refresh is skipped and only a toast is shown, so the list keeps what
        // it had.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            AppToast.showShortText("网络异常,请查看网络~~");
            return;
        }
        onRefresh();
    }

    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        return (T) new StockAdapter(mContext);
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        super.requestData(isRefresh);
        // A missing farm or a farm id of 0 ends the refresh with a message instead of sending a
        // request.
        if (myFarmBean==null||myFarmBean.getFarmId()==0){
            AppToast.showShortText(getString(R.string.no_farmid));
            refreshComplete(true, getString(R.string.no_farmid));
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        // The farm id is sent as a string filter; for farm 7 the parameter is
        // filter_EQL_farm_id=7.
        hashMap.put("filter_EQL_farm_id", myFarmBean.getFarmId()+"");
        OKhttpUtilWapper.getHttpForMapParams(getParams(hashMap), "http://203.0.113.10:99/platform/api/cplant/storage", new GenericsCallback<StockListBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(mContext.getString(R.string.net_failed));
                refreshComplete(false);
            }


            @Override
            public void onResponse(StockListBean response, int id) {
                // A failed status and an empty page are handled alike: both end the refresh
                // through refreshComplete(true) without touching the list. Otherwise the page, the
                // server's row total and its page number go to the base list.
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

    @Override
    public void onDel(final int pos) {
        // The server delete uses the row's plant id. The row at pos leaves the adapter only
        // through super.onDel when the status is success, so a failed delete keeps it on screen.
        OKhttpUtilWapper.deleteHttp(getDataAdapter().getDataList().get(pos).getPlantId(), "http://203.0.113.10:99/platform/api/cplant", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(mContext.getString(R.string.net_failed));
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if ("success".equals(response.getStatus())) {
                    StockFragment.super.onDel(pos);
                } else {
                    AppToast.showShortText(mContext.getString(R.string.net_failed));
                }
            }
        });
    }

    @Override
    public void onContentClick(int pos, View view) {
        super.onContentClick(pos, view);
        if (isFromRecordStockOut) {
            Intent intent = new Intent();
            // The row goes back under "content_data" with result code 2, the key and type
            // RecordGooutStockFragment.onActivityResult reads.
            intent.putExtra("content_data", getDataAdapter().getDataList().get(pos));
            mContext.setResult(2, intent);
            mContext.finish();
        } else {
            // With an empty or absent list the stock list screen still opens, titled with the app
            // name and with no batch.
            if (getDataAdapter() != null && getDataAdapter().getDataList() != null && getDataAdapter().getDataList().size() != 0) {
                StockListBean.DatasBean.DataBean dataBean = getDataAdapter().getDataList().get(pos);

                mContext.startActivity(StockListActivity.newIntent(mContext, dataBean.getPlantName(), dataBean.getPlantBatch()));
            } else {
                mContext.startActivity(StockListActivity.newIntent(mContext, getString(R.string.app_name), null));
            }
        }
    }
}
