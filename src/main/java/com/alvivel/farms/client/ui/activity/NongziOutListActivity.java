/*
 * Lists outbound records for one input batch in a paged, swipe-menu list, fetching each page over
 * HTTP with the batch number as a filter. The batch and the title arrive as intent extras, and
 * initData stores the batch in inputBatch. requestData queries with it and feeds the results and
 * paging numbers into the base list. Tapping a row opens a detail screen for that record.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.manager.NongziOutBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.NongziOutListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NongziOutListActivity extends BaseListActivity<NongziOutBean.DatasBean.DataBean>{

    /**
     * Batch number from the content_data extra; requestData refuses to query while it is null or
     * empty.
     */
    private String inputBatch;

    public static Intent newIntent(Context context, String title, String inputBatch){
        Intent intent = new Intent(context, NongziOutListActivity.class);
        intent.putExtra("content_data", inputBatch);
        intent.putExtra("titlename", title);
        return intent;
    }

    @Override
    public void initData(){
        super.initData();
        String titleStr = getIntent().getStringExtra("titlename");
        inputBatch = getIntent().getStringExtra("content_data");
        if(!TextUtils.isEmpty(titleStr)){
            setTitle(titleStr + "库存明细");
        }
        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter(){
        return (T)new NongziOutListAdapter(mContext);
    }

    @Override
    protected void onClickLeftBtn(){
        finish();
    }

    @Override
    protected void requestData(boolean isFresh){
        super.requestData(isFresh);
        //产品批次号作为查询传参
        if(TextUtils.isEmpty(inputBatch)){
            AppToast.showShortText(getString(R.string.no_storageBatch));
            refreshComplete(true, getString(R.string.no_storageBatch));
            return;
        }
        Map<String, String> paramsT = new HashMap<>();
        // Single filter pair keyed on the input batch; getParams builds the final parameter map
        // from it.
        paramsT.put("filter_EQS_input_batch", inputBatch);
        OKhttpUtilWapper.getHttpForMapParams(getParams(paramsT), "http://203.0.113.10:99/platform/api/inputoutrecord", new GenericsCallback<NongziOutBean>(new JsonGenericsSerializator(), mContext){
            @Override
            public void onError(Call call, Exception e, int id){
                AppToast.showShortText(getString(R.string.net_failed));
                refreshComplete(false);
            }

            @Override
            public void onResponse(NongziOutBean response, int id){
                // A non-success status, a missing payload or an empty page all end the refresh as
                // complete without touching the list, so a later page that comes back empty leaves
                // earlier rows in place.
                if(!"success".equals(response.getStatus()) || response.getDatas() == null || response.getDatas().getData() == null || response.getDatas().getData().size() == 0){
                    NongziOutListActivity.this.refreshComplete(true);
                    return;
                }
                // isFresh comes from the enclosing requestData call and tells setDataList whether
                // this page belongs to a refresh.
                NongziOutListActivity.this.setDataList(response.getDatas().getData(), isFresh);
                NongziOutListActivity.this.setTotalCount(response.getDatas().getTotalRowCount());
                NongziOutListActivity.this.setCurrentPage(response.getDatas().getCurrentPageNum());
            }
        });
    }

    @Override
    public void initListener(){

    }

    @Override
    public void onContentClick(int position, View contentView){
        super.onContentClick(position, contentView);
        // Guards against a tap arriving while the adapter has no rows, which would make
        // get(position) throw.
        if(getDataAdapter() == null || getDataAdapter().getDataList() == null || getDataAdapter().getDataList().size() == 0){
            return;
        }
        mContext.startActivity(NongziDetailActivity.newIntent(mContext, "出库详情", getDataAdapter().getDataList().get(position)));
    }
}
