package com.alvivel.farms.client.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 下拉刷新的 ScrollView。
 * The child given in the layout is put under a refresh header built here. Pulling down while the
 * view is at its top opens the header; releasing it past the header's height calls
 * RefreshListener.onRefresh, and setRefreshCompleted closes it again. refreshWithPull starts a
 * refresh from code.
 */
public class PullScrollView extends ScrollView {

    public interface RefreshListener {
        void onRefresh();
    }

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;

    /** A pull moves the header by half the finger's distance. */
    private static final float DRAG_RATE = 2f;

    private RefreshListener mRefreshListener;
    private LinearLayout mHeader;
    private View mContent;
    private ProgressBar mProgressBar;
    private TextView mHintView;
    private int mHeaderHeight;
    private int mState = STATE_NORMAL;
    private float mLastY = -1;
    private float mDownY;
    private final int mTouchSlop;

    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.HORIZONTAL);
        mHeader.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(View.GONE);
        mHeader.addView(mProgressBar);
        mHintView = new TextView(context);
        mHintView.setPadding(mHeaderHeight / 5, 0, 0, 0);
        mHeader.addView(mHintView);
        updateState(STATE_NORMAL);
    }

    /**
     * ScrollView takes one child, so the layout's child is moved into a column under the header.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        mContent = content;
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(mHeader, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        if (content != null) {
            column.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    content.getLayoutParams() != null ? content.getLayoutParams().height : LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshListener(RefreshListener listener) {
        this.mRefreshListener = listener;
    }

    /**
     * The three arguments are colour resources: the spinner, the hint text and the header
     * background.
     */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        mHintView.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        mHeader.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * The style number names an animation of a loading-indicator set; this header always shows
     * the platform's small spinner, so the number is accepted and not used.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Opens the header and refreshes as a finished pull would.
     */
    public void refreshWithPull() {
        scrollTo(0, 0);
        setHeaderHeight(mHeaderHeight);
        startRefresh();
    }

    public void setRefreshCompleted() {
        updateState(STATE_NORMAL);
        setHeaderHeight(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag at the top belongs to the header, even when the child would take it.
                if (isAtTop() && ev.getRawY() - mDownY > mTouchSlop && mState != STATE_REFRESHING) {
                    mLastY = ev.getRawY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int visible = mHeader.getLayoutParams().height;
                if (isAtTop() && mState != STATE_REFRESHING && (deltaY > 0 || visible > 0)) {
                    setHeaderHeight(Math.max(0, visible + (int) (deltaY / DRAG_RATE)));
                    updateState(mHeader.getLayoutParams().height >= mHeaderHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mState == STATE_RELEASE_TO_REFRESH) {
                    setHeaderHeight(mHeaderHeight);
                    startRefresh();
                    return true;
                } else if (mState != STATE_REFRESHING && mHeader.getLayoutParams().height > 0) {
                    setHeaderHeight(0);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * At the top when neither this view nor its child (a WebView scrolls by itself) can scroll up.
     */
    private boolean isAtTop() {
        return getScrollY() == 0 && (mContent == null || !mContent.canScrollVertically(-1));
    }

    private void startRefresh() {
        updateState(STATE_REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void setHeaderHeight(int height) {
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    private void updateState(int state) {
        mState = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mProgressBar.setVisibility(View.GONE);
                mHintView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mProgressBar.setVisibility(View.VISIBLE);
                mHintView.setText("正在刷新...");
                break;
            default:
                mProgressBar.setVisibility(View.GONE);
                mHintView.setText("下拉刷新");
                break;
        }
    }
}
