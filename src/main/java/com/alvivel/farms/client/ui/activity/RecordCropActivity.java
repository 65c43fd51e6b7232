/*
 * Shows a form for creating or editing a planted-crop record and sends it to the platform API. A
 * record passed through newIntent switches the screen to edit mode: initData copies its fields
 * into the views, and initSpinnerData looks up its crop so the matching category spinner is
 * highlighted. The five category spinners act as one exclusive choice through refreshCrop, which
 * highlights one spinner and resets the others. Land is chosen in DikuaiListActivity and comes
 * back through onActivityResult. btnCommitClick checks the shared state (selected spinner,
 * landBean, name, area), then either updates the passed record or builds a new one before sending
 * it.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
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

import com.base.component.view.view.CustomerListDialog;
import com.base.component.view.widget.spinner.SelectedItemSpinnerVo;
import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.OkHttpUtils;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.manager.LandBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

/**
 * Edit mode is signalled only by dataBean being non-null. The title, the spinner fallback and the
 * choice between the update and create request all key off that.
 */
public class RecordCropActivity extends TitleActivity {
    /**
     * Request code for the land picker; onActivityResult only reads a land from results carrying
     * this code.
     */
    public static final int REQUESTCODE_LAND = 0;
    @BindView(R.id.et_cropName)
    EditText et_cropName;
    @BindView(R.id.rg_cropType)
    RadioGroup rg_cropType;
    @BindView(R.id.et_landName)
    TextView et_landName;
    @BindView(R.id.et_plantArea)
    EditText et_plantArea;
    @BindView(R.id.et_expectedYield)
    EditText et_expectedYield;
    @BindView(R.id.et_plantRemark)
    EditText et_plantRemark;
    @BindView(R.id.sv_shuiguo)
    SpinnerView sv_shuiguo;
    @BindView(R.id.sv_shucai)
    SpinnerView sv_shucai;
    @BindView(R.id.sv_liangyou)
    SpinnerView sv_liangyou;
    @BindView(R.id.sv_junlei)
    SpinnerView sv_junlei;
    @BindView(R.id.sv_qita)
    SpinnerView sv_qita;

    /**
     * Created in initData with this activity as its click listener, so its clicks arrive in
     * onClick, which loads crop options into its spinner.
     */
    private CustomerListDialog mCustomerListDialog;
    /**
     * Farm passed in through newIntent. Its id is stamped on new records, and it is handed to the
     * land picker.
     */
    private GetFarmBean.DatasBean mFarmBean;
    /**
     * Record being edited, or null when creating. Edits are written into this same object before
     * it is sent.
     */
    private CplantBean.DatasBean.DataBean dataBean;
    /**
     * Land chosen for the record. In edit mode it is pre-filled from the record, so commit can
     * pass without picking land again.
     */
    private LandBean.DatasBean.DataBean landBean;
    /**
     * Category code 1 to 5 of the edited record's crop, as returned by refreshCrop after the
     * lookup in initSpinnerData. It stays 0 when no lookup succeeded. getSelectedSpinnerView falls
     * back to it when the user has made no new choice.
     */
    private int savedCropCategory;
    /**
     * Extra key for the farm. The record itself travels under the literal key "content_data",
     * which initData must read with the same spelling.
     */
    private static String CONTENTDATA_FARM = "farm_bean";

    /**
     * Builds the launching intent. Passing a null record opens the screen in create mode; both
     * beans go in as Serializable extras and are read back in initData.
     */
    public static Intent newIntent(Context context, CplantBean.DatasBean.DataBean dataBean, GetFarmBean.DatasBean farmBean) {
        Intent intent = new Intent(context, RecordCropActivity.class);
        intent.putExtra("content_data", dataBean);
        intent.putExtra(CONTENTDATA_FARM, farmBean);
        return intent;
    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.recordcrop_layout;
    }

