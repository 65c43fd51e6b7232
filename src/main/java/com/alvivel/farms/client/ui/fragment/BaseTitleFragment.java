/*
 * A base fragment with a title bar above a content area. getRootView places the subclass layout
 * from addSubLayoutId inside the title layout and looks up the shared no-data or error overlay.
 * Subclasses set the title and the side buttons through the helper methods and override the button
 * handlers. Clicks from the overlay's layout listener go to onNetNoDataFresh.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.netlayout.NetNoDataLayout;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseFragment;
import com.alvivel.farms.client.util.AppToast;

public abstract class BaseTitleFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.base_title)
    public  TextView base_title;
    @BindView(R.id.base_title_left_btn)
    public TextView base_title_left_btn;
    @BindView(R.id.base_title_right_btn)
    public TextView base_title_right_btn;
    @BindView(R.id.base_header_ll)
    public RelativeLayout base_header_ll;
    /**
     * Looked up in getRootView rather than set by the generated binding.
     */
    public NetNoDataLayout common_netordataerror;
    public FrameLayout  sub_content_wrapper;


    @Override
    public int addSupperLayoutId() {
        return R.layout.fragment_title_layout;
    }

    @Override
    protected View getRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        final View view = super.getRootView(inflater, container);
        // A sub layout id of 0 adds no content, and sub_content_wrapper then stays null.
        if(addSubLayoutId()!=0) {
            sub_content_wrapper = (FrameLayout) view.findViewById(R.id.sub_content_wrapper);
            // The sub layout is inflated with no parent, so the layout_ attributes on its root are
            // not applied.
            sub_content_wrapper.addView(inflater.inflate(addSubLayoutId(),null));
        }
        common_netordataerror = (NetNoDataLayout)view.findViewById(R.id.common_netordataerror);
        common_netordataerror.setOnLayoutClickListener(this);
        return view;
    }

    @CallSuper
    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
    }

    protected void setTitle(String titleName){
        base_title.setText(titleName);
    }
    protected void setHideTitle(){
        base_header_ll.setVisibility(View.GONE);
    }
    protected void setRightBtn(String rightText){
        base_title_right_btn.setText(rightText);
        base_title_right_btn.setVisibility(View.VISIBLE);
    }
    protected void setLeftBtn(int resId){
        base_title_left_btn.setBackgroundResource(resId);
        base_title_left_btn.setVisibility(View.VISIBLE);
    }

    /**
     * The default handlers only show a toast; subclasses that show a side button override them.
     */
    @OnClick(R.id.base_title_right_btn)
    protected void onClickRightBtn(){
        AppToast.makeShortToast("please override this method");
    }
    @OnClick(R.id.base_title_left_btn)
    protected void onClickLeftBtn(){
        AppToast.makeShortToast("please override this method");
    }

    @LayoutRes
    abstract int addSubLayoutId();
    @Override
    public void onClick(View v) {
        // getRootView registers this fragment as a listener only on the overlay, so these clicks
        // come from there and go to onNetNoDataFresh.
        onNetNoDataFresh();
    }

    protected abstract void onNetNoDataFresh();
}
