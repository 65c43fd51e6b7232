package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Stand-in for the carousel library com.jude.rollviewpager (not served by any registry): a
 * ViewPager that turns to the next page every few seconds (not while touched), with a HintView
 * at the bottom centre showing the current page.
 */
public class RollPagerView extends RelativeLayout {

    private static final int PLAY_DELAY = 3000;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private View mHintView;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount());
                postDelayed(this, PLAY_DELAY);
            }
        }
    };

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
            startPlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    /**
     * In this stub, attrs only reaches RelativeLayout. The library's RollPagerView also reads its
     * own rollviewpager XML attributes from it, such as the play delay.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    ((HintView) mHintView).setCurrent(position);
                }
            }
        });
    }

    /**
     * 翻页动画的时长(毫秒)
     */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setHintView(HintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = (View) hintView;
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mHintView.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(mHintView, params);
        initHint();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);
        mViewPager.setAdapter(adapter);
        initHint();
        startPlay();
    }

    private void initHint() {
        if (mHintView != null) {
            ((HintView) mHintView).initView(mAdapter == null ? 0 : mAdapter.getCount(), Gravity.CENTER_HORIZONTAL);
            ((HintView) mHintView).setCurrent(mViewPager.getCurrentItem());
        }
    }

    private void startPlay() {
        removeCallbacks(mPlayTask);
        postDelayed(mPlayTask, PLAY_DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
