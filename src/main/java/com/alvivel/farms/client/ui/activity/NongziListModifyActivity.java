/*
 * Hosts a RecordComeinNongziFragment inside the activity_stockdetail layout and passes it the farm
 * bean from the launch intent. It also forwards selected activity results to that fragment. The
 * fragment is found again by its string tag, so the tag used when adding it and the tag used when
 * looking it up must stay identical.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.fragment.RecordComeinNongziFragment;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;

public class NongziListModifyActivity extends TitleActivity{
    @Override
    protected int addSubLayoutId(){
        return R.layout.activity_stockdetail;
    }

    /**
     * Packs the record bean under content_data and the farm bean under farm_bean; initView reads
     * farm_bean back with getSerializableExtra, so the farm bean travels as a Serializable.
     */
    public static Intent newIntent(Context context, NongziInBean.DatasBean.DataBean bean, GetFarmBean.DatasBean farmBean){
        Intent intent = new Intent(context, NongziListModifyActivity.class);
        intent.putExtra("content_data", bean);
        intent.putExtra("farm_bean", farmBean);
        return intent;
    }

    @Override
    protected void onClickLeftBtn(){
        finish();
    }

    @Override
    protected void onNetNoDataFresh(){
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState){
        setLeftBtn(R.mipmap.back_arrow);
        common_netordataerror.dismiss();
        // Adding only on a fresh start avoids a second copy, since after recreation the fragment
        // manager restores the fragment it already holds.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content_ll, RecordComeinNongziFragment.newInstance((GetFarmBean.DatasBean)getIntent().getSerializableExtra("farm_bean")), "RecordComeinNongziFragment").commit();
    }

    @Override
    public void initData(){
        String titleStr = getIntent().getStringExtra("titlename");
        // An empty or missing titlename keeps the layout's default title.
        if(!TextUtils.isEmpty(titleStr)){
            setTitle(titleStr);
        }
    }

    @Override
    public void initListener(){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and have one of these three request codes reach the
        // fragment; everything else stops here.
        if(data != null && (requestCode == RecordNongziActivity.REQUESTCODE_IN || requestCode == 1007 || requestCode == HorizontalAdapter.REQUEST_CODE_PREVIEW))
            getSupportFragmentManager().findFragmentByTag("RecordComeinNongziFragment").onActivityResult(requestCode, resultCode, data);
    }
}
