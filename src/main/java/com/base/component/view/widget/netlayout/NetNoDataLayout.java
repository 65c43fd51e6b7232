/*
 * A full-size overlay that covers sibling content with a centred grey message and sends clicks to
 * one listener. The message comes from mErrorState: 1 shows the no-network text, and every other
 * value shows mNoDataContent or the default no-data text. Each setter stores its value and calls
 * showText at once, so the label matches the latest state. dismiss only hides the layer, and
 * isConnectivity is static and independent of any instance.
 */
package com.base.component.view.widget.netlayout;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 无网络/无数据时盖在内容上的提示层, 点击由设置的监听处理(如重新请求)
 * 错误类型: 1 无网络, 3 无数据
 */
public class NetNoDataLayout extends FrameLayout {

    private static final String NO_NETWORK_TEXT = "网络不给力，点击重新加载";
    private static final String NO_DATA_TEXT = "暂无数据";

    private TextView mTextView;
    private int mErrorState = 3;
    private String mNoDataContent;

    public NetNoDataLayout(Context context) {
        this(context, null);
    }

    public NetNoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 盖住下面的内容: 布局没给背景时用白色
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Being clickable makes the layer consume touches even before a listener is set, so the
        // views below it get none.
        setClickable(true);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.GRAY);
        mTextView.setTextSize(16);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // mTextView must exist before this call; with the default state 3 the no-data text is
        // shown.
        showText();
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isConnectivity(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and a missing active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    public void setErrorType(int errorType) {
        mErrorState = errorType;
        showText();
    }

    public int getErrorState() {
        return mErrorState;
    }

    /**
     * 无数据时显示的文字, null时为默认文字
     */
    public void setTvNoDataContent(String content) {
        mNoDataContent = content;
        showText();
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    private void showText() {
        if (mErrorState == 1) {
            mTextView.setText(NO_NETWORK_TEXT);
        } else {
            mTextView.setText(mNoDataContent == null ? NO_DATA_TEXT : mNoDataContent);
        }
    }
}
