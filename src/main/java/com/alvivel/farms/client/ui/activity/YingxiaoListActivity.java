/*
 * A paged, swipe-menu list of one farm's products, built on BaseListActivity. The farm comes from
 * the intent. Each requestData loads a page of products filtered by farm id and passes the rows,
 * total count and current page back to the base class. The right button opens YingxiaoAddActivity
 * in add mode, and modify opens it with the chosen row. Delete calls the server and removes the
 * row through the base onDel only on success. Tapping a row opens YingxiaoDetailActivity.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.yingxiao.ProductListBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.YingxiaoListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;

import okhttp3.Call;

public class YingxiaoListActivity extends BaseListActivity<ProductListBean.DatasBean.DataBean> {
    /**
     * The farm is stored under "content_data" and must be Serializable, because initData reads it
     * back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, GetFarmBean.DatasBean farmData){
        Intent intent = new Intent(context, YingxiaoListActivity.class);
        intent.putExtra("content_data",farmData);
        return intent;
    }

    private GetFarmBean.DatasBean mFarmData;


    @Override
    public void initData() {
        //先初始化父类的数据
        super.initData();

        // Null when the extra is absent; requestData then reports a missing farm id instead of
        // querying.
        mFarmData = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");

        setTitle("产品营销");
        setRightBtn("新增产品");
        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        // Unchecked cast: the caller chooses T, so T must be a supertype of YingxiaoListAdapter or
        // the cast fails at the use site.
        return (T) new YingxiaoListAdapter(mContext);
    }

    //重写父类的请求网络方法
    @Override
    protected void requestData(final boolean isRefresh) {
        // The base class work runs first, so even the missing-farm branch below has passed through
        // it before ending the refresh with the no-farm-id message.
        super.requestData(isRefresh);
        //这里是额外的处理，例如，有的列表里面可能还会有其他的参数之类的
        if (mFarmData == null || mFarmData.getFarmId()==0){
            AppToast.showShortText(getString(R.string.no_farmid));
            refreshComplete(true,getString(R.string.no_farmid));
            return;
        }
        HashMap<String ,String > params = new HashMap<>();
        // This filter limits products to the given farm_id; the map goes through getParams before
        // it is sent.
        params.put("filter_EQL_farm_id", mFarmData.getFarmId() + "");
        OKhttpUtilWapper.getHttpForMapParams(getParams(params), "http://203.0.113.10:99/platform/api/cproduct", new GenericsCallback<ProductListBean>(new JsonGenericsSerializator(),mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(getString(R.string.net_failed));
                refreshComplete(false);
            }

            @Override
            public void onResponse(ProductListBean response, int id) {
                // Data is loaded only when the status is "success" and the nested list is non-null
                // and non-empty. An empty page ends the refresh without touching the list.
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
        // Add mode passes null as the product; the farm tells the new product where it belongs.
        mContext.startActivity(YingxiaoAddActivity.newIntent(mContext, "新增产品", YingxiaoAddActivity.ADD_TYPE, mFarmData, null));
    }

    @Override
    public void onModify(int pos) {
        super.onModify(pos);
        // pos indexes the adapter's current data list; that row is passed to the edit screen.
        mContext.startActivity(YingxiaoAddActivity.newIntent(mContext, "修改产品", YingxiaoAddActivity.MODIFY_TYPE, mFarmData,getDataAdapter().getDataList().get(pos)));
    }

    @Override
    public void onDel(final int pos) {
        // The row is removed locally through super.onDel only after the server reports "success".
        // refreshComplete(true) runs in both the success and failure branches.
        OKhttpUtilWapper.deleteHttp(getDataAdapter().getDataList().get(pos).getProductId(), "http://203.0.113.10:99/platform/api/cproduct", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(),mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(getString(R.string.net_failed));
                refreshComplete(false);
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if ("success".equals(response.getStatus())){
                    YingxiaoListActivity.super.onDel(pos);
                }else {
                    AppToast.showShortText(getString(R.string.net_failed));
                }
                refreshComplete(true);
            }
        });
    }



    @Override
    public void onContentClick(int pos, View v) {
        super.onContentClick(pos, v);

        //具体的事件处理
        if (getDataAdapter() != null && getDataAdapter().getDataList()!=null && getDataAdapter().getDataList().size()!=0){
            ProductListBean.DatasBean.DataBean bean = getDataAdapter().getDataList().get(pos);
            mContext.startActivity(YingxiaoDetailActivity.newIntent(mContext,bean));
        }
    }
}
