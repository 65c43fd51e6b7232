/*
 * Wraps a content view in a focusable PopupWindow and pairs it with a second, screen-sized
 * PopupWindow whose background is a colour resource chosen by bgColor, shown behind the content as
 * a backdrop. The constructors obtain the content view and record the screen size.
 * createPopupWindow, or one of its two shortcuts, must run before any show or dismiss call,
 * because it builds both windows. The show methods display the backdrop first and the content
 * above it, and dismissing the content window also closes the backdrop through its dismiss
 * listener.
 */
package com.base.component.view.widget.spinner;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.component.view.R;

public class PopWin {
    private Context context;
    /**
     * Screen height and width in pixels, read once at construction and used as the backdrop
     * window's size.
     */
    private int screenWidth;
    private int screenHeight;
    private PopupWindow mPopupWindow;
    /**
     * Backdrop window. It is never focusable and is shown at offset 0,0 under the content window.
     */
    private PopupWindow bPopupWindow;
    private View mRootView;

    //背景只有透明和半透明两种
    public enum bgColor {
        /**
         * Transparent selects common_sp_pop_Transparent and Translucence selects
         * common_sp_pop_Translucence in createPopupWindow.
         */
        Transparent, Translucence

    }

    /**
     * Returns null until createPopupWindow has run.
     */
    public PopupWindow getPopWin() {
        return mPopupWindow;
    }

    public PopWin(Context mContext, int layoutRes) {
        this.context = mContext;
        // Inflated with no parent, so the layout_* attributes of the root element are not applied
        // as LayoutParams.
        this.mRootView = View.inflate(mContext, layoutRes, null);
        initScreen();
    }

    public PopWin(Context mContext, View mView) {
        this.context = mContext;
        this.mRootView = mView;
        initScreen();
    }

    private void initScreen() {
        WindowManager mwn = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mwn.getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
    }

    public void createParentPopupWindow() {
        createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, bgColor.Transparent);
    }

    public void createLucencePopupWindow() {
        createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, bgColor.Translucence);
    }

    /**
     * Width and height may be pixel sizes or LayoutParams constants such as WRAP_CONTENT.
     */
    public void createPopupWindow(int width, int height, bgColor color) {
        switch (color) {
            case Transparent:
                createViewFromResource(width, height, R.color.common_sp_pop_Transparent);
                break;
            case Translucence:
                createViewFromResource(width, height, R.color.common_sp_pop_Translucence);
                break;
        }

    }

    private void createViewFromResource(int width, int height, int viewResouce) {
        // Each window is built only once, so later calls keep the first size and backdrop colour.
        if (null == mPopupWindow) {
            mPopupWindow = new PopupWindow(mRootView, width, height, true);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Ties the backdrop's lifetime to the content window, so any way the content
                    // closes also removes the backdrop.
                    if (null != bPopupWindow) {
                        bPopupWindow.dismiss();
                    }
                }
            });
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (bPopupWindow == null) {

            TextView view = new TextView(context);
            view.setBackgroundResource(viewResouce);
            ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(mParams);
            // Passing false makes the backdrop non-focusable, so input focus stays with the
            // content window.
            bPopupWindow = new PopupWindow(view, screenWidth, screenHeight, false);
        }
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Centres over the activity's decor view without setting a background drawable.
     */
    public void show() {
        showNoClick(Gravity.CENTER, 0, 0, null);
    }

    public void show(int x, int y, View parent) {
        show(Gravity.TOP | Gravity.LEFT, x, y, parent);
    }

    public void show(int gravity, int x, int y, View parent) {
        // Must precede showing, because PopupWindow applies its background drawable when the
        // window is shown.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//点击空白处消失
        showNoClick(gravity, x, y, parent);
    }

    public void showNoClick(int gravity, int x, int y, View parent) {
        // The context must be an Activity; any other context throws ClassCastException here.
        Activity activity = (Activity) context;
        if (null == parent) {
            parent = activity.getWindow().getDecorView();

        }
        // The backdrop ignores x and y and is shown before the content, so the content window
        // stacks above it.
        bPopupWindow.showAtLocation(parent, gravity, 0, 0);
        bPopupWindow.setIgnoreCheekPress();
        //设置是否能触摸弹出更周边区域
        bPopupWindow.setTouchable(false);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setIgnoreCheekPress();
        mPopupWindow.setFocusable(true);
    }

    /**
     * The dismiss listener also closes the backdrop.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
