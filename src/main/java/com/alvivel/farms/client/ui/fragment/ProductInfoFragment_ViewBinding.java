/*
 * Connects ProductInfoFragment's view fields to the inflated layout and routes clicks on the play
 * view to open. The base binding fills the inherited fields first. The constructor then looks up
 * each id in the source view, and ButterKnife reports the quoted field description when a view is
 * missing or has the wrong type. unbind reverses this by nulling the fields and removing the click
 * listener.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Binds the views of the product info layout to the fragment's fields and sends clicks on the play
 * button to open().
 */
public class ProductInfoFragment_ViewBinding<T extends ProductInfoFragment> extends BaseTitleFragment_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View proInfoShowMv01View;

  @UiThread
  public ProductInfoFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.pro_info_show_tv_01 = Utils.findRequiredViewAsType(source, R.id.pro_info_show_tv_01, "field 'pro_info_show_tv_01'", TextView.class);
    target.pro_info_show_tv_02 = Utils.findRequiredViewAsType(source, R.id.pro_info_show_tv_02, "field 'pro_info_show_tv_02'", TextView.class);
    target.pro_info_show_tv_03 = Utils.findRequiredViewAsType(source, R.id.pro_info_show_tv_03, "field 'pro_info_show_tv_03'", TextView.class);
    target.pro_info_show_tv_04 = Utils.findRequiredViewAsType(source, R.id.pro_info_show_tv_04, "field 'pro_info_show_tv_04'", TextView.class);
    target.pro_info_show_tv_05 = Utils.findRequiredViewAsType(source, R.id.pro_info_show_tv_05, "field 'pro_info_show_tv_05'", TextView.class);
    target.pro_info_show_tv_06 = Utils.findRequiredViewAsType(source, R.id.pro_info_show_tv_06, "field 'pro_info_show_tv_06'", TextView.class);
    View view;
    // This view is found once and then used twice: it is cast into the field and it receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.pro_info_show_mv_01, "field 'pro_info_show_mv_01' and method 'open'");
    target.pro_info_show_mv_01 = Utils.castView(view, R.id.pro_info_show_mv_01, "field 'pro_info_show_mv_01'", TextView.class);
    proInfoShowMv01View = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
    // dispatched, so a fast double tap calls open only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.mSurfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'mSurfaceview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.pro_info_show_tv_01 = null;
    target.pro_info_show_tv_02 = null;
    target.pro_info_show_tv_03 = null;
    target.pro_info_show_tv_04 = null;
    target.pro_info_show_tv_05 = null;
    target.pro_info_show_tv_06 = null;
    target.pro_info_show_mv_01 = null;
    target.iv = null;
    target.mSurfaceview = null;

    // Removing the listener stops a late click from calling open on a fragment whose fields are
    // already null.
    proInfoShowMv01View.setOnClickListener(null);
    proInfoShowMv01View = null;
  }
}
