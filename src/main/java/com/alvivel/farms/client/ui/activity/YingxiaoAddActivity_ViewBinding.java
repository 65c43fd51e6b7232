/*
 * Binds the views and click handlers of YingxiaoAddActivity on top of the base title screen
 * binding. The constructor looks up each required view in source and casts it into the matching
 * field of target. It wraps each click handler in a DebouncingOnClickListener that calls the
 * matching method of target. Views with handlers are kept in fields so unbind can detach their
 * listeners. After the base unbind, unbind clears the fields of target and these references.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

public class YingxiaoAddActivity_ViewBinding<T extends YingxiaoAddActivity> extends TitleActivity_ViewBinding<T> {
  /**
   * Views that carry click listeners; they are kept only so unbind can remove those listeners.
   */
  private View view2131624480;

  private View view2131624482;

  private View view2131624488;

  private View view2131624487;

  private View view2131624485;

  private View view2131624490;

  private View view2131624491;

  @UiThread
  public YingxiaoAddActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType fails when the view is absent or of another type, so the layout must
    // contain every id listed here with the expected class.
    target.yingxiao_ll_01 = Utils.findRequiredViewAsType(source, R.id.yingxiao_ll_01, "field 'yingxiao_ll_01'", LinearLayout.class);
    target.yingxiao_ll_02 = Utils.findRequiredViewAsType(source, R.id.yingxiao_ll_02, "field 'yingxiao_ll_02'", LinearLayout.class);
    // The product field is both bound and clickable, so the view is looked up once, cast into the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.yingxiao_et_01, "field 'yingxiao_et_01' and method 'openProList'");
    target.yingxiao_et_01 = Utils.castView(view, R.id.yingxiao_et_01, "field 'yingxiao_et_01'", TextView.class);
    view2131624480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProList();
      }
    });
    target.yingxiao_et_02 = Utils.findRequiredViewAsType(source, R.id.yingxiao_et_02, "field 'yingxiao_et_02'", EditText.class);
    target.yingxiao_et_03 = Utils.findRequiredViewAsType(source, R.id.yingxiao_et_03, "field 'yingxiao_et_03'", EditText.class);
    target.yingxiao_et_04 = Utils.findRequiredViewAsType(source, R.id.yingxiao_et_04, "field 'yingxiao_et_04'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yingxiao_sv_01, "field 'yingxiao_sv_01' and method 'openCunit'");
    target.yingxiao_sv_01 = Utils.castView(view, R.id.yingxiao_sv_01, "field 'yingxiao_sv_01'", SpinnerView.class);
    view2131624482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to SpinnerView, so openCunit receives the spinner that
        // was tapped.
        target.openCunit(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openCunit", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.yingxiao_sv_02, "field 'yingxiao_sv_02' and method 'openProLevel'");
    target.yingxiao_sv_02 = Utils.castView(view, R.id.yingxiao_sv_02, "field 'yingxiao_sv_02'", SpinnerView.class);
    view2131624488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProLevel(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openProLevel", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.yingxiao_IV_01, "field 'yingxiao_IV_01' and method 'openIV'");
    target.yingxiao_IV_01 = Utils.castView(view, R.id.yingxiao_IV_01, "field 'yingxiao_IV_01'", ImageView.class);
    view2131624487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openIV();
      }
    });
    target.yingxiao_hlv_02 = Utils.findRequiredViewAsType(source, R.id.yingxiao_hlv_02, "field 'yingxiao_hlv_02'", HorizontalListView.class);
    // The button views have no field in target; only their listener references are kept here.
    view = Utils.findRequiredView(source, R.id.yingxiao_submit_01, "method 'openNext'");
    view2131624485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.yingxiao_submit_02, "method 'openUp'");
    view2131624490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.yingxiao_submit_03, "method 'submit'");
    view2131624491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the base unbind runs, so the fields below can still be
    // cleared.
    T target = this.target;
    super.unbind();

    target.yingxiao_ll_01 = null;
    target.yingxiao_ll_02 = null;
    target.yingxiao_et_01 = null;
    target.yingxiao_et_02 = null;
    target.yingxiao_et_03 = null;
    target.yingxiao_et_04 = null;
    target.yingxiao_sv_01 = null;
    target.yingxiao_sv_02 = null;
    target.yingxiao_IV_01 = null;
    target.yingxiao_hlv_02 = null;

    // Each listener is removed before its reference is dropped. unbind must run only once, because
    // a second call reaches these fields after they are null.
    view2131624480.setOnClickListener(null);
    view2131624480 = null;
    view2131624482.setOnClickListener(null);
    view2131624482 = null;
    view2131624488.setOnClickListener(null);
    view2131624488 = null;
    view2131624487.setOnClickListener(null);
    view2131624487 = null;
    view2131624485.setOnClickListener(null);
    view2131624485 = null;
    view2131624490.setOnClickListener(null);
    view2131624490 = null;
    view2131624491.setOnClickListener(null);
    view2131624491 = null;
  }
}