    @Override
    public void initData() {
        // Either extra may be absent; a missing record leaves dataBean null and selects create
        // mode.
        dataBean = (CplantBean.DatasBean.DataBean) getIntent().getSerializableExtra("content_data");
        mFarmBean = (GetFarmBean.DatasBean) getIntent().getSerializableExtra(CONTENTDATA_FARM);
        mCustomerListDialog = new CustomerListDialog(this);
        // Routes the dialog's clicks to onClick below.
        mCustomerListDialog.setOnClickListener(this);
        mCustomerListDialog.setTitle("作物种类");

        // Runs before the fields are filled. In edit mode it also starts the asynchronous crop
        // lookup that later sets savedCropCategory.
        initSpinnerData();

        if (dataBean != null) {
            et_cropName.setText(dataBean.getPlantName());
            et_landName.setText(dataBean.getLandName());
            // landBean is built from the record's own land id and name. That lets btnCommitClick's
            // landBean check pass, and the record keeps its land unless the user picks another.
            if (landBean == null) {
                landBean = new LandBean.DatasBean.DataBean();
            }
            landBean.setLandId(dataBean.getLandId());
            landBean.setLandName(dataBean.getLandName());
            // Appending "" turns the numeric area and yield into text; an area of 2.5 shows as
            // "2.5".
            et_plantArea.setText(dataBean.getPlantArea() + "");
            et_expectedYield.setText(dataBean.getExpectedYield() + "");
            et_plantRemark.setText(dataBean.getPlantRemark());

            //rg_cropType
            if (!TextUtils.isEmpty(dataBean.getCropType())) {
                // Maps the stored type label to radio child 0, 1 or 2; performClick checks that
                // button as if tapped. Unknown labels leave the group unchanged.
                switch (dataBean.getCropType()) {
                    case "绿色":
                        rg_cropType.getChildAt(0).performClick();
                        break;
                    case "有机":
                        rg_cropType.getChildAt(1).performClick();
                        break;
                    case "无公害":
                        rg_cropType.getChildAt(2).performClick();
                        break;
                    default:
                        break;
                }
            }

            setTitle("修改作物");
        } else {

            setTitle("记录作物");
        }
        // Requests options for each category. The codes match refreshCrop: 1 sv_shucai, 2
        // sv_shuiguo, 3 sv_liangyou, 4 sv_junlei, 5 sv_qita.
        getHttpForSpinnerId("diccrop", "1", mContext, sv_shucai, false);
        getHttpForSpinnerId("diccrop", "2", mContext, sv_shuiguo, false);
        getHttpForSpinnerId("diccrop", "3", mContext, sv_liangyou, false);
        getHttpForSpinnerId("diccrop", "4", mContext, sv_junlei, false);
        getHttpForSpinnerId("diccrop", "5", mContext, sv_qita, false);

    }

