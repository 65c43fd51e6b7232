/*
 * Holds two tabs, farm work and crops, and swaps the matching list fragment into the R.id.fragment
 * container when a tab is clicked. newInstance stores the starting tab and the farm in the
 * arguments, and initView reads them back. initData then clicks the starting tab in code, so the
 * same handler shows the first list. Each tab also sets the text of the title's right button.
 * startAct reads that text back to choose which record screen to open, so the button text is the
 * state that ties the tab choice to the record action.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseFragment;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.activity.RecordCropActivity;
import com.alvivel.farms.client.ui.activity.RecordFarmworkActivity;

public class FarmingFragment extends BaseFragment {

    @BindView(R.id.tab_farming)
    RadioButton tab_farming;
    @BindView(R.id.tab_crop)
    RadioButton tab_crop;
    @BindView(R.id.title_right_btn)
    TextView title_right_btn;

    /**
     * This is the starting tab. Without arguments it stays 0, which is FRAMWORK_TYPE.
     */
    private int type;
    public static final int FRAMWORK_TYPE = 0;
    public static final int CROP_TYPE = 1;
    public static final String CONTENTDATA_FARM = "farm_bean";
    private CropListFragment cropListFragment;
    private FarmworkListFragment farmworkListFragment;
    /**
     * The farm given to both child lists and to both record screens. It is null when no arguments
     * were set.
     */
    public GetFarmBean.DatasBean mFarmData;

    public static FarmingFragment newInstance(int type, GetFarmBean.DatasBean data) {
        FarmingFragment farmingFragment = new FarmingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_data", type);
        bundle.putSerializable(CONTENTDATA_FARM, data);
        farmingFragment.setArguments(bundle);
        return farmingFragment;
    }

    @Override
    public int addSupperLayoutId() {
        return R.layout.tab_farming;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, which falls back to the farm-work tab.
            type = getArguments().getInt("content_data");
            mFarmData = (GetFarmBean.DatasBean) getArguments().getSerializable(CONTENTDATA_FARM);
        }
    }

    @Override
    public void initData() {
        // performClick runs the same @OnClick handler a user tap would. Any value other than
        // CROP_TYPE opens the farm-work tab.
        switch (type) {
            case FRAMWORK_TYPE:
                tab_farming.performClick();
                break;
            case CROP_TYPE:
                tab_crop.performClick();
                break;
            default:
                tab_farming.performClick();
                break;
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initDialog() {
    }

    @OnClick({R.id.title_right_btn})
    public void startAct(View view) {
        // The branch depends on the exact text that toFarmworkFragment sets. Any other text,
        // including the crop tab's, opens the crop recorder with no crop.
        String s = ((TextView) view).getText().toString();
        if ("\u8bb0\u5f55\u519c\u4e8b".equals(s)) {
            // Passes false and no farm-work item, whereas the edit path in FarmworkListFragment
            // passes true and the item.
            startActivity(RecordFarmworkActivity.newIntent(mContext, false, mFarmData, null));
        } else {
            startActivity(RecordCropActivity.newIntent(mContext, null, mFarmData));
        }
    }

    @OnClick(R.id.tab_farming)
    public void tabFarmingClick() {
        toFarmworkFragment();
    }

    @OnClick(R.id.tab_crop)
    public void tabCropClick() {
        toCropFragment();
    }

    private void toFarmworkFragment() {
        title_right_btn.setText("\u8bb0\u5f55\u519c\u4e8b");
        // Each child list is created once and reused, so switching tabs back keeps the same
        // instance.
        if (farmworkListFragment == null) {
            farmworkListFragment = FarmworkListFragment.newInstance(mFarmData);
            // replace swaps out whatever list is in the container. commitAllowingStateLoss lets
            // the swap go ahead after state has been saved, but then the swap may not be restored.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment, farmworkListFragment).commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment, farmworkListFragment).commitAllowingStateLoss();
        }
    }

    private void toCropFragment() {
        // startAct compares against this text, so anything other than the farm-work text leads to
        // the crop recorder.
        title_right_btn.setText("\u8bb0\u5f55\u4f5c\u7269");
        if (cropListFragment == null) {
            cropListFragment = CropListFragment.newInstance(mFarmData);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment, cropListFragment).commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment, cropListFragment).commitAllowingStateLoss();
        }
    }
}
