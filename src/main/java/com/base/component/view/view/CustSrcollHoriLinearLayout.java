/*
 * A HorizontalScrollView that, when built through any of the first three constructors, creates a
 * horizontal LinearLayout as its single child so that views added to that row can be scrolled
 * sideways. The one- and two-argument constructors chain into the three-argument one, which adds
 * the row. The four-argument constructor only calls super and adds no row.
 */
package com.base.component.view.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 该类可以水平滑动布局，并添加多布局View到LinearLayout（默认方向为水平方向）
 */
public class CustSrcollHoriLinearLayout extends HorizontalScrollView{
    public CustSrcollHoriLinearLayout(Context context) {
        this(context, null);
    }

    public CustSrcollHoriLinearLayout(Context context, AttributeSet attrs) {
        // Passing the platform's default horizontal scroll view style attribute keeps theme
        // styling for this view when it is inflated from XML.
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public CustSrcollHoriLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //添加LinearLayout
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);
        // HorizontalScrollView allows only one direct child, so any further content has to go
        // inside this row and not into the scroll view itself.
        this.addView(linearLayout);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustSrcollHoriLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
