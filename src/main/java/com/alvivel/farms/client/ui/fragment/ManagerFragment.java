/*
 * Shows a grid of six management entries for one farm and opens an activity for each entry handled
 * in onItemClick. The farm comes from the arguments under "content_data_fragment". initData builds
 * the entries from a string array and icon resources, and tags each one with a TYPE_ constant.
 * onItemClick switches on that tag to choose the activity and passes the farm along. Each click
 * first checks that a farm with a non-zero id is present.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.ManagerBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.activity.DikuaiListActivity;
import com.alvivel.farms.client.ui.activity.NongziListActivity;
import com.alvivel.farms.client.ui.activity.SuyuanCodeListActivity;
import com.alvivel.farms.client.ui.activity.YingxiaoListActivity;
import com.alvivel.farms.client.ui.activity.YuangongListActivity;
import com.alvivel.farms.client.ui.adapter.ManagerAdapter;
import com.alvivel.farms.client.util.AppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功           能： 管理界面<br>
 */

public class ManagerFragment extends BaseTitleFragment implements ManagerAdapter.OnItemClickListener {

    /**
     * These are the type tags stored in each ManagerBean. onItemClick switches on them, so they
     * must stay distinct.
     */
    private final int TYPE_YINGXIAO = 0;
    private final int TYPE_NONGZI = 1;
    private final int TYPE_YUANGONG = 2;
    private final int TYPE_SUYUAN = 3;
    private final int TYPE_DIKUAI = 4;
    private final int TYPE_QITA = 5;
    private ManagerAdapter mAdapter;
    @BindView(R.id.manager_gridView)
    public GridView manager_gridView;
    private GetFarmBean.DatasBean myFarmBean;

    public static ManagerFragment newInstance(GetFarmBean.DatasBean farmBean) {
        ManagerFragment managerFragment = new ManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content_data_fragment", farmBean);
        managerFragment.setArguments(bundle);
        return managerFragment;
    }

    @Override
    protected void onNetNoDataFresh() {
    }

    @Override
    int addSubLayoutId() {
        return R.layout.fragment_manager;
    }

    @Override
    public void initData() {
        // The fragment passes itself as the click listener, so taps come back to onItemClick.
        mAdapter = new ManagerAdapter(mContext, this);
        mAdapter.setList(getDataList());
        manager_gridView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private List<ManagerBean> getDataList() {
        ArrayList<ManagerBean> dataList = new ArrayList<>();
        // The array must hold at least six names, or an ArrayIndexOutOfBoundsException is thrown
        // at the first missing index. The name index, icon and type on each line must match.
        String[] nameStr = getResources().getStringArray(R.array.manager_name);
        dataList.add(new ManagerBean(R.mipmap.manager_yingxiao, nameStr[0], TYPE_YINGXIAO));
        dataList.add(new ManagerBean(R.mipmap.manager_nongzi, nameStr[1], TYPE_NONGZI));
        dataList.add(new ManagerBean(R.mipmap.manager_yuangong, nameStr[2], TYPE_YUANGONG));
        dataList.add(new ManagerBean(R.mipmap.manager_suyuan, nameStr[3], TYPE_SUYUAN));
        dataList.add(new ManagerBean(R.mipmap.manager_dikuai, nameStr[4], TYPE_DIKUAI));
        dataList.add(new ManagerBean(R.mipmap.manager_qita, nameStr[5], TYPE_QITA));
        return dataList;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        myFarmBean = (GetFarmBean.DatasBean) getArguments().getSerializable("content_data_fragment");
        // This screen's content is built locally without a request, so the base network/no-data
        // view is hidden.
        common_netordataerror.dismiss();
        setTitle("\u7ba1\u7406");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initDialog() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null farm or an id of 0 stops here with a toast, so no entry opens without a farm.
        if (myFarmBean == null || myFarmBean.getFarmId() == 0) {
            AppToast.showShortText("\u8bf7\u5148\u7ef4\u62a4\u519c\u573a\u4fe1\u606f");
            return;
        }
        // The switch uses the type stored in the bean, not the position, so reordering getDataList
        // keeps each entry's target.
        switch (((ManagerBean) mAdapter.getItem(position)).getType()) {
            case TYPE_YINGXIAO:
                //营销
                mContext.startActivity(YingxiaoListActivity.newIntent(mContext, myFarmBean));
                break;
            case TYPE_NONGZI:
                //农资
                mContext.startActivity(NongziListActivity.newIntent(mContext, myFarmBean));
                break;
            case TYPE_YUANGONG:
                //员工
                mContext.startActivity(YuangongListActivity.newIntent(mContext, false, myFarmBean));
                break;
            case TYPE_SUYUAN:
                //溯源码
                mContext.startActivity(SuyuanCodeListActivity.newIntent(mContext, myFarmBean));
                break;
            case TYPE_DIKUAI:
                //地块
                mContext.startActivity(DikuaiListActivity.newIntent(mContext, false, myFarmBean));
                break;
        }
    }
}
