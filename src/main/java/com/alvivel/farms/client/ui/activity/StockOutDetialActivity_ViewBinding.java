/*
 * Binds content_ll for StockOutDetialActivity after the superclass constructor has bound the
 * title-bar views, and clears that field again on unbind.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class StockOutDetialActivity_ViewBinding<T extends StockOutDetialActivity> extends TitleActivity_ViewBinding<T> {
  @UiThread
  public StockOutDetialActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout lacks a LinearLayout with id content_ll.
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is captured before super.unbind() sets this.target to null, so the field can still be
    // cleared afterwards.
    super.unbind();

    target.content_ll = null;
  }
}
