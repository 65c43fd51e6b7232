/*
 * Shows the activity_nongzi_out_modify layout under a title taken from the launch intent, with a
 * back button that closes the screen and the network or no-data error view hidden from the start;
 * it loads nothing itself.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alvivel.farms.client.R;

public class NongziOutListModifyActivity extends TitleActivity{
    @Override
    protected int addSubLayoutId(){
        return R.layout.activity_nongzi_out_modify;
    }

    /**
     * Only the title travels in the intent; initData reads it back under the same titlename key.
     */
    public static Intent newIntent(Context context, String titleName){
        Intent intent = new Intent(context, NongziOutListModifyActivity.class);
        intent.putExtra("titlename", titleName);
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
        common_netordataerror.setVisibility(View.GONE);
        setLeftBtn(R.mipmap.back_arrow);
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
}
