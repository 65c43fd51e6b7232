/*
 * Edits one category entry's details (input type, method, shelf life, store, preventObj,
 * production date, brand, supplier) and hands them back to the caller as an activity result.
 * newIntent passes a category spinner item and an optional existing DataBean. initData pre-fills
 * the form from that bean, seeds the date picker with today and loads the spinner lists; the
 * category code decides whether the input-type row is shown. Spinner taps refetch their lists with
 * isOpen true, and the date field opens a DatePickerDialog that writes back through display.
 * btnCommitClick assembles a new DataBean, preferring fresh spinner picks and otherwise keeping
 * the incoming ids.
 */
package com.alvivel.farms.client.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.utils.DateUtil;
import com.base.component.view.widget.spinner.CommonSpinnerVo;
import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.util.TimeFormat;

import java.text.ParseException;
import java.util.Calendar;

public class RecordNongziCategoryActivity extends TitleActivity {

    @BindView(R.id.sv_inputTypeValue) SpinnerView sv_inputTypeValue;
    @BindView(R.id.sv_methodValue) SpinnerView sv_methodValue;
    @BindView(R.id.sv_shelflifeValue) SpinnerView sv_shelflifeValue;
    @BindView(R.id.sv_storeValue) SpinnerView sv_storeValue;
    @BindView(R.id.et_preventObj) EditText et_preventObj;
    @BindView(R.id.et_productionDate) TextView et_productionDate;
    @BindView(R.id.et_inputBrand) EditText et_inputBrand;
    @BindView(R.id.et_supplierName) EditText et_supplierName;
    @BindView(R.id.layout_inputType) LinearLayout layout_inputType;


    /**
     * Category item from the caller; its code picks whether the input-type row is visible and
     * which filter the dicinput list is fetched with.
     */
    private CommonSpinnerVo.DatasBean datasBean;
    /**
     * Incoming values used both to pre-fill the form and as the fallback at commit; when null the
     * form starts empty and untouched spinners stay unset.
     */
    private NongziInBean.DatasBean.DataBean nongziInBean;
    private static final String NONGZIINBEAN = "nongziinbean";
    /**
     * Date picker state holding year, zero-based month (Calendar convention) and day; initData
     * seeds it with today and mdateListener overwrites it.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Dialog id passed to showDialog and matched in onCreateDialog.
     */
    final int DATE_DIALOG = 1;

