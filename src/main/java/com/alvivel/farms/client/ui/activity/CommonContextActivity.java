/*
 * Feedback screen: initView sets the title, and the submit button handler reads the typed text and
 * stops with a toast when it is empty. The activity also holds a response callback that shows a
 * failure or success toast, logs the response and closes the screen on success.
 */
package com.alvivel.farms.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.interfaces.CB;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des:用户意见反馈
 */
public class CommonContextActivity extends TitleActivity {

    @BindView(R.id.common_content)
    EditText common_content;

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public int addSubLayoutId() {
        return R.layout.common_context_layout;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.common_submit)
    public void submitContent(){
        String contents=common_content.getText().toString();
        // Nothing after this check runs when the box is empty.
        if(StringUtils.isEmpty(contents)){
            AppToast.showShortText("请填写意见~~~");
            return;
        }
        Map<String,String> maps=new HashMap<>();
        maps.put("userId","234");
        maps.put("adviceTitle","意见反馈");
        maps.put("adviceContent","测试数据");
        maps.put("adviceName","张三");
        maps.put("adviceContact","13000000000");
    }

    private CB cb=new CB() {
        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            AppToast.showShortText("提交失败!");
        }

        @Override
        public void onResponse(Object response, int id) {
            AppToast.showShortText("提交成功!");
            Logger.d(response.toString());
            CommonContextActivity.this.finish();
        }
    };
}
