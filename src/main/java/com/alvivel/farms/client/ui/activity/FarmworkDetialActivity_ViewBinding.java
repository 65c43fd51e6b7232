/*
 * Attaches FarmworkDetialActivity's three section containers and its three header click handlers
 * to views found in the given source, and releases them in unbind. Header clicks reach the
 * activity through DebouncingOnClickListener, which suppresses rapid repeat clicks and passes the
 * clicked view on. unbind runs the parent's unbind first, then nulls the containers and detaches
 * every listener.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class FarmworkDetialActivity_ViewBinding<T extends FarmworkDetialActivity> extends TitleActivity_ViewBinding<T> {
  /**
   * One field per header view, kept so unbind can detach its listener.
   */
  private View view2131624079;
  private View view2131624081;
  private View view2131624083;

  @UiThread
  public FarmworkDetialActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The required lookups fail with an exception if an id is absent from the layout or bound to a
    // non-LinearLayout.
    target.ll_plant_info_content = Utils.findRequiredViewAsType(source, R.id.ll_plant_info_content, "field 'll_plant_info_content'", LinearLayout.class);
    target.ll_farmwork_info_content = Utils.findRequiredViewAsType(source, R.id.ll_farmwork_info_content, "field 'll_farmwork_info_content'", LinearLayout.class);
    target.ll_input_info_content = Utils.findRequiredViewAsType(source, R.id.ll_input_info_content, "field 'll_input_info_content'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_plant_info, "method 'onPlantClick'");
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlantClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_farmwork_info, "method 'onFarmworkClick'");
    view2131624081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFarmworkClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_info, "method 'onInputClick'");
    view2131624083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind so the container fields can still be cleared
    // on it afterwards.
    T target = this.target;

    super.unbind();

    target.ll_plant_info_content = null;
    target.ll_farmwork_info_content = null;
    target.ll_input_info_content = null;

    // Detaching the listeners drops the anonymous classes' hold on target, and nulling the fields
    // drops the views.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624081.setOnClickListener(null);
    view2131624081 = null;
    view2131624083.setOnClickListener(null);
    view2131624083 = null;
  }
}
