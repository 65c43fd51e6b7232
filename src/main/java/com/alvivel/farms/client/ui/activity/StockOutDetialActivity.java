/*
 * Shows one stock-out record as a column of label/value rows built at run time. A caller builds
 * the launch Intent with newIntent, passing a title and the record id. initData sets the title
 * from that Intent and then calls requestData, which reads the id back and fetches the record over
 * HTTP. On a "success" response, the callback appends one StockDetailItemView per field to
 * content_ll, which lives in the activity_stockdetail layout that addSubLayoutId hands to
 * TitleActivity.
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
import com.alvivel.farms.client.bean.stock.StockOutDetailBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.view.StockDetailItemView;

import java.util.List;

import okhttp3.Call;

/**
 * 仓储详情
 */
public class StockOutDetialActivity extends TitleActivity {


    /**
     * Holds every detail row. It starts empty, and rows are only ever appended, never cleared, so
     * each call to requestData adds a full set.
     */
    @BindView(R.id.content_ll)
    public LinearLayout content_ll;

    @Override
    protected void onNetNoDataFresh() {

    }
    //外界传值的页面入口
    public static Intent newIntent(Context context, String titlename, int outRecordId) {
        // The extra keys "titlename" and "content_data" must match the keys read back in initData
        // and requestData.
        Intent intent = new Intent(context, StockOutDetialActivity.class);
        intent.putExtra("titlename", titlename);
        intent.putExtra("content_data", outRecordId);
        return intent;
    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_stockdetail;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Hides the shared error/no-data layout from TitleActivity so it does not cover the detail
        // rows.
        common_netordataerror.setVisibility(View.GONE);
        setLeftBtn(R.mipmap.back_arrow);

    }


    /**
     * Builds one row. In this class type 2 is passed for single-value fields and 1 only for the
     * combined quantity row; StockDetailItemView.setData decides what the number changes.
     */
    private StockDetailItemView getItemView(String name, String value, int type) {
        return new StockDetailItemView(this).setData(name, value, type);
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
        // -1 is the fallback when the extra is missing. In that case no request is made and the
        // screen stays empty with no message.
        int id = getIntent().getIntExtra("content_data", -1);
        if (id != -1) {
            OKhttpUtilWapper.getHttpForMapParams(null, "http://203.0.113.1:99/platform/api/storageoutrecord/storageout/" + id,
                    new GenericsCallback<StockOutDetailBean>(new JsonGenericsSerializator(), mContext) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure only shows a toast, and content_ll stays empty.
                            AppToast.showShortText(getString(R.string.net_failed));
                        }

                        @Override
                        public void onResponse(StockOutDetailBean response, int id) {
                            // A null datas or a null storageOutRecord also leaves the list empty
                            // without a toast. Only a status other than "success" shows the
                            // failure text.
                            if ("success".equals(response.getStatus())) {
                                StockOutDetailBean.DatasBean datasBean = response.getDatas();
                                if (datasBean != null) {
                                    StockOutDetailBean.DatasBean.StorageOutRecordBean storageOutRecord = datasBean.getStorageOutRecord();
                                    if (storageOutRecord != null) {
                                        content_ll.addView(getItemView("种植批次", storageOutRecord.getPlantBatch(), 2));
                                        content_ll.addView(getItemView("作物名称", storageOutRecord.getPlantName(), 2));
                                        content_ll.addView(getItemView("出库时间", TimeFormat.format2YYYYMMDD(storageOutRecord.getCreateTime()), 2));
                                        // The status row always shows the outbound label, because
                                        // this screen only loads outbound records.
                                        content_ll.addView(getItemView("仓储状态", "出库", 2));
                                        // The currency suffix is concatenated directly onto the
                                        // price value.
                                        content_ll.addView(getItemView("产品单价", storageOutRecord.getProductPrice() + "元", 2));
                                        List<StockOutDetailBean.DatasBean.LStorageInoutRecordBean> storageInOutRecord = datasBean.getLStorageInoutRecord();
                                        // Joins every grade into one line. For example, grades "A"
                                        // and "B" with counts 10 and 5 in unit "kg" give "A  10kg,
                                        // B  5kg,  ", and the trailing separator is kept.
                                        StringBuffer buffer = new StringBuffer();
                                        // The loop expects a non-null list. An empty list yields a
                                        // quantity row with an empty value.
                                        for (StockOutDetailBean.DatasBean.LStorageInoutRecordBean lstorageinoutrecordBean :
                                                storageInOutRecord) {
                                            buffer.append(lstorageinoutrecordBean.getProductLevelValue()).append("  ");
                                            buffer.append(lstorageinoutrecordBean.getInOutCount()).append(lstorageinoutrecordBean.getUnitValue()).append(",  ");
                                        }
                                        content_ll.addView(getItemView("出库数量", buffer.toString(), 1));
                                        content_ll.addView(getItemView("供货去处", storageOutRecord.getSellWhere(), 2));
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
        // The left title button closes this screen.
        finish();
    }
}
