/*
 * Staff list built on BaseListActivity with a StaffListAdapter and filled from ten locally built
 * items titled with the suffixes 0 to 9. The right title button opens StaffActivity in add mode, a
 * row's modify action opens it in modify mode, and the left button closes the screen.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.alvivel.farms.client.bean.ItemModel;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.StaffListAdapter;

import java.util.ArrayList;
import java.util.List;

public class StaffManagerActivity extends BaseListActivity<ItemModel> {

    @Override
    public void initData() {
        super.initData();
        setTitle("企业员工");
        setRightBtn("新增员工");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        // The unchecked cast lets the base class receive the adapter as whatever
        // BaseSwipeMenuAdapter subtype it asks for.
        return (T) new StaffListAdapter(mContext);
    }

    @Override
    public void onModify(int pos) {
        super.onModify(pos);
        // The row position is not passed on; StaffActivity receives only a title and the modify
        // type.
        mContext.startActivity(StaffActivity.newIntent(mContext,"修改员工",StaffActivity.STAFF_MODIFY_TYPE));
    }

    @Override
    protected void requestData(boolean isRefresh) {
        super.requestData(isRefresh);
        // Every request, refresh or not, yields the same ten items, with isRefresh passed through
        // to setDataList.
        setDataList(getData(),isRefresh);
    }

    private List<ItemModel> getData(){
        List<ItemModel> dataList=new ArrayList<>();
        for (int i=0;i<10;i++){
            ItemModel itemModel=new ItemModel();
            itemModel.title="张三-"+i;
            dataList.add(itemModel);
        }
        return dataList;
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    protected void onClickRightBtn() {
        mContext.startActivity(StaffActivity.newIntent(mContext,"新增员工",StaffActivity.STAFF_ADD_TYPE));
    }

    public static Intent newIntent(Context c) {
        Intent i = new Intent(c, StaffManagerActivity.class);
        return i;
    }
}
