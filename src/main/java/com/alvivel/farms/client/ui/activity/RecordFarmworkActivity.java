/*
 * Records a new farm-work entry for a farm, or edits an existing one, through a two-part form. The
 * intent built by newIntent carries the farm and, when editing, the entry to change and a modify
 * flag; initView reads these, tags the input-type radio buttons with category objects, prefills
 * every field when editing and sets up the photo strip. Picker screens return the chosen crop,
 * input item or worker to onActivityResult, which keeps them in fields. Submitting first uploads
 * the photos; the upload callback then adds the photo paths to nongShiAddBean, and upload() fills
 * in the rest from the widgets and sends it to the server with PUT when editing or POST when new.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.SlideSwitch;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.spinner.CommonSpinnerVo;
import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.doc.NongShiPicBean;
import com.alvivel.farms.client.bean.farmwork.FarmworkBean;
import com.alvivel.farms.client.bean.farmwork.NongShiAddBean;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;
import com.alvivel.farms.client.util.UploadFileHttpHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the upload callbacks so that the photo upload started by addFarmSubmit hands control
 * back here. Also implements the farm callback so that the growth-cycle spinner can show or hide
 * the harvest section.
 */
public class RecordFarmworkActivity extends TitleActivity implements UploadFileHttpHelper.UploadResponse, SpinnerView.IsFarmCallBack{
    /**
     * Intent extra key for the entry being edited; the farm itself travels under "content_data"
     * and the modify flag under "ismodify".
     */
    public static final String CONTENTDATA_FARMWORK = "contentdata_farmwork";
    public static final String CONTENTDATA_NZ = "NZ";
    public static final String CONTENTDATA_CPLANT = "CPLANT";
    /**
     * The three request codes are 1008 for the crop picker, 1009 for the input picker and 1010 for
     * the worker picker. They are kept apart from the 1007 photo code that onActivityResult sends
     * to the adapter.
     */
    public static final int REQUESTCODE_NONGZI = 1009;
    public static final int REQUESTCODE_CROP = REQUESTCODE_NONGZI - 1;
    public static final int REQUESTCODE_YUANGONG = REQUESTCODE_NONGZI + 1;
    @BindView(R.id.add_farm_rb_01)
    public RadioButton add_farm_rb_01;
    @BindView(R.id.add_farm_rb_02)
    public RadioButton add_farm_rb_02;
    @BindView(R.id.add_farm_rb_03)
    public RadioButton add_farm_rb_03;
    @BindView(R.id.add_farm_rb_04)
    public RadioButton add_farm_rb_04;
    @BindView(R.id.add_farm_rb_05)
    public RadioButton add_farm_rb_05;
    @BindView(R.id.add_farm_part1)
    public LinearLayout add_farm_part1;
    @BindView(R.id.add_farm_part2)
    public LinearLayout add_farm_part2;
    @BindView(R.id.add_farm_next_btn)
    public TextView add_farm_next_btn;
    @BindView(R.id.ll_submit1_layout)
    public LinearLayout ll_submit1_layout;
    @BindView(R.id.farm_add_sp_02)
    public SpinnerView farm_add_sp_02;
    @BindView(R.id.farm_add_sp_03)
    public SpinnerView farm_add_sp_03;
    @BindView(R.id.farm_add_ss_01)
    public SlideSwitch farm_add_ss_01;
    @BindView(R.id.farm_add_ss_02)
    public SlideSwitch farm_add_ss_02;
    @BindView(R.id.farm_add_hlv_01)
    HorizontalListView farm_add_hlv_01;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;
    @BindView(R.id.add_farm_tv_01)
    public TextView add_farm_tv_01;
    @BindView(R.id.farm_add_tv_02)
    public TextView farm_add_tv_02;
    @BindView(R.id.layout_nongzi)
    public LinearLayout layout_nongzi;
    @BindView(R.id.layout_usageAmount)
    public LinearLayout layout_usageAmount;
    @BindView(R.id.add_farm_up_btn)
    public TextView add_farm_up_btn;
    @BindView(R.id.add_farm_next_submit)
    public TextView add_farm_next_submit;

