/*
 * Edits a farm's showcase entry: a description typed into et_01, plus up to nine pictures managed
 * by a HorizontalAdapter in a per-farm folder. The farm record arrives as a serializable extra,
 * and that same object is later sent to the server. Submitting first checks the network and the
 * description, then uploads the pictures through UploadFileHttpHelper. Its finishResponse callback
 * packs the description and the returned paths into the farm summary and only then calls
 * submitCommonSubmit. That method PUTs the farm and closes the screen on a "success" status.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.doc.QiYiZiZhiPicBean;
import com.alvivel.farms.client.bean.my.FacebackBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.NetworkUtils;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;
import com.alvivel.farms.client.util.UploadFileHttpHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class CompanyFengCaiActivity extends TitleActivity implements UploadFileHttpHelper.UploadResponse {

  /**
   * Starts as the shared picture root plus the showcase part. initView appends the farm id, so for
   * farm id 42 the path ends in 42 followed by a separator.
   */
  private String file_path1 = Constant.PIC_PATH + Constant.RES_PATH_PART_QYFC1 + File.separator;
  @BindView(R.id.et_01)
  EditText et_01;
  @BindView(R.id.hlv_01)
  HorizontalListView hlv_01;
  HorizontalAdapter mAdapter1;


  /**
   * The farm record passed in by newIntent. finishResponse overwrites its summary before the
   * record is sent.
   */
  private GetFarmBean.DatasBean myFarmBean;

  public static Intent newIntent(Context context, GetFarmBean.DatasBean myFarmBean) {
    Intent intent =new Intent(context, CompanyFengCaiActivity.class);
    intent.putExtra("content_data", myFarmBean);
    return intent;
  }
  @Override
  protected void onNetNoDataFresh() {

  }

  @Override
  protected int addSubLayoutId() {
    return R.layout.activity_fengcai;
  }

  @Override
  public void initView(View inflateView, Bundle savedInstanceState) {

    setTitle("企业风采");
    setLeftBtn(R.mipmap.back_arrow);
    myFarmBean = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
    // The adapter and the upload helper both read this per-farm folder, so it must be complete
    // before either of them is created.
    file_path1 = file_path1 + myFarmBean.getFarmId() + File.separator;
    filePath_ = file_path1;
    mAdapter1 = new HorizontalAdapter(this, file_path1);
    mAdapter1.setFixedSize(9);
    mAdapter1.init();
    hlv_01.setAdapter(mAdapter1);
    hlv_01.setOnItemClickListener(mAdapter1);
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {

  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results without data are dropped, and only the two request codes the adapter handles are
    // forwarded to it.
    if (data != null) {
      // results meant for the picture adapter
      if (requestCode == 1007 || requestCode == HorizontalAdapter.REQUEST_CODE_PREVIEW) {
        mAdapter1.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @OnClick(R.id.tv_submit)
  public void openTV09() {
    if (NetworkUtils.isNetAvailable(this)) {
      if (StringUtils.nonEmpty(et_01)) {
        // The farm is not sent here. It is sent from finishResponse once the helper reports back.
        UploadFileHttpHelper uploadHelper = new UploadFileHttpHelper(mContext, file_path1, Constant.RES_PATH_PART_QYFC1);
        uploadHelper.setUploadResponse(this);
        uploadHelper.uploadMultipleFile();

      } else {
        AppToast.showShortText("描述不能为空~~");

      }
    } else {
      AppToast.showShortText("网络异常,请查看网络~~~~~");
    }
  }

  public void submitCommonSubmit() {
    // 上传到服务器
    OKhttpUtilWapper.putHttpForid(myFarmBean.getFarmId(), myFarmBean, "http://203.0.113.10:99/platform/api/cfarm", new GenericsCallback<FacebackBean>(new JsonGenericsSerializator(), CompanyFengCaiActivity.this) {
      @Override
      public void onError(Call call, Exception e, int id) {

        AppToast.showShortText("提交失败~");
      }

      @Override
      public void onResponse(FacebackBean response, int id) {
        // Any status other than the exact string "success", including null, counts as failure and
        // keeps the screen open.
        if (!"success".equals(response.getStatus())) {
          AppToast.showShortText("提交失败~");
          return;
        }
        AppToast.showShortText("提交成功");
        finish();
      }
    });
  }

  @Override
  public void errorResponse() {

  }

  @Override
  public void finishResponse(ArrayList<String> pathList) {

    // A null list leaves the existing summary untouched, but the farm is still submitted below.
    if (pathList != null) {
      ArrayList<QiYiZiZhiPicBean> qiYiZiZhiPicBeanList = new ArrayList<QiYiZiZhiPicBean>();
      QiYiZiZhiPicBean pic = new QiYiZiZhiPicBean();
      pic.setDesc(et_01.getText().toString());
      pic.setPics(pathList);
      qiYiZiZhiPicBeanList.add(pic);
      // The summary becomes a JSON array holding a single object with the description and picture
      // paths. CompanyFengCaiInfoActivity reads back only this first element.
      myFarmBean.setFarmSummary(new Gson().toJson(qiYiZiZhiPicBeanList));
    }
    submitCommonSubmit();
  }
}
