/*
 * Edits one field of either a farm or a user and sends the whole object back with a PUT. The
 * newIntent variants put the object under "content_data", a kind flag under COM_TAG_BEAN and,
 * optionally, a tag under COM_TAG. initView uses the kind and tag to pick the title, and
 * submitCommonSubmit uses the same pair to choose which setter gets the typed text and which
 * endpoint receives the update. After a user update succeeds, the global
 * Constant.constant_UserBean is updated to match.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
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
import com.alvivel.farms.client.bean.my.FacebackBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import okhttp3.Call;

/**
 * des:修改农场或用户的单项信息并提交
 */
public class CommonSubmitActivity extends TitleActivity {

    @BindView(R.id.my_common_content)
    public EditText my_common_content;

    private LoginBean.DatasBean.DataBean loginBean;
    private GetFarmBean.DatasBean datasBean;
    private String tag;
    /**
     * Intent key for the kind of object being edited: COM_TAG_BEAN_1 is a farm and COM_TAG_BEAN_2
     * a user. initView and submitCommonSubmit treat any value other than 1 as a user.
     */
    public static final String COM_TAG_BEAN = "COM_TAG_BEAN";
    public static final int COM_TAG_BEAN_1 = 1;//农场
    public static final int COM_TAG_BEAN_2 = 2;//用户

    /**
     * Intent key for the field tag. The tag strings below also serve as screen titles, since
     * initView passes the matched constant to setTitle.
     */
    public static final String COM_TAG = "MY_TXET_TAG";
    public static final String COM_TAG_01 = "企业Logo";
    public static final String COM_TAG_02 = "企业名称";
    public static final String COM_TAG_03 = "经营种类";
    public static final String COM_TAG_04 = "农场面积";
    public static final String COM_TAG_05 = "种植面积";
    public static final String COM_TAG_06 = "物联设备";
    public static final String COM_TAG_07 = "企业介绍";
    public static final String COM_TAG_08 = "企业地址";
    public static final String COM_TAG_09 = "企业风采";

    public static final String COM_TAG_11 = "修改联系人";
    public static final String COM_TAG_12 = "修改电话号";

    /**
     * Sends no tag, so initView finds a null tag, shows the disabled-feature toast and finishes.
     */
    public static Intent newIntent(Context context, GetFarmBean.DatasBean datasBean) {
        Intent intent = new Intent(context, CommonSubmitActivity.class);
        intent.putExtra("content_data", datasBean);
        intent.putExtra(COM_TAG_BEAN, COM_TAG_BEAN_1);
        return intent;
    }

    public static Intent newIntentForTag(Context context, GetFarmBean.DatasBean datasBean, String tag) {
        Intent intent = new Intent(context, CommonSubmitActivity.class);
        intent.putExtra("content_data", datasBean);
        intent.putExtra(COM_TAG_BEAN, COM_TAG_BEAN_1);
        intent.putExtra(COM_TAG, tag);
        return intent;
    }

    /**
     * Sends no tag; the user branch then sets no title, and a submit sends the user unchanged.
     */
    public static Intent newIntentUser(Context context, LoginBean.DatasBean.DataBean loginBean) {
        Intent intent = new Intent(context, CommonSubmitActivity.class);
        intent.putExtra("content_data", loginBean);
        intent.putExtra(COM_TAG_BEAN, COM_TAG_BEAN_2);
        return intent;
    }

