/*
 * Form screen that either edits an existing land plot or creates a new one under a farm. newIntent
 * packs the title, the plot bean and the farm bean into extras, and initData reads them back. A
 * non-null plot bean switches the screen to edit mode and prefills the fields. The land-type
 * spinner loads its options from a dictionary request. On commit the name and area are validated
 * and the area is parsed; the edited bean is sent with putHttpForObject, or a fresh bean carrying
 * the farm id is sent with postString, and the screen closes when the response status is
 * "success".
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.manager.LandBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import okhttp3.Call;

/**
 * 添加、修改地块
 */
public class RecordDikuaiActivity extends TitleActivity {
    /**
     * Extra key for the farm bean; the other two extras use the literal keys "titlename" and
     * "content_data", which initData must read back with the same strings.
     */
    public static String CONTENTDATA_FARM = "farm_bean";
    @BindView(R.id.et_landName)
    EditText et_landName;
    @BindView(R.id.et_landArea)
    EditText et_landArea;
    @BindView(R.id.et_landRemark)
    EditText et_landRemark;
    @BindView(R.id.sv_landType)
    SpinnerView sv_landType;

    /**
     * Plot being edited, taken from the intent; null means create mode, and this decides both the
     * title shown and which request btnCommitClick sends.
     */
    private LandBean.DatasBean.DataBean dataBean;
    /**
     * Farm the plot belongs to; only its farm id is read, and only when creating a new plot.
     */
    private GetFarmBean.DatasBean mFarmData;

    /**
     * Both beans go in as Serializable extras because initData reads them with
     * getSerializableExtra; pass null for dataBean to open the form in create mode.
     */
    public static Intent newIntent(Context context, String title, LandBean.DatasBean.DataBean dataBean, GetFarmBean.DatasBean farmData) {
        Intent intent = new Intent(context, RecordDikuaiActivity.class);
        intent.putExtra("titlename", title);
        intent.putExtra("content_data", dataBean);
        intent.putExtra(CONTENTDATA_FARM, farmData);
        return intent;
    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_recorddikuai;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setLeftBtn(R.mipmap.back_arrow);
        // The form loads nothing on open, so the network or no-data overlay is hidden straight
        // away.
        common_netordataerror.dismiss();
    }

    @Override
    public void initListener() {


    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("titlename");
        dataBean = (LandBean.DatasBean.DataBean) getIntent().getSerializableExtra("content_data");
        mFarmData = (GetFarmBean.DatasBean) getIntent().getSerializableExtra(CONTENTDATA_FARM);

        // The title comes from the plot name when the plot has one; otherwise the caller's title
        // is used. For example, editing a plot named "East field" shows "East field", while create
        // mode shows the title passed to newIntent.
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getLandName()))
                setTitle(dataBean.getLandName());
            et_landName.setText(dataBean.getLandName());
            // String concatenation turns the numeric area into editable text, e.g. 12.5 becomes
            // "12.5".
            et_landArea.setText(dataBean.getLandArea() + "");
            et_landRemark.setText(dataBean.getLandRemark());
            sv_landType.setText(dataBean.getLandTypeName());
        } else if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // Fetches the land-type options without opening the list (false), so the spinner is filled
        // before the user taps it; the click handler passes true to show the list.
        getHttpForSpinnerId("diclandtype", "0", mContext, sv_landType, false);
    }

    @OnClick(R.id.sv_landType)
    public void openSVLandType(SpinnerView v) {
        getHttpForSpinnerId("diclandtype", "0", mContext, v, true);
    }

    @OnClick(R.id.btn_commit)
    void btnCommitClick() {
        //保存地块数据，新增时认为农场ID已经获取
        if (StringUtils.nonEmpty(et_landName) && StringUtils.nonEmpty(et_landArea)) {
            //修改地块逻辑
            if (dataBean != null) {
                // Edits are written straight into the bean received from the intent rather than
                // into a copy.
                dataBean.setLandName(et_landName.getText().toString().trim());
                try {
                    // Parsing "3.5" gives 3.5, while text such as "3,5" throws; the catch shows a
                    // toast and returns before any request is sent.
                    dataBean.setLandArea(Double.parseDouble(et_landArea.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    AppToast.showShortText("请输入正确的地块面积");
                    return;
                }
                // The type id and name come from whatever the spinner currently holds.
                dataBean.setLandTypeId(sv_landType.getSelectId());
                dataBean.setLandTypeName(sv_landType.getSelectName());
                dataBean.setLandRemark(et_landRemark.getText().toString().trim());
                // Existing plots go out through putHttpForObject, and the reply is parsed as a
                // LandBean.
                OKhttpUtilWapper.putHttpForObject(dataBean, "http://203.0.113.10:99/platform/api/cland", new GenericsCallback<LandBean>(new JsonGenericsSerializator(), mContext) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText(getString(R.string.net_failed));
                    }

                    @Override
                    public void onResponse(LandBean response, int id) {
                        // Only the status "success" closes the screen; any other status, like
                        // onError, shows the network-failure toast and keeps the form open for
                        // another try.
                        if ("success".equals(response.getStatus())) {
                            AppToast.showShortText(getString(R.string.save_success));
                            finish();
                        } else {
                            AppToast.showShortText(getString(R.string.net_failed));
                        }
                    }
                });
            }
            //新增地块逻辑
            else {

                // Create mode builds a new bean from the form, so nothing from the intent's plot
                // is carried over.
                LandBean.DatasBean.DataBean bean = new LandBean.DatasBean.DataBean();
                bean.setLandName(et_landName.getText().toString().trim());
                try {
                    bean.setLandArea(Double.parseDouble(et_landArea.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    AppToast.showShortText("请输入正确的地块面积");
                    return;
                }
                bean.setLandTypeId(sv_landType.getSelectId());
                bean.setLandTypeName(sv_landType.getSelectName());
                bean.setLandRemark(et_landRemark.getText().toString().trim());
                // Links the new plot to the farm passed in newIntent; this path reads mFarmData,
                // so a farm bean must be supplied whenever dataBean is null.
                bean.setFarmId(mFarmData.getFarmId());
                // New plots go out through postString to the same endpoint, and the reply is
                // parsed as a BaseBean.
                OKhttpUtilWapper.postString(bean, "http://203.0.113.10:99/platform/api/cland", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText(getString(R.string.net_failed));
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if ("success".equals(response.getStatus())) {
                            AppToast.showShortText(getString(R.string.save_success));
                            finish();
                        } else {
                            AppToast.showShortText(getString(R.string.net_failed));
                        }
                    }
                });
            }
        } else {
            AppToast.showShortText(getString(R.string.empty_text_toast));
        }
    }

    @Override
    protected void onClickLeftBtn() {
        // The back button closes the form without saving anything.
        finish();
    }
}
