/*
 * Lets the user pick the farm's product categories with five checkboxes and saves the choice back
 * to the farm record. initView ticks each box whose keyword appears in the record's scope string.
 * Every check change adds or removes that box's label text in hashSet. submitProtype writes
 * hashSet.toString() into the scope and sends the whole record by PUT, closing the screen on
 * success. The set stores label text while the restore looks for fixed keywords, so the checkbox
 * labels and those keywords must agree.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindViews;
import butterknife.OnClick;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.FacebackBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 产品类型
 *
 */
public class MyProductTypeActivity extends TitleActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * The farm record from the intent; its scope is replaced and the whole record is sent back.
     */
    private GetFarmBean.DatasBean dataBean;
    String setTypeString = null;
    /**
     * Labels of the checked boxes. A set keeps a label from appearing twice, but its iteration
     * order is unspecified, so the submitted string's order can vary.
     */
    private Set<String> hashSet = new HashSet();


    /**
     * The order of ids fixes the indices 0 to 4 that initView uses for each keyword.
     */
    @BindViews({R.id.producttype_01, R.id.producttype_02, R.id.producttype_03, R.id.producttype_04, R.id.producttype_05})
    public List<CheckBox> list;

    public static Intent newIntent(Context context, GetFarmBean.DatasBean dataBean) {
        Intent intent = new Intent(context, MyProductTypeActivity.class);
        intent.putExtra("content_data", dataBean);
        return intent;
    }


    @Override
    protected void onNetNoDataFresh() {

    }


    @Override
    protected int addSubLayoutId() {
        return R.layout.my_protype_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View parent, Bundle savedInstanceState) {


        setTitle("经营类型");
        setLeftBtn(R.mipmap.back_arrow);
        dataBean = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
        // Listeners are attached before the saved scope is applied, so the setChecked calls below
        // also fill hashSet. In the reverse order, only boxes toggled by hand would be submitted.
        list.get(0).setOnCheckedChangeListener(this);
        list.get(1).setOnCheckedChangeListener(this);
        list.get(2).setOnCheckedChangeListener(this);
        list.get(3).setOnCheckedChangeListener(this);
        list.get(4).setOnCheckedChangeListener(this);
        // A null or empty scope, for example on a farm never saved before, leaves every box
        // unchecked. A scope of "[蔬菜, 水果]" ticks boxes 0 and 1 through the contains checks.
        String scope = dataBean.getScopeJson();
        if(!TextUtils.isEmpty(scope)) {
            if (scope.contains("蔬菜"))
                list.get(0).setChecked(true);
            if (scope.contains("水果"))
                list.get(1).setChecked(true);
            if (scope.contains("粮油"))
                list.get(2).setChecked(true);
            if (scope.contains("菌类"))
                list.get(3).setChecked(true);
            if (scope.contains("其他"))
                list.get(4).setChecked(true);
        }


    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unchecking removes the label again, so the set always mirrors the boxes currently
        // ticked.
        if (isChecked) {
            hashSet.add(buttonView.getText().toString());
        } else {
            hashSet.remove(buttonView.getText().toString());
        }


    }

    @OnClick({R.id.my_protype_submit})
    public void submitProtype() {
        // An empty selection blocks submission with a toast.
        if (hashSet.size() == 0)
            AppToast.showShortText("请选择产品类型~~~");
        else {

            // HashSet.toString yields the bracketed, comma-separated form: ticking the boxes
            // labelled 蔬菜 and 菌类 gives "[蔬菜, 菌类]" in either order. The in-memory record keeps the
            // new scope even if the request then fails.
            dataBean.setScopeJson(hashSet.toString());

            OKhttpUtilWapper.putHttpForObject(dataBean, "http://203.0.113.10:99/platform/api/cfarm", new GenericsCallback<FacebackBean>(new JsonGenericsSerializator(), MyProductTypeActivity.this) {
               @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText("提交失败~");
                }

                @Override
                public void onResponse(FacebackBean response, int id) {
                    // A non-success status shows a toast and keeps the screen open so the user can
                    // submit again.
                    if (!"success".equals(response.getStatus())) {
                        AppToast.showShortText("提交失败~");
                        return;
                    }

                    AppToast.showShortText("提交成功");
                    finish();
                }
            });


        }

    }

}
