/*
 * Binds FarmingFragment's two tab buttons and its title button to the fragment's fields, and wires
 * each click to its handler through Butter Knife's debouncing listener. The constructor finds each
 * view by id, casts it and keeps its own reference, so unbind can detach the listener later.
 * unbind clears the fields, the listeners and the target, and throws if called a second time.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class FarmingFragment_ViewBinding<T extends FarmingFragment> implements Unbinder {
  protected T target;

  private View view2131624130;

  private View view2131624517;

  private View view2131624518;

  @UiThread
  public FarmingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.tab_farming, "field 'tab_farming' and method 'tabFarmingClick'");
    target.tab_farming = Utils.castView(view, R.id.tab_farming, "field 'tab_farming'", RadioButton.class);
    view2131624130 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabFarmingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_crop, "field 'tab_crop' and method 'tabCropClick'");
    target.tab_crop = Utils.castView(view, R.id.tab_crop, "field 'tab_crop'", RadioButton.class);
    view2131624517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabCropClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'title_right_btn' and method 'startAct'");
    target.title_right_btn = Utils.castView(view, R.id.title_right_btn, "field 'title_right_btn'", TextView.class);
    view2131624518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because startAct reads its text.
        target.startAct(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_farming = null;
    target.tab_crop = null;
    target.title_right_btn = null;

    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624517.setOnClickListener(null);
    view2131624517 = null;
    view2131624518.setOnClickListener(null);
    view2131624518 = null;

    this.target = null;
  }
}
