/*
 * Stock-in form for a harvested crop: the user picks a crop batch, builds a list of rows that each
 * hold a product level and a weight, then posts the record. newInstance puts the farm into the
 * arguments, and initData reads it back and adds the first row. plantNameClick starts the crop
 * chooser, whose result arrives in onActivityResult and fills cplantDataBean. btnCommitClick sends
 * only when that bean is set, and it reads every row of layout_add as it stands. Each row's level
 * spinner sends its clicks to this fragment's onClick.
 */
package com.alvivel.farms.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.bean.stock.StockInAddBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.ChooseCropActivity;
import com.alvivel.farms.client.ui.activity.RecordStockActivity;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecordComeinStockFragment extends BaseTitleFragment{

    /**
     * Label showing the chosen crop name; tapping it opens the crop chooser.
     */
    @BindView(R.id.et_plantName)
    TextView et_plantName;
    /**
     * Container of the inflated entry rows; its child order is the order in which the rows are
     * sent.
     */
    @BindView(R.id.layout_add)
    LinearLayout layout_add;

    private LayoutInflater inflater;

    private GetFarmBean.DatasBean mFarmBean;

    /**
     * Crop batch returned by the chooser. It is null until a result arrives, and commit refuses to
     * send while it is null.
     */
    private CplantBean.DatasBean.DataBean cplantDataBean;

    /**
     * The farm is stored under "content_data", the same key that initData reads back.
     */
    public static RecordComeinStockFragment newInstance(GetFarmBean.DatasBean mFarmBean) {
        RecordComeinStockFragment fragment = new RecordComeinStockFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content_data", mFarmBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int addSubLayoutId() {
        return R.layout.fragment_record_comein;
    }

    @Override
    protected void onNetNoDataFresh() {
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
        // The error or empty overlay is dismissed at once; nothing is fetched until a level
        // spinner is tapped.
        common_netordataerror.dismiss();
    }

    @Override
    public void initData() {
        mFarmBean = (GetFarmBean.DatasBean) getArguments().getSerializable("content_data");
        inflater = LayoutInflater.from(getContext());
        // Seeds the form with one row, which gets the hidden checkbox and so can never be deleted.
        tvAddClick();
    }

    @OnClick(R.id.et_plantName)
    void plantNameClick(){
        mContext.startActivityForResult(ChooseCropActivity.newIntent(mContext, mFarmBean), RecordStockActivity.REQUESTCODE_IN);
    }

    @OnClick(R.id.btn_commit)
    void btnCommitClick(){
        if(cplantDataBean != null){
            StockInAddBean stockInAddBean = new StockInAddBean();
            StockInAddBean.StorageInRecordBean storageInRecordBean = new StockInAddBean.StorageInRecordBean();
            storageInRecordBean.setPlantName(cplantDataBean.getPlantName());
            storageInRecordBean.setPlantBatch(cplantDataBean.getPlantBatch());
            // This value is overwritten by the weight total after the loop, so the row count is
            // not what gets sent.
            storageInRecordBean.setInCount(layout_add.getChildCount());
            List<StockInAddBean.LStorageInoutRecordBean> lStorageInoutRecordBeans = new ArrayList<>();
            // Running total of all row weights, which is sent as the record's count.
            double inCout = 0;
            for (int i = 0; i < layout_add.getChildCount(); i++){
                StockInAddBean.LStorageInoutRecordBean lStorageInoutRecordBean = new StockInAddBean.LStorageInoutRecordBean();
                        // Each row's product level is taken from the selected id and name of that
                        // row's spinner.
                        lStorageInoutRecordBean.setProductLevelId(((SpinnerView) (layout_add.getChildAt(i)
                                .findViewById(R.id.sv_productLevel))).getSelectId());
                lStorageInoutRecordBean.setProductLevelValue(((SpinnerView) (layout_add.getChildAt(i)
                        .findViewById(R.id.sv_productLevel))).getSelectName());
                // Every row is sent with this fixed unit id and value.
                lStorageInoutRecordBean.setUnitId(18);
                lStorageInoutRecordBean.setUnitValue("KG");
                try {
                    // A blank or non-numeric weight throws here. The row is still added, with no
                    // count set, and it adds nothing to the total. For rows of 2.5, "" and 4,
                    // three rows are posted and the sent count is 6.5.
                    double inOutCount = Double.parseDouble(((EditText) (layout_add.getChildAt(i)
                            .findViewById(R.id.et_setInOutCount))).getText().toString().trim());
                    lStorageInoutRecordBean.setInOutCount(inOutCount);
                    inCout = inCout + inOutCount;
                } catch (Exception e) {
                }
                lStorageInoutRecordBeans.add(lStorageInoutRecordBean);
            }
            storageInRecordBean.setInCount(inCout);
            stockInAddBean.setStorageInRecord(storageInRecordBean);
            stockInAddBean.setLStorageInoutRecord(lStorageInoutRecordBeans);
            OKhttpUtilWapper.postString(stockInAddBean, "http://203.0.113.10:99/platform/api/storageinrecord/storagein",
                                        new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(mContext.getString(R.string.net_failed));
                }

                @Override
                public void onResponse(BaseBean response, int id) {
                    // Only a "success" status closes the host activity; any other status keeps the
                    // form open and shows the failure toast.
                    if("success".equals(response.getStatus())){
                        AppToast.showShortText(mContext.getString(R.string.save_success));
                        mContext.finish();
                    }else{
                        AppToast.showShortText(mContext.getString(R.string.net_failed));
                    }
                }
            });
        }else{
            AppToast.showShortText(getString(R.string.empty_text_toast));
        }
    }

    @OnClick(R.id.tv_add)
    void tvAddClick(){
        // Created here as well, in case a click arrives before initData has set the inflater.
        if(inflater == null){
            inflater = LayoutInflater.from(getContext());
        }
        // Inflated with layout_add as parent so it gets the right layout params, but attached only
        // by the addView below.
        View view = inflater.inflate(R.layout.record_comein_add, layout_add, false);
        view.findViewById(R.id.sv_productLevel).setOnClickListener(this);
        // The first row's checkbox is hidden, so that row can never be checked for deletion.
        if(layout_add.getChildCount() == 0){
            view.findViewById(R.id.cb_check).setVisibility(View.INVISIBLE);
        }
        layout_add.addView(view);
    }

    @OnClick(R.id.tv_delete)
    void tvDeleteClick(){
        if(layout_add.getChildCount() > 1){
            // Walks from the last row down to index 1, so removing a row never shifts an index
            // that is still to be visited, and row 0 is never removed. With three rows where rows
            // 1 and 2 are checked, both are removed and only row 0 remains.
            for (int i = layout_add.getChildCount() - 1; i > 0; i--){
                View view = layout_add.getChildAt(i);
                CheckBox cb_check = ((CheckBox) view.findViewById(R.id.cb_check));
                if(cb_check.isChecked()){
                    layout_add.removeView(view);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Only the rows' level spinners register this fragment as their listener. The tapped
            // spinner is passed to getHttpForSpinnerId together with the dictionary key and flags
            // shown.
            case R.id.sv_productLevel:
                getHttpForSpinnerId("dicproductlevel", "0", mContext, (SpinnerView) view, true);
                break;
        }
    }

    @Override
    public void initDialog() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            // resultCode is not checked, so any returned intent that carries a crop under
            // "content_data" replaces the current choice.
            if (requestCode == RecordStockActivity.REQUESTCODE_IN && data != null) {
                cplantDataBean = (CplantBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
                if(cplantDataBean != null){
                    et_plantName.setText(cplantDataBean.getPlantName());
                }
            }
        }
    }

}
