/*
 * Shows the signed-in user's profile. Each time the screen starts, it fetches the user record by
 * the id in Constant.constant_UserBean and fills in the name, phone and avatar views. The
 * certification status comes instead from the farm record passed in the launching intent. Three
 * clickable rows open editing screens, and each receives the login record that initView copies
 * into mDataBean. The view fields are assigned by MyInfoActivity_ViewBinding.
 */
package com.alvivel.farms.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.circleview.CircleImageView;
import com.base.http.callback.GenericsCallback;
import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.bean.user.UserBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的信息
 */

public class MyInfoActivity extends TitleActivity {

    //个人头像
    @BindView(R.id.iv_headIcon)
    public CircleImageView iv_headIcon;

    //显示个人姓名
    @BindView(R.id.my_info_tv_01)
    public TextView my_info_tv_01;

    //显示联系电话
    @BindView(R.id.my_info_tv_02)
    public TextView my_info_tv_02;

    //显示认证状态
    @BindView(R.id.my_info_tv_03)
    public TextView my_info_tv_03;

    /**
     * Farm record read from the intent in initView; only its isAuth code is used on this screen.
     */
    GetFarmBean.DatasBean myFarmBean;


    /**
     * 当前登录用户
     */

    private LoginBean.DatasBean.DataBean mDataBean;

    /**
     * Stores the farm record as a Serializable extra under "content_data", the same key initView
     * reads back, so the two must change together.
     */
    public static Intent newIntent(Context context, GetFarmBean.DatasBean myFarmBean) {

        final Intent extent = new Intent(context, MyInfoActivity.class);
        extent.putExtra("content_data", myFarmBean);
        return extent;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.my_info_layout;
    }




    @Override
    public void initData() {

    }

    @Override
    protected void onStart() {
        // onStart runs every time the screen becomes visible again, so the profile is refetched
        // after the user returns from the editing screens opened by the click handlers.
        super.onStart();

        HashMap<String, String> hashMap = new HashMap<>();
        // A null global user means there is no session: only a toast is shown, and the views keep
        // their layout text.
        if (Constant.constant_UserBean == null) {
            AppToast.showShortText("账号过期,请重新登录");
        } else {
            // GET request keyed by the user id; the callback parses the JSON body into a UserBean.
            OKhttpUtilWapper.getHttpForId(Constant.constant_UserBean.getUserId(), "http://203.0.113.10:99/platform/api/cuser",
                    new GenericsCallback<UserBean>(new JsonGenericsSerializator(), mContext) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText("请求失败~");
                        }

                        @Override
                        public void onResponse(UserBean response, int id) {
                            // Views change only when the status is exactly "success" and datas is
                            // non-null; any other response leaves them as they were.
                            if ("success".equals(response.getStatus())) {
                                if (response.getDatas() != null) {
                                    // The avatar load is skipped while the activity is finishing,
                                    // because the response can arrive after the user has left and
                                    // Glide is tied to this activity.
                                    UserBean.DatasBean userBean = response.getDatas();
                                    //通过账号查得的用户名称
                                    my_info_tv_01.setText(userBean.getUserName());
                                    //显示电话号码
                                    my_info_tv_02.setText(userBean.getPhoneNo());
                                    //显示头像
                                    if (!isFinishing())
                                    Glide.with((Activity) mContext).load(userBean.getHeadIcon()).into(iv_headIcon);




                                }
                            }


                        }


                    });
        }
    }

    /**
     * 初始化界面
     * 定义标题
     * @param v
     * @param savedInstanceState
     */
    @Override
    public void initView(final View v, Bundle savedInstanceState) {
        //设置标题
        setTitle("我的");
        setLeftBtn(R.mipmap.back_arrow);
        // The same global login record is handed to all three click handlers, so it is null
        // whenever the session is gone.
        mDataBean = Constant.constant_UserBean;
        // If the extra is absent, the status text keeps its layout default.
        myFarmBean = (GetFarmBean.DatasBean) mExtentIntent.getSerializableExtra("content_data");
        if (myFarmBean != null)
        {
            // isAuth codes map as follows: 0 is not certified, 1 is certified, 2 is certification
            // failed and 3 is under review. Any other value leaves the text unchanged.
            if (myFarmBean.getIsAuth() == 0) {
                my_info_tv_03.setText("未认证");
            } else if (myFarmBean.getIsAuth() == 2) {
                my_info_tv_03.setText("认证失败");
            } else if (myFarmBean.getIsAuth() == 1) {
                my_info_tv_03.setText("已认证");
            } else if (myFarmBean.getIsAuth() == 3) {
                my_info_tv_03.setText("审核中");
            }

        }

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.my_info_ll_01})
    public void openHeader() {
        // The avatar row opens UploadPicActivity with tag COM_PIC_02 and the login record.
        startActivity(UploadPicActivity.newIntentUserForTag(MyInfoActivity.this, mDataBean, UploadPicActivity.COM_PIC_02));
    }
    //联系人
    @OnClick({R.id.my_info_ll_02})
    public void openContact() {
        // The contact and phone rows both open CommonSubmitActivity and differ only in the tag,
        // COM_TAG_11 here and COM_TAG_12 below.
        startActivity(CommonSubmitActivity.newIntentUserForTag(mContext, mDataBean, CommonSubmitActivity.COM_TAG_11));
    }

    //手机
    @OnClick({R.id.my_info_ll_03})
    public void openTel() {
        startActivity(CommonSubmitActivity.newIntentUserForTag(mContext, mDataBean, CommonSubmitActivity.COM_TAG_12));
    }



}
