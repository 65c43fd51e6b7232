/*
 * A paged list of one farm's staff, built on BaseListActivity, with the farm taken from the
 * intent. The list has two modes. Opened from the farming-record screen, a tap returns the chosen
 * employee as the activity result. Otherwise a tap opens YuangongDetailActivity. Add, modify and
 * delete do nothing when the logged-in user's role id is 3. Delete removes the row locally only
 * after the server reports success.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.YuangongListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;

import okhttp3.Call;

public class YuangongListActivity extends BaseListActivity<LoginBean.DatasBean.DataBean> {
    /**
     * isFromRecordFarmingWork switches taps from opening details to returning a selection.
     */
    public static Intent newIntent(Context context, boolean isFromRecordFarmingWork, GetFarmBean.DatasBean farmData){
        Intent intent = new Intent(context, YuangongListActivity.class);
        intent.putExtra("isFromRecordFarmingWork",isFromRecordFarmingWork);
        intent.putExtra("content_data",farmData);
        return intent;
    }

    private GetFarmBean.DatasBean mFarmData;
    private boolean isFromRecordFarmingWork = false;


    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        // Both extras are read here in initView; a missing flag defaults to false and a missing
        // farm leaves mFarmData null.
        mFarmData = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
        isFromRecordFarmingWork = getIntent().getBooleanExtra("isFromRecordFarmingWork",false);
    }

    @Override
    public void initData() {
        //先初始化父类的数据
        super.initData();
        setTitle("员工列表");
        setRightBtn("新增员工");
        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        return (T) new YuangongListAdapter(mContext);
    }

    //重写父类的请求网络方法
    @Override
    protected void requestData(final boolean isRefresh) {
        super.requestData(isRefresh);
        //这里是额外的处理，例如，有的列表里面可能还会有其他的参数之类的
        if (mFarmData == null || mFarmData.getFarmId()==0){
            AppToast.showShortText(getString(R.string.no_farmid));
            refreshComplete(true,getString(R.string.no_farmid));
            return;
        }
        HashMap<String ,String > params = new HashMap<>();

        // This filter limits users to the given farm_id; the map goes through getParams before it
        // is sent.
        params.put("filter_EQL_farm_id", mFarmData.getFarmId()+"");
        OKhttpUtilWapper.getHttpForMapParams(getParams(params), "http://203.0.113.10:99/platform/api/cuser", new GenericsCallback<LoginBean>(new JsonGenericsSerializator(),mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(getString(R.string.net_failed));
                refreshComplete(false);
            }

            @Override
            public void onResponse(LoginBean response, int id) {
                // Rows are loaded only on status "success" with a non-empty list; otherwise the
                // refresh simply ends.
                if ("success".equals(response.getStatus()) && response.getDatas()!=null && response.getDatas().getData()!=null && response.getDatas().getData().size()!=0){
                    //将数据装载到数据适配器里去
                    setDataList(response.getDatas().getData(),isRefresh);
                    //并且要设置总数
                    setTotalCount(response.getDatas().getTotalRowCount());
                    //设置页数
                    setCurrentPage(response.getDatas().getCurrentPageNum());
                }else {
                    //否则刷新完成
                    refreshComplete(true);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    protected void onClickRightBtn() {
        // Precondition: Constant.constant_UserBean must be set, since it is dereferenced here.
        // Role id 3 gets no response from the add button.
        if(Constant.constant_UserBean.getRoleId()!=3)
            mContext.startActivity(RecordYuangongActivity.newIntent(mContext, "新增员工", null, mFarmData));
    }

    @Override
    public void onModify(int pos) {
        if(Constant.constant_UserBean.getRoleId()!=3)
            mContext.startActivity(RecordYuangongActivity.newIntent(mContext, "修改员工", getDataAdapter().getDataList().get(pos),mFarmData));
    }

    @Override
    public void onDel(final int pos) {
        // The if covers the whole deleteHttp call, so for role id 3 nothing is sent and the row
        // stays.
        if(Constant.constant_UserBean.getRoleId()!=3)
        OKhttpUtilWapper.deleteHttp(getDataAdapter().getDataList().get(pos).getUserId(), "http://203.0.113.10:99/platform/api/cuser", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(),mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(getString(R.string.net_failed));
                refreshComplete(false);
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if ("success".equals(response.getStatus())){
                    YuangongListActivity.super.onDel(pos);
                }else {
                    AppToast.showShortText(getString(R.string.net_failed));
                }
                // Runs after both success and server-side failure, ending the refresh state either
                // way.
                refreshComplete(true);
            }
        });
    }

    @Override
    public void onContentClick(int pos,View v) {
        super.onContentClick(pos,v);

        //具体的事件处理
        //如果是从录入农事活动界面跳转进来的，点击就是选择该员工并返回
        if (isFromRecordFarmingWork){
            Intent intent = new Intent();
            intent.putExtra("content_data",getDataAdapter().getDataList().get(pos));
            setResult(0,intent);
            finish();
        }else if (getDataAdapter() != null && getDataAdapter().getDataList()!=null && getDataAdapter().getDataList().size()!=0){
            mContext.startActivity(YuangongDetailActivity.newIntent(mContext, getDataAdapter().getDataList().get(pos)));
        }
        else {
            // With no rows, the detail screen is opened with null and finishes itself in its
            // initData.
            mContext.startActivity(YuangongDetailActivity.newIntent(mContext, null));
        }
    }
}
