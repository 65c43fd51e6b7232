/*
 * Fills MainActivity's main_vp and tab_rg fields from the source view at construction and nulls
 * them in unbind. A missing id or a wrong view type fails in the constructor through
 * Utils.findRequiredViewAsType.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Binds the page ViewPager and the bottom tab RadioGroup of MainActivity.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.main_vp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'main_vp'", ViewPager.class);
    target.tab_rg = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tab_rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_vp = null;
    target.tab_rg = null;

    this.target = null;
  }
}
