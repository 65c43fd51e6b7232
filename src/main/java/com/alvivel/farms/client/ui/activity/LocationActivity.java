/*
 * Lets the user pick an area in four levels, from province down to town, in four ButterKnife-bound
 * SpinnerViews, and turns the picks into the farm's address. initView reads the farm and the
 * optional tag from the launching intent. initListener wires the confirm button and the select
 * callbacks that clear the lower levels, and initData loads the province list. A lower spinner
 * loads its options on tap only once the level above has a selected code, so the levels fill from
 * the top down. confirm writes the joined names into farmBean, then either hands it back or
 * submits it, depending on whether tag is empty.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseActivity;
import com.alvivel.farms.client.bean.my.FacebackBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import okhttp3.Call;

/**
 * des:选择农场地址（省、市、县、乡镇）
 * Each level's choices come from the dictionary dicarea: parent "0" gives the provinces, and the
 * code of the item chosen at one level is the parent of the next. Choosing again at one level
 * clears the levels below it. 确定 joins the chosen names into the farm address:
 * newIntentForTag saves it on the farm (PUT cfarm) and newIntentForPerfect returns it as the
 * extra "farm".
 */
public class LocationActivity extends BaseActivity {

    /**
     * Intent extra key for the tag. A non-empty value makes confirm submit and is also used as the
     * page title.
     */
    public static final String LOCATION_TAG = "LOCATION_TAG";
    /**
     * Dictionary name passed to getHttpForSpinnerId for the options of every level.
     */
    public static final String DIC_AREA = "dicarea";

    @BindView(R.id.sv_sheng)
    public SpinnerView sv_sheng;
    @BindView(R.id.sv_shi)
    public SpinnerView sv_shi;
    @BindView(R.id.sv_xian)
    public SpinnerView sv_xian;
    @BindView(R.id.sv_zhen_xiang)
    public SpinnerView sv_zhen_xiang;

    /**
     * Farm received as content_data. confirm creates an empty one when none was given, then sets
     * its address.
     */
    private GetFarmBean.DatasBean farmBean;
    /**
     * Empty or null when the page was opened by newIntentForPerfect; confirm then returns the
     * result instead of sending a PUT, and the title keeps the layout's text.
     */
    private String tag;

