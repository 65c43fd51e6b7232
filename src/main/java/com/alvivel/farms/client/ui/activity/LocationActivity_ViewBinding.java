/*
 * Binds four SpinnerView fields of a LocationActivity to views found in a source view, and sends a
 * click on each one to the matching open method. The constructor looks each view up once. It
 * stores the view both on the target and in a private field, so that unbind can later detach that
 * view's click listener. unbind works only once: it clears the target's fields, removes every
 * listener, drops the stored views and nulls target, so a second call throws.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This and the next three view fields exist only so that unbind can remove each view's click
   * listener.
   */
  private View viewSheng;

  private View viewShi;

  private View viewXian;

  private View viewZhenXiang;

  @UiThread
  public LocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.sv_sheng, "field 'sv_sheng' and method 'openSheng'");
    target.sv_sheng = Utils.castView(view, R.id.sv_sheng, "field 'sv_sheng'", SpinnerView.class);
    viewSheng = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // does not call openSheng twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_shi, "field 'sv_shi' and method 'openShi'");
    target.sv_shi = Utils.castView(view, R.id.sv_shi, "field 'sv_shi'", SpinnerView.class);
    viewShi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShi();
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_xian, "field 'sv_xian' and method 'openXian'");
    target.sv_xian = Utils.castView(view, R.id.sv_xian, "field 'sv_xian'", SpinnerView.class);
    viewXian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openXian();
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_zhen_xiang, "field 'sv_zhen_xiang' and method 'openZhen_xiang'");
    target.sv_zhen_xiang = Utils.castView(view, R.id.sv_zhen_xiang, "field 'sv_zhen_xiang'", SpinnerView.class);
    viewZhenXiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openZhen_xiang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls this.target at its end, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sv_sheng = null;
    target.sv_shi = null;
    target.sv_xian = null;
    target.sv_zhen_xiang = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    viewSheng.setOnClickListener(null);
    viewSheng = null;
    viewShi.setOnClickListener(null);
    viewShi = null;
    viewXian.setOnClickListener(null);
    viewXian = null;
    viewZhenXiang.setOnClickListener(null);
    viewZhenXiang = null;

    this.target = null;
  }
}
