/*
 * Hosts the four main tabs (farming, stock, manager and my) as fragments in a ViewPager that is
 * kept in step with a RadioGroup. initData builds each fragment from the farm bean in the intent;
 * when the register-more flag is set, it also opens MyDetailActivity on top. A swipe calls
 * onPageSelected, which checks the matching radio button, and a checked button calls
 * onCheckedChanged, which moves the pager. Both switches must keep the same index order, 0 to 3.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseActivity;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.adapter.MainPagerAdapter;
import com.alvivel.farms.client.ui.fragment.FarmingFragment;
import com.alvivel.farms.client.ui.fragment.ManagerFragment;
import com.alvivel.farms.client.ui.fragment.MyFragment;
import com.alvivel.farms.client.ui.fragment.StockFragment;

import java.util.ArrayList;

/*******************主页面*****************/
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.main_vp)
    public ViewPager main_vp;
    @BindView(R.id.tab_rg)
    public RadioGroup tab_rg;
    /**
     * Extra key that both newIntent overloads use for the farm bean.
     */
    public static final String CONTENTDATA = "content_data";
    public GetFarmBean.DatasBean mFarmData;

    public FarmingFragment mFarmingFragment;
    private StockFragment mStockFragment;
    private ManagerFragment mManagerFragment;
    private MyFragment mMyFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MainPagerAdapter mMainPagerAdapter;

    public static Intent newIntent(Context context, GetFarmBean.DatasBean farmBean) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(CONTENTDATA, farmBean);
        return intent;
    }
    /**
     * Boolean extra; when it is true, initData starts MyDetailActivity as soon as this activity
     * sets itself up.
     */
    public static final String FROM_REGISTER_MORE = "from_register_more";
    public static Intent newIntent(Context context, GetFarmBean.DatasBean farmBean, boolean toMore) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(CONTENTDATA, farmBean);
        intent.putExtra(FROM_REGISTER_MORE, toMore);
        return intent;
    }

    @Override
    public int addSupperLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // The farm bean is null if the launching intent carried none, and each fragment receives
        // it as it is.
        mFarmData = (GetFarmBean.DatasBean) mExtentIntent.getSerializableExtra(CONTENTDATA);
        boolean toMore = getIntent().getBooleanExtra(FROM_REGISTER_MORE, false);
        if(toMore) {
            startActivity(MyDetailActivity.newIntent(mContext, mFarmData));
        }
        mFarmingFragment = FarmingFragment.newInstance(0, mFarmData);
        mStockFragment = StockFragment.newInstance(false, mFarmData);
        mManagerFragment = ManagerFragment.newInstance(mFarmData);
        mMyFragment = MyFragment.newInstance(mFarmData);
        // The order of these adds fixes the page indices used by both switches: 0 farming, 1
        // stock, 2 manager, 3 my.
        mFragments.add(mFarmingFragment);
        mFragments.add(mStockFragment);
        mFragments.add(mManagerFragment);
        mFragments.add(mMyFragment);
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),mFragments);
        main_vp.setAdapter(mMainPagerAdapter);
        tab_rg.setOnCheckedChangeListener(this);
        main_vp.setOnPageChangeListener(this);
        // A limit of 3 with four pages keeps every fragment attached wherever the pager is, so
        // switching tabs does not recreate any of them.
        main_vp.setOffscreenPageLimit(3);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // Checking a button that is already checked fires no change, and setCurrentItem on
                // the current page fires no selection, so the two listeners do not call each other
                // in a loop.
                tab_rg.check(R.id.tab_farming);
                break;
            case 1:
                tab_rg.check(R.id.tab_stock);
                break;
            case 2:
                tab_rg.check(R.id.tab_manager);
                break;
            case 3:
                tab_rg.check(R.id.tab_my);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.tab_farming:
                main_vp.setCurrentItem(0);
                break;
            case R.id.tab_stock:
                main_vp.setCurrentItem(1);
                break;
            case R.id.tab_manager:
                main_vp.setCurrentItem(2);
                break;
            case R.id.tab_my:
                main_vp.setCurrentItem(3);
                break;
            default:
                break;
        }
    }
    /**
     * String names for the four tabs; the switches above use resource ids instead.
     */
    public static final String FARMING = "tab_farming";
    public static final String STOCK = "tab_stock";
    public static final String MANAGER = "tab_manager";
    public static final String MY = "tab_my";
}
