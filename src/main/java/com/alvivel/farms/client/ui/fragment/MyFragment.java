/*
 * Shows the signed-in user's profile tab: a farm record passed in through the arguments bundle
 * supplies the logo and an auth badge, and the user's name and role come from
 * Constant.constant_UserBean. initView reads the bundle and wires the header and feedback rows,
 * while the ButterKnife binding wires the detail and setting rows. Each onStart fetches the farm
 * record again by id. On success it replaces myFarmBean, rewrites Constant.isAuth and
 * Constant.constant_FarmBean, and refreshes the badge and logo. Opening the farm detail first
 * creates a farm record on the server when the farm id is still 0, and then opens the detail
 * screen with the id the server returned.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.circleview.CircleImageView;
import com.base.http.callback.GenericsCallback;
import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.activity.FacebackActivity;
import com.alvivel.farms.client.ui.activity.MyDetailActivity;
import com.alvivel.farms.client.ui.activity.MyInfoActivity;
import com.alvivel.farms.client.ui.activity.SettingActivity;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.NetworkUtils;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import okhttp3.Call;

/** 我的
 */

public class MyFragment extends BaseTitleFragment {

    /**
     * Filled in by MyFragment_ViewBinding when the layout is bound.
     */
    @BindView(R.id.my_fragment_civ_01)
    public CircleImageView my_fragment_civ_01;
    @BindView(R.id.my_fragment_tv_01)
    public TextView my_fragment_tv_01;
    @BindView(R.id.my_fragment_tv_02)
    public TextView my_fragment_tv_02;
    @BindView(R.id.my_fragment_tv_03)
    public TextView my_fragment_tv_03;
    @BindView(R.id.my_fragment_tv_04)
    public TextView my_fragment_tv_04;

    /**
     * The farm record this tab works on. initView sets it from the arguments, requestFram replaces
     * it with the server copy, and subFarmId creates an empty one when it is still null. It is
     * handed to every screen this tab opens.
     */
    private GetFarmBean.DatasBean myFarmBean;

    public MyFragment() {
    }

