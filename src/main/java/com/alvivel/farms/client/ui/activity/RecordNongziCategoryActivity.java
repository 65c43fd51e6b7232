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

/**
 * Form that edits the category details of one incoming record. On commit it may return the result
 * as a bean under "content_data" with result code 1.
 */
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


    private CommonSpinnerVo.DatasBean datasBean;
    private NongziInBean.DatasBean.DataBean nongziInBean;
    private static final String NONGZIINBEAN = "nongziinbean";
    int mYear;
    int mMonth;
    int mDay;
    final int DATE_DIALOG = 1;

    /**
     * nongziInBean may be null for a new record. When present, it prefills the form, and on commit
     * it backs up any spinner left unchanged.
     */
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
        // An id of 0, a date of 0 or an empty string means "not set", and that field is left
        // blank.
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
        // Calendar months are zero-based. mMonth keeps that base because DatePickerDialog uses it
        // too; display() adds 1 only for the text.
        mYear = ca.get(Calendar.YEAR);// 获取年份
        mMonth = ca.get(Calendar.MONTH);// 获取月份
        mDay = ca.get(Calendar.DATE);// 获取日
        // Passing isOpen false loads the spinner options without opening them. The click handlers
        // reload with true.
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
     * Parts are not zero-padded: month index 0 and day 5 are shown as "1" and "5", not "01" and
     * "05".
     */
    public void display() {
        et_productionDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay));
    }

    @OnClick(R.id.et_productionDate)
    public void openTimeFormat(){
        showDialog(DATE_DIALOG);
    }

    /**
     * The picked date is stored so that display() and any later dialog use it.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            display();
        }
    };


    /**
     * Dialogs shown through showDialog are created here only once per id and then reused. Later
     * openings keep the date picker's own state and do not re-read mYear, mMonth or mDay.
     */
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
     * Codes "A" and "B" show the input-type row and load its options filtered by that code. "C"
     * and "E" hide the row. Any other code, or a null datasBean, leaves the layout's visibility
     * unchanged.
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
        // When the input-type row is hidden, !isInputTypeNull() is always true, so a result is
        // always returned. If the condition fails, the activity finishes without setResult, and
        // the caller gets no data.
        if(!isInputTypeNull() || !TextUtils.isEmpty(sv_methodValue.getSelectCode())
                ||  !TextUtils.isEmpty(sv_shelflifeValue.getSelectCode())
                ||  !TextUtils.isEmpty(sv_storeValue.getSelectCode())
                ||  !TextUtils.isEmpty(et_preventObj.getText().toString().trim())
                ||  !TextUtils.isEmpty(et_productionDate.getText().toString().trim())
                ||  !TextUtils.isEmpty(et_inputBrand.getText().toString().trim())
                ||  !TextUtils.isEmpty(et_supplierName.getText().toString().trim())
                ){
            NongziInBean.DatasBean.DataBean bean = new NongziInBean.DatasBean.DataBean();
            // A select id of 0 means nothing was picked in this session. In that case the
            // prefilled bean's non-zero value is kept, so an untouched spinner does not wipe an
            // earlier choice.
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
            // Text fields always overwrite, even with an empty string.
            bean.setPreventObj(et_preventObj.getText().toString().trim());
            String dateText = et_productionDate.getText().toString().trim();
            // An empty or unparsable date stays 0, the same value initData treats as "no date".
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
            // Result code 1 equals Activity.RESULT_FIRST_USER.
            setResult(1,intent);
        }
        finish();
    }

    /**
     * 检查投入品类型
     * @return
     */
    private boolean isInputTypeNull(){
        // Returns true only when the input-type row is visible and no code is selected; a hidden
        // row counts as filled.
        if(layout_inputType.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(sv_inputTypeValue.getSelectCode())){
                return true;
            }
        }
        return false;
    }
}
