package com.alvivel.farms.client.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivel.farms.client.R;

/**
 * 详情页的一行：左边名称，右边内容。
 * The detail screens add one of these per field with setData(name, value, fontType). fontType 1
 * shows the value in the accent colour (the quantity rows); any other type, 2 in practice, shows
 * it as plain text.
 */
public class StockDetailItemView extends LinearLayout {

    public static final int FONT_TYPE_ACCENT = 1;

    private TextView tv_name;
    private TextView tv_value;

    public StockDetailItemView(Context context) {
        this(context, null);
    }

    public StockDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = dp(12);
        setPadding(padding, dp(10), padding, dp(10));

        tv_name = new TextView(context);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_name.setTextColor(Color.parseColor("#888888"));
        addView(tv_name, new LayoutParams(dp(90), LayoutParams.WRAP_CONTENT));

        tv_value = new TextView(context);
        tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_value.setTextColor(Color.parseColor("#333333"));
        addView(tv_value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * A null value shows as an empty row.
     */
    public StockDetailItemView setData(String name, String value, int fontType) {
        tv_name.setText(name);
        tv_value.setText(value);
        if (fontType == FONT_TYPE_ACCENT) {
            tv_value.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
