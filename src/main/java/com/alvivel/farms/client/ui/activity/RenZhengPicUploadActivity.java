/*
 * Lets a user attach certification photos for one farm, upload them, and post the uploaded URLs to
 * the server. initView reads the farm bean passed by newIntent and builds a per-farm folder path
 * that both the HorizontalAdapter and the UploadFileHttpHelper use. The submit button checks the
 * network, the farm id and the auth state, then starts the upload. The helper calls finishResponse
 * with the uploaded URL list, which submitCommonSubmit turns into a JSON description and posts,
 * closing the screen on a success status. Picker results come back through onActivityResult and
 * are forwarded to the adapter.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.doc.RenZhengPicBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.my.ZizhiBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.NetworkUtils;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.UploadFileHttpHelper;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class RenZhengPicUploadActivity extends TitleActivity implements UploadFileHttpHelper.UploadResponse {

    /**
     * Farm read from the intent in initView; the submit checks and the posted farm id all come
     * from it.
     */
    private GetFarmBean.DatasBean myFarmBean;
    HorizontalAdapter mAdapter;
    UploadManager uploadManager;

    @BindView(R.id.comment_upload_file)
    HorizontalListView comment_upload_file;


    /**
     * Base folder for the photos; initView appends the farm id and a fixed subfolder, so it must
     * run before the adapter or the upload helper is built.
     */
    private String file_path = Constant.PIC_PATH + Constant.RES_PATH_PART_QYXX + File.separator;


    /**
     * Stores the farm bean under "content_data", the key initView reads back.
     */
    public static Intent newIntent(Context context, GetFarmBean.DatasBean myFarmBean, String title) {
        Intent intent = new Intent(context, RenZhengPicUploadActivity.class);
        intent.putExtra("content_data", myFarmBean);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.layout_uploadheader;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setTitle("企业认证");
        setLeftBtn(R.mipmap.back_arrow);
        uploadManager = com.base.http.ServerSetting.uploadManager();
        myFarmBean = (GetFarmBean.DatasBean) mExtentIntent.getSerializableExtra("content_data");
        // Example: farm id 12 gives the base path plus "12/renzhengxinxi/", so each farm keeps its
        // own photo folder.
        file_path += myFarmBean.getFarmId() + File.separator + "renzhengxinxi" + File.separator;
        mAdapter = new HorizontalAdapter(this, file_path);
        // Four fixed slots, matched by position to the four labels set next.
        mAdapter.setFixedSize(4);
        mAdapter.setSchemas(new String[]{"营业执照", "身份证正面", "身份证反面", "其他"});
        mAdapter.init();
        comment_upload_file.setAdapter(mAdapter);
        comment_upload_file.setOnItemClickListener(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.pic_submit)
    public void openUploadFile() {
        // Checks run in order; the upload starts only when the network is up, the farm id is
        // nonzero and isAuth is not 1.
        if (!NetworkUtils.isNetAvailable(this)) {
            AppToast.showShortText("网络异常,请查看网络~~~~~");
        } else if (myFarmBean.getFarmId() == 0) {
            AppToast.showShortText("请先维护农场信息~~~");
        } else if (myFarmBean.getIsAuth() == 1) {
            AppToast.showShortText("当前用户已认证~~~");
        } else {
            UploadFileHttpHelper uploadHelper = new UploadFileHttpHelper(mContext, file_path,Constant.RES_PATH_PART_QYXX);
            // Registering this activity before starting means finishResponse receives the uploaded
            // URL list.
            uploadHelper.setUploadResponse(this);
            uploadHelper.uploadMultipleFile();
        }
    }

    public void submitCommonSubmit(ArrayList<String> qiniuUrlList) {
        if (qiniuUrlList == null || qiniuUrlList.size() == 0) {
            AppToast.showShortText("请上传认证照片~~");
        } else {
            RenZhengPicBean re = new RenZhengPicBean();
            if (qiniuUrlList != null) {
                try {
                    // The loop puts the first URL in LICENSE and, on reaching the last index,
                    // every remaining URL in CARD. Example: three URLs give LICENSE=[u0] and
                    // CARD=[u1,u2]; a single URL leaves CARD unset.
                    if (qiniuUrlList.size() > 0) {
                        for (int i = 0; i < qiniuUrlList.size(); i++) {
                            if (i == 0) {
                                re.setLICENSE(qiniuUrlList.subList(0, 1));
                            } else if (i >= 1) {
                                if (i == qiniuUrlList.size() - 1) {
                                    re.setCARD(qiniuUrlList.subList(1, qiniuUrlList.size()));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ZizhiBean.DatasBean.DataBean zizhiBean = new ZizhiBean.DatasBean.DataBean();
            zizhiBean.setFarmId(myFarmBean.getFarmId());
            // Both URL groups travel as one JSON string inside resDescription rather than as
            // separate fields.
            zizhiBean.setResDescription(new Gson().toJson(re));
            OKhttpUtilWapper.postString(zizhiBean, "http://203.0.113.10:99/platform/api/farmreslib", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), this) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText("提交失败~");
                }

                @Override
                public void onResponse(BaseBean response, int id) {
                    // Only a status of "success" shows the toast and closes the screen; any other
                    // status does nothing visible.
                    if (TextUtils.equals(response.getStatus(), "success")) {
                        AppToast.showShortText("提交成功");
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Results are forwarded only when data is non-null and the request code is 1007 or the
            // adapter's preview code.
            if (requestCode == 1007 || requestCode == HorizontalAdapter.REQUEST_CODE_PREVIEW) {
                mAdapter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The helper's list goes straight to submitCommonSubmit, which shows a prompt instead of
     * posting when the list is null or empty.
     */
    @Override
    public void finishResponse(ArrayList<String> qiniulist) {
        submitCommonSubmit(qiniulist);
    }

    @Override
    public void errorResponse() {

    }
}
