/*
 * Lists the land plots of one farm, fetched from the server by farm id, and lets the user add,
 * edit, delete or open a plot. newIntent packs a picker flag and the farm record into the Intent,
 * and initData reads them back before requestData uses the farm id as a query filter. Successful
 * responses feed the base list through setDataList, setTotalCount and setCurrentPage. A row is
 * removed locally only after the server reports a successful delete, and in picker mode tapping a
 * plot hands it back to the caller instead of opening its detail screen.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.manager.LandBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.DikuaiListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DikuaiListActivity extends BaseListActivity<LandBean.DatasBean.DataBean> {

    /**
     * Extra key for the picker flag; the farm record travels under the literal "content_data" key,
     * which initData must read with the same string.
     */
    private static final String ISFROMRECORDCROP = "is_from_record_crop";
    private boolean isFromRecordCrop = false;
    /**
     * May be null when the caller passes null, in which case requestData shows a no-farm message
     * and makes no request.
     */
    private GetFarmBean.DatasBean mFarmData;

    public static Intent newIntent(Context context, boolean isFromRecordCrop, GetFarmBean.DatasBean farmData) {
        Intent intent = new Intent(context, DikuaiListActivity.class);
        intent.putExtra(ISFROMRECORDCROP, isFromRecordCrop);
        intent.putExtra("content_data",farmData);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to false, so a launch without the extra opens plot details on tap.
        isFromRecordCrop = getIntent().getBooleanExtra(ISFROMRECORDCROP, false);
        mFarmData = (GetFarmBean.DatasBean)getIntent().getSerializableExtra("content_data");
        setTitle("地块列表");
        setRightBtn("新增地块");
        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        // The cast is unchecked; it only works while callers expect a DikuaiListAdapter or one of
        // its supertypes.
        return (T) new DikuaiListAdapter(mContext);
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        super.requestData(isRefresh);
        // A farm id of 0 counts as missing, just like a null record, so neither case reaches the
        // server.
        if(mFarmData!= null && mFarmData.getFarmId() != 0){
            Map<String, String> map = new HashMap<>();
            // The id is turned into a string filter, e.g. farm id 12 gives "filter_EQL_farm_id" =
            // "12", and the map is passed through getParams before sending.
            map.put("filter_EQL_farm_id",""+mFarmData.getFarmId());
            OKhttpUtilWapper.getHttpForMapParams(getParams(map),
                    "http://203.0.113.10:99/platform/api/cland", new GenericsCallback<LandBean>(new JsonGenericsSerializator(), mContext) {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText(getString(R.string.net_failed));
                            refreshComplete(false);
                        }

                        @Override
                        public void onResponse(LandBean response, int id) {
                            // A non-success status, a missing data block or an empty page all skip
                            // setDataList, so the list is left as it was and only the refresh
                            // state is ended.
                            if ("success".equals(response.getStatus()) && ((response.getDatas() != null) && response.getDatas().getData() != null) && response.getDatas().getData().size() != 0) {
                                setDataList(response.getDatas().getData(), isRefresh);
                                setTotalCount(response.getDatas().getTotalRowCount());
                                setCurrentPage(response.getDatas().getCurrentPageNum());
                            } else {
                                refreshComplete(true);
                            }
                        }
                    });
        } else {
            AppToast.showShortText(getString(R.string.no_farmid));
            // This variant also passes the no-farm text to the base list.
            refreshComplete(true,getString(R.string.no_farmid));
        }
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
        // A null plot tells the record screen to create a new plot; the farm record is passed so
        // the new plot belongs to this farm.
        mContext.startActivity(RecordDikuaiActivity.newIntent(mContext,"记录种植地块",null,mFarmData));
    }

    @Override
    public void onModify(int pos) {
        super.onModify(pos);
        // pos indexes the adapter's current list, so the plot edited is the one shown at that row.
        mContext.startActivity(RecordDikuaiActivity.newIntent(mContext,"修改种植地块", getDataAdapter().getDataList().get(pos),mFarmData));
    }

    @Override
    public void onDel(final int pos) {
        // The server delete runs first, keyed by the plot's landId; the local list is untouched
        // until the response arrives.
        OKhttpUtilWapper.deleteHttp(getDataAdapter().getDataList().get(pos).getLandId(),
                "http://203.0.113.10:99/platform/api/cland", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToast.showShortText(getString(R.string.net_failed));
                        refreshComplete(false);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if ("success".equals(response.getStatus())) {
                            // The qualified super call is needed inside the anonymous callback,
                            // where a plain super would mean the callback's own superclass.
                            DikuaiListActivity.super.onDel(pos);
                        }else {
                            AppToast.showShortText(getString(R.string.net_failed));
                        }
                        // Runs after both success and non-success status, so the refresh indicator
                        // always stops.
                        refreshComplete(true);
                    }
                });
    }

    @Override
    public void onContentClick(int pos, View v) {
        super.onContentClick(pos, v);
        if (isFromRecordCrop) {
            // Return the picked land to the calling screen
            Intent intent = new Intent();
            // The picked plot goes back under the "content_data" key, then the activity closes.
            intent.putExtra("content_data", getDataAdapter().getDataList().get(pos));
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            // With an adapter holding rows, the tapped plot is opened; otherwise the detail screen
            // is started with null.
            if(getDataAdapter() != null &&(getDataAdapter().getDataList() != null && getDataAdapter().getDataList().size() != 0)){
                mContext.startActivity(DikuaiDetailActivity.newIntent(mContext, getDataAdapter().getDataList().get(pos)));
            }else {
                mContext.startActivity(DikuaiDetailActivity.newIntent(mContext, null));
            }
        }
    }
}
