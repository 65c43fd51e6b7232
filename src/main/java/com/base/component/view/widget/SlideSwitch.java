/*
 * Toggle switch drawn as a rounded track, green when on and grey when off, with a white knob at
 * the matching end. A click goes through performClick, which flips the status, redraws and then
 * tells the listener. setStatus changes the status without a callback. A disabled switch is drawn
 * at half alpha.
 */
package com.base.component.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件: 点击在开/关之间切换(禁用时不响应), 切换后回调OnSwitchChangedListener
 */
public class SlideSwitch extends View {

    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SlideSwitch slideSwitch, int status);
    }

    private int mSwitchStatus = SWITCH_OFF;
    private OnSwitchChangedListener mListener;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so that a tap reaches performClick.
        setClickable(true);
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        mListener = listener;
    }

    /**
     * 设置开关状态, 不回调监听
     */
    public void setStatus(boolean on) {
        mSwitchStatus = on ? SWITCH_ON : SWITCH_OFF;
        invalidate();
    }

    /**
     * "1" 开, "0" 关
     */
    public String getSwitchStatus() {
        return String.valueOf(mSwitchStatus);
    }

    @Override
    public boolean performClick() {
        // The status flips before super.performClick, so any OnClickListener and the switch
        // listener both see the new status.
        mSwitchStatus = mSwitchStatus == SWITCH_ON ? SWITCH_OFF : SWITCH_ON;
        invalidate();
        boolean handled = super.performClick();
        if (mListener != null) {
            mListener.onSwitchChanged(this, mSwitchStatus);
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50 x 28 dp, e.g. 100 x 56 px on a density-2 screen; resolveSize lets an
        // exact or smaller parent limit override it.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height, so the track ends are full semicircles and the knob fits the
        // height.
        float radius = h / 2;
        boolean on = mSwitchStatus == SWITCH_ON;
        mPaint.setColor(on ? Color.parseColor("#8ECB54") : Color.parseColor("#CCCCCC"));
        if (!isEnabled()) {
            // Only the track is faded; the next setColor also resets alpha, so the knob stays
            // opaque.
            mPaint.setAlpha(128);
        }
        mRect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob center sits one radius in from the right end when on and from the left end when
        // off.
        float cx = on ? left + w - radius : left + radius;
        // The knob is 2 dp smaller in radius than half the track height, leaving a 2 dp ring of
        // track color around it.
        canvas.drawCircle(cx, top + radius, radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }
}
