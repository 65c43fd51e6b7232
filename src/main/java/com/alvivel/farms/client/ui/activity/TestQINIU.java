package com.alvivel.farms.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.qiniu.QiNiuTokenBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import okhttp3.Call;

import org.json.JSONObject;

public class TestQINIU extends TitleActivity {
    private UploadManager uploadManager;
    String testFilePath ;
    /**
     * uptoken is static, so it is shared across instances and outlives this activity.
     */
    public static String uptoken=null;
    @BindView(R.id.textView)
    TextView textView;

    {
                // The instance initializer runs before the constructor body, so dd is set before
                // any click can happen.
                testFilePath = "/mnt/sdcard/EditedPhotos/Screenshot_2017-03-27-22-47-03_1.jpg";

    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.qiniu_layout;
    }

    @Override
    public void initData() {
        // The upload callback uses uploadManager, which is created only here.
        uploadManager = com.base.http.ServerSetting.uploadManager();
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.button)
    public void clickUploadImage() {
        // A failed token request shows a message and starts no upload.
        OKhttpUtilWapper.getHttpForMapParams(null, "http://203.0.113.2/server/api/YNY/QNTOKEN/YOUR_APP_ID/QNTOKEN?USERTOKEN=YOUR_USER_TOKEN&LAT=0&LNG=0&TIMESTAMP=1490955293",
                new GenericsCallback<QiNiuTokenBean>(new JsonGenericsSerializator(), this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText("获取七牛token认证失败，请重新获取~");
                    }

                    @Override
                    public void onResponse(QiNiuTokenBean response, int id) {
                        Logger.d(response.toString());
                   File f = new File(testFilePath);
                        uptoken = response.getDATA().getUptoken();
                        byte[] data = {0, 1, 2, 3};
                        String key = "keyfarmerv2/yuangong/20170505/0305/173657345435436.jpg";
                        // The upload starts only after the token arrives. The trailing null passes
                        // no upload options, and the handler receives the key, the response info
                        // and the server's JSON.
                        uploadManager.put(f, key, uptoken,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                                        String s = (key + ", " + rinfo + ", " + response);
                                        Logger.d("qiniutest" + s);

                                        textView.setTextSize(10);
                                        // Each result is appended to the existing text after blank
                                        // lines, so repeated uploads accumulate in the view.
                                        String s1 = textView.getText() + "\r\n" + "\r\n";


                                        textView.setText(s1 + s + "\n" + key);
                                    }
                                }, null);
                    }
                });
        // This logs as soon as the token request is queued, before any response arrives.
        Logger.d("qiniuteststarting......");
    }

}