    /**
     * Stores the bean under "content_data_fragment", the key initView reads back. A null bean is
     * allowed and leads to the no-farm toast in requestFram.
     */
    public static MyFragment newInstance(GetFarmBean.DatasBean farmBean) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putSerializable("content_data_fragment", farmBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onNetNoDataFresh() {

    }


    @Override
    int addSubLayoutId() {
        return R.layout.tab_my;
    }

    @Override
    public void initData() {
    }
    /** 基本信息
     */
    public void showMyDetail(){
        // Passes whatever myFarmBean holds at tap time, which is null if the fragment got no bean
        // and no fetch has replaced it.
        startActivity(MyInfoActivity.newIntent(mContext,myFarmBean));
    }

    /** 打开意见反馈
     */
    public void showFaceback(){
        startActivity(FacebackActivity.newIntent(mContext,myFarmBean));
    }


    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
        // getArguments() is set only when the fragment was built through newInstance. The bean
        // must be read here, before the logo and badge code below uses it.
        myFarmBean = (GetFarmBean.DatasBean) getArguments().getSerializable("content_data_fragment");
        RelativeLayout my_header = (RelativeLayout)mRootView.findViewById(R.id.my_header);
        my_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDetail();
            }
        });

        LinearLayout my_faceback = (LinearLayout)mRootView.findViewById(R.id.my_faceback);
        my_faceback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaceback();
            }
        });

        // With no bean or no logo the URL is null, and Glide then shows default_icon. The stored
        // path already starts with RESPATH (UploadPicActivity).
        String logoUrl = myFarmBean == null ? null : myFarmBean.getFarmLogoPath();
        Glide.with(mContext).load(logoUrl).error(R.mipmap.default_icon).placeholder(R.mipmap.default_icon).into(my_fragment_civ_01);
        // Name and role come from the global user bean, not from the farm. With no user loaded,
        // both fields keep their layout text.
        if(Constant.constant_UserBean != null){
            my_fragment_tv_02.setText(Constant.constant_UserBean.getUserName());
            my_fragment_tv_03.setText(Constant.constant_UserBean.getRoleName());
        }

        // Copies the auth state into the global Constant.isAuth for other screens. Codes 0, 1, 2
        // and 3 each pick a badge, and any other value leaves the badge unchanged.
        if (myFarmBean!=null){
            Constant.isAuth = myFarmBean.getIsAuth();
            if (Constant.isAuth==0){
                my_fragment_tv_04.setBackgroundResource(R.mipmap.rz_weirenzheng);
            } else if (Constant.isAuth==2){
                my_fragment_tv_04.setBackgroundResource(R.mipmap.rz_shibai);
            }else if (Constant.isAuth==1){
                my_fragment_tv_04.setBackgroundResource(R.mipmap.rz_yirenzheng);
            }else if (Constant.isAuth==3){
                my_fragment_tv_04.setBackgroundResource(R.mipmap.rz_shenhezhong);
            }
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * 如果已经提交基本信息
     * 直接进入基本信息界面
     */
    public void subFarmId(){
        // Creates an empty bean so the creation request has a body. That bean then stays on as
        // myFarmBean.
        if (myFarmBean == null){
            myFarmBean = new GetFarmBean.DatasBean();
        }
        // A farm id of 0 means there is no server record yet. For example, the bean is posted, and
        // a "success" response whose datas is 57 sets farmId to 57 before MyDetailActivity opens.
        if (myFarmBean.getFarmId()==0){// 未创建农场记录
            if(Constant.constant_UserBean != null){
                // The user id is sent as a string, built by concatenating it with "".
                myFarmBean.setUserId(""+Constant.constant_UserBean.getUserId());
            }
            // On error only a toast is shown and farmId stays 0, so the next tap posts again.
            OKhttpUtilWapper.postString(myFarmBean, "http://203.0.113.10:99/platform/api/cfarm", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(),mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText("网络异常");
                }
                @Override
                public void onResponse(BaseBean response, int id) {
                    // Any other status leaves the bean unchanged and opens nothing, without a
                    // message.
                    if("success".equals(response.getStatus())){
                        myFarmBean.setFarmId(response.getDatas());
                        startActivity(MyDetailActivity.newIntent(mContext,myFarmBean));
                    }
                }
            });
        }else{ // 已经创建农场记录
            startActivity(MyDetailActivity.newIntent(mContext,myFarmBean));
        }
    }
    /** 打开农场信息
     */
    @OnClick(R.id.my_detail)
    public void onpenDetail(){
        // Checked before subFarmId, whose id-0 path needs the network. With no network only a
        // toast appears, even when the farm already exists.
        if (NetworkUtils.isNetAvailable(mContext)){
            subFarmId();
        }else
            AppToast.showShortText("请查看网络~~~");
    }
    /** 打开设置
     */
    @OnClick(R.id.my_setting)
    public void onpenSetting(){
        // Opens directly, with no network check.
        startActivity(SettingActivity.newIntent(mContext,myFarmBean));
    }

    @Override
    public void initDialog() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from the detail, info or setting screens, so
        // changes made there show when the tab is visible again.
        requestFram();
    }

    private void requestFram(){
        // A null bean only shows a toast. A farm id of 0 sends no request, so a farm just created
        // in subFarmId is fetched on the next onStart, once its id is set.
        if (myFarmBean == null){
            AppToast.showShortText(mContext.getString(R.string.no_farmid));
        }else if (myFarmBean.getFarmId()!=0){
            OKhttpUtilWapper.getHttpForId(myFarmBean.getFarmId(),"http://203.0.113.10:99/platform/api/cfarm",new GenericsCallback<GetFarmBean>(
                    new JsonGenericsSerializator(),mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText("请求失败~");
                }
                @Override
                public void onResponse(GetFarmBean response, int id) {
                    if (TextUtils.equals(response.getStatus(),"success")){
                        // Replaces the bean that came from the arguments. Later taps and opened
                        // screens use this copy.
                        myFarmBean = response.getDatas();
                        if(Constant.constant_UserBean != null){
                            my_fragment_tv_02.setText(Constant.constant_UserBean.getUserName());
                            my_fragment_tv_03.setText(Constant.constant_UserBean.getRoleName());
                        }

                        if (myFarmBean!=null){
                            Constant.isAuth = myFarmBean.getIsAuth();
                            if (Constant.isAuth==0){
                                my_fragment_tv_04.setBackgroundResource(R.mipmap.rz_weirenzheng);
                            } else if (Constant.isAuth==2){
                                my_fragment_tv_04.setBackgroundResource(R.mipmap.rz_shibai);
                            }else if (Constant.isAuth==1){
                                my_fragment_tv_04.setBackgroundResource(R.mipmap.rz_yirenzheng);
                            }else if (Constant.isAuth==3){
                                my_fragment_tv_04.setBackgroundResource(R.mipmap.rz_shenhezhong);
                            }
                            // Publishes the fresh bean globally for other screens.
                            Constant.constant_FarmBean = myFarmBean;
                            // Skips the logo load once the host activity is finishing, because
                            // this callback can arrive after the user has left.
                            if (!mContext.isFinishing())
                            Glide.with(mContext).load(myFarmBean.getFarmLogoPath()).error(R.mipmap.default_icon).placeholder(R.mipmap.default_icon).into(my_fragment_civ_01);
                        }
                    }
                }
            });

        }
    }



}
