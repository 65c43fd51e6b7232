/*
 * Shows one planting record's crop, area, land and creation date in a header. Below the header it
 * lists the farm work for that planting batch, loaded from a remote endpoint through
 * BaseListActivity's paging calls. newIntent packs a title, the planting record and the farm into
 * extras. initData unpacks them, and requestData reads the farm id and the planting batch from
 * them. Tapping a row opens its farm work detail.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.farmwork.FarmworkBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.LookFarmworkAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.TimeFormat;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LookFarmworkActivity extends BaseListActivity<FarmworkBean.DatasBean.DataBean> {

    @BindView(R.id.tv_cropName)
    TextView tv_cropName;
    @BindView(R.id.tv_plantArea)
    TextView tv_plantArea;
    @BindView(R.id.tv_landName)
    TextView tv_landName;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;

    /**
     * Extra key for the farm bean; the other two extras use the literal keys "titlename" and
     * "content_data".
     */
    private static String CONTENTDATA_FARM = "farm_bean";
    private CplantBean.DatasBean.DataBean dataBean;
    private GetFarmBean.DatasBean mFarmData;

    public static Intent newIntent(Context context, String title, CplantBean.DatasBean.DataBean  datasBean,GetFarmBean.DatasBean farmData) {
        Intent intent = new Intent(context, LookFarmworkActivity.class);
        intent.putExtra("titlename", title);
        // Both beans are read back with getSerializableExtra in initData and cast to their bean
        // types.
        intent.putExtra("content_data", datasBean);
        intent.putExtra(CONTENTDATA_FARM, farmData);
        return intent;
    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_look_farmwork_layout;
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("titlename");
        dataBean = ((CplantBean.DatasBean.DataBean)getIntent().getSerializableExtra("content_data"));
        mFarmData = (GetFarmBean.DatasBean)getIntent().getSerializableExtra(CONTENTDATA_FARM);
        // A missing or empty title leaves the current title unchanged.
        if(!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if(dataBean!=null) {
            tv_cropName.setText(dataBean.getPlantName());
            // The area gets a unit suffix appended, so 3.5 is shown as 3.5 followed by that
            // suffix.
            tv_plantArea.setText(dataBean.getPlantArea() + "亩");
            tv_landName.setText(dataBean.getLandName());
            // The creation time is shown as year-month-day through TimeFormat.
            tv_createTime.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));
        }
        setLeftBtn(R.mipmap.back_arrow);
    }

    @Override
    public void initListener() {

    }

    /**
     * T is chosen by the caller and the cast is unchecked, so a caller expecting a different
     * adapter subclass gets a ClassCastException when it uses the result.
     */
    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        return (T) new LookFarmworkAdapter(mContext);
    }

    @Override
    public void onContentClick(int pos, View v) {
        super.onContentClick(pos, v);
        // If no rows are loaded, a tap opens DikuaiDetailActivity with a null argument; otherwise
        // the row at pos is passed to FarmworkDetialActivity.
        if(getDataAdapter()==null || getDataAdapter().getDataList()==null || getDataAdapter().getDataList().size()==0) {
            mContext.startActivity(DikuaiDetailActivity.newIntent(mContext, null));
        } else {
            mContext.startActivity(FarmworkDetialActivity.newIntent(mContext, getDataAdapter().getDataList().get(pos)));
        }
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        super.requestData(isRefresh);
        // With no farm bean, or a farm id of 0, no request is sent: the toast shows, and
        // refreshComplete(true, message) ends the refresh with the same text.
        if(mFarmData==null || mFarmData.getFarmId()==0 ) {
            AppToast.showShortText(getString(R.string.no_farmid));
            refreshComplete(true, getString(R.string.no_farmid));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Filters by the farm id as a string and by the planting batch from the record in the
        // intent; the map passes through the base list's getParams before it is sent.
        params.put("filter_EQL_farm_id", mFarmData.getFarmId()+"");
        params.put("filter_EQS_plant_batch", dataBean.getPlantBatch());
        OKhttpUtilWapper.getHttpForMapParams(getParams(params), "http://203.0.113.10:99/platform/api/cfarming",
                new GenericsCallback<FarmworkBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(getString(R.string.net_failed));
                refreshComplete(false);
            }

            @Override
            public void onResponse(FarmworkBean response, int id) {
                // Rows are set only when the status is "success" and the data list is non-null and
                // non-empty; any other reply ends the refresh with refreshComplete(true) and
                // leaves the list as it is.
                if("success".equals(response.getStatus()) && response.getDatas()!=null && response.getDatas().getData()!=null && response.getDatas().getData().size()!=0) {
                    // isRefresh is passed on to setDataList, and then the total row count and the
                    // current page number from the response are stored for the base list.
                    setDataList(response.getDatas().getData(), isRefresh);
                    setTotalCount(response.getDatas().getTotalRowCount());
                    setCurrentPage(response.getDatas().getCurrentPageNum());
                } else {
                    refreshComplete(true);
                }
            }
        });
    }

    /**
     * 点击左侧按钮的回调
     */
    @Override
    protected void onClickLeftBtn() {
        finish();
    }
}