    public static Intent newIntentUserForTag(Context context, LoginBean.DatasBean.DataBean loginBean, String tag) {
        Intent intent = new Intent(context, CommonSubmitActivity.class);
        intent.putExtra("content_data", loginBean);
        intent.putExtra(COM_TAG_BEAN, COM_TAG_BEAN_2);
        intent.putExtra(COM_TAG, tag);
        return intent;
    }


    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public int addSubLayoutId() {
        return R.layout.com_submit_layout;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // mExtentIntent decides the kind, while the tag is read from getIntent().
        if (mExtentIntent.getIntExtra(COM_TAG_BEAN, 0) == COM_TAG_BEAN_1) {
            datasBean = (GetFarmBean.DatasBean) mExtentIntent.getSerializableExtra("content_data");
            tag = getIntent().getStringExtra(COM_TAG);
            if (TextUtils.equals(tag, COM_TAG_01)) {
                setTitle(COM_TAG_01);
            } else if (TextUtils.equals(tag, COM_TAG_02)) {
                setTitle(COM_TAG_02);
            } else if (TextUtils.equals(tag, COM_TAG_03)) {
                setTitle(COM_TAG_03);
            } else if (TextUtils.equals(tag, COM_TAG_04)) {
                setTitle(COM_TAG_04);
            } else if (TextUtils.equals(tag, COM_TAG_05)) {
                setTitle(COM_TAG_05);
            } else if (TextUtils.equals(tag, COM_TAG_06)) {
                setTitle(COM_TAG_06);
            } else if (TextUtils.equals(tag, COM_TAG_07)) {
                setTitle(COM_TAG_07);
            } else if (TextUtils.equals(tag, COM_TAG_08)) {
                setTitle(COM_TAG_08);
            } else if (TextUtils.equals(tag, COM_TAG_09)) {
                setTitle(COM_TAG_09);
            } else {
                AppToast.showShortText("功能在不开启");
                finish();
            }
        } else {
            loginBean = (LoginBean.DatasBean.DataBean) mExtentIntent.getSerializableExtra("content_data");
            tag = getIntent().getStringExtra(COM_TAG);
            // An unknown user tag leaves the screen open without a title.
            if (TextUtils.equals(tag, COM_TAG_11)) {
                setTitle(COM_TAG_11);
            } else if (TextUtils.equals(tag, COM_TAG_12)) {
                setTitle(COM_TAG_12);
            }
        }

        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.comfirm)
    public void submitCommonSubmit() {
        String content = my_common_content.getText().toString();
        // An empty entry stops here, before any setter runs or any request is sent.
        if (StringUtils.isEmpty(content)) {
            AppToast.showShortText("内容不能为空~~~");
            return;
        }

        if (mExtentIntent.getIntExtra(COM_TAG_BEAN, 0) == COM_TAG_BEAN_1) {
            // Tags 01, 06 and 08 change nothing but still fall through to the PUT with the farm as
            // it is.
            if (TextUtils.equals(tag, COM_TAG_01)) {

            } else if (TextUtils.equals(tag, COM_TAG_02)) {
                datasBean.setFarmName(content);

            } else if (TextUtils.equals(tag, COM_TAG_03)) {
                datasBean.setScopeJson(content);
            } else if (TextUtils.equals(tag, COM_TAG_04)) {
                // Example: "12.5" stores 12.5; "abc" throws NumberFormatException, shows a toast
                // and returns, so no request is sent. Both area tags work this way.
                try {
                    datasBean.setTotalArea(Double.parseDouble(content));
                } catch (NumberFormatException e) {
                    AppToast.showShortText("请输入正确的面积~~~");
                    return;
                }
            } else if (TextUtils.equals(tag, COM_TAG_05)) {
                try {
                    datasBean.setPlantArea(Double.parseDouble(content));
                } catch (NumberFormatException e) {
                    AppToast.showShortText("请输入正确的面积~~~");
                    return;
                }
            } else if (TextUtils.equals(tag, COM_TAG_06)) {

            } else if (TextUtils.equals(tag, COM_TAG_07)) {
                datasBean.setFarmIntroduction(content);
            } else if (TextUtils.equals(tag, COM_TAG_08)) {
                //地址
            } else if (TextUtils.equals(tag, COM_TAG_09)) {
                datasBean.setFarmSummary(content);
            }
            // The whole farm object is sent under its farm id; the screen closes only on a reply
            // whose status is "success".
            OKhttpUtilWapper.putHttpForid(datasBean.getFarmId(), datasBean, "http://203.0.113.10:99/platform/api/cfarm", new GenericsCallback<FacebackBean>(new JsonGenericsSerializator(), this) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText("提交失败~");
                }

                @Override
                public void onResponse(FacebackBean response, int id) {
                    // A reply that arrives but has any status other than "success" counts as a
                    // failure, and the screen stays open so the user can try again.
                    if (!"success".equals(response.getStatus())) {
                        AppToast.showShortText("提交失败~");
                        return;
                    }
                    AppToast.showShortText("提交成功");
                    CommonSubmitActivity.this.finish();
                }
            });
        } else {
            // Only tags 11 and 12 change the user; any other tag sends the user unchanged.
            if (TextUtils.equals(tag, COM_TAG_11)) {
                loginBean.setUserName(content);
            } else if (TextUtils.equals(tag, COM_TAG_12)) {
                loginBean.setPhoneNo(content);
            }
            OKhttpUtilWapper.putHttpForid(loginBean.getUserId(), loginBean, "http://203.0.113.10:99/platform/api/cuser", new GenericsCallback<FacebackBean>(new JsonGenericsSerializator(), this) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText("提交失败~");
                }

                @Override
                public void onResponse(FacebackBean response, int id) {
                    if (!"success".equals(response.getStatus())) {
                        AppToast.showShortText("提交失败~");
                        return;
                    }
                    // The global user bean is updated only after the server accepts the change, so
                    // other screens see the same name and phone as the server.
                    Constant.constant_UserBean.setUserName(loginBean.getUserName());
                    Constant.constant_UserBean.setPhoneNo(loginBean.getPhoneNo());
                    AppToast.showShortText("提交成功");
                    CommonSubmitActivity.this.finish();
                }
            });
        }

    }
}
