/*
 * Pull-to-refresh header whose visible part is an inner container; that container's layout height
 * follows the finger. The owner feeds drag deltas to onMove, calls onRelease when the finger lifts
 * and refreshComplete when loading ends. Every change of look goes through setState, which swaps
 * the arrow, spinner and status text together. mMeasuredHeight, the container's natural height, is
 * both the threshold a release must pass to start refreshing and the height the header rests at
 * while refreshing. smoothScrollTo animates the height, and reaching zero after STATE_DONE returns
 * the header to STATE_NORMAL.
 */
package com.base.component.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.component.view.interfaces.IRefreshHeader;

/**
 * LRecyclerView的下拉刷新头: 箭头/进度圈 + 提示文字, 高度随手指拖动变化
 */
class RefreshHeader extends LinearLayout implements IRefreshHeader {

    private LinearLayout mContainer;
    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mStatusTextView;
    /**
     * Current state; the checks mState < STATE_REFRESHING and mState <= STATE_RELEASE_TO_REFRESH
     * rely on the numeric order of the IRefreshHeader constants.
     */
    private int mState = STATE_NORMAL;
    /**
     * Natural height of the container's content, measured once in the constructor.
     */
    private int mMeasuredHeight;

    RefreshHeader(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER);
        mContainer.setPadding(0, padding, 0, padding);
        mArrowImageView = new ImageView(context);
        mContainer.addView(mArrowImageView);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        mContainer.addView(mProgressBar);
        mStatusTextView = new TextView(context);
        mStatusTextView.setPadding(padding, 0, 0, 0);
        mStatusTextView.setText("下拉刷新");
        mContainer.addView(mStatusTextView);
        // 初始高度为0, 拖动时改变mContainer的高度
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        // Measured with unspecified specs, so the result is the content's full height despite the
        // zero-height layout params; e.g. 48 px of vertical padding on a density-2 screen plus the
        // tallest child.
        mContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mMeasuredHeight = mContainer.getMeasuredHeight();
    }

    /**
     * Takes a drawable resource id; the arrow shows no image until this is called.
     */
    void setArrowImageView(int resId) {
        mArrowImageView.setImageResource(resId);
    }

    /**
     * The arguments are color resource ids, not color values; SRC_IN keeps the spinner's shape and
     * replaces only its color.
     */
    void setViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        mStatusTextView.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * The early return means repeated onMove calls in the same state do no view work. Visibility,
     * rotation and text are all updated before mState is stored.
     */
    private void setState(int state) {
        if (state == mState) {
            return;
        }
        mArrowImageView.setVisibility(state == STATE_REFRESHING || state == STATE_DONE ? GONE : VISIBLE);
        mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        // The 180-degree flip marks that the pull has passed the threshold and letting go will
        // refresh.
        mArrowImageView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        switch (state) {
            case STATE_NORMAL:
                mStatusTextView.setText("下拉刷新");
                break;
            case STATE_RELEASE_TO_REFRESH:
                mStatusTextView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mStatusTextView.setText("正在刷新...");
                break;
            case STATE_DONE:
                mStatusTextView.setText("刷新完成");
                break;
        }
        mState = state;
    }

    @Override
    public void onReset() {
        setState(STATE_NORMAL);
    }

    @Override
    public void onPrepare() {
        setState(STATE_RELEASE_TO_REFRESH);
    }

    @Override
    public void onRefreshing() {
        setState(STATE_REFRESHING);
    }

    /**
     * 松手: 拉过头部高度则进入刷新并停在头部高度, 否则收回
     */
    @Override
    public boolean onRelease() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        // Refreshing starts only if pulled strictly past the natural height and not already
        // refreshing or done; e.g. with mMeasuredHeight 120, a release at 121 starts a refresh and
        // one at 120 does not.
        if (height > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // While a refresh is running, including one started before this release, the header
        // settles at its natural height; in any other state it collapses to zero.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        // An upward move does nothing while the header is fully hidden, so only a downward pull
        // can open it; once it is open, negative offsets shrink it.
        if (getVisibleHeight() > 0 || offSet > 0) {
            // setVisibleHeight clamps at zero, so a large upward delta cannot make the height
            // negative.
            setVisibleHeight((int) offSet + getVisibleHeight());
            // During REFRESHING or DONE the height still follows the finger, but the state and
            // text stay as they are.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                if (getVisibleHeight() > mMeasuredHeight) {
                    onPrepare();
                } else {
                    onReset();
                }
            }
        }
    }

    @Override
    public int getVisibleHeight() {
        // Reads the layout-param height rather than the measured size, so it returns the value
        // just set even before the next layout pass.
        return mContainer.getLayoutParams().height;
    }

    int getHeaderHeight() {
        return mMeasuredHeight;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
        lp.height = Math.max(height, 0);
        mContainer.setLayoutParams(lp);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public void refreshComplete() {
        // Shows the done text for 200 ms before collapsing; smoothScrollTo then resets the state
        // to NORMAL when the height reaches zero.
        setState(STATE_DONE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0);
            }
        }, 200);
    }

    private void smoothScrollTo(final int destHeight) {
        // Animates from the current visible height to destHeight over 300 ms, setting the
        // container height on every frame.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
                // The reset to NORMAL happens only on the frame that reaches zero after
                // refreshComplete, so the arrow and "pull" text do not reappear while the header
                // is still shrinking.
                if (destHeight == 0 && (Integer) animation.getAnimatedValue() == 0 && mState == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            }
        });
        animator.start();
    }
}
