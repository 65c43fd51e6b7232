/*
 * Connects the testbtn view in the TestPic layout to TestPic.onc through a debouncing click
 * listener. On unbind it removes that listener and drops both references. Calling unbind a second
 * time throws IllegalStateException, because the first call clears target.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class TestPic_ViewBinding<T extends TestPic> implements Unbinder {
  protected T target;

  private View testbtnView;

  @UiThread
  public TestPic_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.testbtn, "method 'onc'");
    testbtnView = view;
    // The debouncing listener drops repeated clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener stops the view from holding the anonymous listener, which references
    // target.
    testbtnView.setOnClickListener(null);
    testbtnView = null;

    this.target = null;
  }
}
