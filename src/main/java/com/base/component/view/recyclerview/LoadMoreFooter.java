/*
 * Footer view for a loading list. It shows a small spinner and a hint while more items load, only
 * the "no more" hint once the end is reached, and hides both children after onReset or onComplete.
 * The owner drives it through the ILoadMoreFooter callbacks. onLoading and onNoMore copy the hint
 * text from the two stored strings each time they run, so setHint takes effect at the next of
 * those calls.
 */
package com.base.component.view.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.component.view.interfaces.ILoadMoreFooter;

/**
 * LRecyclerView的加载更多底部: 加载中显示进度圈和提示, 没有更多时显示提示, 其余时候不占高度
 */
class LoadMoreFooter extends LinearLayout implements ILoadMoreFooter {

    private ProgressBar mProgressBar;
    private TextView mHintTextView;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "没有更多了";

    LoadMoreFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp converted to pixels; e.g. on a density-2 screen this is 24 px, used as vertical
        // padding for the spinner and as padding on every side of the hint.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setPadding(0, padding, 0, padding);
        addView(mProgressBar);
        mHintTextView = new TextView(context);
        mHintTextView.setPadding(padding, padding, padding, padding);
        addView(mHintTextView);
        // Starts with both children hidden, the same state onComplete returns to.
        onReset();
    }

    /**
     * Only stores the strings; text already on screen changes at the next onLoading or onNoMore
     * call.
     */
    void setHint(String loading, String noMore) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
    }

    /**
     * The three arguments are color resource ids resolved through ContextCompat, not color values.
     * The spinner is tinted with SRC_IN, so its shape is kept and only its color is replaced.
     */
    void setViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        mHintTextView.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    @Override
    public void onComplete() {
        onReset();
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mHintTextView.setVisibility(VISIBLE);
        mHintTextView.setText(mLoadingHint);
    }

    @Override
    public void onReset() {
        mProgressBar.setVisibility(GONE);
        mHintTextView.setVisibility(GONE);
    }

    @Override
    public void onNoMore() {
        mProgressBar.setVisibility(GONE);
        mHintTextView.setVisibility(VISIBLE);
        mHintTextView.setText(mNoMoreHint);
    }

    @Override
    public View getFootView() {
        // The footer is its own view, so the owner adds this object to the list directly.
        return this;
    }
}
