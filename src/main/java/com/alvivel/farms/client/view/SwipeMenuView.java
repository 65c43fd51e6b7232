/*
 * Shows menu buttons that sit outside the row's visible bounds by scrolling the whole row
 * sideways. onMeasure adds up the visible menu children into mMenuWidth, and onLayout places them
 * past the content's edge. A scrollX between 0 and mMenuWidth (left swipe) or between -mMenuWidth
 * and 0 (right swipe) then shows part or all of the menu. onInterceptTouchEvent decides when a
 * gesture becomes a swipe, onTouchEvent follows the finger with clamped scrollTo calls, and
 * smoothOpen or smoothClose hand the rest of the motion to the Scroller, which computeScroll plays
 * out frame by frame. Every row in the process shares the static sOpenView, and that field is how
 * one row closes another.
 */
package com.alvivel.farms.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单的列表行（base_list_item_swipe 的根）。
 * The first child is the row's content and fills the width; the other children are the menu
 * buttons, laid out beside it, right of it with left swipe (the default) or left of it otherwise.
 * A horizontal swipe reveals them, and releasing past half their width opens the menu, otherwise
 * it closes. One row is open at a time: touching another row closes it, and with iOS mode on that
 * touch is used up by the closing. A tap on the content of an open row only closes it.
 */
public class SwipeMenuView extends ViewGroup {

    /** The row whose menu is open, if any. */
    private static SwipeMenuView sOpenView;

