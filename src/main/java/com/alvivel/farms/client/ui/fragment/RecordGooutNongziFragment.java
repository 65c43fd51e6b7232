/*
 * Stock-out form for a farm input: the user picks a category from a radio group, chooses a stocked
 * item in that category, enters an amount and posts the out-record. initData tags each radio
 * button with its category, and etChooseNongzi passes the checked button's tag to the item list
 * screen. onActivityResult keeps the returned item in nongziInBean and shows its name and unit.
 * btnCommitClick checks that both fields have text, that the amount parses and that it does not
 * exceed the item's remaining count. It then copies the item's details into the out-record and
 * posts it.
 */
package com.alvivel.farms.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.spinner.CommonSpinnerVo;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.bean.manager.NongziOutBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.NongziListActivity;
import com.alvivel.farms.client.ui.activity.RecordNongziActivity;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import okhttp3.Call;

public class RecordGooutNongziFragment extends BaseTitleFragment{

    @BindView(R.id.et_choose_nongzi)
    TextView et_choose_nongzi;
    @BindView(R.id.nongzi_chuku_unit)
    TextView nongzi_chuku_unit;
    @BindView(R.id.et_outCount)
    EditText et_outCount;
    @BindView(R.id.rg_inputValue)
    RadioGroup rg_inputValue;

    private GetFarmBean.DatasBean mFarmBean;

    /**
     * The farm goes into the arguments under "content_data", and initView reads it back.
     */
    public static RecordGooutNongziFragment newInstance(GetFarmBean.DatasBean mFarmBean) {
        RecordGooutNongziFragment fragment = new RecordGooutNongziFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content_data", mFarmBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int addSubLayoutId() {
        return R.layout.fragment_record_nongzi_goout;
    }

    @Override
    protected void onNetNoDataFresh() {
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
        // Read here; etChooseNongzi passes it to the item list screen.
        mFarmBean = (GetFarmBean.DatasBean) getArguments().getSerializable("content_data");
        common_netordataerror.dismiss();
    }

    @Override
    public void initData() {
        // Each tag carries an id, a value and a code. The ids run 1, 2, 3 and 5, and the tags are
        // attached to the first four children in order, so the layout must keep its buttons in
        // that order.
        CommonSpinnerVo.DatasBean datasBean = new CommonSpinnerVo.DatasBean();
        datasBean.setId(1);
        datasBean.setValue("农药");
        datasBean.setCode("A");
        rg_inputValue.getChildAt(0).setTag(datasBean);
        datasBean = new CommonSpinnerVo.DatasBean();
        datasBean.setId(2);
        datasBean.setValue("肥料");
        datasBean.setCode("B");
        rg_inputValue.getChildAt(1).setTag(datasBean);
        datasBean = new CommonSpinnerVo.DatasBean();
        datasBean.setId(3);
        datasBean.setValue("种子");
        datasBean.setCode("C");
        rg_inputValue.getChildAt(2).setTag(datasBean);
        datasBean = new CommonSpinnerVo.DatasBean();
        datasBean.setId(5);
        datasBean.setValue("其他");
        datasBean.setCode("E");
        rg_inputValue.getChildAt(3).setTag(datasBean);
    }

    @OnClick(R.id.et_choose_nongzi)
    void etChooseNongzi(){
        // With no button checked, the group returns -1, which finds no view and leads to the
        // prompt below.
        RadioButton rb = (RadioButton) sub_content_wrapper.findViewById(rg_inputValue.getCheckedRadioButtonId());
        if(rb == null){
            AppToast.showShortText("请选择农资品类");
        }else {
            // The checked button's tag becomes the category filter.
            mContext.startActivityForResult(NongziListActivity.newIntent(getActivity(), true, mFarmBean, (CommonSpinnerVo.DatasBean) rb.getTag()), RecordNongziActivity.REQUESTCODE_OUT);
        }
    }

    @OnClick(R.id.btn_commit)
    void btnCommitClick(){
        // Both the chosen item's name and the amount field must have text before anything is
        // parsed.
        if(!TextUtils.isEmpty(et_choose_nongzi.getText())
                && StringUtils.nonEmpty(et_outCount)){
            NongziOutBean.DatasBean.DataBean nongziOutBean = new NongziOutBean.DatasBean.DataBean();
            try {
                // A non-numeric amount lands in the catch below and stops the commit with a
                // prompt.
                double outCount = Double.parseDouble(et_outCount.getText().toString().trim());
                // A count above the item's remaining amount stops the commit.
                if(outCount > nongziInBean.getLeftCount()){
                    AppToast.showShortText("出库数量大于剩余数量，请重新输入~");
                    return;
                }
                nongziOutBean.setOutCount(outCount);
            }catch (Exception e){
                AppToast.showShortText("请输入正确的出库数量~");
                return;
            }
            // Copies the chosen item's identity, pricing and handling fields so that the
            // out-record describes the same batch.
            if(nongziInBean != null){
                nongziOutBean.setInputBatch(nongziInBean.getInputBatch());
                nongziOutBean.setInputName(nongziInBean.getInputName());
                nongziOutBean.setInputValueParent(nongziInBean.getInputValueParent());
                nongziOutBean.setInputPrice(nongziInBean.getInputPrice());
                nongziOutBean.setInputPic(nongziInBean.getInputPic());
                nongziOutBean.setInputTypeValue(nongziInBean.getInputTypeValue());
                nongziOutBean.setMethodValue(nongziInBean.getMethodValue());
                nongziOutBean.setPreventObj(nongziInBean.getPreventObj());
                nongziOutBean.setProductionDate(nongziInBean.getProductionDate());
                nongziOutBean.setShelflifeValue(nongziInBean.getShelflifeValue());
                nongziOutBean.setStoreValue(nongziInBean.getStoreValue());
                nongziOutBean.setInputBrand(nongziInBean.getInputBrand());
                nongziOutBean.setSupplierName(nongziInBean.getSupplierName());
                // With 10 left and 4 taken out, this gives 6. Equal values give 0, which the check
                // above allows.
                nongziOutBean.setCurrentLeftCount(nongziInBean.getLeftCount() - nongziOutBean.getOutCount());
                nongziOutBean.setUnitValue(nongziInBean.getUnitValue());
                nongziOutBean.setUnitId(nongziInBean.getUnitId());
            }
            // Posted with the callback below: a "success" status closes the host activity, and
            // anything else shows the failure toast.
            OKhttpUtilWapper.postString(nongziOutBean, "http://203.0.113.10:99/platform/api/inputoutrecord",
                                        new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(mContext.getString(R.string.net_failed));
                }

                @Override
                public void onResponse(BaseBean response, int id) {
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

    @Override
    public void initDialog() {

    }

    /**
     * Item returned by the list screen, null until a result arrives. It supplies the remaining
     * count checked on commit and the fields copied into the record.
     */
    private NongziInBean.DatasBean.DataBean nongziInBean;

    @Override
    public void initListener() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            // resultCode is not checked, so any returned intent with an item under "content_data"
            // replaces the selection and the unit shown.
            if (requestCode == RecordNongziActivity.REQUESTCODE_OUT && data != null) {
                nongziInBean = (NongziInBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
                if(nongziInBean != null){
                    et_choose_nongzi.setText(nongziInBean.getInputName());
                    nongzi_chuku_unit.setText(nongziInBean.getUnitValue());
                }
            }
        }
    }

}
