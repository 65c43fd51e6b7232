/*
 * Base screen with a shared title bar above a content area. setContentView first inflates the
 * outer layout given by addSupperLayoutId, then adds the subclass layout from addSubLayoutId into
 * sub_content_wrapper. The title text, left and right buttons, header and error layout are bound
 * fields that the setter helpers change. The activity is its own OnClickListener and forwards
 * every click to onNetNoDataFresh.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.netlayout.NetNoDataLayout;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseActivity;
import com.alvivel.farms.client.util.AppToast;

public abstract class TitleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.base_title)
    public TextView base_title;
    @BindView(R.id.base_title_left_btn)
    public TextView base_title_left_btn;
    @BindView(R.id.base_title_right_btn)
    public TextView base_title_right_btn;
    @BindView(R.id.common_netordataerror)
    public NetNoDataLayout common_netordataerror;
    @BindView(R.id.title_content_wrapper)
    public RelativeLayout title_content_wrapper;
    @BindView(R.id.base_header_ll)
    public RelativeLayout base_header_ll;

    /**
     * 添加的view
     */
    public FrameLayout sub_content_wrapper;

    @Override
    public int addSupperLayoutId() {
        return R.layout.activity_title_layout;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        /** 添加默认布局 */
        sub_content_wrapper = (FrameLayout) findViewById(R.id.sub_content_wrapper);
        // A subclass that returns 0 gets no inner layout. Otherwise the layout is inflated with
        // attachToRoot false and then added, so it keeps its layout params relative to the
        // wrapper.
        if (0 != addSubLayoutId())
            sub_content_wrapper.addView(inflater.inflate(addSubLayoutId(),
                    sub_content_wrapper, false));
    }

    @LayoutRes
    protected abstract int addSubLayoutId();

    /**
     * 点击联网
     */
    protected void onNetNoDataFresh() {}

    /**
     * Title设置
     */
    protected void setTitle(String title) {
        // Writes through the bound title view, so it works only after the view binding has run.
        base_title.setText(title);
    }

    protected void setHideTitle() {
        // Hides the whole header, including both title buttons.
        base_header_ll.setVisibility(View.GONE);
    }

    protected void setRightBtn(String title) {
        base_title_right_btn.setText(title);
        // Making the button visible here is what exposes the right-button action.
        base_title_right_btn.setVisibility(View.VISIBLE);
    }

    protected void setLeftBtn(int resid) {
        // The icon is applied as the background resource, not as text or a compound drawable.
        base_title_left_btn.setBackgroundResource(resid);
        base_title_left_btn.setVisibility(View.VISIBLE);
    }

    /**
     * 处理右键逻辑
     */
    @OnClick(R.id.base_title_right_btn)
    protected void onClickRightBtn() {
        // The default right-button action only shows a reminder toast; subclasses that show the
        // button override it.
        AppToast.makeShortToast("please override this method");
    }

    /**
     * 设置左键逻辑
     */
    @OnClick(R.id.base_title_left_btn)
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Every click is routed to the refresh hook, whatever view was clicked.
        onNetNoDataFresh();
    }

    @Override
    public void initDialog() {

    }

}
