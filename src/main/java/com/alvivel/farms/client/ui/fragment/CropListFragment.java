/*
 * Shows a paged, swipe-menu list of the crops planted on one farm, and sends taps to detail,
 * farm-work, edit or delete actions. newInstance puts the farm in the arguments, and initView
 * reads it into myFarmBean before the base list setup runs. requestData uses the farm id to filter
 * a GET on the crop endpoint and feeds each page into the base list. Row actions take the tapped
 * item from the adapter's data list by position. Delete asks the server first and removes the row
 * locally only after a success status. When ChooseCropActivity hosts the list, a tap returns the
 * crop to that activity instead of opening details.
 */
package com.alvivel.farms.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.ChooseCropActivity;
import com.alvivel.farms.client.ui.activity.CropDetialActivity;
import com.alvivel.farms.client.ui.activity.LookFarmworkActivity;
import com.alvivel.farms.client.ui.activity.RecordCropActivity;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.CropListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * <p>功           能： 作物列表界面<br>
 */

public class CropListFragment extends BaseListFragment<CplantBean.DatasBean.DataBean> {

    /**
     * Farm whose crops are listed.
     */
    private GetFarmBean.DatasBean myFarmBean;

    public static CropListFragment newInstance(GetFarmBean.DatasBean farmBean) {
        CropListFragment listFragment = new CropListFragment();
        Bundle bundle = new Bundle();
        // initView reads the farm back under the same "content_data" key, so the two keys must
        // change together.
        bundle.putSerializable("content_data", farmBean);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        // This is an unchecked cast. Because of erasure, a caller that binds T to a type
        // CropListAdapter does not extend fails with ClassCastException where it assigns the
        // result, not here.
        return (T) new CropListAdapter(mContext);
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        super.requestData(isRefresh);
        // A null farm or a farm id of 0 counts as no farm. No request is sent, and the load is
        // finished with the no-farm message instead.
        if (myFarmBean != null && myFarmBean.getFarmId() != 0) {
            Map<String, String> map = new HashMap<>();
            // The id is sent as a string filter, so farm 42 gives the entry filter_EQL_farm_id ->
            // "42".
            map.put("filter_EQL_farm_id", myFarmBean.getFarmId() + "");
            OKhttpUtilWapper.getHttpForMapParams(getParams(map), "http://203.0.113.10:99/platform/api/cplant", new GenericsCallback<CplantBean>(
                    new JsonGenericsSerializator(), mContext) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(mContext.getString(R.string.net_failed));
                    // Network failure passes false. Every server reply and the missing-farm path
                    // pass true.
                    refreshComplete(false);
                }

                @Override
                public void onResponse(CplantBean response, int id) {
                    // A page counts only when the status is "success" and the data list is
                    // non-null and non-empty. A null status, null datas, a null list or an empty
                    // list all go to the else branch.
                    if ("success".equals(response.getStatus()) &&
                            response.getDatas() != null && response.getDatas().getData() != null && response.getDatas().getData().size() != 0) {
                        // isRefresh is passed through unchanged. The total row count and the
                        // current page number are taken from the same response.
                        setDataList(response.getDatas().getData(), isRefresh);
                        setTotalCount(response.getDatas().getTotalRowCount());
                        setCurrentPage(response.getDatas().getCurrentPageNum());
                    } else {
                        // The load is ended without calling setDataList.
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
        // The farm is read before super.initView runs, so myFarmBean is already set while the base
        // setup proceeds.
        myFarmBean = (GetFarmBean.DatasBean) getArguments().getSerializable("content_data");
        setHideTitle();
        super.initView(inflateView, savedInstanceState);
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
        // In ChooseCropActivity the list acts as a picker. The tapped crop goes back as the
        // "content_data" extra with result code 1, and the activity closes.
        if (getActivity() instanceof ChooseCropActivity) {
            Intent intent = new Intent();
            intent.putExtra("content_data", getDataAdapter().getDataList().get(position));
            mContext.setResult(1, intent);
            mContext.finish();
        } else {
            // An empty or missing list still opens the detail screen, but with a null crop.
            if (getDataAdapter() != null && getDataAdapter().getDataList() != null && getDataAdapter().getDataList().size() != 0) {
                mContext.startActivity(CropDetialActivity.newIntent(mContext, getDataAdapter().getDataList().get(position)));
            } else {
                mContext.startActivity(CropDetialActivity.newIntent(mContext, null));
            }
        }
    }

    @Override
    public void onFirst(int position) {
        super.onFirst(position);
        // Opens the farm-work view for this crop, passing the crop's plant name, the crop itself
        // and the farm.
        Intent intent = LookFarmworkActivity.newIntent(mContext, getDataAdapter().getDataList().get(position).getPlantName(), getDataAdapter().getDataList().get(position), myFarmBean);
        mContext.startActivity(intent);
    }

    @Override
    public void onModify(int position) {
        super.onModify(position);
        mContext.startActivity(RecordCropActivity.newIntent(mContext, getDataAdapter().getDataList().get(position), myFarmBean));
    }

    @Override
    public void onDel(final int position) {
        // The delete request carries the crop's plant id. The local row is removed only inside the
        // success callback.
        OKhttpUtilWapper.deleteHttp(getDataAdapter().getDataList().get(position).getPlantId(),
                "http://203.0.113.10:99/platform/api/cplant", new GenericsCallback<BaseBean>(
                        new JsonGenericsSerializator(), mContext) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText(mContext.getString(R.string.net_failed));
                        refreshComplete(false);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if ("success".equals(response.getStatus())) {
                            // The qualified super call reaches the base onDel from inside the
                            // anonymous callback. position is final so the callback can capture
                            // it, and it indexes the list as it stood when the delete was sent.
                            CropListFragment.super.onDel(position);
                        } else {
                            AppToast.showShortText(mContext.getString(R.string.net_failed));
                        }
                        // This runs after both success and non-success replies, always with true.
                        refreshComplete(true);
                    }
                });
    }
}
