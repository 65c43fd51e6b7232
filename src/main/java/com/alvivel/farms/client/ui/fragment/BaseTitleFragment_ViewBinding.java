/*
 * ButterKnife-style binding for BaseTitleFragment. The constructor fills the title, header and
 * side-button fields from the source view and wires each button to its click method, and unbind
 * undoes this. Subclass bindings chain to this constructor and to unbind, and they share the
 * target field.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class BaseTitleFragment_ViewBinding<T extends BaseTitleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseTitleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.base_title = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'base_title'", TextView.class);
    View view;
    // Each button is looked up once as a View, cast for its field, and kept in a private field so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.base_title_left_btn, "field 'base_title_left_btn' and method 'onClickLeftBtn'");
    target.base_title_left_btn = Utils.castView(view, R.id.base_title_left_btn, "field 'base_title_left_btn'", TextView.class);
    baseTitleLeftBtnView = view;
    // DebouncingOnClickListener ignores further clicks that come in before the first one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.base_header_ll = Utils.findRequiredViewAsType(source, R.id.base_header_ll, "field 'base_header_ll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. Subclasses must read target before calling super.unbind, because the
    // last step here clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.base_title = null;
    target.base_title_left_btn = null;
    target.base_title_right_btn = null;
    target.base_header_ll = null;

    baseTitleLeftBtnView.setOnClickListener(null);
    baseTitleLeftBtnView = null;
    baseTitleRightBtnView.setOnClickListener(null);
    baseTitleRightBtnView = null;

    this.target = null;
  }

  private View baseTitleLeftBtnView;
  private View baseTitleRightBtnView;
}