    /**
     * Base folder for this screen's photos. initView adds the farm's user id and a separator, for
     * example base + userId + "/", before the adapter and the uploader use it, so the photos the
     * adapter saves are the ones the uploader sends.
     */
    public String file_path = Constant.PIC_PATH + Constant.RES_PATH_PART_NSCZ_ADD + File.separator;
    HorizontalAdapter mAdapter;
    @BindView(R.id.add_farm_sv_01)
    public SpinnerView add_farm_sv_01;
    @BindView(R.id.add_farm_rg_01)
    public RadioGroup add_farm_rg_01;
    @BindView(R.id.farm_add_et_01)
    public EditText farm_add_et_01;
    @BindView(R.id.farm_add_et_02)
    public EditText farm_add_et_02;
    @BindView(R.id.farm_add_et_03)
    public EditText farm_add_et_03;
    @BindView(R.id.farm_add_tv_03)
    public TextView farm_add_tv_03;

    /**
     * Request body filled across two steps: finishResponse sets the photo JSON, then upload() sets
     * every other field. It is one instance for the life of the screen, so a second submit reuses
     * values left from the first.
     */
    NongShiAddBean nongShiAddBean = new NongShiAddBean();
    /**
     * Selections returned by the picker screens. Each stays null until its picker returns a
     * result; in modify mode upload() then falls back to the matching values of farmWork.
     */
    private CplantBean.DatasBean.DataBean cplantBean;
    private GetFarmBean.DatasBean myFarmBean;
    private FarmworkBean.DatasBean.DataBean farmWork;
    private NongziInBean.DatasBean.DataBean nongzibean;
    private LoginBean.DatasBean.DataBean roleBean;
    @BindView(R.id.add_farm_ll_06)
    LinearLayout add_farm_ll_06;

    /**
     * Set from the "ismodify" extra. It decides the title, the prefill, the fallbacks in upload()
     * and whether the request is PUT or POST.
     */
    boolean isModify = false;

    /**
     * Intent for a new record: there is no entry extra, so farmWork is null and isModify reads as
     * false.
     */
    public static Intent newIntent(Context context, GetFarmBean.DatasBean farmBean){
        Intent intent = new Intent(context,RecordFarmworkActivity.class);
        intent.putExtra("content_data",farmBean);
        return intent;
    }

    /**
     * Intent for editing: farmWork must be non-null when isModify is true, because initView and
     * upload() read its fields without a null check.
     */
    public static Intent newIntent(Context context, boolean isModify, GetFarmBean.DatasBean farmBean, FarmworkBean.DatasBean.DataBean farmWork){
        Intent intent = new Intent(context,RecordFarmworkActivity.class);
        intent.putExtra("content_data",farmBean);
        intent.putExtra(CONTENTDATA_FARMWORK,farmWork);
        intent.putExtra("ismodify",isModify);
        return intent;
    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.addfarm_layout;
    }
    @Override
    protected void onNetNoDataFresh() {

    }
    /**
     * Moves from the first part of the form to the second.
     */
    @OnClick(R.id.add_farm_next_btn)
    public void addFarmNext(){
        showFarm(false);
    }

    @OnClick(R.id.add_farm_up_btn)
    public void addFarmUp(){
        showFarm(true);
    }

    /**
     * Submitting starts only the photo upload. upload() runs from finishResponse, so the form data
     * is sent after the upload reports success.
     */
    @OnClick(R.id.add_farm_next_submit)
    public void addFarmSubmit(){
        UploadFileHttpHelper uploadHelper = new UploadFileHttpHelper(mContext, file_path, Constant.RES_PATH_PART_NSCZ_ADD);
        uploadHelper.setUploadResponse(this);
        uploadHelper.uploadMultipleFile();
    }

