/*
 * Looks up the title-bar views in the inflated view, assigns them to the TitleActivity fields, and
 * attaches debouncing listeners that call onClickLeftBtn and onClickRightBtn. Subclass bindings
 * call this constructor first and extend unbind. unbind clears the fields, detaches both listeners
 * and sets target to null; calling it twice throws IllegalStateException.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.netlayout.NetNoDataLayout;
import com.alvivel.farms.client.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class TitleActivity_ViewBinding<T extends TitleActivity> implements Unbinder {
  /**
   * Protected so subclass bindings can capture it before calling super.unbind().
   */
  protected T target;

  /**
   * The clickable views are kept here as well, so their listeners can be removed after the
   * target's fields have been set to null.
   */
  private View baseTitleLeftBtnView;

  private View baseTitleRightBtnView;

  @UiThread
  public TitleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.base_title = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'base_title'", TextView.class);
    // One lookup serves both the field and the click handler. It throws if the id is missing, and
    // the message names both.
    view = Utils.findRequiredView(source, R.id.base_title_left_btn, "field 'base_title_left_btn' and method 'onClickLeftBtn'");
    // Throws if the view found is not a TextView.
    target.base_title_left_btn = Utils.castView(view, R.id.base_title_left_btn, "field 'base_title_left_btn'", TextView.class);
    baseTitleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Dispatches through the target, so a subclass override such as StockOutDetialActivity's
        // finish runs.
        target.onClickLeftBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_right_btn, "field 'base_title_right_btn' and method 'onClickRightBtn'");
    target.base_title_right_btn = Utils.castView(view, R.id.base_title_right_btn, "field 'base_title_right_btn'", TextView.class);
    baseTitleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightBtn();
      }
    });
    // sub_content_wrapper is not bound here; TitleActivity looks it up itself in setContentView.
    target.base_header_ll = Utils.findRequiredViewAsType(source, R.id.base_header_ll, "field 'base_header_ll'", RelativeLayout.class);
    target.common_netordataerror = Utils.findRequiredViewAsType(source, R.id.common_netordataerror, "field 'common_netordataerror'", NetNoDataLayout.class);
    target.title_content_wrapper = Utils.findRequiredViewAsType(source, R.id.title_content_wrapper, "field 'title_content_wrapper'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.base_title = null;
    target.base_title_left_btn = null;
    target.base_title_right_btn = null;
    target.base_header_ll = null;
    target.common_netordataerror = null;
    target.title_content_wrapper = null;

    // Listeners are detached through the saved views, because the matching target fields were set
    // to null just above.
    baseTitleLeftBtnView.setOnClickListener(null);
    baseTitleLeftBtnView = null;
    baseTitleRightBtnView.setOnClickListener(null);
    baseTitleRightBtnView = null;

    this.target = null;
  }
}
