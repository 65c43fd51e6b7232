/*
 * Login screen that reads a phone number and a password, sends them as request parameters to a
 * remote user endpoint, and on a match stores the user in Constant and opens MainActivity.
 * initData creates the pre preferences helper and prefills both fields from it. A successful login
 * then writes the trimmed values back through the same helper. The register link replaces this
 * screen with RegisterActivity.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.ShareConstantUtils;
import com.alvivel.farms.client.util.SharedPreferencesUtils;
import com.alvivel.farms.client.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends TitleActivity{
    @BindView(R.id.login_num)
    EditText login_num;
    @BindView(R.id.login_pw)
    EditText login_pw;
    /**
     * Created in initData; the response callback checks it for null before saving the entered
     * values.
     */
    private SharedPreferencesUtils pre;

    public void loginCommit(View v) {
        // Both fields must pass StringUtils.nonEmpty; otherwise only the empty-input toast is
        // shown and no request is sent.
        if (StringUtils.nonEmpty(login_num) && StringUtils.nonEmpty(login_pw)) {
            Map<String, String> paramsMap = new HashMap<>();
            // Values are trimmed, so an input of " 1380 " is sent as "1380".
            paramsMap.put("filter_EQS_phone_no", login_num.getText().toString().trim());
            paramsMap.put("filter_EQS_user_password", login_pw.getText().toString().trim());
            OKhttpUtilWapper.getHttpForMapParams(paramsMap, "http://203.0.113.10:99/platform/api/cuser",
                    new GenericsCallback<LoginBean>(new JsonGenericsSerializator(), mContext) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText("登录失败");
                        }

                        @Override
                        public void onResponse(LoginBean response, int id) {
                            // Success needs both the status "success" and a total page count of at
                            // least 1; a "success" status with 0 pages still shows the same toast
                            // as onError.
                            if ("success".equals(response.getStatus()) && response.getDatas().getTotalPageCount() >= 1) {
                                if (pre != null) {
                                    // Saves the trimmed text that is in the fields when the
                                    // response arrives; initData reads these values back on the
                                    // next launch.
                                    pre.putPreference(ShareConstantUtils.KEY_LOGIN_NAME, login_num.getText().toString().trim());
                                    pre.putPreference(ShareConstantUtils.KEY_LOGIN_PWD, login_pw.getText().toString().trim());
                                }
                                AppToast.showShortText("登录成功");
                                // The first matching user becomes the app-wide
                                // Constant.constant_UserBean, and its ids seed the farm bean that
                                // is handed to MainActivity.
                                Constant.constant_UserBean = response.getDatas().getData().get(0);
                                GetFarmBean.DatasBean farmBean = new GetFarmBean.DatasBean();
                                // Appending "" turns the id into a String, so 42 becomes "42".
                                farmBean.setUserId(Constant.constant_UserBean.getUserId() + "");
                                farmBean.setFarmId(Constant.constant_UserBean.getFarmId());
                                mContext.startActivity(MainActivity.newIntent(mContext, farmBean));
                                // finish() removes the login screen, so pressing back in
                                // MainActivity does not return here.
                                finish();
                            } else {
                                AppToast.showShortText("登录失败");
                            }
                        }
                    });
        } else {
            AppToast.showShortText("输入的手机号码或密码为空，请重新输入~");
        }
    }

    @OnClick(R.id.login_register_tv)
    public void loginRegisterTvClick() {
        // The application context is used to build the intent, and finish() afterwards means this
        // screen is not kept underneath RegisterActivity.
        Intent intent = new Intent(getApplicationContext(),RegisterActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public int addSubLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        pre = new SharedPreferencesUtils(this,ShareConstantUtils.SP_LOGIN);
        String login_name = pre.getPreference(ShareConstantUtils.KEY_LOGIN_NAME,"");
        String login_pwd = pre.getPreference(ShareConstantUtils.KEY_LOGIN_PWD,"");
        // Prefills only when both a saved name and a saved password exist; if either one is
        // missing, both fields are left untouched.
        if(!TextUtils.isEmpty(login_name) && !TextUtils.isEmpty(login_pwd)){
            login_num.setText(login_name);
            login_pw.setText(login_pwd);
        }
    }

    @Override
    public void initListener() {

    }
}
