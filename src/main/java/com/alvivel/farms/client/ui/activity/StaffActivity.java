/*
 * Staff add or edit screen whose only behavior here is setting its title from the intent.
 * newIntent stores a title and a type (STAFF_ADD_TYPE or STAFF_MODIFY_TYPE) under the public key
 * constants, and initData reads the title back.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alvivel.farms.client.R;

public class StaffActivity extends TitleActivity{

    /**
     * Intent keys and type values shared with callers such as StaffManagerActivity.
     */
    public static final String STAFF_TYPE="type";

    public static final String STAFF_NAME="title";

    public static final int STAFF_ADD_TYPE=1;

    public static final int STAFF_MODIFY_TYPE=2;

    public static Intent newIntent(Context context,String title,int type){
        Intent intent=new Intent(context,StaffActivity.class);
        intent.putExtra(STAFF_TYPE,type);
        intent.putExtra(STAFF_NAME,title);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.staff_layout;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        String title=getIntent().getStringExtra(STAFF_NAME);
        // An empty or missing title leaves whatever title the base class set.
        if (!TextUtils.isEmpty(title)){
            setTitle(title);
        }
    }
}
