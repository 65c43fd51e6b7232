/*
 * Connects MyFragment's five bound views and its my_setting and my_detail rows, and undoes this on
 * unbind. The constructor looks each view up in the inflated source and fails when one is missing
 * or of another type. unbind nulls the fields and click listeners so the fragment keeps no views
 * after its layout goes away.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.circleview.CircleImageView;
import com.alvivel.farms.client.R;

/**
 * Binds MyFragment's fields and two click handlers to the views.
 */
public class MyFragment_ViewBinding<T extends MyFragment> extends BaseTitleFragment_ViewBinding<T> {
  /**
   * Both row views are kept so unbind can remove their listeners.
   */
  private View mySettingView;
  private View myDetailView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.my_fragment_civ_01 = Utils.findRequiredViewAsType(source, R.id.my_fragment_civ_01, "field 'my_fragment_civ_01'", CircleImageView.class);
    target.my_fragment_tv_01 = Utils.findRequiredViewAsType(source, R.id.my_fragment_tv_01, "field 'my_fragment_tv_01'", TextView.class);
    target.my_fragment_tv_02 = Utils.findRequiredViewAsType(source, R.id.my_fragment_tv_02, "field 'my_fragment_tv_02'", TextView.class);
    target.my_fragment_tv_03 = Utils.findRequiredViewAsType(source, R.id.my_fragment_tv_03, "field 'my_fragment_tv_03'", TextView.class);
    target.my_fragment_tv_04 = Utils.findRequiredViewAsType(source, R.id.my_fragment_tv_04, "field 'my_fragment_tv_04'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_setting, "method 'onpenSetting'");
    mySettingView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpenSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_detail, "method 'onpenDetail'");
    myDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpenDetail();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the target's fields can still be cleared after super.unbind runs.
    T target = this.target;
    super.unbind();

    target.my_fragment_civ_01 = null;
    target.my_fragment_tv_01 = null;
    target.my_fragment_tv_02 = null;
    target.my_fragment_tv_03 = null;
    target.my_fragment_tv_04 = null;

    mySettingView.setOnClickListener(null);
    mySettingView = null;
    myDetailView.setOnClickListener(null);
    myDetailView = null;
  }
}
