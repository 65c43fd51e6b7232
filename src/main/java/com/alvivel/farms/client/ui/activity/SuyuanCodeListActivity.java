/*
 * Lists one farm's product traceability QR codes, with paging and swipe-to-delete, on top of
 * BaseListActivity. newIntent passes the farm record, and initView reads it into mFarmData.
 * requestData queries the codes filtered by that farm's id and hands each page to setDataList
 * together with the total and current page numbers. onDel deletes a code on the server before
 * removing it from the adapter, and SuyuanListAdapter from getAdapter renders the rows.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.manager.SuyuanListBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.SuyuanListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 产品溯源码列表
 */
public class SuyuanCodeListActivity extends BaseListActivity<SuyuanListBean.DatasBean.DataBean> {

    //农场信息
    private GetFarmBean.DatasBean mFarmData;

    public static Intent newIntent(Context context, GetFarmBean.DatasBean data) {
        Intent intent = new Intent(context, SuyuanCodeListActivity.class);
        intent.putExtra("content_data", data);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("产品溯源码");
        setLeftBtn(R.mipmap.back_arrow);
    }


    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        // Unchecked cast: whatever T the caller expects must accept a SuyuanListAdapter.
        return (T) new SuyuanListAdapter(this);
    }

    //请求溯源码列表数据
    @Override
    protected void requestData(final boolean isRefresh) {
        // The base step runs even when no farm is available and no request follows.
        super.requestData(isRefresh);
        if (mFarmData == null || mFarmData.getFarmId() == 0) {
            AppToast.showShortText(getString(R.string.no_farmid));
            // Ends the refresh state with the missing-farm text as its message, so the list does
            // not wait on a request that is never sent.
            refreshComplete(true, getString(R.string.no_farmid));
        } else {
            HashMap<String, String> params = new HashMap<>();
            // The farm id is sent as a string. For example, farm 12 gives filter_EQL_farm_id=12,
            // which passes through getParams before the request.
            params.put("filter_EQL_farm_id", mFarmData.getFarmId() + "");
            OKhttpUtilWapper.getHttpForMapParams(getParams(params),
                    "http://203.0.113.1:99/platform/api/productqrcode",
                    new GenericsCallback<SuyuanListBean>(new JsonGenericsSerializator(), mContext) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText(getString(R.string.net_failed));
                            refreshComplete(false);
                        }

                        @Override
                        public void onResponse(SuyuanListBean response, int id) {
                            // An empty page is handled like a failed status: refreshComplete(true)
                            // runs and no rows are added.
                            if ("success".equals(response.getStatus()) && response.getDatas() != null && response.getDatas().getData() != null
                                    && response.getDatas().getData().size() != 0) {
                                setDataList(response.getDatas().getData(),isRefresh);
                                // The total row count and the current page number are taken from
                                // each successful response for paging.
                                setTotalCount(response
                                        .getDatas().getTotalRowCount());
                                setCurrentPage(response
                                        .getDatas().getCurrentPageNum());
                            } else {
                                refreshComplete(true);
                            }
                        }
                    });
        }
    }


    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        // Reads back the Serializable that newIntent stored; the cast requires the same
        // GetFarmBean.DatasBean type.
        mFarmData = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
        setTitle("产品溯源码");
        setLeftBtn(R.mipmap.back_arrow);
    }


    @Override
    public void initListener() {
    }

    //删除某一个
    @Override
    public void onDel(final int pos) {
        // The server delete uses the qrId of the row at pos. The row is removed locally only after
        // a "success" reply.
        OKhttpUtilWapper.deleteHttp(getDataAdapter().getDataList().get(pos).getQrId(),
                "http://203.0.113.1:99/platform/api/productqrcode",
                new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText(getString(R.string.net_failed));
                        refreshComplete(false);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if ("success".equals(response.getStatus())) {
                            // The qualified super call reaches BaseListActivity.onDel from inside
                            // the anonymous callback; a plain super there would refer to
                            // GenericsCallback.
                            SuyuanCodeListActivity.super.onDel(pos);
                        } else {
                            AppToast.showShortText(getString(R.string.net_failed));
                        }
                        // The refresh state ends after either reply, whether or not the row was
                        // removed.
                        refreshComplete(true);
                    }
                });
    }


}
