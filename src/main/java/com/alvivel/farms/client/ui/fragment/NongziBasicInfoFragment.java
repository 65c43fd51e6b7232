/*
 * Shows the shared facts of one farm-input stock record as label and value rows. newInstance
 * stores the record together with a flag that says whether it is an in record. initData reads the
 * flag back, casts the record to the matching bean type and appends eight rows to content_ll. Both
 * branches share the batch, name, category and price rows; they differ in the time label, the
 * status text and the count fields.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.bean.manager.NongziOutBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.view.StockDetailItemView;

import java.io.Serializable;

/** 农资公共信息
 */

public class NongziBasicInfoFragment extends BaseTitleFragment {

    /**
     * Bundle key for the flag. The record itself is stored under "content_data".
     */
    private static final String ISINLIST = "is_in_list";
    private boolean isInList = false;
    @BindView(R.id.content_ll)
    public LinearLayout content_ll;

    public NongziBasicInfoFragment() {
        // Required empty public constructor
    }
    /**
     * dataBean must be Serializable and match isInList: NongziInBean.DatasBean.DataBean for true
     * and NongziOutBean.DatasBean.DataBean for false, or the cast in initData fails. A null record
     * is allowed and adds no rows.
     */
    public static NongziBasicInfoFragment newInstance(boolean isInList,Object dataBean) {
        NongziBasicInfoFragment fragment = new NongziBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content_data",(Serializable)dataBean);
        bundle.putBoolean(ISINLIST,isInList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
    }

    @Override
    public void initData() {
        // Dismisses the base class's common_netordataerror view, because the rows come from the
        // arguments and no request is made.
        common_netordataerror.dismiss();
        // The flag defaults to false when absent, which selects the out branch.
        isInList = getArguments().getBoolean(ISINLIST,false);
        if (isInList){
            NongziInBean.DatasBean.DataBean dataBean = (NongziInBean.DatasBean.DataBean)getArguments().getSerializable("content_data");
            if (dataBean!=null){
                content_ll.addView(getItemView("农资批次", dataBean.getInputBatch(), 2));
                content_ll.addView(getItemView("农资名称", dataBean.getInputName(), 2));
                // createTime is shown as a date through TimeFormat.format2YYYYMMDD.
                content_ll.addView(getItemView("入库时间", TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()), 2));
                content_ll.addView(getItemView("农资状态", "入库", 2));
                content_ll.addView(getItemView("农资品类", dataBean.getInputValueParent(), 2));
                // The price gets a 元 suffix. Counts are joined with the unit.
                content_ll.addView(getItemView("农资单价", dataBean.getInputPrice()+"元", 2));
                // For example, an in count of 20 with unit value "kg" shows "20kg".
                content_ll.addView(getItemView("入库数量", dataBean.getInCount()+dataBean.getUnitValue(), 2));
                content_ll.addView(getItemView("剩余数量", dataBean.getLeftCount()+dataBean.getUnitValue(), 2));
            }
        }else {
            NongziOutBean.DatasBean.DataBean dataBean = (NongziOutBean.DatasBean.DataBean)getArguments().getSerializable("content_data");
            if (dataBean!=null){
                content_ll.addView(getItemView("农资批次", dataBean.getInputBatch(), 2));
                content_ll.addView(getItemView("农资名称", dataBean.getInputName(), 2));
                content_ll.addView(getItemView("出库时间", TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()), 2));
                content_ll.addView(getItemView("农资状态", "出库", 2));
                content_ll.addView(getItemView("农资品类", dataBean.getInputValueParent(), 2));
                content_ll.addView(getItemView("农资单价", dataBean.getInputPrice()+"元", 2));
                // Out records show the outgoing count and the stock left after it, taken from
                // getCurrentLeftCount rather than getLeftCount.
                content_ll.addView(getItemView("出库数量", dataBean.getOutCount()+dataBean.getUnitValue(), 2));
                content_ll.addView(getItemView("剩余数量", dataBean.getCurrentLeftCount()+dataBean.getUnitValue(), 2));
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initDialog() {

    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    int addSubLayoutId() {

        // Uses the stock detail layout; only content_ll is bound from it.
        return R.layout.activity_stockdetail;
    }

    /**
     * Every row is built with type 2, whose handling is defined in StockDetailItemView.
     */
    private StockDetailItemView getItemView(String name, String value, int type) {
        return new StockDetailItemView(mContext).setData(name, value,type);
    }


}
