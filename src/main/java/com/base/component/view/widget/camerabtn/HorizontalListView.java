/*
 * Horizontal adapter-backed row that places every item side by side on each layout pass and
 * scrolls by moving them with mScrollX. Touches go to the children first and then to a
 * GestureDetector, which turns drags into scrollByX and taps into performItemClick for the child
 * under the finger. Adapter changes call requestLayout, and onLayout then rebuilds all children,
 * reusing old ones as convertViews, recomputes mMaxScrollX and clamps the offset. There is no
 * selection: getSelectedView returns null and setSelection does nothing.
 */
package com.base.component.view.widget.camerabtn;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向排列adapter条目的列表, 超出宽度时可左右拖动, 点击条目回调OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Pixels scrolled from the left edge, kept between 0 and mMaxScrollX.
     */
    private int mScrollX = 0;
    /**
     * Total item width plus horizontal padding minus the view width, or 0 when everything fits.
     */
    private int mMaxScrollX = 0;
    private GestureDetector mGesture;

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes dispatchTouchEvent report the down event as handled, so the
                // view keeps receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a mainly horizontal drag asks the parent not to intercept, so a vertical
                // drag can still reach an enclosing scrolling view.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is the previous x minus the current x, so moving the finger left gives
                // a positive value and reveals items further right.
                scrollByX((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                // Hit rects are in this view's coordinates, like the event's x and y; the child
                // index equals the adapter position because onLayout adds one child per item in
                // order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Stops the old adapter's changes from triggering layouts of this view.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Drops the old children so they are not handed to the new adapter as convertViews, and
        // scrolls back to the start.
        removeAllViewsInLayout();
        mScrollX = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width always comes from super; only the height may be replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度不固定时取第一个条目的高度
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            // Reuses the current first child as the convertView when there is one, so measuring
            // does not build a new view each pass.
            View child = mAdapter.getView(0, getChildCount() > 0 ? getChildAt(0) : null, this);
            measureItem(child, heightMeasureSpec);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // With AT_MOST the height is capped at the parent's limit; with UNSPECIFIED the item
            // height plus padding is used as is.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * A positive width or height becomes an exact spec; any other width is unspecified, so items
     * keep their natural width; any other height is bounded by the parent's height minus vertical
     * padding. E.g. an EXACTLY 200 parent spec with 10 px top and bottom padding gives a
     * MATCH_PARENT item EXACTLY 180 and a WRAP_CONTENT item AT_MOST 180.
     */
    private void measureItem(View child, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            // Items without layout params get wrap width and match height.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            child.setLayoutParams(lp);
        }
        int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec;
        if (lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(),
                    lp.height == ViewGroup.LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                            ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 每次布局按adapter重建全部条目(条目数很少), 旧条目按位置作为convertView复用
        List<View> oldViews = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            oldViews.add(getChildAt(i));
        }
        // Children are detached before getView so each old view can be handed back as the
        // convertView for the same position.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        // The row's actual height as an exact spec, so MATCH_PARENT items fill it minus the
        // padding.
        int heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY);
        int x = getPaddingLeft();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, i < oldViews.size() ? oldViews.get(i) : null, this);
            measureItem(child, heightSpec);
            // -1 appends at the end; true keeps the add from requesting another layout from inside
            // onLayout.
            addViewInLayout(child, -1, child.getLayoutParams(), true);
            x += child.getMeasuredWidth();
        }
        // E.g. three items of 100 px, 10 px padding on each side and a 250 px wide view: 10 + 300
        // + 10 - 250 gives 70 px of scroll range.
        mMaxScrollX = Math.max(0, x + getPaddingRight() - (right - left));
        // Clamps when the data or width shrinks, so the row does not stay scrolled past its new
        // end.
        mScrollX = Math.min(mScrollX, mMaxScrollX);
        positionItems();
    }

    private void positionItems() {
        // Items are placed from the left padding shifted by the scroll offset, and all share the
        // top padding as their top edge.
        int x = getPaddingLeft() - mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void scrollByX(int dx) {
        // Clamped to 0..mMaxScrollX; a move that changes nothing skips repositioning and redraw.
        int newX = Math.max(0, Math.min(mMaxScrollX, mScrollX + dx));
        if (newX != mScrollX) {
            mScrollX = newX;
            positionItems();
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event even when a child handled it, so a drag that starts on a
        // clickable item still scrolls the row.
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }
}
