/*
 * Read-only view of a farm's showcase entry, with a right-hand button that switches to the editor.
 * initView takes the farm record from the content_data extra and renders it at once through
 * requestData, so nothing is fetched from the network here. The record's summary is the JSON
 * written by CompanyFengCaiActivity. Its description goes to tv_01 and its picture paths to a
 * vertical list.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.doc.QiYiZiZhiPicBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.adapter.FengcaiListAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class CompanyFengCaiInfoActivity extends TitleActivity {

  private GetFarmBean.DatasBean myFarmBean;

  @BindView(R.id.tv_01)
  TextView tv_01;
  @BindView(R.id.lrecyclerview)
  RecyclerView lrecyclerview;

  public static Intent newIntent(Context context, GetFarmBean.DatasBean myFarmBean) {
    Intent intent =new Intent(context, CompanyFengCaiInfoActivity.class);
    intent.putExtra("content_data", myFarmBean);
    return intent;
  }
  @Override
  protected void onNetNoDataFresh() {

  }

  @Override
  protected int addSubLayoutId() {
    return R.layout.fengcaiinfo_layout;
  }

  @Override
  public void initView(View inflateView, Bundle savedInstanceState) {

    setTitle("企业风采");
    setLeftBtn(R.mipmap.back_arrow);
    setRightBtn("修改");
    myFarmBean = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
    requestData();
  }

  /**
   * Parses the farm summary as a JSON array of description-and-pictures entries and shows only the
   * first one. A null or empty summary leaves the screen blank.
   */
  protected void requestData() {

    if (!TextUtils.isEmpty(myFarmBean.getFarmSummary())) {
      ArrayList<QiYiZiZhiPicBean> qiYiZiZhiPicBeanList = new ArrayList<QiYiZiZhiPicBean>();
      JsonParser parser = new JsonParser();
      // Gson throws if the summary is not valid JSON or if its top level is not an array.
      JsonArray jsonArray = parser.parse(myFarmBean.getFarmSummary()).getAsJsonArray();
      for (JsonElement jelement : jsonArray) {
        QiYiZiZhiPicBean bean = new Gson().fromJson(jelement, QiYiZiZhiPicBean.class);
        qiYiZiZhiPicBeanList.add(bean);
      }

      // Entries after the first are parsed but ignored. A first entry with no pictures still shows
      // its description and leaves the list without an adapter.
      if (qiYiZiZhiPicBeanList != null && qiYiZiZhiPicBeanList.size() > 0 && qiYiZiZhiPicBeanList.get(0) != null) {
        tv_01.setText(qiYiZiZhiPicBeanList.get(0).getDesc());
        if (qiYiZiZhiPicBeanList != null && qiYiZiZhiPicBeanList.get(0).getPics() != null && qiYiZiZhiPicBeanList.get(0).getPics().size() > 0) {
          // The cast needs the pictures list to be an ArrayList at runtime, which is what Gson
          // creates for list fields.
          FengcaiListAdapter fengcaiListAdapter = new FengcaiListAdapter(this, (ArrayList<String>) qiYiZiZhiPicBeanList.get(0).getPics());
          lrecyclerview.setLayoutManager(new LinearLayoutManager(this));
          lrecyclerview.setAdapter(fengcaiListAdapter);
        }
      }
    }
  }

  @Override
  public void initListener() {

  }

  @Override
  protected void onClickRightBtn() {
    super.onClickRightBtn();
        // This screen closes so the editor replaces it, instead of leaving the pre-edit summary
        // underneath.
        startActivity(CompanyFengCaiActivity.newIntent(this, myFarmBean));
        finish();
  }
}