    private void showFarm(boolean show1) {
        if(show1){
            add_farm_part1.setVisibility(View.VISIBLE);
            add_farm_part2.setVisibility(View.GONE);
        }else{
            add_farm_part1.setVisibility(View.GONE);
            add_farm_part2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * myFarmBean must be present in the intent, because its user id is read below to build the
     * photo path.
     */
    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        myFarmBean = (GetFarmBean.DatasBean)mExtentIntent.getSerializableExtra("content_data");
        farmWork = (FarmworkBean.DatasBean.DataBean)mExtentIntent.getSerializableExtra(CONTENTDATA_FARMWORK);

        farm_add_sp_03.setFarmLister(this);

        // Each radio button carries a category object whose id is sent as inputIdParent and whose
        // tag is passed to the input picker. The ids are 1, 2, 3, 5 and 6; there is no 4, and the
        // fifth object has no code.
        CommonSpinnerVo.DatasBean c1 = new CommonSpinnerVo.DatasBean();
        c1.setId(1);
        c1.setValue("农药");
        c1.setCode("A");
        add_farm_rb_01.setTag(c1);

        CommonSpinnerVo.DatasBean c2 = new CommonSpinnerVo.DatasBean();
        c2.setId(2);
        c2.setValue("肥料");
        c2.setCode("B");
        add_farm_rb_02.setTag(c2);

        CommonSpinnerVo.DatasBean c3 = new CommonSpinnerVo.DatasBean();
        c3.setId(3);
        c3.setValue("种子");
        c3.setCode("C");
        add_farm_rb_03.setTag(c3);

        CommonSpinnerVo.DatasBean c4 = new CommonSpinnerVo.DatasBean();
        c4.setId(5);
        c4.setValue("其他");
        c4.setCode("E");
        add_farm_rb_04.setTag(c4);

        CommonSpinnerVo.DatasBean c5 = new CommonSpinnerVo.DatasBean();
        c5.setId(6);
        c5.setValue("无投入品");
        add_farm_rb_05.setTag(c5);

        isModify = mExtentIntent.getBooleanExtra("ismodify",false);
        setLeftBtn(R.mipmap.back_arrow);

        // Gives each farm user a separate photo folder; the same path is also stored in the
        // inherited filePath_.
        file_path = file_path + myFarmBean.getUserId() + File.separator;
        filePath_ = file_path;
        if (isModify) {
            setTitle("修改农事");
            showModifyFarm();
            if(TextUtils.equals(farmWork.getGrowthCycleName(),"收获期")){
                add_farm_ll_06.setVisibility(View.VISIBLE);
            }
            // Maps the stored parent category id back to its radio button. For id 6 the input and
            // amount rows are hidden as well, and any id not listed falls to the fourth button.
            if(farmWork.getInputIdParent()==1){
                add_farm_rb_01.setChecked(true);
            }else if(farmWork.getInputIdParent()==2){
                add_farm_rb_02.setChecked(true);
            }else if(farmWork.getInputIdParent()==3){
                add_farm_rb_03.setChecked(true);
            }else if(farmWork.getInputIdParent()==5){
                add_farm_rb_04.setChecked(true);
            }else if(farmWork.getInputIdParent()==6){
                add_farm_rb_05.setChecked(true);
                refreshUI(false);
            }else{
                add_farm_rb_04.setChecked(true);
            }

            // Spinner text is replaced only by non-empty stored values, so empty ones keep the
            // spinner's default text.
            if(!TextUtils.isEmpty(farmWork.getFarmingContentValue()))
                add_farm_sv_01.setText(farmWork.getFarmingContentValue());
            if(!TextUtils.isEmpty(farmWork.getUnitValue()))
                farm_add_sp_02.setText(farmWork.getUnitValue());
            if(!TextUtils.isEmpty(farmWork.getGrowthCycleName()))
                farm_add_sp_03.setText(farmWork.getGrowthCycleName());

            add_farm_tv_01.setText(farmWork.getPlantName());
            farm_add_tv_02.setText(farmWork.getInputValue());
            // Joining with an empty string turns the stored numbers into text for the edit fields.
            farm_add_et_01.setText(farmWork.getUsageAmount()+"");
            farm_add_et_02.setText(farmWork.getLaborHour()+"");
            farm_add_et_03.setText(farmWork.getFarmingRemark());
            farm_add_tv_03.setText(farmWork.getUserName());

            //设置收获数据；
            if(!TextUtils.isEmpty(farmWork.getGrowthCycleName()) && TextUtils.equals(farmWork.getGrowthCycleName(),"收获期")){
                add_farm_ll_06.setVisibility(View.VISIBLE);
                farm_add_ss_01.setStatus(farmWork.getIsEnterStorage()==1);
                farm_add_ss_02.setStatus(farmWork.getIsLastRecovery()==1);

                // Rebuilds the harvest yield rows. Modify mode adds no default row, so the first
                // loop creates exactly one row per stored yield, and child index i in the second
                // loop lines up with list index i.
                List<FarmworkBean.DatasBean.DataBean.LRecoveryYieldBean> list = farmWork.getLRecoveryYield();
                if(list!=null && list.size()>0){
                    for(int i=0;i<list.size();i++)
                        tvAddClick();
                    for(int i=0;i<list.size();i++){
                        SpinnerView sv = (SpinnerView)layout_add.getChildAt(i).findViewById(R.id.sv_productLevel);
                        sv.setText(list.get(i).getProductLevelValue());
                        // A row whose amount field cannot be found or filled is only logged, and
                        // the other rows still load.
                        try {
                            EditText et = (EditText) layout_add.getChildAt(i).findViewById(R.id.et_setInOutCount);
                            et.setText("" + list.get(i).getRecoveryYield());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }else{
                add_farm_ll_06.setVisibility(View.GONE);
            }

        } else {
            // A new record starts with one empty yield row, whose delete checkbox is hidden
            // because it is the first row.
            setTitle("记录农事");
            tvAddClick();
            farm_add_ss_01.setEnabled(true);
            add_farm_ll_06.setVisibility(View.GONE);
        }

        // The adapter is built only after file_path holds the final per-user folder;
        // setFixedSize(4) is applied before init().
        mAdapter = new HorizontalAdapter(mContext, file_path);
        mAdapter.setFixedSize(4);
        mAdapter.init();
        farm_add_hlv_01.setAdapter(mAdapter);
        farm_add_hlv_01.setOnItemClickListener(mAdapter);

    }

    /**
     * Edit mode opens on the first part of the form and shows the button that leads to the second
     * part.
     */
    private void showModifyFarm() {
        add_farm_part1.setVisibility(View.VISIBLE);
        add_farm_part2.setVisibility(View.GONE);
        add_farm_next_btn.setVisibility(View.VISIBLE);
    }


    @Override
    public void initListener() {

    }

    /**
     * Results that arrive without data are ignored. A new result from the same picker replaces the
     * earlier selection, and the chosen name is shown in the matching row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 访问图片拍照isTakePhoto
            if (1007 == requestCode || HorizontalAdapter.REQUEST_CODE_PREVIEW == requestCode) {
                mAdapter.onActivityResult(requestCode, resultCode, data);
                //选中农资
            } else if (REQUESTCODE_NONGZI == requestCode) {
                nongzibean = (NongziInBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
                if (nongzibean != null) {
                    farm_add_tv_02.setText(nongzibean.getInputName());
                }
                //选中员工
            } else if (REQUESTCODE_YUANGONG == requestCode) {
                roleBean = (LoginBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
                if (roleBean != null) {
                    farm_add_tv_03.setText(roleBean.getUserName());
                }
            } else if (REQUESTCODE_CROP == requestCode) {
                cplantBean = (CplantBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
                if (cplantBean != null) {
                    add_farm_tv_01.setText(cplantBean.getPlantName());
                }
            }
        }
    }

    /**
     * Sends nothing unless a crop has been chosen, which means the crop text is non-empty and
     * differs from the placeholder prompt. When no radio button is checked the id is -1,
     * findViewById finds no view and rb is null, so no parent category is set.
     */
    public void upload() {
        if (StringUtils.nonEmpty(add_farm_tv_01) && !TextUtils.equals(add_farm_tv_01.getText().toString(),"请选择作物")) {
            RadioButton rb =  (RadioButton)sub_content_wrapper.findViewById(add_farm_rg_01.getCheckedRadioButtonId());
            nongShiAddBean.setFarmId(myFarmBean.getFarmId());
            if(isModify) {
                nongShiAddBean.setFarmingId(farmWork.getFarmingId());
            }
            // A crop picked in this session wins; otherwise, when editing, the crop, plot and
            // batch of the original entry are kept.
            if (cplantBean != null) {
                nongShiAddBean.setCropId(cplantBean.getCropId());
                nongShiAddBean.setCropName(cplantBean.getCropName());
                nongShiAddBean.setPlantName(cplantBean.getPlantName());
                nongShiAddBean.setPlantBatch(cplantBean.getPlantBatch());
                nongShiAddBean.setLandId(cplantBean.getLandId());
                nongShiAddBean.setLandName(cplantBean.getLandName());
            }else{
                if(isModify) {
                    nongShiAddBean.setCropId(farmWork.getCropId());
                    nongShiAddBean.setCropName(farmWork.getCropName());
                    nongShiAddBean.setPlantName(farmWork.getPlantName());
                    nongShiAddBean.setPlantBatch(farmWork.getPlantBatch());
                    nongShiAddBean.setLandId(farmWork.getLandId());
                    nongShiAddBean.setLandName(farmWork.getLandName());
                }
            }
            if (rb != null) {
                CommonSpinnerVo.DatasBean c = (CommonSpinnerVo.DatasBean) rb.getTag();
                nongShiAddBean.setInputIdParent(c.getId());
                nongShiAddBean.setInputValueParent(c.getValue());
            }
            if (nongzibean != null) {
                nongShiAddBean.setInputId(nongzibean.getInRecordId());
                nongShiAddBean.setInputValue(nongzibean.getInputName());
            }else{
                if(isModify){
                    nongShiAddBean.setInputId(farmWork.getInputId());
                    nongShiAddBean.setInputValue(farmWork.getInputValue());
                }
            }
            // A select id of 0 means nothing was picked in this session. A new record needs both
            // farming content and growth cycle and stops with a toast without either; the unit is
            // optional.
            if(add_farm_sv_01.getSelectId()!=0){
                nongShiAddBean.setFarmingContentId(add_farm_sv_01.getSelectId());
                nongShiAddBean.setFarmingContentValue(add_farm_sv_01.getSelectName());
            }else{
                if(!isModify) {
                    AppToast.showShortText("请确认农事内容是否为空~~~");
                    return;
                }else{
                    nongShiAddBean.setFarmingContentId(farmWork.getFarmingContentId());
                    nongShiAddBean.setFarmingContentValue(farmWork.getFarmingContentValue());
                }
            }

            if(farm_add_sp_03.getSelectId()!=0){
                nongShiAddBean.setGrowthCycleId(farm_add_sp_03.getSelectId());
                nongShiAddBean.setGrowthCycleName(farm_add_sp_03.getSelectName());
            }else{
                if(!isModify) {
                    AppToast.showShortText("请确认生长周期是否为空~~~");
                    return;
                }else{
                    nongShiAddBean.setGrowthCycleId(farmWork.getGrowthCycleId());
                    nongShiAddBean.setGrowthCycleName(farmWork.getGrowthCycleName());
                }
            }
            if(farm_add_sp_02.getSelectId()!=0){
                nongShiAddBean.setUnitId(farm_add_sp_02.getSelectId());
                nongShiAddBean.setUnitValue(farm_add_sp_02.getSelectName());
            }else{
                if(isModify) {
                    nongShiAddBean.setUnitId(farmWork.getUnitId());
                    nongShiAddBean.setUnitValue(farmWork.getUnitValue());
                }
            }
            if (roleBean != null) {
                nongShiAddBean.setUserId(roleBean.getUserId());
                nongShiAddBean.setUserName(roleBean.getUserName());
            }else{
                if(isModify){
                    nongShiAddBean.setUserId(farmWork.getUserId());
                    nongShiAddBean.setUserName(farmWork.getUserName());
                }
            }

            // Empty number fields are skipped and leave the bean's earlier values in place. A
            // single unparsable number stops the whole submit with a toast.
            try {
                if(StringUtils.nonEmpty(farm_add_et_02)){
                    nongShiAddBean.setLaborHour(Double.parseDouble(farm_add_et_02.getText().toString()));
                }
                nongShiAddBean.setFarmingRemark(farm_add_et_03.getText().toString());
                if(StringUtils.nonEmpty(farm_add_et_01)){
                    nongShiAddBean.setUsageAmount(Double.parseDouble(farm_add_et_01.getText().toString()));
                }
            } catch (NumberFormatException e) {
                AppToast.showShortText("请确认投入量和工时是否正确~~~");
                return;
            }

            // isShown is true only when the harvest section and all its parents are visible.
            // Harvest data is therefore sent only when that section is showing, either in modify
            // mode for a harvest-stage entry or after farmCallBack has shown it.
            if(add_farm_ll_06.isShown()){
                // Any switch status other than "0" counts as entering storage. The last-recovery
                // flag is parsed from the status string directly.
                nongShiAddBean.setIsEnterStorage( TextUtils.equals(farm_add_ss_01.getSwitchStatus(), "0") ? 0 : 1);
                nongShiAddBean.setIsLastRecovery(Integer.parseInt(farm_add_ss_02.getSwitchStatus()));

                List<NongShiAddBean.LRecoveryYieldBean> list = new ArrayList<>();
                double totalYield = 0;
                // Builds one yield entry per row, always with unit 18 "KG", and adds the amounts
                // together. For example, rows holding 2.5 and 3 give a recoveryYield of 5.5.
                for(int i=0;i<layout_add.getChildCount();i++ ) {
                    NongShiAddBean.LRecoveryYieldBean yield = new NongShiAddBean.LRecoveryYieldBean();
                    yield.setProductLevelId(((SpinnerView) layout_add.getChildAt(i).findViewById(R.id.sv_productLevel)).getSelectId());
                    yield.setProductLevelValue(((SpinnerView) layout_add.getChildAt(i).findViewById(R.id.sv_productLevel)).getSelectName());

                    yield.setUnitId(18);
                    yield.setUnitValue("KG");
                    if (cplantBean != null) {
                        yield.setPlantId(cplantBean.getPlantId());
                        yield.setPlantBatch(cplantBean.getPlantBatch());
                        yield.setLandId(cplantBean.getLandId());
                    }else{
                        if (isModify) {
                            yield.setPlantBatch(farmWork.getPlantBatch());
                            yield.setLandId(farmWork.getLandId());
                        }
                    }
                    yield.setIsEnterStorage(Integer.parseInt(farm_add_ss_01.getSwitchStatus()));
                    // A row whose amount does not parse is still added to the list without an
                    // amount set, and it adds nothing to the total.
                    try {
                        yield.setRecoveryYield(Double.parseDouble(((EditText) layout_add.getChildAt(i).findViewById(R.id.et_setInOutCount)).getText().toString().trim()));
                        totalYield+=Double.parseDouble(((EditText) layout_add.getChildAt(i).findViewById(R.id.et_setInOutCount)).getText().toString().trim());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    list.add(yield);
                }
                nongShiAddBean.setLRecoveryYield(list);
                nongShiAddBean.setRecoveryYield(totalYield);
            }
            // Editing sends PUT keyed by farmingId and a new record sends POST to the same
            // endpoint. The screen closes only when the status is "success"; any other status
            // leaves it open with no message.
            if(isModify){
                OKhttpUtilWapper.putHttpForid(nongShiAddBean.getFarmingId(),nongShiAddBean, "http://203.0.113.10:99/platform/api/cfarming", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(),this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText("修改失败~");
                    }
                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if("success".equals(response.getStatus())){
                            AppToast.showShortText("农事修改成功~~~");
                            RecordFarmworkActivity.this.finish();
                        }
                    }
                });
            }else{
                OKhttpUtilWapper.postString(nongShiAddBean, "http://203.0.113.10:99/platform/api/cfarming", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(),this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText("农事提交失败~");
                    }
                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if("success".equals(response.getStatus())){
                            AppToast.showShortText("农事提交成功~~~");
                            RecordFarmworkActivity.this.finish();
                        }
                    }
                });
            }
        }else{
            AppToast.showShortText("请选择作物");
        }
    }

    /**
     * Photo paths returned by the upload are wrapped in a NongShiPicBean and stored as JSON in
     * growthPic. An empty or null list leaves growthPic as it was, and the form is sent either
     * way.
     */
    @Override
    public void finishResponse(ArrayList<String> filePaths) {
        if (filePaths != null && filePaths.size() > 0) {
            NongShiPicBean nongShiPicBean = new NongShiPicBean();
            nongShiPicBean.setImgs(filePaths);
            nongShiAddBean.setGrowthPic(new Gson().toJson(nongShiPicBean));
        }
        upload();
    }

    @Override
    public void errorResponse() {
    }

    /**
     * Yield rows register this activity as the click listener of their grade spinner in
     * tvAddClick. A click loads the product-level dictionary into that row's spinner.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sv_productLevel: {
                getHttpForSpinnerId("dicproductlevel", "0", mContext, (SpinnerView) v,true);
                break;
            }
        }
    }


    /**
     * Opening the input picker requires an input type to be selected first. The picker receives
     * the tag of the checked radio button so that it can narrow its list.
     */
    @OnClick(R.id.layout_nongzi)
    void openTRP() {
        RadioButton rb =  (RadioButton)sub_content_wrapper.findViewById(add_farm_rg_01.getCheckedRadioButtonId());
        if(rb == null){
            AppToast.showShortText("请选择投入品类型");
            return;
        }
        CommonSpinnerVo.DatasBean c = (CommonSpinnerVo.DatasBean) rb.getTag();
        startActivityForResult(NongziListActivity.newIntent(this, true, myFarmBean,c), REQUESTCODE_NONGZI);
    }

    /**
     * Opens the crop picker; its result fills cplantBean.
     */
    @OnClick(R.id.layout_calculate)
    void openXZZW() {
        startActivityForResult(ChooseCropActivity.newIntent(this, myFarmBean), REQUESTCODE_CROP);
    }

    /**
     * Opens the worker picker; its result fills roleBean.
     */
    @OnClick(R.id.farm_add_ll_01)
    void openXZYG() {
        startActivityForResult(YuangongListActivity.newIntent(this, true, myFarmBean), REQUESTCODE_YUANGONG);
    }

    /**
     * Loads the growth-cycle dictionary into its spinner, and the spinner's choice can then toggle
     * the harvest section through farmCallBack.
     */
    @OnClick(R.id.add_farm_ll_04)
    void openSZZQ() {
        getHttpForSpinnerId("dicgrowthcycle", "0", mContext, farm_add_sp_03,true);
    }


    /**
     * Loads the farming-content dictionary into the content spinner.
     */
    @OnClick(R.id.add_farm_ll_03)
    void openNSNR() {
        getHttpForSpinnerId("dicfarmingcontent", "0", mContext, add_farm_sv_01,true);
    }

    /**
     * Loads the unit dictionary into the unit spinner.
     */
    @OnClick(R.id.layout_usageAmount)
    void openTRL() {
        getHttpForSpinnerId("dicunit", "0", mContext, farm_add_sp_02,true);
    }


    /**
     * Inflates a yield row without attaching it, then adds it last. The first row's checkbox is
     * hidden, so it cannot be marked for deletion.
     */
    @OnClick(R.id.tv_add)
    void tvAddClick() {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View v = inflater.inflate(R.layout.record_comein_add, layout_add, false);
        v.findViewById(R.id.sv_productLevel).setOnClickListener(this);
        if (layout_add.getChildCount() == 0) {
            v.findViewById(R.id.cb_check).setVisibility(View.INVISIBLE);
        }
        layout_add.addView(v);
    }

    /**
     * Removes checked rows from the end toward the start, so a removal never shifts an index the
     * loop has yet to visit. Index 0 is never visited, so at least one row always remains.
     */
    @OnClick(R.id.tv_delete)
    void tvDeleteClick() {
        if (layout_add.getChildCount() > 1) {
            for (int i = layout_add.getChildCount() - 1; i > 0; i--) {
                View v = layout_add.getChildAt(i);
                CheckBox cb = (CheckBox) v.findViewById(R.id.cb_check);
                if (cb.isChecked()) {
                    layout_add.removeView(v);
                }
            }
        }
    }

    /**
     * The first four input types show the input-item and amount rows; the fifth, which has no
     * inputs, hides them.
     */
    @OnClick(R.id.add_farm_rb_01)
    void add_farm_rb_01Click() {
        refreshUI(true);
    }

    @OnClick(R.id.add_farm_rb_02)
    void add_farm_rb_02Click() {
        refreshUI(true);
    }

    @OnClick(R.id.add_farm_rb_03)
    void add_farm_rb_03Click() {
        refreshUI(true);
    }

    @OnClick(R.id.add_farm_rb_04)
    void add_farm_rb_04Click() {
        refreshUI(true);
    }

    @OnClick(R.id.add_farm_rb_05)
    void add_farm_rb_05Click() {
        refreshUI(false);
    }



    /**
     * Shows or hides the input-item and usage-amount rows together.
     */
    private void refreshUI(boolean isShow1){
        if(isShow1){
            layout_nongzi.setVisibility(View.VISIBLE);
            layout_usageAmount.setVisibility(View.VISIBLE);
        }else{
            layout_nongzi.setVisibility(View.GONE);
            layout_usageAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the growth-cycle spinner; whether the harvest section is visible later decides
     * whether upload() sends harvest data.
     */
    @Override
    public void farmCallBack(boolean isShow) {
        if(isShow){
            add_farm_ll_06.setVisibility(View.VISIBLE);
        }else{
            add_farm_ll_06.setVisibility(View.GONE);
        }
    }
}
