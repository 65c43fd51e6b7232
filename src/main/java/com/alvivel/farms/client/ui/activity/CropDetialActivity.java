/*
 * Shows one planting record as a column of label and value rows. The record comes in through
 * newIntent as the content_data extra. initView only hides the shared error view and sets the back
 * button. initData reads the record, titles the screen with the plant name, and appends one
 * StockDetailItemView per field to content_ll. With no record, the screen closes at once.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.view.StockDetailItemView;

public class CropDetialActivity extends TitleActivity {

    @BindView(R.id.content_ll)
    public LinearLayout content_ll;

    public static Intent newIntent(Context context, CplantBean.DatasBean.DataBean bean) {
        Intent intent = new Intent(context, CropDetialActivity.class);
        intent.putExtra("content_data", bean);
        return intent;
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

        common_netordataerror.setVisibility(View.GONE);
        setLeftBtn(R.mipmap.back_arrow);
    }

    /**
     * Builds one row, and the result of setData is what gets added. Every caller here passes
     * display type 2.
     */
    private StockDetailItemView getItemView(String name, String value, int type) {
        return new StockDetailItemView(this).setData(name, value, type);
    }

    @Override
    public void initData() {
        CplantBean.DatasBean.DataBean bean = (CplantBean.DatasBean.DataBean) getIntent().getSerializableExtra("content_data");

        if (bean != null) {
            // An empty plant name keeps whatever title the base screen already shows.
            if (!TextUtils.isEmpty(bean.getPlantName())) {
                setTitle(bean.getPlantName());
            }
            // Rows appear top to bottom in the order they are added.
            content_ll.addView(getItemView("种植批次", bean.getPlantBatch(), 2));
            content_ll.addView(getItemView("作物名称", bean.getPlantName(), 2));
            content_ll.addView(getItemView("种植时间", TimeFormat.format2YYYYMMDD(bean.getCreateTime()), 2));
            content_ll.addView(getItemView("作物类型", bean.getCropType(), 2));
            content_ll.addView(getItemView("种植地块", bean.getLandName(), 2));
            content_ll.addView(getItemView("种植面积", bean.getPlantArea()+"亩", 2));
            // The row takes a String, so this concatenates: a yield of 500 with unit value U shows
            // as 500U.
            content_ll.addView(getItemView("预计产量", bean.getExpectedYield() + bean.getUnitValue(), 2));
            content_ll.addView(getItemView("种植备注", bean.getPlantRemark(), 2));
        } else {
            finish();
        }
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    public void initListener() {

    }
}
