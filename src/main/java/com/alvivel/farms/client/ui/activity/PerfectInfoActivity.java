/*
 * Collects farm details: name, picked address and coordinates, area, contact name and checked
 * product types. It then either registers a farm and links it to the user, or goes straight to the
 * main screen carrying the unsaved details. Checkbox toggles maintain hashSet. Commit runs
 * subFarmId, which posts the farm, stores the returned farm id and then calls subUser to update
 * the user with it. The skip button and tv_more both go through intoMain, which fills farmBean the
 * same way but sends nothing. isSuccess is shared across commits so that a retry after a failed
 * user update does not post the farm again.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 描述:完善信息
 */

public class PerfectInfoActivity extends TitleActivity implements CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.et_farmName)
    EditText et_farmName;
    @BindView(R.id.et_farmAddress)
    TextView et_farmAddress;
    @BindView(R.id.et_totalArea)
    EditText et_totalArea;
    @BindView(R.id.user_contact)
    EditText user_contact;
    @BindViews({R.id.producttype_01, R.id.producttype_02, R.id.producttype_03, R.id.producttype_04, R.id.producttype_05})
    public List<CheckBox> list;


    @Override
    protected void onNetNoDataFresh(){
    }

    /**
     * User record from the content_data extra; subUser writes the contact name and farm id into it
     * and sends it back, so it must be non-null before commit.
     */
    LoginBean.DatasBean.DataBean userBean;
    GetFarmBean.DatasBean farmBean;
    /**
     * Becomes true once the farm post succeeds and is never reset here, so later commits skip the
     * farm post and only resend the user.
     */
    private boolean isSuccess = false;

    public static Intent newIntent(Context context, LoginBean.DatasBean.DataBean bean){
        Intent intent = new Intent(context, PerfectInfoActivity.class);
        intent.putExtra("content_data", bean);
        return intent;
    }

    @Override
    public int addSubLayoutId(){
        return R.layout.activity_perfectioninfo;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState){
        setTitle("完善资料");
        setRightBtn("跳过");
        userBean = (LoginBean.DatasBean.DataBean)mExtentIntent.getSerializableExtra("content_data");
        farmBean = new GetFarmBean.DatasBean();
        list.get(0).setOnCheckedChangeListener(this);
        list.get(1).setOnCheckedChangeListener(this);
        list.get(2).setOnCheckedChangeListener(this);
        list.get(3).setOnCheckedChangeListener(this);
        list.get(4).setOnCheckedChangeListener(this);
    }

    @Override
    public void initData(){
    }

    @Override
    protected void onClickRightBtn(){
        intoMain(false);
    }

    @Override
    public void initListener(){

    }

    /**
     * Texts of the currently checked product checkboxes; a set keeps a label from appearing twice,
     * and its iteration order is not the on-screen order.
     */
    private Set<String> hashSet = new HashSet<>();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        if(isChecked){
            String text = buttonView.getText().toString();
            hashSet.add(text);
        }else {
            String text = buttonView.getText().toString();
            hashSet.remove(text);
        }
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit(View view){
        subFarmId();
    }

    public void subUser(){
        // The contact field is optional; when it is blank the user keeps the name it already had.
        if(StringUtils.nonEmpty(user_contact)){
            userBean.setUserName(user_contact.getText().toString().trim());
        }
        userBean.setFarmId(farmBean.getFarmId());
        OKhttpUtilWapper.putHttpForObject(userBean, "http://203.0.113.10:99/platform/api/cuser", new GenericsCallback<LoginBean>(new JsonGenericsSerializator(), mContext){
            @Override
            public void onError(Call call, Exception e, int id){
                AppToast.showShortText(getString(R.string.net_failed));
            }

            @Override
            public void onResponse(LoginBean response, int id){
                if("success".equals(response.getStatus())){
                    // The global user is replaced only after the server accepts the update, so a
                    // failed request leaves the old one in place.
                    Constant.constant_UserBean = userBean;
                    startActivity(MainActivity.newIntent(mContext, farmBean));
                    AppToast.showShortText(getString(R.string.save_success));
                    finish();
                }else {
                    AppToast.showShortText(getString(R.string.net_failed));
                }
            }
        });
    }

    public void subFarmId(){
        if(hashSet.size() != 0){
            // toString gives bracketed, comma-separated labels; for example, checking two boxes
            // labelled A and B yields "[A, B]" or "[B, A]". With nothing checked, the previous
            // scope value stays.
            farmBean.setScopeJson(hashSet.toString());
        }
        // Reads the global user, which must already be set before commit.
        farmBean.setUserId(Constant.constant_UserBean.getUserId() + "");
        farmBean.setFarmName(et_farmName.getText().toString().trim());
        farmBean.setFarmAddress(et_farmAddress.getText().toString());
        //农场用地
        if(StringUtils.nonEmpty(et_totalArea)){
            try{
                // "12.5" parses to 12.5; text such as "12a" throws, shows a toast and stops the
                // commit before any request is sent.
                farmBean.setTotalArea(Double.parseDouble(et_totalArea.getText().toString().trim()));
            }catch(NumberFormatException e){
                AppToast.showShortText("请输入正确的面积~~~");
                return;
            }
        }
        if(!isSuccess){
            OKhttpUtilWapper.postString(farmBean, "http://203.0.113.10:99/platform/api/cfarm", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), this){
                @Override
                public void onError(Call call, Exception e, int id){
                    AppToast.showShortText("提交失败~");

                }

                @Override
                public void onResponse(BaseBean response, int id){
                    if("success".equals(response.getStatus())){
                        isSuccess = true;
                        // The response's datas is taken as the new farm's id, which subUser then
                        // copies into the user.
                        farmBean.setFarmId(response.getDatas());
                        subUser();
                    }else {
                        AppToast.showShortText("注册失败~~~");
                    }
                }
            });
        }else {
            subUser();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // 1033 is the request code used by onClickAdd; results without data are ignored.
        if(data != null && requestCode == 1033){
            try{
                // A missing farm extra makes bean null, and the resulting exception is caught and
                // printed, leaving the address unchanged.
                GetFarmBean.DatasBean bean = (GetFarmBean.DatasBean)data.getSerializableExtra("farm");
                et_farmAddress.setText(bean.getFarmAddress());
                farmBean.setLocationLng(bean.getLocationLng());
                farmBean.setLocationLat(bean.getLocationLat());
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.tv_more)
    public void onClickMore(View v){
        intoMain(true);
    }

    @OnClick(R.id.et_farmAddress)
    public void onClickAdd(View v){
        startActivityForResult(LocationActivity.newIntentForPerfect(this, null), 1033);
    }

    /**
     * isMore is passed to MainActivity unchanged; nothing is sent to the server, so the farm
     * exists only in the bean handed over.
     */
    private void intoMain(boolean isMore){
        if(hashSet.size() != 0){
            farmBean.setScopeJson(hashSet.toString());
        }
        farmBean.setFarmName(et_farmName.getText().toString().trim());
        farmBean.setFarmAddress(et_farmAddress.getText().toString().trim());
        //农场用地
        if(StringUtils.nonEmpty(et_totalArea)){
            try{
                farmBean.setTotalArea(Double.parseDouble(et_totalArea.getText().toString().trim()));
            }catch(NumberFormatException e){
                AppToast.showShortText("请输入正确的面积~~~");
                return;
            }
        }
        startActivity(MainActivity.newIntent(mContext, farmBean, isMore));
        finish();
    }

}
