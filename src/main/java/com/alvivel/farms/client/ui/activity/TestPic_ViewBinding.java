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
    // findRequiredView throws if the layout has no R.id.testbtn.
    view = Utils.findRequiredView(source, R.id.testbtn, "method 'onc'");
    testbtnView = view;
    // DebouncingOnClickListener suppresses a second click arriving in the same frame.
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
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The anonymous listener captures target, so clearing it releases the activity.
    testbtnView.setOnClickListener(null);
    testbtnView = null;

    this.target = null;
  }
}
