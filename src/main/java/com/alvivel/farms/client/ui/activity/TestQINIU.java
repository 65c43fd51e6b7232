/*
 * Test screen that uploads one fixed local image to Qiniu storage. Tapping the button fetches an
 * upload token over HTTP. Its callback stores the token in the static uptoken field and passes it,
 * with a fixed key and file, to the UploadManager obtained in initData. When the upload completes,
 * the key, response info and JSON body are logged and appended to textView.
 */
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
    /**
     * Path of the file to upload; the instance initializer below sets it before any lifecycle
     * method runs.
     */
    String testFilePath ;
    /**
     * Being static, the last token received is shared across instances and outlives this activity.
     */
    public static String uptoken=null;
    @BindView(R.id.textView)
    TextView textView;

    {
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
        // The manager must exist before the button is tapped, because the upload callback uses it
        // without a check.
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
        // The request is asynchronous, so the "starting" log line at the end of this method prints
        // before the token arrives.
        OKhttpUtilWapper.getHttpForMapParams(null, "http://203.0.113.2/server/api/YNY/QNTOKEN/YOUR_APP_ID/QNTOKEN?USERTOKEN=YOUR_USER_TOKEN&LAT=0&LNG=0&TIMESTAMP=1490955293",
                new GenericsCallback<QiNiuTokenBean>(new JsonGenericsSerializator(), this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A token failure only shows a toast, and no upload is attempted.
                        AppToast.showShortText("获取七牛token认证失败，请重新获取~");
                    }

                    @Override
                    public void onResponse(QiNiuTokenBean response, int id) {
                        Logger.d(response.toString());
                   File f = new File(testFilePath);
                        uptoken = response.getDATA().getUptoken();
                        byte[] data = {0, 1, 2, 3};
                        // The key is fixed, so every run uploads to the same storage key.
                        String key = "keyfarmerv2/yuangong/20170505/0305/173657345435436.jpg";
                        // The final null passes no upload options, so the manager's defaults
                        // apply.
                        uploadManager.put(f, key, uptoken,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                                        String s = (key + ", " + rinfo + ", " + response);
                                        Logger.d("qiniutest" + s);

                                        // Each completion shrinks the text and appends a blank
                                        // line, then the result and key, so results from repeated
                                        // uploads accumulate in the view.
                                        textView.setTextSize(10);
                                        String s1 = textView.getText() + "\r\n" + "\r\n";


                                        textView.setText(s1 + s + "\n" + key);
                                    }
                                }, null);
                    }
                });
        Logger.d("qiniuteststarting......");
    }

}
