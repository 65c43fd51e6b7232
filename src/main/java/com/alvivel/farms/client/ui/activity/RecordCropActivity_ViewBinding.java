/*
 * Wires RecordCropActivity's views and clicks by resource id, as ButterKnife's view binding does
 * for the activity's @BindView and @OnClick annotations. The constructor runs the base binding
 * first, then assigns each field from the layout and installs a debouncing listener that forwards
 * clicks to the matching activity method. Each clicked view is also kept in a field of this class.
 * unbind clears the activity's fields, then detaches each stored view's listener and drops the
 * reference.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

/**
 * Generic in T, so subclasses of the activity can reuse this binding through the same field and
 * method names.
 */
public class RecordCropActivity_ViewBinding<T extends RecordCropActivity> extends TitleActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the listeners. The commit button has no activity field and is
   * referenced only here.
   */
  private View viewEtLandName;
  private View viewSvShuiguo;
  private View viewSvShucai;
  private View viewSvLiangyou;
  private View viewSvJunlei;
  private View viewSvQita;
  private View viewBtnCommit;

  @UiThread
  public RecordCropActivity_ViewBinding(final T target, View source) {
    // The base binding handles the title views before this class binds the form.
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.et_cropName = Utils.findRequiredViewAsType(source, R.id.et_cropName, "field 'et_cropName'", EditText.class);
    target.rg_cropType = Utils.findRequiredViewAsType(source, R.id.rg_cropType, "field 'rg_cropType'", RadioGroup.class);
    View view;
    // One lookup serves both the field and the click handler, hence the combined description.
    view = Utils.findRequiredView(source, R.id.et_landName, "field 'et_landName' and method 'etChooseLand'");
    target.et_landName = Utils.castView(view, R.id.et_landName, "field 'et_landName'", TextView.class);
    viewEtLandName = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens one land picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etChooseLand();
      }
    });
    target.et_plantArea = Utils.findRequiredViewAsType(source, R.id.et_plantArea, "field 'et_plantArea'", EditText.class);
    target.et_expectedYield = Utils.findRequiredViewAsType(source, R.id.et_expectedYield, "field 'et_expectedYield'", EditText.class);
    target.et_plantRemark = Utils.findRequiredViewAsType(source, R.id.et_plantRemark, "field 'et_plantRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sv_shuiguo, "field 'sv_shuiguo' and method 'openSVShuiguo'");
    target.sv_shuiguo = Utils.castView(view, R.id.sv_shuiguo, "field 'sv_shuiguo'", SpinnerView.class);
    viewSvShuiguo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to SpinnerView to match the handler's parameter type.
        target.openSVShuiguo(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVShuiguo", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_shucai, "field 'sv_shucai' and method 'openSVShucai'");
    target.sv_shucai = Utils.castView(view, R.id.sv_shucai, "field 'sv_shucai'", SpinnerView.class);
    viewSvShucai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSVShucai(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVShucai", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_liangyou, "field 'sv_liangyou' and method 'openSVLiangyou'");
    target.sv_liangyou = Utils.castView(view, R.id.sv_liangyou, "field 'sv_liangyou'", SpinnerView.class);
    viewSvLiangyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSVLiangyou(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVLiangyou", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_junlei, "field 'sv_junlei' and method 'openSVJunlei'");
    target.sv_junlei = Utils.castView(view, R.id.sv_junlei, "field 'sv_junlei'", SpinnerView.class);
    viewSvJunlei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSVJunlei(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVJunlei", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_qita, "field 'sv_qita' and method 'openSVQita'");
    target.sv_qita = Utils.castView(view, R.id.sv_qita, "field 'sv_qita'", SpinnerView.class);
    viewSvQita = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSVQita(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVQita", 0));
      }
    });
    // Only a click handler is bound for the commit button; no field receives it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btnCommitClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target before super.unbind so the fields can still be cleared on it afterwards.
    T target = this.target;
    super.unbind();

    // Nulling the fields stops the activity from reaching the views after unbinding.
    target.et_cropName = null;
    target.rg_cropType = null;
    target.et_landName = null;
    target.et_plantArea = null;
    target.et_expectedYield = null;
    target.et_plantRemark = null;
    target.sv_shuiguo = null;
    target.sv_shucai = null;
    target.sv_liangyou = null;
    target.sv_junlei = null;
    target.sv_qita = null;

    // Listeners are removed so the views stop calling back into the activity.
    viewEtLandName.setOnClickListener(null);
    viewEtLandName = null;
    viewSvShuiguo.setOnClickListener(null);
    viewSvShuiguo = null;
    viewSvShucai.setOnClickListener(null);
    viewSvShucai = null;
    viewSvLiangyou.setOnClickListener(null);
    viewSvLiangyou = null;
    viewSvJunlei.setOnClickListener(null);
    viewSvJunlei = null;
    viewSvQita.setOnClickListener(null);
    viewSvQita = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
