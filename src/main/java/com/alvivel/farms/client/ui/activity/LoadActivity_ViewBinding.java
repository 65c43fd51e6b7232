/*
 * Binds iv_load for LoadActivity as a required ImageView after the parent class binds its views,
 * and clears it in unbind after the parent unbinds.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class LoadActivity_ViewBinding<T extends LoadActivity> extends TitleActivity_ViewBinding<T> {
  @UiThread
  public LoadActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.iv_load = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'iv_load'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.iv_load = null;
  }
}
