/*
 * Binds the manager grid on top of the title bindings made by BaseTitleFragment_ViewBinding.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class ManagerFragment_ViewBinding<T extends ManagerFragment> extends BaseTitleFragment_ViewBinding<T> {
  @UiThread
  public ManagerFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.manager_gridView = Utils.findRequiredViewAsType(source, R.id.manager_gridView, "field 'manager_gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, and that local is used to clear the
    // grid field.
    T target = this.target;

    super.unbind();

    target.manager_gridView = null;
  }
}
