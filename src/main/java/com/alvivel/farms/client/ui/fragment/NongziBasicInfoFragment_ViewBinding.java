package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Binds content_ll. The lookup throws if activity_stockdetail has no LinearLayout with that id.
 */
public class NongziBasicInfoFragment_ViewBinding<T extends NongziBasicInfoFragment> extends BaseTitleFragment_ViewBinding<T> {
  @UiThread
  public NongziBasicInfoFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so the field can still be cleared.
    T target = this.target;
    super.unbind();

    target.content_ll = null;
  }
}
