/*
 * Binds BaseListActivity's views on top of its title-level bindings. It assigns lrecyclerview and
 * sends taps on the error layout to common_netordataerrorClick through a debouncing click
 * listener. unbind undoes both after the superclass unbinds, clearing the field and the listener.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.recyclerview.LRecyclerView;
import com.alvivel.farms.client.R;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> extends TitleActivity_ViewBinding<T> {
  private View commonNetordataerrorView;

  @UiThread
  public BaseListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A missing view or one of the wrong type fails here, and the quoted description names the
    // field in the error.
    target.lrecyclerview = Utils.findRequiredViewAsType(source, R.id.lrecyclerview, "field 'lrecyclerview'", LRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_netordataerror, "method 'common_netordataerrorClick'");
    commonNetordataerrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.common_netordataerrorClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.lrecyclerview = null;

    // Removing the listener drops its reference to the target activity.
    commonNetordataerrorView.setOnClickListener(null);
    commonNetordataerrorView = null;
  }
}
