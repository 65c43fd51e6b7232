/*
 * Shows a paged, swipe-menu list of the farm-work records for one farm, and sends taps to detail,
 * edit and delete. The farm comes from the arguments under "content_data". requestData filters a
 * GET on the farm-work endpoint by the farm id and feeds each page into the base list. Row actions
 * take the item at the tapped position from the adapter. Delete waits for a success status from
 * the server before it removes the row locally.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.farmwork.FarmworkBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.FarmworkDetialActivity;
import com.alvivel.farms.client.ui.activity.RecordFarmworkActivity;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.FarmworkListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * <p>功           能： 农事列表界面<br>
 */

public class FarmworkListFragment extends BaseListFragment<FarmworkBean.DatasBean.DataBean> {

    /**
     * The farm whose records are listed, read from the arguments in initView.
     */
    private GetFarmBean.DatasBean myFarmBean;

    public static FarmworkListFragment newInstance(GetFarmBean.DatasBean farmBean) {
        FarmworkListFragment listFragment = new FarmworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content_data", farmBean);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        // This is an unchecked cast. Because of erasure, a wrong binding of T fails at the
        // caller's assignment, not here.
        return (T) new FarmworkListAdapter(mContext);
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        super.requestData(isRefresh);
        // A null farm or a farm id of 0 sends no request and ends the load with the no-farm
        // message.
        if (myFarmBean != null && myFarmBean.getFarmId() != 0) {
            Map<String, String> hashMap = new HashMap<>();
            // For farm 42 the filter map holds filter_EQL_farm_id -> "42".
            hashMap.put("filter_EQL_farm_id", myFarmBean.getFarmId() + "");
            OKhttpUtilWapper.getHttpForMapParams(getParams(hashMap), "http://203.0.113.10:99/platform/api/cfarming", new GenericsCallback<FarmworkBean>(
                    new JsonGenericsSerializator(), mContext) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(mContext.getString(R.string.net_failed));
                    // Network failure passes false. Server replies and the missing-farm path pass
                    // true.
                    refreshComplete(false);
                }

                @Override
                public void onResponse(FarmworkBean response, int id) {
                    // Only a "success" status with a non-null, non-empty data list fills the list.
                    // Anything else ends the load without calling setDataList.
                    if ("success".equals(response.getStatus()) &&
                            response.getDatas() != null && response.getDatas().getData() != null && response.getDatas().getData().size() != 0) {
                        // isRefresh goes through unchanged. The total count and the page number
                        // come from the same response.
                        setDataList(response.getDatas().getData(), isRefresh);
                        setTotalCount(response.getDatas().getTotalRowCount());
                        setCurrentPage(response.getDatas().getCurrentPageNum());
                    } else {
                        refreshComplete(true);
                    }
                }
            });
        } else {
            AppToast.showShortText(getString(R.string.no_farmid));
            refreshComplete(true, getString(R.string.no_farmid));
        }
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
        // get returns the stored Serializable as a plain object, so it is cast to the farm type.
        myFarmBean = (GetFarmBean.DatasBean) getArguments().get("content_data");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onContentClick(int position, View view) {
        super.onContentClick(position, view);
        // An empty or missing list opens nothing here, while the crop list opens its detail screen
        // with null.
        if (getDataAdapter() != null && getDataAdapter().getDataList() != null && getDataAdapter().getDataList().size() != 0) {
            mContext.startActivity(FarmworkDetialActivity.newIntent(mContext, getDataAdapter().getDataList().get(position)));
        }
    }

    @Override
    public void onDel(final int position) {
        // The request carries the record's farming id. The row is removed only in the success
        // callback.
        OKhttpUtilWapper.deleteHttp(getDataAdapter().getDataList().get(position).getFarmingId(),
                "http://203.0.113.10:99/platform/api/cfarming", new GenericsCallback<BaseBean>(
                        new JsonGenericsSerializator(), mContext) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure only shows a toast. This path does not call
                        // refreshComplete.
                        AppToast.showShortText(mContext.getString(R.string.net_failed));
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if ("success".equals(response.getStatus())) {
                            // The qualified super call reaches the base onDel from the anonymous
                            // callback, using the captured final position.
                            FarmworkListFragment.super.onDel(position);
                        } else {
                            AppToast.showShortText(mContext.getString(R.string.net_failed));
                        }
                    }
                });
    }

    @Override
    public void onModify(int position) {
        super.onModify(position);
        // Passes true and the tapped item, whereas the title button in FarmingFragment passes
        // false and null.
        mContext.startActivity(RecordFarmworkActivity.newIntent(mContext, true, myFarmBean, getDataAdapter().getDataList().get(position)));
    }
}
