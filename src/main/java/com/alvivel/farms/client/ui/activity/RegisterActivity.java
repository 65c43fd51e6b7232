/*
 * Phone-number sign-up screen. Typing an 11-character number calls checkRegister, which queries
 * the user endpoint and records in canRegister whether the number may register. The get-code
 * button checks the number, starts a 60-second countdown that swaps the button for a timer label,
 * and asks the server to send an SMS code. Commit needs all fields, a valid number and
 * canRegister, and has the server verify the code. It then calls submitRegister, which POSTs the
 * new user, stores it in Constant.constant_UserBean and opens PerfectInfoActivity.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.user.CodeCheckBean;
import com.alvivel.farms.client.bean.user.CodeVerifyBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class RegisterActivity extends TitleActivity {

    @BindView(R.id.code_edittext)
    EditText code_edittext;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.get_check_code)
    TextView get_check_code;
    @BindView(R.id.register_pass_edittext)
    EditText register_pass_edittext;
    @BindView(R.id.register_tel_edittext)
    EditText register_tel_edittext;

    LoginBean.DatasBean.DataBean dataBean;
    TimerTask task1;
    /**
     * Starts false, so commit is refused until a checkRegister reply or error arrives; after that
     * it keeps the last result even if the number is later edited.
     */
    private boolean canRegister = false;

    /**
     * Seconds remaining, shared between showTime, which resets it, and the timer tick, which
     * counts it down.
     */
    int recLen = 60;

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public int addSubLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setLeftBtn(R.mipmap.back_arrow);
        setRightBtn("登录");
        // Hidden at first so that onClickGetCode's isShown check lets the first code request
        // through.
        time_tv.setVisibility(View.GONE);
        register_tel_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit that leaves exactly 11 characters, so deleting a digit and
                // typing it again sends a second check.
                if (editable.length() == 11) {
                    checkRegister();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Empty user bean that onClickCommit fills and submitRegister sends.
        dataBean = new LoginBean.DatasBean.DataBean();
    }

    @Override
    protected void onClickLeftBtn() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onClickRightBtn() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.get_check_code)
    public void onClickGetCode() {
        if (!StringUtils.nonEmpty(register_tel_edittext)) {
            AppToast.showShortText("请输入手机号");
            return;
        } else {
            String tel = register_tel_edittext.getText().toString().trim();
            // matches requires the whole trimmed number to fit Constant.PHONE_PATTERN, not just a
            // part of it.
            if (!tel.matches(Constant.PHONE_PATTERN)) {
                AppToast.showShortText("请重新输入正确手机号");
                return;
            } else {
                // While the countdown label is showing, taps do nothing, which limits code
                // requests to one per countdown.
                if (!time_tv.isShown()) {
                    // The countdown starts before the request is sent and runs whatever the
                    // request's outcome.
                    showTime();
                    OKhttpUtilWapper.getHttpForString(tel, Constant.TEL_PATH_SEND, new GenericsCallback<CodeCheckBean>(new JsonGenericsSerializator(), mContext) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText("请求验证码失败");
                        }

                        @Override
                        public void onResponse(CodeCheckBean response, int id) {
                            AppToast.showShortText("请求成功,请填写短信验证码");
                        }
                    });
                }
            }
        }
    }

    @OnClick(R.id.register_commit_tv)
    public void onClickCommit(View v) {
        if (StringUtils.nonEmpty(register_tel_edittext) && StringUtils.nonEmpty(register_pass_edittext) && StringUtils.nonEmpty(code_edittext)) {
            String tel = register_tel_edittext.getText().toString().trim();
            if (!tel.matches(Constant.PHONE_PATTERN)) {
                AppToast.showShortText("无效手机号,请重新收入");
                return;
            } else {
                // False either while the check is pending or when the number was found; a failed
                // check sets it to true.
                if(!canRegister){
                    AppToast.showShortText("手机号已注册");
                    return;
                }else {
                    // The password is stored untrimmed, while the phone number was trimmed; the
                    // role id is fixed at 2 for every sign-up.
                    dataBean.setUserPassword(register_pass_edittext.getText().toString());
                    dataBean.setRoleId(2);
                    dataBean.setPhoneNo(tel);
                    //检验验证码
                    OKhttpUtilWapper.getHttpForString(tel+"/"+code_edittext.getText().toString(), Constant.TEL_PATH_CHECK, new GenericsCallback<CodeVerifyBean>(new JsonGenericsSerializator(), mContext) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText("认证验证码失败,请重新获取验证码");
                        }

                        @Override
                        public void onResponse(CodeVerifyBean response, int id) {
                            if (TextUtils.equals("success", response.getMSG())) {
                                //如果认证成功
                                submitRegister();
                            } else {
                                AppToast.showShortText("认证验证码失败,请重新获取验证码");
                            }
                        }
                    });
                }
            }
        } else {
            AppToast.showShortText("输入的手机号码、密码或验证码为空，请重新输入");
        }
    }

    public void submitRegister() {
        OKhttpUtilWapper.postString(dataBean, "http://203.0.113.10:99/platform/api/cuser", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText("提交失败~");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // As in the staff form, a success status whose message contains this literal
                // counts as not registered.
                if ("success".equals(response.getStatus())) {
                    if(response.getMsg()!=null&&response.getMsg().contains("被注册")){
                        AppToast.showShortText(response.getMsg());
                    }else {
                        AppToast.showShortText("注册成功");
                        // The reply's datas value is taken as the new user's id before the bean is
                        // made the global current user.
                        dataBean.setUserId(response.getDatas());
                        Constant.constant_UserBean=dataBean;
                        startActivity(PerfectInfoActivity.newIntent(mContext, dataBean));
                        finish();
                    }
                } else {
                    AppToast.showShortText("注册失败");
                }
            }
        });
    }

    /**
     * Each tick shows recLen and then decrements it, starting one second after scheduling: tick 1
     * shows 60, and tick 61 shows 0 and drops recLen to -1, which restores the button, so the
     * label counts for about 61 seconds.
     */
    public void showTime() {
        try {
            time_tv.setVisibility(View.VISIBLE);
            get_check_code.setVisibility(View.GONE);
            recLen = 60;
            // A new Timer is made on each call; the isShown gate in onClickGetCode keeps a second
            // one from starting while one is running.
            final Timer timer = new Timer();
            task1 = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's background thread, so view updates are posted
                    // to the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run()         //UI thread
                        {
                            try {
                                // The null checks cover ticks that arrive after unbind has nulled
                                // the view fields.
                                if (time_tv != null && get_check_code != null) {
                                    time_tv.setText(recLen + "秒");
                                    recLen--;
                                    if (recLen < 0) {
                                        disTime();
                                        task1.cancel();
                                        timer.cancel();
                                    }
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                    });
                }
            };
            timer.schedule(task1, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disTime() {
        try {
            // Resets the label text so the next countdown does not briefly show a stale value.
            time_tv.setText("60秒");
            time_tv.setVisibility(View.GONE);
            get_check_code.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void checkRegister() {
        HashMap<String, String> params = new HashMap<>();
        // Filters users by exact phone number through this query key.
        params.put("filter_EQS_phone_no", register_tel_edittext.getText().toString().trim());
        OKhttpUtilWapper.getHttpForMapParams(params, "http://203.0.113.10:99/platform/api/cuser", new GenericsCallback<LoginBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error leaves the number treated as free to register.
                canRegister=true;
            }

            @Override
            public void onResponse(LoginBean response, int id) {
                if ("success".equals(response.getStatus())) {
                    // A total page count of 1 or more means at least one user already has this
                    // number.
                    if (response.getDatas().getTotalPageCount()>=1){
                        AppToast.showShortText("当前手机号已注册");
                        canRegister=false;
                    }else {
                        canRegister=true;
                    }
                } else {
                    canRegister=true;
                }
            }
        });
    }
}