    /**
     * 修改农场地址：确定后直接提交到服务器
     */
    public static Intent newIntentForTag(Context context, GetFarmBean.DatasBean datasBean, String tag) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("content_data", datasBean);
        intent.putExtra(LOCATION_TAG, tag);
        return intent;
    }

    /**
     * 完善资料：确定后把地址带回（extra "farm"），不提交
     */
    public static Intent newIntentForPerfect(Context context, GetFarmBean.DatasBean datasBean) {
        Intent intent = new Intent(context, LocationActivity.class);
        // No tag extra is put here, which is what makes confirm hand the farm back through
        // setResult.
        intent.putExtra("content_data", datasBean);
        return intent;
    }

    @Override
    public int addSupperLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Either value is null when the caller left the extra out; confirm handles a null farm by
        // creating one.
        farmBean = (GetFarmBean.DatasBean) mExtentIntent.getSerializableExtra("content_data");
        tag = mExtentIntent.getStringExtra(LOCATION_TAG);
        if (!TextUtils.isEmpty(tag)) {
            ((TextView) findViewById(R.id.location_title)).setText(tag);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.location_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        sv_sheng.setOnItemSelect(new SpinnerView.OnItemSelect() {
            @Override
            public void setOnItemSelect(String selectCode, View view) {
                // A new province makes any chosen city, county and town stale, so all three are
                // cleared.
                reset(sv_shi);
                reset(sv_xian);
                reset(sv_zhen_xiang);
            }
        });
        sv_shi.setOnItemSelect(new SpinnerView.OnItemSelect() {
            @Override
            public void setOnItemSelect(String selectCode, View view) {
                reset(sv_xian);
                reset(sv_zhen_xiang);
            }
        });
        sv_xian.setOnItemSelect(new SpinnerView.OnItemSelect() {
            @Override
            public void setOnItemSelect(String selectCode, View view) {
                reset(sv_zhen_xiang);
            }
        });
    }

    @Override
    public void initData() {
        // Loads the provinces up front with the last argument false; openSheng sends the same
        // request with true when the province spinner is tapped.
        getHttpForSpinnerId(DIC_AREA, "0", mContext, sv_sheng, false);
    }

    @OnClick(R.id.sv_sheng)
    public void openSheng() {
        getHttpForSpinnerId(DIC_AREA, "0", mContext, sv_sheng, true);
    }

    @OnClick(R.id.sv_shi)
    public void openShi() {
        openNext(sv_sheng, sv_shi, "请先选择省");
    }

    @OnClick(R.id.sv_xian)
    public void openXian() {
        openNext(sv_shi, sv_xian, "请先选择市");
    }

    @OnClick(R.id.sv_zhen_xiang)
    public void openZhen_xiang() {
        openNext(sv_xian, sv_zhen_xiang, "请先选择县(区)");
    }

    /**
     * Shared by the three lower levels: the parent's selected code becomes the parent key of the
     * child's request. Example: tapping the county spinner with no city chosen shows 请先选择市 and
     * sends no request.
     */
    private void openNext(SpinnerView parent, SpinnerView sv, String emptyText) {
        if (TextUtils.isEmpty(parent.getSelectCode())) {
            AppToast.showShortText(emptyText);
            return;
        }
        getHttpForSpinnerId(DIC_AREA, parent.getSelectCode(), mContext, sv, true);
    }

    /**
     * Called by the select callbacks for each level below the one just changed.
     */
    private void reset(SpinnerView sv) {
        sv.clear();
        // clear() leaves the text empty; enabling again shows the placeholder.
        sv.setEnabled(true);
    }

    /**
     * 地址为已选各级名称依次相连，如 "河北省石家庄市正定县"。
     */
    private void confirm() {
        StringBuilder address = new StringBuilder();
        // Levels are read from the top down, and a level counts only when it has a selected code.
        // A pick that stops at the county therefore yields the province, city and county names
        // joined with no separator.
        for (SpinnerView sv : new SpinnerView[]{sv_sheng, sv_shi, sv_xian, sv_zhen_xiang}) {
            if (!TextUtils.isEmpty(sv.getSelectCode())) {
                address.append(sv.getSelectName());
            }
        }
        // With nothing selected at any level, the farm is left unchanged and the page stays open.
        if (address.length() == 0) {
            AppToast.showShortText("请选择地址");
            return;
        }
        // A null farm means content_data was missing; the new bean then carries only the address.
        if (farmBean == null) {
            farmBean = new GetFarmBean.DatasBean();
        }
        farmBean.setFarmAddress(address.toString());

        // No tag: the updated bean is handed back to the caller and the page closes without a
        // network call.
        if (TextUtils.isEmpty(tag)) {
            Intent intent = new Intent();
            intent.putExtra("farm", farmBean);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // With a tag, the farm with its new address is sent by id to the cfarm endpoint, and the
        // page stays open until the reply arrives.
        OKhttpUtilWapper.putHttpForid(farmBean.getFarmId(), farmBean, "http://203.0.113.10:99/platform/api/cfarm", new GenericsCallback<FacebackBean>(new JsonGenericsSerializator(), this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText("提交失败~");
            }

            @Override
            public void onResponse(FacebackBean response, int id) {
                // Only a status of exactly success closes the page; any other status, like a
                // transport error, shows the failure toast and leaves the page open.
                if (!"success".equals(response.getStatus())) {
                    AppToast.showShortText("提交失败~");
                    return;
                }
                AppToast.showShortText("提交成功");
                LocationActivity.this.finish();
            }
        });
    }
}
