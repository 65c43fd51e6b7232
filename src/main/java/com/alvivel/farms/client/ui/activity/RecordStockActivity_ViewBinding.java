/*
 * Chains onto the title bar binding. super runs first for the inherited views, then this class
 * adds tabLayout and viewPager from the same source.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Binds the TabLayout and the ViewPager of RecordStockActivity on top of the title bar bindings.
 */
public class RecordStockActivity_ViewBinding<T extends RecordStockActivity> extends TitleActivity_ViewBinding<T> {
  @UiThread
  public RecordStockActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // super.unbind clears this.target, so the target is kept in a local first to null the two
    // extra fields.
    T target = this.target;
    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
