/*
 * Binds NongziBasicInfoFragment's content_ll row container on top of the base binding, failing
 * when the view is absent or not a LinearLayout. unbind clears the field again so the fragment
 * keeps no view reference.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Binds content_ll.
 */
public class NongziBasicInfoFragment_ViewBinding<T extends NongziBasicInfoFragment> extends BaseTitleFragment_ViewBinding<T> {
  @UiThread
  public NongziBasicInfoFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.content_ll = null;
  }
}
