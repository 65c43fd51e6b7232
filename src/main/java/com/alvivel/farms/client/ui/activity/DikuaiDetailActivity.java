/*
 * Shows one land plot as label and value rows, built the same way as the planting detail screen.
 * The plot arrives as the content_data extra. initView hides the shared error view and sets the
 * back button. initData titles the screen with the plot name and appends five StockDetailItemView
 * rows to content_ll, or closes the screen when no plot was passed.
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
import com.alvivel.farms.client.bean.manager.LandBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.view.StockDetailItemView;

public class DikuaiDetailActivity extends TitleActivity {

    @BindView(R.id.content_ll)
    public LinearLayout content_ll;

    public static Intent newIntent(Context context, LandBean.DatasBean.DataBean bean) {
        Intent intent = new Intent(context, DikuaiDetailActivity.class);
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
     * Every row on this screen uses display type 2.
     */
    private StockDetailItemView getItemView(String name, String value, int type) {
        return new StockDetailItemView(this).setData(name, value, type);
    }

    @Override
    public void initData() {
        LandBean.DatasBean.DataBean bean = (LandBean.DatasBean.DataBean) getIntent().getSerializableExtra("content_data");

        if (bean != null) {
            // A blank plot name leaves the base title in place.
            if (!TextUtils.isEmpty(bean.getLandName())) {
                setTitle(bean.getLandName());
            }

            content_ll.addView(getItemView("地块名称", bean.getLandName(), 2));
            // The area is shown with a unit suffix appended as plain text.
            content_ll.addView(getItemView("地块面积", bean.getLandArea()+"亩", 2));

            content_ll.addView(getItemView("地块类型", bean.getLandTypeName(), 2));
            content_ll.addView(getItemView("新增日期", TimeFormat.format2YYYYMMDD(bean.getCreateTime()), 2));
            content_ll.addView(getItemView("地块备注", bean.getLandRemark(), 2));
        } else {
            finish();
        }
    }

    /**
     * The back button simply closes the screen, as a missing plot does in initData.
     */
    @Override
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    public void initListener() {

    }
}
