/*
 * Collects a feedback text and posts it with the logged-in user's id, name and phone, and offers a
 * button that starts a phone call. The text field and both click handlers are attached by
 * FacebackActivity_ViewBinding, so submitFaceBack and callPhone only run from clicks. A submit
 * needs a non-empty text and a set Constant.constant_UserBean; otherwise a toast explains why and
 * nothing is sent. The screen closes only when the server answers with status "success".
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.FacebackBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FacebackActivity extends TitleActivity {

    /**
     * Not private, because the binding class assigns it directly.
     */
    @BindView(R.id.faceback_content)
    EditText faceback_content;

    /**
     * Packs the farm record under "content_data".
     */
    public static Intent newIntent(Context mActivity, GetFarmBean.DatasBean bean) {
        Intent intent = new Intent(mActivity, FacebackActivity.class);
        intent.putExtra("content_data", bean);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public int addSubLayoutId() {
        return R.layout.faceback_layout;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setTitle("意见反馈");
        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.faceback_submit)
    public void submitFaceBack() {
        if (StringUtils.isEmpty(faceback_content.getText().toString())) {
            AppToast.showShortText("请填写意见");
        } else {
            // Checked before any user field is read, since every map value below comes from this
            // object.
            if(Constant.constant_UserBean == null){
                AppToast.showShortText("账号过期,请您重新登录");
                return;
            }
            Map<String, String> map = new HashMap<>();
            // The numeric id is sent as text, e.g. 7 becomes "7".
            map.put("userId", "" + Constant.constant_UserBean.getUserId());
            // Every submission uses the same fixed title; only the content varies.
            map.put("adviceTitle", "意见反馈");
            map.put("adviceContent", faceback_content.getText().toString());
            map.put("adviceName", Constant.constant_UserBean.getUserName());
            map.put("adviceContact", Constant.constant_UserBean.getPhoneNo());
            OKhttpUtilWapper.postString(map,
                    "http://203.0.113.10:99/platform/api/cadvice", new GenericsCallback<FacebackBean>(new JsonGenericsSerializator(), this) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure keeps the screen and the typed text, so the user
                            // can submit again.
                            AppToast.showShortText("提交失败,请重新提交");
                        }

                        // Only status "success" counts as accepted and closes the screen.
                        @Override
                        public void onResponse(FacebackBean response, int id) {
                            if (!"success".equals(response.getStatus())) {
                                AppToast.showShortText("提交失败,请重新提交");
                                return;
                            }
                            AppToast.showShortText("提交成功,我们会尽快跟进");
                            finish();
                        }
                    });
        }
    }

    @OnClick(R.id.callPhone)
    public void callPhone(){
        // ACTION_CALL places the call without the dialer's confirmation, and Android requires the
        // CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "01000000000"));
        startActivity(intent);
    }
}
