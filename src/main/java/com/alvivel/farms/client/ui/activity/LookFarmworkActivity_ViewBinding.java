/*
 * Adds LookFarmworkActivity's four header TextViews to the BaseListActivity bindings, and each
 * lookup fails if source lacks its id. unbind copies target into a local, calls super.unbind, then
 * nulls the four fields; no click listeners are bound here, so none need removing.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class LookFarmworkActivity_ViewBinding<T extends LookFarmworkActivity> extends BaseListActivity_ViewBinding<T> {
  @UiThread
  public LookFarmworkActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_cropName = Utils.findRequiredViewAsType(source, R.id.tv_cropName, "field 'tv_cropName'", TextView.class);
    target.tv_plantArea = Utils.findRequiredViewAsType(source, R.id.tv_plantArea, "field 'tv_plantArea'", TextView.class);
    target.tv_landName = Utils.findRequiredViewAsType(source, R.id.tv_landName, "field 'tv_landName'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tv_cropName = null;
    target.tv_plantArea = null;
    target.tv_landName = null;
    target.tv_createTime = null;

  }
}
