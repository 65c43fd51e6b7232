/*
 * Shows the details of one stock-in record. newIntent passes a title and the record id; initData
 * sets the title and requests the record by id. The response adds one StockDetailItemView row per
 * field to content_ll: the two batch numbers, the crop name, the date, a fixed status, and a
 * quantity line built from every in/out entry. A failed call or a non-success status only shows a
 * toast.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.stock.StockInDetailBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.view.StockDetailItemView;

import java.util.List;

import okhttp3.Call;

public class StockInDetialActivity extends TitleActivity {

    @BindView(R.id.content_ll)
    public LinearLayout content_ll;

    /**
     * The record id is stored as an int extra; requestData reads it with -1 as the missing value.
     */
    public static Intent newIntent(Context c, String title, int inRecordId) {
        Intent i = new Intent(c, StockInDetialActivity.class);
        i.putExtra("titlename", title);
        i.putExtra("content_data", inRecordId);
        return i;
    }


    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_stockdetail;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Hides the base layout's error placeholder up front; nothing in this class shows it
        // again.
        common_netordataerror.setVisibility(View.GONE);
        setLeftBtn(R.mipmap.back_arrow);
    }

    /**
     * fontType is passed straight to setData; this screen uses 2 for single fields and 1 for the
     * combined quantity row.
     */
    private StockDetailItemView getItemView(String title, String content, int fontType) {
        return new StockDetailItemView(this).setData(title, content, fontType);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        setTitle(getIntent().getStringExtra("titlename"));
        requestData();
    }

    private void requestData() {
        int inrecordId = getIntent().getIntExtra("content_data", -1);
        // With no id (-1) no request is sent and the screen keeps only its title.
        if (inrecordId != -1) {
            OKhttpUtilWapper.getHttpForMapParams(null, "http://203.0.113.10:99/platform/api/storageinrecord/storagein/" + inrecordId, new GenericsCallback<StockInDetailBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(getString(R.string.net_failed));
                }

                @Override
                public void onResponse(StockInDetailBean response, int id) {
                    if ("success".equals(response.getStatus())) {
                        StockInDetailBean.DatasBean datasBean = response.getDatas();
                        // A missing datas or record object leaves the screen empty with no toast.
                        if (datasBean != null) {
                            StockInDetailBean.DatasBean.StorageInRecordBean storageInRecordBean = datasBean.getStorageInRecord();
                            if (storageInRecordBean != null) {
                                content_ll.addView(getItemView("仓储批次", storageInRecordBean.getStorageBatch(), 2));
                                content_ll.addView(getItemView("种植批次", storageInRecordBean.getPlantBatch(), 2));
                                content_ll.addView(getItemView("作物名称", storageInRecordBean.getPlantName(), 2));
                                // The create time is shown through TimeFormat as a year-month-day
                                // string.
                                content_ll.addView(getItemView("入库时间", TimeFormat.format2YYYYMMDD(storageInRecordBean.getCreateTime()), 2));
                                content_ll.addView(getItemView("仓储状态", "入库", 2));
                                List<StockInDetailBean.DatasBean.LStorageInoutRecordBean> list = datasBean.getLStorageInoutRecord();
                                StringBuffer inCount = new StringBuffer();
                                // Each entry appends its level, count and unit followed by a
                                // comma. Example: entries (L1, 10, box) and (L2, 5, box) give "L1
                                // 10box,  L2  5box,  ", trailing comma included.
                                for (StockInDetailBean.DatasBean.LStorageInoutRecordBean bean : list) {
                                    inCount.append(bean.getProductLevelValue()).append("  ");
                                    inCount.append(bean.getInOutCount()).append(bean.getUnitValue()).append(",  ");
                                }
                                content_ll.addView(getItemView("入库数量", inCount.toString(), 1));
                            }
                        }
                    } else {
                        AppToast.showShortText(getString(R.string.net_failed));
                    }
                }
            });
        }
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

}
