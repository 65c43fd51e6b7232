/*
 * Builds and submits a stock-out record for one farm. The farm arrives through newInstance's
 * arguments, and the product is picked in ChooseStockInActivity and returned to onActivityResult.
 * The form holds a unit spinner, a price, a destination and a list of graded rows in layout_add,
 * which tvAddClick and tvDeleteClick grow and shrink. btnCommitClick gathers all of this into one
 * StockOutAddBean, posts it, and finishes the host activity when the server answers success.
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
import com.alvivel.farms.client.bean.stock.StockListBean;
import com.alvivel.farms.client.bean.stock.StockOutAddBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.ChooseStockInActivity;
import com.alvivel.farms.client.ui.activity.RecordStockActivity;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecordGooutStockFragment extends BaseTitleFragment {

    @BindView(R.id.et_plantName)
    TextView et_plantName;//品种批次编号

    @BindView(R.id.et_productPrice)
    EditText et_productPrice;//销售价格

    @BindView(R.id.et_sellWhere)
    EditText et_sellWhere;//销往地点

    @BindView(R.id.sv_unitValue)
    SpinnerView sv_unitValue;//单位

    @BindView(R.id.layout_add)
    LinearLayout layout_add;

    private LayoutInflater inflater;

    private GetFarmBean.DatasBean mFarmBean;

    /**
     * The picked stock row, set only in onActivityResult; btnCommitClick reads its name and batch
     * from here.
     */
    private StockListBean.DatasBean.DataBean stockInBean;

    /**
     * Stores the farm under "content_data", the key initData reads back.
     */
    public static RecordGooutStockFragment newInstance(GetFarmBean.DatasBean myFarmBean) {
        RecordGooutStockFragment fragment = new RecordGooutStockFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content_data", myFarmBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int addSubLayoutId() {
        return R.layout.fragment_record_goout;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
        common_netordataerror.dismiss();
    }

    @Override
    public void initData() {
        // The farm read here is passed on to ChooseStockInActivity when the user picks a product.
        mFarmBean = (GetFarmBean.DatasBean) getArguments().getSerializable("content_data");
        inflater = LayoutInflater.from(getContext());
        // Adds the first row while layout_add is still empty, so that row's check box is hidden
        // and tvDeleteClick can never remove it.
        tvAddClick();
        // Loads the unit options into the unit spinner; unitValueClick repeats the same lookup
        // with the last flag set to true.
        getHttpForSpinnerId("dicunit", "0", mContext, sv_unitValue, false);
    }

    /**
     * 品种名称
     */
    @OnClick(R.id.et_plantName)
    void plantNameClick() {
        // The result comes back under RecordStockActivity.REQUESTCODE_OUT, the code
        // onActivityResult checks for.
        mContext.startActivityForResult(ChooseStockInActivity.newIntent(mContext,mFarmBean), RecordStockActivity.REQUESTCODE_OUT);
    }

    /**
     * 数量单位
     */
    @OnClick(R.id.sv_unitValue)
    void unitValueClick(View view) {
        getHttpForSpinnerId("dicunit", "0", mContext, (SpinnerView) view, true);
    }

    @OnClick(R.id.btn_commit)
    void btnCommitClick() {
        // In this class only onActivityResult writes the name field, and it does so together with
        // stockInBean, which the next lines read.
        if (StringUtils.nonEmpty(et_plantName)) {
            StockOutAddBean bean = new StockOutAddBean();
            StockOutAddBean.StorageOutRecordBean storageOutRecordBean = new StockOutAddBean.StorageOutRecordBean();
            //种植批次编号/品种名称/批次编号
            storageOutRecordBean.setPlantName(stockInBean.getPlantName());
            storageOutRecordBean.setPlantBatch(stockInBean.getPlantBatch());
            storageOutRecordBean.setStorageBatch("");
            // The unit id and name come from the spinner's current selection and belong to the
            // record as a whole.
            storageOutRecordBean.setUnitId(sv_unitValue.getSelectId());
            storageOutRecordBean.setUnitValue(sv_unitValue.getSelectName());
            storageOutRecordBean.setSellWhere(et_sellWhere.getText().toString().trim());
            // A price that does not parse, including an empty field, leaves the price unset, and
            // the record is still sent.
            try {
                storageOutRecordBean.setProductPrice(Double.parseDouble(et_productPrice.getText().toString().trim()));
            } catch (Exception e) {

            }

            List<StockOutAddBean.LStorageInoutRecordBean> list = new ArrayList<>();
            double outCountTotal = 0;
            // Each child of layout_add is one graded row, and its level comes from that row's own
            // spinner.
            for (int i = 0; i < layout_add.getChildCount(); i++) {
                StockOutAddBean.LStorageInoutRecordBean lStorageInoutRecordBean = new StockOutAddBean.LStorageInoutRecordBean();
                lStorageInoutRecordBean.setProductLevelId(((SpinnerView) layout_add.getChildAt(i).findViewById(R.id.sv_productLevel)).getSelectId());//产品等级ID
                lStorageInoutRecordBean.setProductLevelValue(((SpinnerView) layout_add.getChildAt(i).findViewById(R.id.sv_productLevel)).getSelectName());//产品等级
                // Every row is sent with this fixed unit id and name, whatever the unit spinner
                // above shows.
                lStorageInoutRecordBean.setUnitId(18);//单位id
                lStorageInoutRecordBean.setUnitValue("KG");//单位名称
                lStorageInoutRecordBean.setIsInOut(1);//出库
                // The count is parsed once for the row and once for the total. A count that fails
                // to parse throws before either is set, so the row is still added with no count
                // and adds nothing to the total. For rows "2.5", "" and "4" the total is 6.5.
                try {
                    lStorageInoutRecordBean.setInOutCount(Double.parseDouble(((EditText) layout_add.getChildAt(i).findViewById(R.id.et_setInOutCount)).getText().toString().trim()));//数量
                    outCountTotal += Double.parseDouble(((EditText) layout_add.getChildAt(i).findViewById(R.id.et_setInOutCount)).getText().toString().trim());//数量
                } catch (Exception e) {

                }
                list.add(lStorageInoutRecordBean);
            }
            // The total out count is the sum of the row counts.
            storageOutRecordBean.setOutCount(outCountTotal);
            bean.setStorageOutRecord(storageOutRecordBean);
            bean.setLStorageInoutRecord(list);
            OKhttpUtilWapper.postString(bean, "http://203.0.113.10:99/platform/api/storageoutrecord/storageout", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(mContext.getString(R.string.net_failed));
                }

                @Override
                public void onResponse(BaseBean response, int id) {
                    // Only the status "success" counts as saved; any other status shows the same
                    // text as a network failure and leaves the form open.
                    if ("success".equals(response.getStatus())) {
                        AppToast.showShortText(mContext.getString(R.string.save_success));
                        mContext.finish();
                    } else {
                        AppToast.showShortText(mContext.getString(R.string.net_failed));
                    }
                }
            });
        } else {
            AppToast.showShortText(getString(R.string.empty_text_toast));
        }
    }

    @OnClick(R.id.tv_add)
    void tvAddClick() {
        // The null check covers a call made before initData has set inflater.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // The row is inflated against layout_add for its layout params but not attached, and is
        // then added explicitly below.
        View add_view = inflater.inflate(R.layout.record_comein_add, layout_add, false);
        // A tap on the row's level spinner goes to onClick, which fills that spinner's options.
        add_view.findViewById(R.id.sv_productLevel).setOnClickListener(this);
        // Only the first row gets an invisible check box, so it cannot be selected for removal.
        if (layout_add.getChildCount() == 0) {
            add_view.findViewById(R.id.cb_check).setVisibility(View.INVISIBLE);
        }
        layout_add.addView(add_view);
    }

    @OnClick(R.id.tv_delete)
    void tvDeleteClick() {
        // With one row there is nothing to remove. The loop runs from the last index down to 1, so
        // removing a row never shifts a row not yet visited, and index 0 is never checked. With
        // rows 0 to 3 and rows 1 and 3 checked, 3 is removed, 2 stays and 1 is removed, leaving
        // rows 0 and 2.
        if (layout_add.getChildCount() > 1) {
            for (int i = layout_add.getChildCount() - 1; i > 0; i--) {
                View view = layout_add.getChildAt(i);
                CheckBox cb_check = (CheckBox) view.findViewById(R.id.cb_check);
                if (cb_check.isChecked()) {
                    layout_add.removeView(view);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sv_productLevel:
                // The tapped row's own spinner is passed, so the level options load into that row
                // only.
                getHttpForSpinnerId("dicproductlevel", "0", mContext, (SpinnerView) v, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data there is nothing to read, whatever the request code.
        if (data == null) {
            return;
        }
        // The result code is not checked: any result for REQUESTCODE_OUT that carries a
        // "content_data" row replaces the current pick and the name shown.
        if (requestCode == RecordStockActivity.REQUESTCODE_OUT) {
            if (data != null) {
                stockInBean = (StockListBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
                if (stockInBean != null) {
                    et_plantName.setText(stockInBean.getPlantName());
                }
            }
        }
    }

    @Override
    public void initDialog() {

    }

}
