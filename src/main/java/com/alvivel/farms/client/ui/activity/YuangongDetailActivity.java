/*
 * Read-only detail page for one staff member passed in the intent. Each field becomes a
 * StockDetailItemView row added to content_ll. If no member was passed, the activity finishes at
 * once.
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
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.view.StockDetailItemView;

public class YuangongDetailActivity extends TitleActivity {
    public static Intent newIntent(Context context, LoginBean.DatasBean.DataBean dataBean){
        Intent intent = new Intent(context, YuangongDetailActivity.class);
        intent.putExtra("content_data",dataBean);
        return intent;
    }
    @BindView(R.id.content_ll)
    public LinearLayout content_ll;

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_stockdetail;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        common_netordataerror.setVisibility(View.GONE);
        setLeftBtn(R.mipmap.back_arrow);
    }

    private StockDetailItemView getItemView(String key,String value,int fontType){
        // Each call creates a new row view; every row on this page uses fontType 2.
        return new StockDetailItemView(YuangongDetailActivity.this).setData(key,value,fontType);
    }

    @Override
    public void initData() {
        LoginBean.DatasBean.DataBean dataBean = (LoginBean.DatasBean.DataBean) getIntent().getSerializableExtra("content_data");
        // YingxiaoList's sibling YuangongListActivity can pass null here; in that case the screen
        // closes instead of showing empty rows.
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getUserName()))
                setTitle(dataBean.getUserName());

            content_ll.addView(getItemView("员工姓名",dataBean.getUserName(),2));
            content_ll.addView(getItemView("员工角色",dataBean.getRoleName(),2));
            content_ll.addView(getItemView("联系方式",dataBean.getPhoneNo(),2));

            // userProperty is an index string into the yuangong_property array; for example, "1"
            // selects the second entry. A null, non-numeric or out-of-range value lands in the
            // catch, which adds the row with an empty value.
            try {
                content_ll.addView(getItemView("员工性质",getResources().getStringArray(R.array.yuangong_property)[Integer.parseInt(dataBean.getUserProperty())],2));
            } catch (Exception e) {
                content_ll.addView(getItemView("员工性质","",2));
            }

            // createTime is formatted as year-month-day by TimeFormat.
            content_ll.addView(getItemView("新增日期", TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()),2));

        }else {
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
