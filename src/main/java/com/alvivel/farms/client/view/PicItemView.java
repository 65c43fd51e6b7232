/*
 * Builds its whole layout in code: a vertical LinearLayout holding a grey 14sp name label and, 8dp
 * below it, a HorizontalScrollView around a horizontal row of pictures. setData sets the label,
 * fills the row with one 80dp square ImageView per URL spaced 8dp apart, and starts a Glide load
 * into each. Every size goes through dp, so the layout scales with screen density.
 */
package com.alvivel.farms.client.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 详情页的图片行：名称在上，下面一排图片（可横向滑动），图片按网络地址用 Glide 加载。
 */
public class PicItemView extends LinearLayout {

    private TextView tv_name;
    private LinearLayout ll_pics;

    public PicItemView(Context context) {
        // Creating the view in code goes through the two-argument constructor with no attributes.
        this(context, null);
    }

    public PicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // These params are replaced if a parent adds the view with params of its own.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = dp(12);
        setPadding(padding, dp(10), padding, dp(10));

        tv_name = new TextView(context);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_name.setTextColor(Color.parseColor("#888888"));
        addView(tv_name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LayoutParams scrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollParams.topMargin = dp(8);
        addView(scrollView, scrollParams);

        // ll_pics is kept in a field so setData can reach the row without going through the scroll
        // view.
        ll_pics = new LinearLayout(context);
        ll_pics.setOrientation(HORIZONTAL);
        // A wrap-content width lets the row grow wider than the screen, and that overflow is what
        // the scroll view scrolls.
        scrollView.addView(ll_pics, new HorizontalScrollView.LayoutParams(
                HorizontalScrollView.LayoutParams.WRAP_CONTENT, HorizontalScrollView.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each call replaces the pictures shown before. A null list shows the name only.
     */
    public PicItemView setData(String name, ArrayList<String> picList) {
        tv_name.setText(name);
        ll_pics.removeAllViews();
        if (picList != null) {
            int size = dp(80);
            for (String url : picList) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LayoutParams params = new LayoutParams(size, size);
                // The right margin follows every picture, including the last one.
                params.rightMargin = dp(8);
                ll_pics.addView(imageView, params);
                Glide.with(getContext())
                        .load(url)
                        .placeholder(R.mipmap.big_default_logo)
                        .error(R.mipmap.big_default_logo)
                        .into(imageView);
            }
        }
        // Returns itself, so a caller can create, fill and add the view in one expression.
        return this;
    }

    private int dp(int value) {
        // Example: dp(80) at a density of 3.0 gives 240px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
