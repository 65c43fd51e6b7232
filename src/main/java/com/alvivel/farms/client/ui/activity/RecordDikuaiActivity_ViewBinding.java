/*
 * Connects RecordDikuaiActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id and checks its type, then stores it in the activity's fields. It routes taps
 * on the land-type spinner and on the commit button to openSVLandType and btnCommitClick. unbind
 * must follow the constructor: it clears those fields and removes both listeners.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

public class RecordDikuaiActivity_ViewBinding<T extends RecordDikuaiActivity> extends TitleActivity_ViewBinding<T> {
  /**
   * Holds the spinner so that unbind can remove its listener.
   */
  private View sv_landType;

  private View btn_commit;

  @UiThread
  public RecordDikuaiActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.et_landName = Utils.findRequiredViewAsType(source, R.id.et_landName, "field 'et_landName'", EditText.class);
    target.et_landArea = Utils.findRequiredViewAsType(source, R.id.et_landArea, "field 'et_landArea'", EditText.class);
    target.et_landRemark = Utils.findRequiredViewAsType(source, R.id.et_landRemark, "field 'et_landRemark'", EditText.class);
    // The spinner is both a field and a click source, so it is looked up once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.sv_landType, "field 'sv_landType' and method 'openSVLandType'");
    target.sv_landType = Utils.castView(view, R.id.sv_landType, "field 'sv_landType'", SpinnerView.class);
    sv_landType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view to openSVLandType as a SpinnerView.
        target.openSVLandType(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVLandType", 0));
      }
    });
    // The commit button has a click method but no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btnCommitClick'");
    btn_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference to the activity so its fields can still be cleared after the parent
    // binding unbinds.
    T target = this.target;
    super.unbind();

    target.et_landName = null;
    target.et_landArea = null;
    target.et_landRemark = null;
    target.sv_landType = null;

    sv_landType.setOnClickListener(null);
    sv_landType = null;
    btn_commit.setOnClickListener(null);
    btn_commit = null;
  }
}
