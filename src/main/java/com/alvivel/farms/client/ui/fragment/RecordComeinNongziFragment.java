/*
 * Records a stock-in entry for a farm input item. newInstance stores the farm bean in the
 * arguments. initView derives a per-user photo folder from it and sets up a four-slot photo strip,
 * and initData tags the four category radio buttons with id and value beans. Tapping the category
 * text opens a detail screen, and its result comes back through onActivityResult as nongziInBean.
 * Tapping ok uploads the photos from the folder; finishResponse then calls uploadData, which
 * validates the form, builds the record, merges in the details from nongziInBean, posts it and
 * closes the activity on success.
 */
package com.alvivel.farms.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.spinner.CommonSpinnerVo;
import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.doc.NongziBean;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.RecordNongziActivity;
import com.alvivel.farms.client.ui.activity.RecordNongziCategoryActivity;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;
import com.alvivel.farms.client.util.UploadFileHttpHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 记录投入农资
 */
public class RecordComeinNongziFragment extends BaseTitleFragment implements UploadFileHttpHelper.UploadResponse {

    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.et_inputName)
    EditText et_inputName;
    @BindView(R.id.rg_inputValue)
    RadioGroup rg_inputValue;
    @BindView(R.id.et_inputPrice)
    EditText et_inputPrice;
    @BindView(R.id.et_inCount)
    EditText et_inCount;
    @BindView(R.id.nongzi_sv_unitValue)
    SpinnerView nongzi_sv_unitValue;
    @BindView(R.id.nongzi_hlv_01)
    HorizontalListView nongzi_hlv_01;
    /**
     * Manages the photos in file_path and receives the request-1007 and preview results forwarded
     * from onActivityResult.
     */
    HorizontalAdapter mAdapter;
    private GetFarmBean.DatasBean farmBean;

    public static RecordComeinNongziFragment newInstance(GetFarmBean.DatasBean farmBean) {
        RecordComeinNongziFragment fragment = new RecordComeinNongziFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content_data", farmBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    int addSubLayoutId() {
        return R.layout.fragment_record_nongzi_comein;
    }

    /**
     * The per-user folder is added in initView.
     */
    public String file_path = Constant.PIC_PATH + Constant.RES_PATH_PART_NZKC_ADD + File.separator;

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        farmBean = (GetFarmBean.DatasBean) getArguments().getSerializable("content_data");
        // Rebuilt from the farm bean so photos are kept per user: PIC_PATH, the add-part, a
        // separator, the user id and a trailing separator. The same value goes into filePath_
        // before super.initView, and to the adapter and the upload helper, so they all use one
        // folder.
        file_path = Constant.PIC_PATH + Constant.RES_PATH_PART_NZKC_ADD + File.separator + farmBean.getUserId() + File.separator;
        filePath_ = file_path;
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
        mAdapter = new HorizontalAdapter(mContext, file_path);
        mAdapter.setFixedSize(4);
        mAdapter.init();
        nongzi_hlv_01.setAdapter(mAdapter);
        nongzi_hlv_01.setOnItemClickListener(mAdapter);
        common_netordataerror.dismiss();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        CommonSpinnerVo.DatasBean tagBean = new CommonSpinnerVo.DatasBean();
        tagBean.setId(1);
        tagBean.setValue("农药");
        tagBean.setCode("A");
        // Each radio button's tag carries the bean that intoRecordNongziCategory and uploadData
        // read back. The ids run 1, 2, 3 and then 5 for the fourth child of the group.
        rg_inputValue.getChildAt(0).setTag(tagBean);

        CommonSpinnerVo.DatasBean tagBean2 = new CommonSpinnerVo.DatasBean();
        tagBean2.setId(2);
        tagBean2.setValue("肥料");
        tagBean2.setCode("B");
        rg_inputValue.getChildAt(1).setTag(tagBean2);

        CommonSpinnerVo.DatasBean tagBean3 = new CommonSpinnerVo.DatasBean();
        tagBean3.setId(3);
        tagBean3.setValue("种子");
        tagBean3.setCode("C");
        rg_inputValue.getChildAt(2).setTag(tagBean3);

        CommonSpinnerVo.DatasBean tagBean5 = new CommonSpinnerVo.DatasBean();
        tagBean5.setId(5);
        tagBean5.setValue("其他");
        tagBean5.setCode("E");
        rg_inputValue.getChildAt(3).setTag(tagBean5);
    }

    @Override
    public void initDialog() {
    }

    @OnClick(R.id.tv_category)
    void intoRecordNongziCategory() {
        // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById returns null,
        // so the toast below runs.
        RadioButton rb = (RadioButton) sub_content_wrapper.findViewById(rg_inputValue.getCheckedRadioButtonId());//根据子控件id得到对应的子控件，进而得到子控件的相关信息

        if (rb == null) {
            AppToast.showShortText("请选择农资品类");
        } else {
            if (tempTag != null)    //判断buttion的ID是否已经发送变化
            {
                // When the category has changed since the last visit, the previously chosen
                // subtype is cleared so that it is not carried into the new category. For example,
                // choosing id 2 after id 1 resets inputTypeId to 0 and inputTypeValue to empty.
                if (((CommonSpinnerVo.DatasBean) rb.getTag()).getId() != tempTag.getId() && nongziInBean != null) {
                    nongziInBean.setInputTypeId(0);
                    nongziInBean.setInputTypeValue("");
                }
            }
            tempTag = (CommonSpinnerVo.DatasBean) rb.getTag();      //首先，得到choose是那个radioButton，在根据RadioButton的tag找到包括ID 和 value的一个bean
            // Started through the host activity with REQUESTCODE_IN, and the current nongziInBean
            // is sent along with the chosen category.
            mContext.startActivityForResult(RecordNongziCategoryActivity.newIntent(mContext, "记录投入品详情", tempTag, nongziInBean), RecordNongziActivity.REQUESTCODE_IN);  //启动activity
        }
    }

    /**
     * The category bean from the last tap, compared with the new choice to detect a change.
     */
    private CommonSpinnerVo.DatasBean tempTag;

    @OnClick(R.id.nongzi_sv_unitValue)
    public void openNZUnit() {
        // Loads the unit options into the spinner. uploadData treats a selected id of 0 as no unit
        // chosen.
        getHttpForSpinnerId("dicunit", "0", mContext, nongzi_sv_unitValue, true);       //得到 单位的spinner
    }

    @OnClick(R.id.ok)
    void btnCommitClick() {
        // The upload runs first, and the record is posted only from finishResponse, so the form
        // checks in uploadData happen after the photos are sent.
        UploadFileHttpHelper uploadHelper = new UploadFileHttpHelper(mContext, file_path, Constant.RES_PATH_PART_NZKC_ADD);
        uploadHelper.setUploadResponse(this);
        uploadHelper.uploadMultipleFile();

    }

    /**
     * Extra details returned by the category screen. While it is null, uploadData posts the record
     * without these fields.
     */
    private NongziInBean.DatasBean.DataBean nongziInBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With a null Intent there is nothing to read, so nongziInBean and the photo strip stay as
        // they were.
        if (data == null) {
            return;
        }
        if (requestCode == RecordNongziActivity.REQUESTCODE_IN && data != null) {
            // Replaces the stored details with whatever the category screen returned.
            nongziInBean = (NongziInBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
            return;
        }
        if (requestCode == 1007 || requestCode == HorizontalAdapter.REQUEST_CODE_PREVIEW) {
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * An upload error is ignored here; the record is posted only from finishResponse.
     */
    @Override
    public void errorResponse() {

    }

    @Override
    public void finishResponse(ArrayList<String> pathList) {
        // pathList holds the photo paths reported by the upload helper, and uploadData stores them
        // in the record.
        uploadData(pathList);
    }

    public void uploadData(ArrayList<String> pathList) {
        RadioButton rb = (RadioButton) sub_content_wrapper.findViewById(rg_inputValue.getCheckedRadioButtonId());//根据子控件id得到对应的子控件，进而得到子控件的相关信息
        // Name, category, price and count must all be filled and the unit must have a nonzero id.
        // If any of these is missing, the generic empty-field toast shows and nothing is posted.
        if (!StringUtils.nonEmpty(et_inputName) || rb == null || !StringUtils.nonEmpty(et_inputPrice) || !StringUtils.nonEmpty(et_inCount) || nongzi_sv_unitValue.getSelectId() == 0) {
            AppToast.showShortText(mContext.getString(R.string.empty_text_toast));
            return;
        } else {
            NongziInBean.DatasBean.DataBean bean = new NongziInBean.DatasBean.DataBean();
            bean.setInputName(et_inputName.getText().toString().trim());
            bean.setInputIdParent(((CommonSpinnerVo.DatasBean) rb.getTag()).getId());       //radiobuttion中tag是所要设置的信息标志
            bean.setInputValueParent(((CommonSpinnerVo.DatasBean) rb.getTag()).getValue());
            bean.setUnitId(nongzi_sv_unitValue.getSelectId());
            bean.setUnitValue(nongzi_sv_unitValue.getSelectName());
            bean.setFarmId(farmBean.getFarmId());
            if (!StringUtils.nonEmpty(et_inputPrice) && StringUtils.nonEmpty(et_inCount)) {
                AppToast.showShortText("入库数据或农资单据不能为空~~");
                return;
            }
            try {
                // Because emptiness has already been checked, only malformed text reaches the
                // catch; for example, a price of "12a" shows the number toast and stops the post.
                bean.setInputPrice(Double.parseDouble(et_inputPrice.getText().toString().trim()));
                bean.setInCount(Double.parseDouble(et_inCount.getText().toString().trim()));
            } catch (NumberFormatException e) {
                AppToast.showShortText("请输入正确的农资单价和入库数量~~");
                return;
            }
            if (pathList != null && pathList.size() > 0) {
                NongziBean nongziBean = new NongziBean();
                nongziBean.setInput_pic(pathList);
                // Photos are stored as the JSON of a NongziBean whose input_pic holds the path
                // list. With no photos, inputPic is left unset.
                bean.setInputPic(new Gson().toJson(nongziBean));
            }
            // The remaining count starts equal to the stock-in count. This parse cannot throw,
            // because the same text already parsed above.
            bean.setLeftCount(Double.parseDouble(et_inCount.getText().toString().trim()));
            // Copies the subtype, method, shelf life, store, target, date, brand and supplier
            // chosen on the detail screen.
            if (nongziInBean != null) {
                bean.setInputTypeId(nongziInBean.getInputTypeId());
                bean.setInputTypeValue(nongziInBean.getInputTypeValue());
                bean.setMethodId(nongziInBean.getMethodId());
                bean.setMethodValue(nongziInBean.getMethodValue());
                bean.setShelflifeId(nongziInBean.getShelflifeId());
                bean.setShelflifeValue(nongziInBean.getShelflifeValue());
                bean.setStoreId(nongziInBean.getStoreId());
                bean.setStoreValue(nongziInBean.getStoreValue());
                bean.setPreventObj(nongziInBean.getPreventObj());
                bean.setProductionDate(nongziInBean.getProductionDate());
                bean.setInputBrand(nongziInBean.getInputBrand());
                bean.setSupplierName(nongziInBean.getSupplierName());
            }
            OKhttpUtilWapper.postString(bean, "http://203.0.113.10:99/platform/api/inputinrecord",
                    new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText(mContext.getString(R.string.net_failed));
                        }

                        @Override
                        public void onResponse(BaseBean response, int id) {
                            // A success status shows the saved toast and closes the host activity;
                            // any other status shows the network-failure message, and the form
                            // stays open.
                            if ("success".equals(response.getStatus())) {
                                AppToast.showShortText(mContext.getString(R.string.save_success));
                                mContext.finish();
                            } else {
                                AppToast.showShortText(mContext.getString(R.string.net_failed));
                            }
                        }
                    });
        }
    }

}
