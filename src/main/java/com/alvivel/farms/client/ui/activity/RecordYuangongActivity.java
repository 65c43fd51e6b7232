/*
 * Form screen for adding a staff user to a farm or editing an existing one. newIntent packs a
 * title, an optional user bean and a farm bean into extras, and initData reads them back. When a
 * user bean is present, initData fills the form from it, and it always asks for the role list for
 * the role spinner. btnCommitClick checks the inputs, then picks edit or add by comparing the
 * title to a fixed literal. Edit changes the passed bean and PUTs it; add builds a new bean
 * carrying the farm id and POSTs it. Either path closes the screen on a success status.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;

import okhttp3.Call;

public class RecordYuangongActivity extends TitleActivity {
    @BindView(R.id.sv_01)
    SpinnerView sv_01;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_phoneNo)
    EditText et_phoneNo;
    @BindView(R.id.et_userPassword)
    EditText et_userPassword;
    @BindView(R.id.et_xingzhi)
    Spinner et_xingzhi;
    private LoginBean.DatasBean.DataBean userBean;
    String title;
    /**
     * Extra key for the farm bean; the other two keys are inline literals, so newIntent and
     * initData must spell them the same way.
     */
    private static String CONTENTDATA_FARM = "farm_bean";
    private GetFarmBean.DatasBean framBean;

    /**
     * initData reads both beans back with getSerializableExtra and casts them, so the beans must
     * be Serializable for this round trip to work.
     */
    public static Intent newIntent(Context context, String title, LoginBean.DatasBean.DataBean dataBean,GetFarmBean.DatasBean framBean) {
        Intent intent = new Intent(context, RecordYuangongActivity.class);
        intent.putExtra("titlename",title);
        intent.putExtra("content_data", dataBean);
        intent.putExtra(CONTENTDATA_FARM,framBean);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_record_yuangong;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setLeftBtn(R.mipmap.back_arrow);
        // Hides the inherited network/no-data overlay so the form shows at once, because this
        // screen has no initial page load that would clear it.
        common_netordataerror.dismiss();
    }

    @Override
    public void initData() {
        // The title does two jobs: it sets the header, and btnCommitClick uses it to choose
        // between edit and add.
        title = getIntent().getStringExtra("titlename");
        framBean = (GetFarmBean.DatasBean) getIntent().getSerializableExtra(CONTENTDATA_FARM);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        userBean = (LoginBean.DatasBean.DataBean) getIntent().getSerializableExtra("content_data");
        if (userBean != null) {
            et_userName.setText(userBean.getUserName());
            et_phoneNo.setText(userBean.getPhoneNo());
            et_userPassword.setText(userBean.getUserPassword());
            try {
                // The user property is stored as a string holding a spinner index, e.g. "1"
                // selects the second item; a null or non-numeric value makes parseInt throw, and
                // the catch falls back to item 0.
                et_xingzhi.setSelection(Integer.parseInt(userBean.getUserProperty()));
            }catch (Exception e){
                et_xingzhi.setSelection(0);
            }
            sv_01.setText(userBean.getRoleName());
        }
        // Requests the role list for the spinner on open; openRolo makes the same call but passes
        // true as the last argument instead of false.
        getHttpForSpinnerId_role("crole", "0",mContext,sv_01, false);
    }

    @OnClick(R.id.sv_01)
    public void openRolo() {
        getHttpForSpinnerId_role("crole", "0",mContext,sv_01, true);
    }
    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_commit)
    void btnCommitClick() {
        // All four inputs must be non-empty, including the role spinner's selected name; otherwise
        // only a toast is shown and nothing is sent.
        if ((TextUtils.isEmpty(sv_01.getSelectName())||
                !StringUtils.nonEmpty(et_userName)||
                !StringUtils.nonEmpty(et_phoneNo)||
                !StringUtils.nonEmpty(et_userPassword))) {
            AppToast.showShortText(getString(R.string.empty_text_toast));
        } else {
            // Edit mode runs only when the title equals this literal exactly; any other title,
            // including null, takes the add branch.
            if (TextUtils.equals("修改员工",title)) {
                userBean.setUserName(et_userName.getText().toString().trim());
                userBean.setPhoneNo(et_phoneNo.getText().toString().trim());
                userBean.setUserPassword(et_userPassword.getText().toString().trim());
                // A selected id of 0 keeps the bean's existing role id, but the role name on the
                // next line is always overwritten.
                if (sv_01.getSelectId() != 0)
                    userBean.setRoleId(sv_01.getSelectId());
                userBean.setRoleName(sv_01.getSelectName());
                // Stored as a string so that initData can parse it back into a selection index the
                // next time this bean is edited.
                userBean.setUserProperty(et_xingzhi.getSelectedItemId()+"");
                //修改
                OKhttpUtilWapper.putHttpForObject(userBean, "http://203.0.113.10:99/platform/api/cuser", new GenericsCallback<LoginBean>(new JsonGenericsSerializator(), mContext) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText(getString(R.string.net_failed));
                    }


                    @Override
                    public void onResponse(LoginBean response, int id) {
                        if ("success".equals(response.getStatus())) {
                            AppToast.showShortText(getString(R.string.save_success));
                            finish();
                        } else {
                            AppToast.showShortText(getString(R.string.net_failed));
                        }
                    }
                });
            } else {
                LoginBean.DatasBean.DataBean dataBean = new LoginBean.DatasBean.DataBean();
                dataBean.setUserName(et_userName.getText().toString().trim());
                dataBean.setPhoneNo(et_phoneNo.getText().toString().trim());
                dataBean.setUserPassword(et_userPassword.getText().toString().trim());
                dataBean.setRoleId(sv_01.getSelectId());
                dataBean.setRoleName(sv_01.getSelectName());
                dataBean.setUserProperty(et_xingzhi.getSelectedItemId()+"");
                // The add path reads the farm id from the farm extra, so callers must pass a farm
                // bean when adding.
                dataBean.setFarmId(framBean.getFarmId());
                //增加
                OKhttpUtilWapper.postString(dataBean,"http://203.0.113.10:99/platform/api/cuser", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText(getString(R.string.net_failed));
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if ("success".equals(response.getStatus())) {
                            // Even with a success status, a message containing this literal keeps
                            // the screen open and shows the server's message instead.
                            if(response.getMsg()!=null&&response.getMsg().contains("被注册")){
                                AppToast.showShortText(response.getMsg());
                            }else {
                                AppToast.showShortText(getString(R.string.save_success));
                                finish();
                            }
                        } else {
                            // On a non-success status, the server's own message is shown rather
                            // than the generic network-failure text.
                            AppToast.showShortText(response.getMsg());
                        }
                    }
                });
            }
        }
    }
    @Override
    protected void onClickLeftBtn() {
        // The back arrow set in initView just closes this screen.
        finish();
    }
}