    /**
     * When true, a touch that closes another row's menu goes no further: that row sets isBlocked
     * and takes the rest of the gesture.
     */
    private boolean isIos = true;
    /**
     * Left swipe puts the menu right of the content and uses a positive scrollX. Otherwise the
     * menu sits at negative x and scrollX is negative.
     */
    private boolean isLeftSwipe = true;

    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * Rebuilt on every measure pass. When it is zero, isHorizontalDrag never reports a drag, so a
     * row with no visible menu cannot be swiped.
     */
    private int mMenuWidth;
    /**
     * Raw screen coordinates, so scrolling this row does not move the reference point under the
     * finger.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True from the moment a horizontal drag is recognised until UP or CANCEL. The UP branch of
     * onInterceptTouchEvent reads it to tell a tap from a swipe.
     */
    private boolean isDragging;
    /** Set when a touch only closed another row's menu (iOS mode): the rest of it is ignored. */
    private boolean isBlocked;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    public SwipeMenuView setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        int contentWidth = 0;
        // Cleared first because the loop below adds to it.
        mMenuWidth = 0;
        View content = getChildAt(0);
        if (content != null) {
            // The content is measured against this view's own width spec, so it fills the row.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // The menu buttons take the content's height and their own width.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // An UNSPECIFIED parent size lets WRAP_CONTENT take the button's natural width, while
            // an exact lp.width is still honoured.
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
            // Example: content 60px tall with 4px top and bottom margins on the button gives the
            // button an exact height of 52px.
            int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            child.measure(widthSpec, heightSpec);
            mMenuWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        // Width follows the spec, but height is always the content's height plus padding and
        // ignores heightMeasureSpec.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                contentHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content == null) {
            return;
        }
        int top = getPaddingTop();
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int left = getPaddingLeft() + clp.leftMargin;
        content.layout(left, top + clp.topMargin, left + content.getMeasuredWidth(), top + clp.topMargin + content.getMeasuredHeight());
        // The right edge of the content plus its margin is where a left-swipe menu starts.
        int right = left + content.getMeasuredWidth() + clp.rightMargin;
        // Right-swipe menus are laid out leftwards from the padding edge, into negative x.
        left = getPaddingLeft();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            // Example: content 1080px wide with buttons 200px and 150px. Left swipe places them at
            // 1080 to 1280 and 1280 to 1430, and mMenuWidth is 350. Right swipe places them at
            // -200 to 0 and -350 to -200.
            if (isLeftSwipe) {
                right += lp.leftMargin;
                child.layout(right, top + lp.topMargin, right + width, top + lp.topMargin + child.getMeasuredHeight());
                right += width + lp.rightMargin;
            } else {
                left -= lp.rightMargin + width;
                child.layout(left, top + lp.topMargin, left + width, top + lp.topMargin + child.getMeasuredHeight());
                left -= lp.leftMargin;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mLastX = mDownX;
                isDragging = false;
                isBlocked = false;
                // Closing starts on DOWN, before the new gesture is known to be a tap or a swipe.
                if (sOpenView != null && sOpenView != this) {
                    sOpenView.smoothClose();
                    if (isIos) {
                        isBlocked = true;
                        // Intercepting sends the rest of this gesture to this row's onTouchEvent,
                        // where isBlocked eats it.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes the gesture away from child buttons once it turns horizontal.
                if (isHorizontalDrag(ev)) {
                    startDrag(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the menu instead of clicking the row.
                if (sOpenView == this && !isDragging && isOnContent(ev)) {
                    smoothClose();
                    return true;
                }
                break;
        }
        // Everything else passes through, so taps still reach the content and the menu buttons.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every event of a blocked gesture and clears the flag at its end.
        if (isBlocked) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                isBlocked = false;
            }
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN keeps the later MOVE and UP events coming here when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && isHorizontalDrag(ev)) {
                    startDrag(ev);
                }
                if (isDragging) {
                    // Scroll moves opposite to the finger: moving left by 30px raises scrollX by
                    // 30. With mMenuWidth 350 a result of 380 is clamped to 350, and -20 is
                    // clamped to 0.
                    int scrollX = getScrollX() + (int) (mLastX - ev.getRawX());
                    mLastX = ev.getRawX();
                    scrollTo(isLeftSwipe ? Math.max(0, Math.min(mMenuWidth, scrollX)) : Math.min(0, Math.max(-mMenuWidth, scrollX)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // Integer half of the menu width: for 350 the threshold is 175, so 176 opens
                    // the menu and 175 closes it.
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                }
                return true;
        }
        // Reached only by other actions, such as pointer events.
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        // The horizontal movement must beat both the slop and the vertical movement, so a diagonal
        // pull that is mostly vertical stays with the list.
        float dx = Math.abs(ev.getRawX() - mDownX);
        return mMenuWidth > 0 && dx > mTouchSlop && dx > Math.abs(ev.getRawY() - mDownY);
    }

    /**
     * Starts following from the current finger position, so the slop already travelled is not
     * added to the first scroll step.
     */
    private void startDrag(MotionEvent ev) {
        isDragging = true;
        mLastX = ev.getRawX();
        // Keeps the list from scrolling while the row is swiped.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private boolean isOnContent(MotionEvent ev) {
        View content = getChildAt(0);
        // getX is relative to the view's left edge; adding scrollX turns it into the coordinates
        // children were laid out in.
        float x = ev.getX() + getScrollX();
        return content != null && x >= content.getLeft() && x < content.getRight();
    }

    public void smoothOpen() {
        // Registered as the open row as soon as the animation starts, not when it ends.
        sOpenView = this;
        int target = isLeftSwipe ? mMenuWidth : -mMenuWidth;
        // Animates from wherever the row is now, so a half-dragged row only travels the remainder.
        mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        invalidate();
    }

    public void smoothClose() {
        // The field is cleared only by the row that owns it, so closing an already closed row
        // leaves another row's registration in place.
        if (sOpenView == this) {
            sOpenView = null;
        }
        // Always animates back to scrollX 0.
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; invalidate keeps frames coming until the Scroller reports it is
        // done.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * A recycled row comes back closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (sOpenView == this) {
            sOpenView = null;
        }
        // Stops any running animation first, so computeScroll cannot move the row after the reset
        // to 0.
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams. These overrides,
     * with checkLayoutParams below, convert any other kind of params when a child is added.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
