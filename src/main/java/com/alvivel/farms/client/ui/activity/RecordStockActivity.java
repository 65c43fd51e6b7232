/*
 * Works like RecordNongziActivity but for stock. Two stock record fragments are built from the
 * farm bean in the launch Intent and placed in a ViewPager with a tab strip bound to it. The type
 * extra picks the starting tab, and results of activities started from this screen are forwarded
 * by request code to the fragment at index 0 or 1. newIntent writes the keys that initData reads,
 * so callers should launch through it.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.adapter.ListTabAdapter;
import com.alvivel.farms.client.ui.fragment.RecordComeinStockFragment;
import com.alvivel.farms.client.ui.fragment.RecordGooutStockFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordStockActivity extends TitleActivity {

    /**
     * Extra key for the start type; a missing extra reads as RECORD_TYPE.
     */
    public static final String TYPE_NAME = "type_name";

    /**
     * Only GOOUT_TYPE moves the start to tab 1; RECORD_TYPE and COMEIN_TYPE both open on tab 0.
     */
    public static final int RECORD_TYPE = 0;
    public static final int COMEIN_TYPE = 1;
    public static final int GOOUT_TYPE = 2;

    /**
     * REQUESTCODE_IN routes a result to fragment 0 and REQUESTCODE_OUT routes one to fragment 1.
     */
    public static final int REQUESTCODE_IN = 1;
    public static final int REQUESTCODE_OUT = 2;
    @BindView(R.id.tabLayout) public TabLayout tabLayout;
    @BindView(R.id.viewPager) public ViewPager viewPager;
    /**
     * Position matters: index 0 must remain the Comein stock fragment and index 1 the Goout one,
     * because onActivityResult forwards by index.
     */
    private List<Fragment> list_fragment;
    private String[] list_title;
    private ListTabAdapter mAdapter;
    private GetFarmBean.DatasBean mFarmData;

    /**
     * The farm bean is stored as a Serializable extra under content_data and cast back in
     * initData; null is passed on unchanged.
     */
    public static Intent newIntent(Context context,
                                   String title,
                                   int type,
                                   GetFarmBean.DatasBean farmBean) {
        Intent intent = new Intent(context, RecordStockActivity.class);
        intent.putExtra("titlename", title);
        intent.putExtra(TYPE_NAME, type);
        intent.putExtra("content_data", farmBean);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_recordstock;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setLeftBtn(R.mipmap.back_arrow);
        common_netordataerror.dismiss();
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("titlename");
        mFarmData = (GetFarmBean.DatasBean) getIntent()
                .getSerializableExtra("content_data");
        if (!TextUtils.isEmpty(title))
            setTitle(title);
        list_fragment = new ArrayList();
        list_fragment.add(RecordComeinStockFragment
                .newInstance(mFarmData));
        list_fragment.add(RecordGooutStockFragment
                .newInstance(mFarmData));
        list_title = getResources().getStringArray(R.array.record_stock_tab);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < list_title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list_title[i]));
        }

        mAdapter = new ListTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewPager.setAdapter(mAdapter);
        // Couples tabs and pages, so selecting tab 1 below also pages the ViewPager to the second
        // fragment.
        tabLayout.setupWithViewPager(viewPager);
        int type = getIntent().getIntExtra(TYPE_NAME, RECORD_TYPE);
        switch (type) {
            case COMEIN_TYPE:
                break;
            case GOOUT_TYPE:
                // getTabAt(1) relies on the second tab created for the second fragment.
                tabLayout.getTabAt(1).select();
                break;
        }
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only REQUESTCODE_IN and REQUESTCODE_OUT are forwarded; other codes, and any result
            // without a data Intent, reach neither fragment.
            if (requestCode == REQUESTCODE_IN)
                list_fragment.get(0).onActivityResult(requestCode, resultCode, data);
            else if (requestCode == REQUESTCODE_OUT)
                list_fragment.get(1).onActivityResult(requestCode, resultCode, data);
        }
    }

}
