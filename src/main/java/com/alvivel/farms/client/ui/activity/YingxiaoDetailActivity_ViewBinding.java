/*
 * Binds the detail screen's views. The constructor first lets the parent binding bind
 * TitleActivity's views, then looks up each required view by id in the source view, checks its
 * type and stores it on the target. findRequiredViewAsType throws when a view is missing or has
 * the wrong type, and its message names the field. unbind reverses this: the parent unbinds first,
 * then each field set here is cleared.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;
import com.jude.rollviewpager.RollPagerView;

public class YingxiaoDetailActivity_ViewBinding<T extends YingxiaoDetailActivity> extends TitleActivity_ViewBinding<T> {

    @UiThread
    public YingxiaoDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.tv_cropName = Utils.findRequiredViewAsType(source, R.id.tv_cropName, "field 'tv_cropName'", TextView.class);
        target.rpv_01 = Utils.findRequiredViewAsType(source, R.id.rpv_01, "field 'rpv_01'", RollPagerView.class);
        target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
        target.tv_shareNum = Utils.findRequiredViewAsType(source, R.id.tv_shareNum, "field 'tv_shareNum'", TextView.class);
        target.tv_scanTime = Utils.findRequiredViewAsType(source, R.id.tv_scanTime, "field 'tv_scanTime'", TextView.class);
        target.suyuan_down = Utils.findRequiredViewAsType(source, R.id.suyuan_down, "field 'suyuan_down'", TextView.class);
        target.tv_plantBatch = Utils.findRequiredViewAsType(source, R.id.tv_plantBatch, "field 'tv_plantBatch'", TextView.class);
        target.vp_01 = Utils.findRequiredViewAsType(source, R.id.vp_01, "field 'vp_01'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Keeps a local reference to the target before super.unbind() runs, so the fields below
        // can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.tabLayout = null;
        target.tv_cropName = null;
        target.rpv_01 = null;
        target.tv_02 = null;
        target.tv_shareNum = null;
        target.tv_scanTime = null;
        target.suyuan_down = null;
        target.tv_plantBatch = null;
        target.vp_01 = null;
    }
}