    public static Intent newIntent(Context context,
                                   String title,
                                   CommonSpinnerVo.DatasBean datasBean,
                                   NongziInBean.DatasBean.DataBean nongziInBean
    ) {
        Intent intent = new Intent(context, RecordNongziCategoryActivity.class);
        intent.putExtra("titlename", title);
        intent.putExtra("content_data", datasBean);
        intent.putExtra(NONGZIINBEAN, nongziInBean);
        return intent;
    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_record_nongzi_category;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setLeftBtn(R.mipmap.back_arrow);
        common_netordataerror.dismiss();
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("titlename");
        datasBean = (CommonSpinnerVo.DatasBean) getIntent()
                .getSerializableExtra("content_data");
        nongziInBean = (NongziInBean.DatasBean.DataBean) getIntent()
                .getSerializableExtra(NONGZIINBEAN);
        if(!TextUtils.isEmpty(title))
            setTitle(title);
        // Each field is filled only when the stored value is set: ids and the date are skipped
        // when 0, and strings are skipped when empty.
        if(nongziInBean != null){
            if(nongziInBean.getInputTypeId()!=0)
                sv_inputTypeValue.setText(nongziInBean.getInputTypeValue());
            if(nongziInBean.getMethodId()!=0)
                sv_methodValue.setText(nongziInBean.getMethodValue());
            if(!TextUtils.isEmpty(nongziInBean.getPreventObj()))
                et_preventObj.setText(nongziInBean.getPreventObj());
            if(nongziInBean.getProductionDate()!=0)
                et_productionDate.setText(TimeFormat.format2YYYYMMDD(nongziInBean.getProductionDate()+""));
            if(!TextUtils.isEmpty(nongziInBean.getShelflifeValue()))
                sv_shelflifeValue.setText(nongziInBean.getShelflifeValue());
            if(!TextUtils.isEmpty(nongziInBean.getStoreValue()))
                sv_storeValue.setText(nongziInBean.getStoreValue());
            if(!TextUtils.isEmpty(nongziInBean.getInputBrand()))
                et_inputBrand.setText(nongziInBean.getInputBrand());
            if(!TextUtils.isEmpty(nongziInBean.getSupplierName()))
                et_supplierName.setText(nongziInBean.getSupplierName());
        }
        // 获取当前时间
        Calendar ca = Calendar.getInstance();
        // Today's date seeds the picker; the month stays zero-based here, and display adds one
        // when it writes the text.
        mYear = ca.get(Calendar.YEAR);// 获取年份
        mMonth = ca.get(Calendar.MONTH);// 获取月份
        mDay = ca.get(Calendar.DATE);// 获取日
        // All four lists are fetched with isOpen false at startup; the click handlers below repeat
        // the same fetches with true.
        initInputSpinner(false);
        getHttpForSpinnerId( "dicusemethod", "0", mContext, sv_methodValue,false);
        getHttpForSpinnerId( "dicshelflife", "0", mContext, sv_shelflifeValue,false);
        getHttpForSpinnerId( "dicstoretype", "0", mContext, sv_storeValue,false);
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    public void initListener() {

    }

    /**
     * Writes year-month-day with no zero padding. The month gets +1 because picker months run 0 to
     * 11, so monthOfYear 0 is shown as 1. This text is what btnCommitClick later parses with
     * yyyy-MM-dd.
     */
    public void display() {
        et_productionDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay));
    }

    @OnClick(R.id.et_productionDate)
    public void openTimeFormat(){
        showDialog(DATE_DIALOG);
    }

    /**
     * Copies the pick into the shared fields before display, so the text and the picker state stay
     * in step.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            display();
        }
    };


    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG:
                dialog = new DatePickerDialog(this, mdateListener, mYear, mMonth, mDay);
                break;
        }
        return dialog;
    }

    /**
     * Code A or B makes the input-type row visible and fetches the dicinput list filtered by that
     * same code; code C or E hides the row. Any other code, or a null datasBean, leaves the
     * visibility as it was.
     */
    private void initInputSpinner(boolean isOpen){
        if(datasBean != null){
            switch (datasBean.getCode()){
                case "A":
                    layout_inputType.setVisibility(View.VISIBLE);
                    getHttpForSpinnerId( "dicinput", "A", mContext, sv_inputTypeValue,isOpen);
                    break;
                case "B":
                    layout_inputType.setVisibility(View.VISIBLE);
                    getHttpForSpinnerId( "dicinput", "B", mContext, sv_inputTypeValue,isOpen);
                    break;
                case "C":
                    layout_inputType.setVisibility(View.GONE);
                    break;
                case "E":
                    layout_inputType.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.sv_inputTypeValue)
    public void openSVInputType(SpinnerView v){
        initInputSpinner(true);
    }

    @OnClick(R.id.sv_methodValue)
    public void openSVMethod(SpinnerView v){
        getHttpForSpinnerId( "dicusemethod", "0", mContext, v,true);
    }

    @OnClick(R.id.sv_shelflifeValue)
    public void openSVShelflife(SpinnerView v){
        getHttpForSpinnerId( "dicshelflife", "0", mContext, v,true);
    }

    @OnClick(R.id.sv_storeValue)
    public void openSVStore(SpinnerView v){
        getHttpForSpinnerId( "dicstoretype", "0", mContext, v,true);
    }

    @OnClick(R.id.btn_commit)
    void btnCommitClick(){
        // A result is built when the input type is picked or its row is hidden, or when any other
        // field is non-empty. A hidden row already makes !isInputTypeNull() true, so codes C and E
        // always produce a result. Otherwise no result is set.
        if(!isInputTypeNull() || !TextUtils.isEmpty(sv_methodValue.getSelectCode())
                ||  !TextUtils.isEmpty(sv_shelflifeValue.getSelectCode())
                ||  !TextUtils.isEmpty(sv_storeValue.getSelectCode())
                ||  !TextUtils.isEmpty(et_preventObj.getText().toString().trim())
                ||  !TextUtils.isEmpty(et_productionDate.getText().toString().trim())
                ||  !TextUtils.isEmpty(et_inputBrand.getText().toString().trim())
                ||  !TextUtils.isEmpty(et_supplierName.getText().toString().trim())
                ){
            NongziInBean.DatasBean.DataBean bean = new NongziInBean.DatasBean.DataBean();
            // A fresh pick (non-zero id) wins. Otherwise the incoming bean's id and value are
            // copied when that id is non-zero; failing both, the field keeps the DataBean default.
            // Method, shelf life and store follow the same rule.
            if(sv_inputTypeValue.getSelectId()!=0){
                bean.setInputTypeId(sv_inputTypeValue.getSelectId());
                bean.setInputTypeValue(sv_inputTypeValue.getSelectName());
            }else {
                if(nongziInBean != null && nongziInBean.getInputTypeId()!=0 ){
                    bean.setInputTypeId(nongziInBean.getInputTypeId());
                    bean.setInputTypeValue(nongziInBean.getInputTypeValue());
                }
            }
            if(sv_methodValue.getSelectId()!=0){
                bean.setMethodId(sv_methodValue.getSelectId());
                bean.setMethodValue(sv_methodValue.getSelectName());
            }else {
                if(nongziInBean != null && nongziInBean.getMethodId()!=0 ){
                    bean.setMethodId(nongziInBean.getMethodId());
                    bean.setMethodValue(nongziInBean.getMethodValue());
                }
            }
            if(sv_shelflifeValue.getSelectId()!=0){
                bean.setShelflifeId(sv_shelflifeValue.getSelectId());
                bean.setShelflifeValue(sv_shelflifeValue.getSelectName());
            }else {
                if(nongziInBean != null && nongziInBean.getShelflifeId()!=0 ){
                    bean.setShelflifeId(nongziInBean.getShelflifeId());
                    bean.setShelflifeValue(nongziInBean.getShelflifeValue());
                }
            }
            if(sv_storeValue.getSelectId()!=0){
                bean.setStoreId(sv_storeValue.getSelectId());
                bean.setStoreValue(sv_storeValue.getSelectName());
            }else {
                if(nongziInBean != null && nongziInBean.getStoreId()!=0 ){
                    bean.setStoreId(nongziInBean.getStoreId());
                    bean.setStoreValue(nongziInBean.getStoreValue());
                }
            }
            // Text fields have no fallback: they are always taken from the form, even when empty.
            bean.setPreventObj(et_preventObj.getText().toString().trim());
            String dateText = et_productionDate.getText().toString().trim();
            // Stays 0 when parsing throws, for example when the date text is empty because no date
            // was pre-filled or picked.
            long productionDate = 0;
            try {
                productionDate = DateUtil.stringToLong(dateText,"yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bean.setProductionDate(productionDate);
            bean.setInputBrand(et_inputBrand.getText().toString().trim());
            bean.setSupplierName(et_supplierName.getText().toString().trim());
            Intent intent = new Intent();
            intent.putExtra("content_data",  bean);
            // The result goes back with result code 1 and key content_data, and the caller must
            // check both.
            setResult(1,intent);
        }
        // Finishes on every path; when setResult was not called, the caller receives
        // RESULT_CANCELED with null data.
        finish();
    }

    /**
     * 检查投入品类型
     * @return
     */
    private boolean isInputTypeNull(){
        // Reports a missing input type only when the row is visible and no code is selected; a
        // hidden row never counts as missing.
        if(layout_inputType.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(sv_inputTypeValue.getSelectCode())){
                return true;
            }
        }
        return false;
    }
}
