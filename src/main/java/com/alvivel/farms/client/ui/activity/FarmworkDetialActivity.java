/*
 * Shows one farm-work record in three collapsible sections: farm-work facts built from the record
 * passed in the Intent, plus planting-batch and input-material details fetched from the server.
 * initData fills the farm-work section at once and starts two independent requests. Each request's
 * callback appends rows to its own LinearLayout whenever it arrives, so the two fetched sections
 * can fill in either order. A failed request leaves its section empty with no message. Clicking a
 * header toggles its section between visible and gone.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.utils.DateUtil;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.doc.NongShiPicBean;
import com.alvivel.farms.client.bean.doc.NongziBean;
import com.alvivel.farms.client.bean.farmwork.FarmworkBean;
import com.alvivel.farms.client.bean.manager.NongziInItemBean;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.view.PicItemView;
import com.alvivel.farms.client.view.StockDetailItemView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FarmworkDetialActivity extends TitleActivity {

    @BindView(R.id.ll_farmwork_info_content)
    LinearLayout ll_farmwork_info_content;
    @BindView(R.id.ll_plant_info_content)
    LinearLayout ll_plant_info_content;
    @BindView(R.id.ll_input_info_content)
    LinearLayout ll_input_info_content;

    /**
     * Set once in initData; both request methods read it for their query values.
     */
    private FarmworkBean.DatasBean.DataBean farmDataBean;

    public static Intent newIntent(Context context, FarmworkBean.DatasBean.DataBean dataBean) {
        Intent intent = new Intent(context, FarmworkDetialActivity.class);
        intent.putExtra("content_data", dataBean);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {
    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_farmworkdetail;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // The base error view is hidden because the main content comes from the Intent, not from a
        // load that can fail up front.
        common_netordataerror.setVisibility(View.GONE);
        setLeftBtn(R.mipmap.back_arrow);
    }

    /**
     * Every row in this screen passes font type 2.
     */
    private StockDetailItemView getItemView(String name, String value, int fontType) {
        return new StockDetailItemView(FarmworkDetialActivity.this).setData(name, value, fontType);
    }
    private PicItemView getItemPicView(String name, ArrayList<String> picList){
        return new PicItemView(FarmworkDetialActivity.this).setData(name,picList);
    }
    @Override
    public void initData() {
        // A record missing from the Intent closes the screen, so later code can rely on a non-null
        // farmDataBean.
        farmDataBean = (FarmworkBean.DatasBean.DataBean) getIntent().getSerializableExtra("content_data");
        if(farmDataBean != null){
            // The title is replaced only when a plant name is present.
            if(!TextUtils.isEmpty(farmDataBean.getPlantName())){
                setTitle(farmDataBean.getPlantName());
            }
            // The requests start before the local rows are added; their rows land in other
            // containers, so the order does not matter.
            requestCPlant();
            requestInputinrecord();
            ll_farmwork_info_content.addView(getItemView("农事内容",farmDataBean.getFarmingContentValue(),2));
            ll_farmwork_info_content.addView(getItemView("农事时间",TimeFormat.format2YYYYMMDD(farmDataBean.getCreateTime()),2));
            // growthPic holds JSON, which Gson parses into NongShiPicBean; the picture row is
            // added only when at least one image is listed.
            String growthString = farmDataBean.getGrowthPic();
            if(!TextUtils.isEmpty(growthString)){
                NongShiPicBean bean = new Gson().fromJson(growthString, NongShiPicBean.class);
                if(bean != null && bean.getImgs() != null && bean.getImgs().size() > 0){
                    // The raw cast needs getImgs to return an ArrayList.
                    ll_farmwork_info_content.addView(getItemPicView("生长图片",((ArrayList)bean.getImgs())));
                }
            }
            ll_farmwork_info_content.addView(getItemView("生长周期",farmDataBean.getGrowthCycleName(),2));
            // Yield and unit are joined with no space, e.g. 50 and "kg" give "50kg".
            ll_farmwork_info_content.addView(getItemView("采收产量",farmDataBean.getRecoveryYield()+farmDataBean.getUnitValue(),2));
            ll_farmwork_info_content.addView(getItemView("农事人员", farmDataBean.getUserName(),2));
            // Hours get the suffix 小时, so 3 shows as "3小时".
            ll_farmwork_info_content.addView(getItemView("农事工时", farmDataBean.getLaborHour()+"小时",2));
            ll_farmwork_info_content.addView(getItemView("农事备注", farmDataBean.getFarmingRemark(),2));
        }else{
            finish();
        }
    }

    private void requestCPlant(){
        if(farmDataBean != null){
            Map<String,String> params = new HashMap<>();
            // The planting record is looked up by the batch string of this farm-work record.
            params.put("filter_EQS_plant_batch",farmDataBean.getPlantBatch());
            OKhttpUtilWapper.getHttpForMapParams(params, "http://203.0.113.10:99/platform/api/cplant", new GenericsCallback<CplantBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(CplantBean response, int id) {
                    if ("success".equals(response.getStatus())) {
                        // Only the first matching batch is shown; an empty result adds no rows.
                        if( response.getDatas().getData().size() != 0){
                            CplantBean.DatasBean.DataBean dataBean = response.getDatas().getData().get(0);
                            if(dataBean != null){
                                ll_plant_info_content.addView(getItemView("种植批次", dataBean.getPlantBatch(),2));
                                ll_plant_info_content.addView(getItemView("作物名称", dataBean.getPlantName(),2));
                                ll_plant_info_content.addView(getItemView("种植地块", dataBean.getLandName(),2));
                                // The area gets the suffix 亩, so 2.5 shows as "2.5亩".
                                ll_plant_info_content.addView(getItemView("种植面积", dataBean.getPlantArea()+"亩",2));
                                ll_plant_info_content.addView(getItemView("预计产量", dataBean.getExpectedYield()+dataBean.getUnitValue(),2));
                            }
                        }
                    }
                }
            });
        }
    }

    private void requestInputinrecord(){
        if(farmDataBean != null){
            // No query parameters; the input record id is appended to the path instead.
            OKhttpUtilWapper.getHttpForMapParams(null, "http://203.0.113.10:99/platform/api/inputinrecord/" +  farmDataBean.getInputId(), new GenericsCallback<NongziInItemBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(NongziInItemBean response, int id) {
                    if ("success".equals(response.getStatus()) && response.getDatas() != null) {
                        NongziInItemBean.DatasBean dataBean = response.getDatas();
                        if(dataBean != null){
                            if(!TextUtils.isEmpty(dataBean.getInputPic())){
                                // inputPic holds JSON listing the input pictures; the picture row
                                // comes first in the section when any are present.
                                NongziBean bean = new Gson().fromJson(dataBean.getInputPic(), NongziBean.class);
                                if (bean.getInput_pic() != null && bean.getInput_pic().size()>0){
                                    ll_input_info_content.addView(getItemPicView("投入品图片",((ArrayList)bean.getInput_pic())));
                                }
                            }
                            ll_input_info_content.addView(getItemView("投入品名称", dataBean.getInputName(),2));
                            ll_input_info_content.addView(getItemView("投入品类型", dataBean.getInputTypeValue(),2));
                            ll_input_info_content.addView(getItemView("使用方法", dataBean.getMethodValue(),2));
                            // The amount and unit come from the farm-work record, not from the
                            // fetched input record, because usage is per farm-work entry.
                            ll_input_info_content.addView(getItemView("使用量", farmDataBean.getUsageAmount()+farmDataBean.getUnitValue(),2));
                            ll_input_info_content.addView(getItemView("防治对象", dataBean.getPreventObj(),2));
                            // The production date is formatted by DateUtil to year-month-day.
                            ll_input_info_content.addView(getItemView("出厂日期", DateUtil.getYYYY_MM_DD(dataBean.getProductionDate()),2));
                            ll_input_info_content.addView(getItemView("保质期", dataBean.getShelflifeValue(),2));
                            ll_input_info_content.addView(getItemView("储存类型", dataBean.getStoreValue(),2));
                            ll_input_info_content.addView(getItemView("供应商", dataBean.getSupplierName(),2));
                            ll_input_info_content.addView(getItemView("投入品品牌", dataBean.getInputBrand(),2));
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.ll_plant_info)
    public void onPlantClick(View view) {
        // isShown is true only while the view and every ancestor are visible, so a section hidden
        // with its header shows again on the next click.
        if (ll_plant_info_content.isShown()){
            ll_plant_info_content.setVisibility(View.GONE);
        }else {
            ll_plant_info_content.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_farmwork_info)
    public void onFarmworkClick(View view) {
        if (ll_farmwork_info_content.isShown()){
            ll_farmwork_info_content.setVisibility(View.GONE);
        }else {
            ll_farmwork_info_content.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_input_info)
    public void onInputClick(View view) {
        if (ll_input_info_content.isShown()){
            ll_input_info_content.setVisibility(View.GONE);
        }else {
            ll_input_info_content.setVisibility(View.VISIBLE);
        }
    }
}
