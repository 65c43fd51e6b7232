/*
 * Shows the product facts of one farm-input record: an optional picture row, then rows for input
 * type, method, target, production date, shelf life, supplier and brand. newInstance stores the
 * record and an in/out flag, and initData casts the record according to that flag and appends the
 * rows to content_ll. The picture list is parsed with Gson from the record's inputPic JSON into
 * NongziBean.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.doc.NongziBean;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.bean.manager.NongziOutBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.view.PicItemView;
import com.alvivel.farms.client.view.StockDetailItemView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**农资种类
 */
public class NongziCategoryInfoFragment extends BaseTitleFragment {

    /**
     * Bundle key for the in/out flag. The record is stored under "content_data".
     */
    private static final String ISINLIST = "is_in_list";
    private boolean isInList = false;
    @BindView(R.id.content_ll)
    public LinearLayout content_ll;
    public NongziCategoryInfoFragment() {
        // Required empty public constructor
    }
    /**
     * The record type must match isInList, NongziInBean's DataBean for true and NongziOutBean's
     * for false, or the cast in initData fails.
     */
    public static NongziCategoryInfoFragment newInstance(boolean isInList,Object dataBean) {
        NongziCategoryInfoFragment fragment = new NongziCategoryInfoFragment();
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
        // Dismisses the base error view, because every row comes from the arguments.
        common_netordataerror.dismiss();
        // The flag defaults to false when absent, which selects the out branch.
        isInList = getArguments().getBoolean(ISINLIST,false);
        if (isInList){

            // In records store inputPic as a JSON object holding an input_pic list. Out records
            // carry the same object, copied from their in record.
            NongziInBean.DatasBean.DataBean dataBean = (NongziInBean.DatasBean.DataBean) getArguments().getSerializable("content_data");
            // A null or empty inputPic skips the picture row, and the text rows are still added.
            String inputPic  = dataBean.getInputPic();
            if (!TextUtils.isEmpty(inputPic)){
                NongziBean nongziBean = new Gson().fromJson(dataBean.getInputPic(), NongziBean.class);
                // The in branch adds the picture row only when the parsed list has at least one
                // entry.
                if (nongziBean.getInput_pic()!=null && nongziBean.getInput_pic().size()>0){
                    content_ll.addView(getItemPicView("农资图片",(ArrayList<String>) nongziBean.getInput_pic()));
                }

            }
            content_ll.addView(getItemView("投入品类型", dataBean.getInputTypeValue(), 2));
            content_ll.addView(getItemView("使用方法", dataBean.getMethodValue(), 2));
            content_ll.addView(getItemView("防治对象", dataBean.getPreventObj(), 2));
            // productionDate is turned into a string with +"" before formatting, so a numeric
            // field can be passed to TimeFormat.format2YYYYMMDD.
            content_ll.addView(getItemView("出厂日期", TimeFormat.format2YYYYMMDD(dataBean.getProductionDate()+""), 2));
            content_ll.addView(getItemView("保质期", dataBean.getShelflifeValue(), 2));
            content_ll.addView(getItemView("供应商", dataBean.getSupplierName(), 2));
            content_ll.addView(getItemView("投入品品牌", dataBean.getInputBrand(), 2));
        }else{
            NongziOutBean.DatasBean.DataBean dataBean = (NongziOutBean.DatasBean.DataBean)getArguments().getSerializable("content_data");
            String inputPic  = dataBean.getInputPic();
            if (!TextUtils.isEmpty(inputPic)){
                // The input_pic list is read as for the in record.
                ArrayList<String> picList = (ArrayList<String>) new Gson().fromJson(inputPic, NongziBean.class).getInput_pic();
                // This branch has no size check, so a parsed empty list still adds the picture
                // row.
                content_ll.addView(getItemPicView("农资图片",picList));
            }
            content_ll.addView(getItemView("投入品类型", dataBean.getInputTypeValue(), 2));
            content_ll.addView(getItemView("使用方法", dataBean.getMethodValue(), 2));
            content_ll.addView(getItemView("防治对象", dataBean.getPreventObj(), 2));
            content_ll.addView(getItemView("出厂日期", TimeFormat.format2YYYYMMDD(dataBean.getProductionDate()+""), 2));
            content_ll.addView(getItemView("保质期", dataBean.getShelflifeValue(), 2));
            content_ll.addView(getItemView("供应商", dataBean.getSupplierName(), 2));
            content_ll.addView(getItemView("投入品品牌", dataBean.getInputBrand(), 2));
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
        return R.layout.activity_stockdetail;
    }

    /**
     * Every text row uses type 2, the same as in NongziBasicInfoFragment.
     */
    private StockDetailItemView getItemView(String name, String value, int type) {
        return new StockDetailItemView(mContext).setData(name, value,type);
    }
    /**
     * PicItemView receives the label and the list of picture paths.
     */
    private PicItemView getItemPicView(String name, ArrayList<String> pics) {
        return new PicItemView(mContext).setData(name, pics);
    }

}