    /**
     * 初始化Spinner的自定义数据,“其他”
     */
    private void initSpinnerData() {
        // Default labels shown before any category is picked; refreshCrop restores the same labels
        // on the spinners it resets.
        sv_shuiguo.setText("水果");
        sv_shucai.setText("蔬菜");
        sv_liangyou.setText("粮油");
        sv_qita.setText("其他");
        sv_junlei.setText("菌类");

        // The lookup applies only to an edited record with a crop id. In create mode, or with crop
        // id 0, only the labels are set.
        if (dataBean == null || dataBean.getCropId() == 0){
            return;
        }
        // Asks the crop dictionary for the record's crop; the parent code in the reply is used as
        // the category.
        String spinnerUrl = "http://203.0.113.10:99/platform/api/diccrop/" + dataBean.getCropId();
        OkHttpUtils
                .get()
                .url(spinnerUrl)
                .build()
                .execute(new GenericsCallback<SelectedItemSpinnerVo>(new JsonGenericsSerializator(), mContext) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText("请求作物品类失败~");
                    }

                    @Override
                    public void onResponse(SelectedItemSpinnerVo response, int id) {
                        // Worked case: parentCode "2" with a cropValue calls refreshCrop(2,
                        // cropValue). sv_shuiguo is highlighted and shows the crop name, the
                        // others are cleared, and savedCropCategory becomes 2.
                        if (TextUtils.equals(response.getStatus(), "success") && response.getDatas() != null) {
                           // A parentCode that is not an integer makes parseInt throw. The
                           // exception is caught here and savedCropCategory keeps its previous
                           // value. A code outside 1 to 5 stores 0.
                           try {
                               savedCropCategory = refreshCrop(Integer.parseInt(response.getDatas().getParentCode()), response.getDatas().getCropValue());
                           }catch (Exception e){

                           }
                        } else {
                            AppToast.showShortText("请求作物品类失败~");
                        }
                    }
                });
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setLeftBtn(R.mipmap.back_arrow);
    }

    @OnClick(R.id.et_landName)
    void etChooseLand() {
        // The picked land comes back in onActivityResult under REQUESTCODE_LAND; the current farm
        // is passed along to the picker.
        startActivityForResult(DikuaiListActivity.newIntent(this, true, mFarmBean), REQUESTCODE_LAND);
    }

    @OnClick(R.id.sv_shuiguo)
    public void openSVShuiguo(SpinnerView v) {
        // Requests the options for this spinner's own category code, then makes it the only
        // highlighted spinner. refreshCrop(2) passes no name, so this spinner keeps its current
        // text and selection while the other four are cleared.
        getHttpForSpinnerId("diccrop", "2", mContext, v, true);
        refreshCrop(2);
    }

    @OnClick(R.id.sv_shucai)
    public void openSVShucai(SpinnerView v) {
        // Same pattern with category code 1.
        getHttpForSpinnerId("diccrop", "1", mContext, v, true);
        refreshCrop(1);
    }

    @OnClick(R.id.sv_junlei)
    public void openSVJunlei(SpinnerView v) {
        // Same pattern with category code 4.
        getHttpForSpinnerId("diccrop", "4", mContext, v, true);
        refreshCrop(4);
    }


    @OnClick(R.id.sv_liangyou)
    public void openSVLiangyou(SpinnerView v) {
        // Same pattern with category code 3.
        getHttpForSpinnerId("diccrop", "3", mContext, v, true);
        refreshCrop(3);
    }

    @OnClick(R.id.sv_qita)
    public void openSVQita(SpinnerView v) {
        getHttpForSpinnerId("diccrop", "5", mContext, v, true);
        // Same pattern with category code 5.
        refreshCrop(5);
    }

    /**
     * Highlight-only form: a null name makes refreshSpinnerItem keep the spinner's current text.
     */
    private int refreshCrop(int idnum){
        return refreshCrop(idnum, null);
    }

    /**
     * 刷新Spinner的显示状态
     *
     * @param idnum 作物类型
     */
    private int refreshCrop(int idnum, String cropName) {
        // Every case overwrites this value; only the default branch yields 0.
        int result = 1;
        // In each case exactly one spinner gets id -1 and isSeleted true, so it keeps its
        // selection. The other four get id 0, which clears them, plus their default label. Codes
        // outside 1 to 5 change no view and return 0.
        switch (idnum) {
            case 1://蔬菜
                refreshSpinnerItem(sv_shucai, -1, cropName, true);
                refreshSpinnerItem(sv_shuiguo, 0, "水果", false);
                refreshSpinnerItem(sv_liangyou, 0, "粮油", false);
                refreshSpinnerItem(sv_junlei, 0, "菌类", false);
                refreshSpinnerItem(sv_qita, 0, "其他", false);
                result = 1;
                break;

            case 2://水果
                refreshSpinnerItem(sv_shuiguo, -1, cropName, true);
                refreshSpinnerItem(sv_shucai, 0, "蔬菜", false);
                refreshSpinnerItem(sv_liangyou, 0, "粮油", false);
                refreshSpinnerItem(sv_junlei, 0, "菌类", false);
                refreshSpinnerItem(sv_qita, 0, "其他", false);
                result = 2;
                break;

            case 3://粮油
                refreshSpinnerItem(sv_liangyou, -1, cropName, true);
                refreshSpinnerItem(sv_shuiguo, 0, "水果", false);
                refreshSpinnerItem(sv_shucai, 0, "蔬菜", false);
                refreshSpinnerItem(sv_junlei, 0, "菌类", false);
                refreshSpinnerItem(sv_qita, 0, "其他", false);
                result = 3;
                break;

            case 4://菌类
                refreshSpinnerItem(sv_junlei, -1, cropName, true);
                refreshSpinnerItem(sv_qita, 0, "其他", false);
                refreshSpinnerItem(sv_shuiguo, 0, "水果", false);
                refreshSpinnerItem(sv_shucai, 0, "蔬菜", false);
                refreshSpinnerItem(sv_liangyou, 0, "粮油", false);
                result = 4;
                break;

            case 5://其他
                refreshSpinnerItem(sv_qita, -1, cropName, true);
                refreshSpinnerItem(sv_shuiguo, 0, "水果", false);
                refreshSpinnerItem(sv_junlei, 0, "菌类", false);
                refreshSpinnerItem(sv_shucai, 0, "蔬菜", false);
                refreshSpinnerItem(sv_liangyou, 0, "粮油", false);
                result = 5;
                break;

            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * 刷新Spinner某个选项的显示状态
     *
     * @param spinnerView 某一项Spinner
     * @param id          将ID设置给Spinner
     * @param isSeleted   是否被选中
     */
    private void refreshSpinnerItem(SpinnerView spinnerView, int id, String name, boolean isSeleted) {
        // Only id 0 clears the spinner; the -1 passed for the highlighted one skips this and keeps
        // its selection.
        if (id == 0) {
            spinnerView.clear();
        }

        // A null or empty name leaves the current text, which is how the highlighted spinner keeps
        // the crop name the user picked.
        if (!TextUtils.isEmpty(name)) {
            spinnerView.setText(name);
        }

        // Green text with the select background marks the active category; the rest get grey text
        // and the normal background.
        if (isSeleted) {
            spinnerView.setTextColor(getResources().getColor(R.color.green_normal));
            spinnerView.setBackgroundResource(R.mipmap.rangel_select);
        } else {
            spinnerView.setTextColor(getResources().getColor(R.color.color_gray_light));
            spinnerView.setBackgroundResource(R.mipmap.rangel_normal);
        }
    }

    /**
     * 获取选中的Spinner对象
     *
     * @return 返回Spinner对象
     */
    private SpinnerView getSelectedSpinnerView() {
        // A spinner with a non-zero select id wins, checked in the order shuiguo, shucai,
        // liangyou, qita, junlei. If none has one, every getSelectId() == 0 test below is already
        // true, so in edit mode savedCropCategory picks the spinner (2, 1, 3, 5, 4 respectively).
        // For example, an edited record with savedCropCategory 1 and no new choice returns
        // sv_shucai. Create mode with no choice, or savedCropCategory 0, returns null.
        return sv_shuiguo.getSelectId() != 0
                ? sv_shuiguo
                : sv_shucai.getSelectId() != 0
                ? sv_shucai
                : sv_liangyou.getSelectId() != 0
                ? sv_liangyou
                : sv_qita.getSelectId() != 0
                ? sv_qita
                : sv_junlei.getSelectId() != 0
                ? sv_junlei
                : sv_shuiguo.getSelectId() == 0 && dataBean != null && savedCropCategory == 2
                ? sv_shuiguo
                : sv_shucai.getSelectId() == 0 && dataBean != null && savedCropCategory == 1
                ? sv_shucai
                : sv_liangyou.getSelectId() == 0 && dataBean != null && savedCropCategory == 3
                ? sv_liangyou
                : sv_qita.getSelectId() == 0 && dataBean != null && savedCropCategory == 5
                ? sv_qita
                : sv_junlei.getSelectId() == 0 && dataBean != null && savedCropCategory == 4
                ? sv_junlei : null;
    }

    @OnClick(R.id.btn_commit)
    void btnCommitClick() {
        // Required: a category spinner, a crop name, a land and a plant area; remark and expected
        // yield may be blank. Any miss shows one generic toast and sends nothing.
        if (getSelectedSpinnerView() == null
                || !StringUtils.nonEmpty(et_cropName)
                || landBean == null
                || !StringUtils.nonEmpty(et_plantArea)) {
            AppToast.showShortText(getString(R.string.empty_text_toast));
            return;
        }

        // Recomputed from the same state the check above read, so it matches that result.
        SpinnerView spinnerView = getSelectedSpinnerView();
        // The checked radio button's label becomes the crop type text stored on the record.
        RadioButton radioButton = (RadioButton) sub_content_wrapper.findViewById(rg_cropType.getCheckedRadioButtonId());
        // The edit path updates the passed record in place; the create path fills a fresh bean.
        if (dataBean != null) {

            dataBean.setPlantName(et_cropName.getText().toString().trim());
            dataBean.setCropType(radioButton.getText().toString());
            dataBean.setPlantRemark(et_plantRemark.getText().toString().trim());
            dataBean.setLandId(landBean.getLandId());
            dataBean.setLandName(landBean.getLandName());
            // When the spinner came only from the savedCropCategory fallback its select id is 0,
            // so the record's existing crop id and name are kept.
            if (spinnerView.getSelectId() != 0) {
                dataBean.setCropId(spinnerView.getSelectId());
                dataBean.setCropName(spinnerView.getSelectName());
            }

            // Area is parsed as a double and yield as an int in one try block. If the area fails,
            // yield is not set either. A blank yield makes parseInt throw after the area is set:
            // area "1.5" with yield "" updates only the area.
            try {
                dataBean.setPlantArea(Double.parseDouble(et_plantArea.getText().toString().trim()));
                dataBean.setExpectedYield(Integer.parseInt(et_expectedYield.getText().toString().trim()));

            } catch (Exception e) {

            }
            // Existing records go through putHttpForObject and new ones through postString, both
            // to the same endpoint.
            OKhttpUtilWapper.putHttpForObject(dataBean, "http://203.0.113.10:99/platform/api/cplant", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(getString(R.string.net_failed));
                }

                @Override
                public void onResponse(BaseBean response, int id) {
                    // Only status "success" closes the screen. Any other status shows the
                    // network-failure toast and keeps the form open for another try.
                    if ("success".equals(response.getStatus())) {
                        AppToast.showShortText(getString(R.string.save_success));
                        finish();
                    } else {
                        AppToast.showShortText(getString(R.string.net_failed));
                    }
                }
            });
        } else {
            CplantBean.DatasBean.DataBean bean = new CplantBean.DatasBean.DataBean();
            bean.setPlantName(et_cropName.getText().toString().trim());
            bean.setCropType(radioButton.getText().toString());
            bean.setPlantRemark(et_plantRemark.getText().toString().trim());
            bean.setLandId(landBean.getLandId());
            bean.setLandName(landBean.getLandName());
            // The farm id comes only from the farm passed in newIntent.
            bean.setFarmId(mFarmBean.getFarmId());

            // Here the spinner always has a non-zero select id, since the savedCropCategory
            // fallback requires an edited record.
            bean.setCropId(spinnerView.getSelectId());
            bean.setCropName(spinnerView.getSelectName());

            // New records are fixed to unit id 3 with label "吨"; the form has no unit input.
            bean.setUnitId(3);
            bean.setUnitValue("吨");

            // Same parse order as the edit path: area is set before yield is attempted.
            try {
                bean.setPlantArea(Double.parseDouble(et_plantArea.getText().toString().trim()));
                bean.setExpectedYield(Integer.parseInt(et_expectedYield.getText().toString().trim()));

            } catch (Exception e) {

            }
            OKhttpUtilWapper.postString(bean, "http://203.0.113.10:99/platform/api/cplant", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText(getString(R.string.net_failed));
                }

                @Override
                public void onResponse(BaseBean response, int id) {
                    // Same status handling as the update call.
                    if ("success".equals(response.getStatus())) {
                        AppToast.showShortText(getString(R.string.save_success));
                        finish();
                    } else {
                        AppToast.showShortText(getString(R.string.net_failed));
                    }
                }
            });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUESTCODE_LAND) {
            // The picker returns the land under "content_data". resultCode is not checked, so any
            // returned intent with this request code replaces landBean. A missing extra sets it to
            // null, and commit then fails its check until land is picked again.
            landBean = (LandBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
            if (landBean != null) {
                // The label changes only when a land arrived.
                et_landName.setText(landBean.getLandName());
            }
        }
    }


    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; this method handles only clicks on R.id.sv.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sv:
                RadioButton radioButton = (RadioButton) sub_content_wrapper.findViewById(rg_cropType.getCheckedRadioButtonId());
                // The checked radio button carries a map tag whose keys are category codes. Each
                // key triggers one options request into the dialog's spinner.
                HashMap<Integer, String> hashMap = (HashMap<Integer, String>) radioButton.getTag();
                Iterator iter = hashMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    getHttpForSpinnerId("diccrop", ((Integer) entry.getKey() + ""), mContext, mCustomerListDialog.getSv(), true);
                }
                break;
            default:
                break;
        }
    }
}
