/*
 * Connects RecordFarmworkActivity to its layout with ButterKnife. The constructor finds every
 * required view by id and checks it against the expected type, then assigns it to the activity's
 * same-named field. For clickable views it also installs a DebouncingOnClickListener that calls a
 * no-argument method on the activity. Each clickable view is also kept in a private field of this
 * binding, so unbind can later detach the listeners. unbind must follow the constructor; it clears
 * all the activity's bound fields and drops the binding's own view references.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.SlideSwitch;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

public class RecordFarmworkActivity_ViewBinding<T extends RecordFarmworkActivity> extends TitleActivity_ViewBinding<T> {
  /**
   * Each of the sixteen View fields below holds a view that received a click listener; views bound
   * only as fields are not kept here, because they have nothing to detach.
   */
  private View add_farm_next_submit;

  private View add_farm_up_btn;

  private View add_farm_next_btn;

  private View add_farm_tv_01;

  private View farm_add_tv_02;

  private View farm_add_tv_03;

  private View add_farm_sv_01;

  private View farm_add_sp_02;

  private View farm_add_sp_03;

  private View add_farm_rb_01;

  private View add_farm_rb_02;

  private View add_farm_rb_03;

  private View add_farm_rb_04;

  private View add_farm_rb_05;

  private View tv_add;

  private View tv_delete;

  @UiThread
  public RecordFarmworkActivity_ViewBinding(final T target, View source) {
    // The parent binding runs first, so the views it owns are bound before this class adds the
    // form-specific ones.
    super(target, source);

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type; the layout must therefore contain every id used here.
    target.add_farm_ll_06 = Utils.findRequiredViewAsType(source, R.id.add_farm_ll_06, "field 'add_farm_ll_06'", LinearLayout.class);
    target.add_farm_part1 = Utils.findRequiredViewAsType(source, R.id.add_farm_part1, "field 'add_farm_part1'", LinearLayout.class);
    target.add_farm_part2 = Utils.findRequiredViewAsType(source, R.id.add_farm_part2, "field 'add_farm_part2'", LinearLayout.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    // The submit control is both a field and a click source, so it is found once, cast to
    // TextView, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.add_farm_next_submit, "field 'add_farm_next_submit' and method 'addFarmSubmit'");
    target.add_farm_next_submit = Utils.castView(view, R.id.add_farm_next_submit, "field 'add_farm_next_submit'", TextView.class);
    add_farm_next_submit = view;
    // Each listener forwards through DebouncingOnClickListener, which ignores a second tap that
    // lands before the first one is handled, so the handler does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFarmSubmit();
      }
    });
    // The up and next controls follow the same pattern and call addFarmUp and addFarmNext.
    view = Utils.findRequiredView(source, R.id.add_farm_up_btn, "field 'add_farm_up_btn' and method 'addFarmUp'");
    target.add_farm_up_btn = Utils.castView(view, R.id.add_farm_up_btn, "field 'add_farm_up_btn'", TextView.class);
    add_farm_up_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFarmUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_farm_next_btn, "field 'add_farm_next_btn' and method 'addFarmNext'");
    target.add_farm_next_btn = Utils.castView(view, R.id.add_farm_next_btn, "field 'add_farm_next_btn'", TextView.class);
    add_farm_next_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFarmNext();
      }
    });
    // The submit row layout and the horizontal list are bound only as fields and get no listener.
    target.ll_submit1_layout = Utils.findRequiredViewAsType(source, R.id.ll_submit1_layout, "field 'll_submit1_layout'", LinearLayout.class);
    target.farm_add_hlv_01 = Utils.findRequiredViewAsType(source, R.id.farm_add_hlv_01, "field 'farm_add_hlv_01'", HorizontalListView.class);
    // The three text views with ids ending 01, 02 and 03 each open their own picker, through
    // openXZZW, openTRP and openXZYG.
    view = Utils.findRequiredView(source, R.id.add_farm_tv_01, "field 'add_farm_tv_01' and method 'openXZZW'");
    target.add_farm_tv_01 = Utils.castView(view, R.id.add_farm_tv_01, "field 'add_farm_tv_01'", TextView.class);
    add_farm_tv_01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openXZZW();
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_add_tv_02, "field 'farm_add_tv_02' and method 'openTRP'");
    target.farm_add_tv_02 = Utils.castView(view, R.id.farm_add_tv_02, "field 'farm_add_tv_02'", TextView.class);
    farm_add_tv_02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTRP();
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_add_tv_03, "field 'farm_add_tv_03' and method 'openXZYG'");
    target.farm_add_tv_03 = Utils.castView(view, R.id.farm_add_tv_03, "field 'farm_add_tv_03'", TextView.class);
    farm_add_tv_03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openXZYG();
      }
    });
    // These two layouts are plain containers the activity can reach through its fields; they get
    // no click handling.
    target.layout_usageAmount = Utils.findRequiredViewAsType(source, R.id.layout_usageAmount, "field 'layout_usageAmount'", LinearLayout.class);
    target.layout_nongzi = Utils.findRequiredViewAsType(source, R.id.layout_nongzi, "field 'layout_nongzi'", LinearLayout.class);
    // Spinner views here take plain click listeners that call no-argument methods, so the handler
    // receives no view parameter and must use the activity's fields instead.
    view = Utils.findRequiredView(source, R.id.add_farm_sv_01, "field 'add_farm_sv_01' and method 'openNSNR'");
    target.add_farm_sv_01 = Utils.castView(view, R.id.add_farm_sv_01, "field 'add_farm_sv_01'", SpinnerView.class);
    add_farm_sv_01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNSNR();
      }
    });
    // Second and third spinners call openTRL and openSZZQ.
    view = Utils.findRequiredView(source, R.id.farm_add_sp_02, "field 'farm_add_sp_02' and method 'openTRL'");
    target.farm_add_sp_02 = Utils.castView(view, R.id.farm_add_sp_02, "field 'farm_add_sp_02'", SpinnerView.class);
    farm_add_sp_02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTRL();
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_add_sp_03, "field 'farm_add_sp_03' and method 'openSZZQ'");
    target.farm_add_sp_03 = Utils.castView(view, R.id.farm_add_sp_03, "field 'farm_add_sp_03'", SpinnerView.class);
    farm_add_sp_03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSZZQ();
      }
    });
    // The three edit texts are bound as fields only, so the activity reads their text on its own.
    target.farm_add_et_01 = Utils.findRequiredViewAsType(source, R.id.farm_add_et_01, "field 'farm_add_et_01'", EditText.class);
    target.farm_add_et_02 = Utils.findRequiredViewAsType(source, R.id.farm_add_et_02, "field 'farm_add_et_02'", EditText.class);
    target.farm_add_et_03 = Utils.findRequiredViewAsType(source, R.id.farm_add_et_03, "field 'farm_add_et_03'", EditText.class);
    // The radio group itself gets no listener; selection is handled through the individual buttons
    // below.
    target.add_farm_rg_01 = Utils.findRequiredViewAsType(source, R.id.add_farm_rg_01, "field 'add_farm_rg_01'", RadioGroup.class);
    // Each radio button calls its own method on click, so the handler runs even when the tapped
    // button was already checked.
    view = Utils.findRequiredView(source, R.id.add_farm_rb_01, "field 'add_farm_rb_01' and method 'add_farm_rb_01Click'");
    target.add_farm_rb_01 = Utils.castView(view, R.id.add_farm_rb_01, "field 'add_farm_rb_01'", RadioButton.class);
    add_farm_rb_01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_farm_rb_01Click();
      }
    });
    // The remaining radio buttons repeat the same pattern, each with its own handler.
    view = Utils.findRequiredView(source, R.id.add_farm_rb_02, "field 'add_farm_rb_02' and method 'add_farm_rb_02Click'");
    target.add_farm_rb_02 = Utils.castView(view, R.id.add_farm_rb_02, "field 'add_farm_rb_02'", RadioButton.class);
    add_farm_rb_02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_farm_rb_02Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_farm_rb_03, "field 'add_farm_rb_03' and method 'add_farm_rb_03Click'");
    target.add_farm_rb_03 = Utils.castView(view, R.id.add_farm_rb_03, "field 'add_farm_rb_03'", RadioButton.class);
    add_farm_rb_03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_farm_rb_03Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_farm_rb_04, "field 'add_farm_rb_04' and method 'add_farm_rb_04Click'");
    target.add_farm_rb_04 = Utils.castView(view, R.id.add_farm_rb_04, "field 'add_farm_rb_04'", RadioButton.class);
    add_farm_rb_04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_farm_rb_04Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_farm_rb_05, "field 'add_farm_rb_05' and method 'add_farm_rb_05Click'");
    target.add_farm_rb_05 = Utils.castView(view, R.id.add_farm_rb_05, "field 'add_farm_rb_05'", RadioButton.class);
    add_farm_rb_05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_farm_rb_05Click();
      }
    });
    // Both slide switches are bound without listeners, so the activity must read or watch their
    // state itself.
    target.farm_add_ss_02 = Utils.findRequiredViewAsType(source, R.id.farm_add_ss_02, "field 'farm_add_ss_02'", SlideSwitch.class);
    target.farm_add_ss_01 = Utils.findRequiredViewAsType(source, R.id.farm_add_ss_01, "field 'farm_add_ss_01'", SlideSwitch.class);
    // The add and delete controls have methods but no fields in the activity; only this binding
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tvAddClick'");
    tv_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddClick();
      }
    });
    // Delete follows the same pattern as add.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'tvDeleteClick'");
    tv_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference to the activity so its fields can still be cleared after the parent
    // binding has unbound.
    T target = this.target;
    super.unbind();

    // Every view field the constructor assigned on the activity is set back to null, including the
    // ones that also got listeners.
    target.add_farm_ll_06 = null;
    target.add_farm_part1 = null;
    target.add_farm_part2 = null;
    target.layout_add = null;
    target.add_farm_next_submit = null;
    target.add_farm_up_btn = null;
    target.add_farm_next_btn = null;
    target.ll_submit1_layout = null;
    target.farm_add_hlv_01 = null;
    target.add_farm_tv_01 = null;
    target.farm_add_tv_02 = null;
    target.farm_add_tv_03 = null;
    target.layout_usageAmount = null;
    target.layout_nongzi = null;
    target.add_farm_sv_01 = null;
    target.farm_add_sp_02 = null;
    target.farm_add_sp_03 = null;
    target.farm_add_et_01 = null;
    target.farm_add_et_02 = null;
    target.farm_add_et_03 = null;
    target.add_farm_rg_01 = null;
    target.add_farm_rb_01 = null;
    target.add_farm_rb_02 = null;
    target.add_farm_rb_03 = null;
    target.add_farm_rb_04 = null;
    target.add_farm_rb_05 = null;
    target.farm_add_ss_02 = null;
    target.farm_add_ss_01 = null;

    // Listeners are removed through the binding's own view references, since the activity's fields
    // were just cleared and add and delete never had fields.
    add_farm_next_submit.setOnClickListener(null);
    add_farm_next_submit = null;
    add_farm_up_btn.setOnClickListener(null);
    add_farm_up_btn = null;
    add_farm_next_btn.setOnClickListener(null);
    add_farm_next_btn = null;
    add_farm_tv_01.setOnClickListener(null);
    add_farm_tv_01 = null;
    farm_add_tv_02.setOnClickListener(null);
    farm_add_tv_02 = null;
    farm_add_tv_03.setOnClickListener(null);
    farm_add_tv_03 = null;
    add_farm_sv_01.setOnClickListener(null);
    add_farm_sv_01 = null;
    farm_add_sp_02.setOnClickListener(null);
    farm_add_sp_02 = null;
    farm_add_sp_03.setOnClickListener(null);
    farm_add_sp_03 = null;
    add_farm_rb_01.setOnClickListener(null);
    add_farm_rb_01 = null;
    add_farm_rb_02.setOnClickListener(null);
    add_farm_rb_02 = null;
    add_farm_rb_03.setOnClickListener(null);
    add_farm_rb_03 = null;
    add_farm_rb_04.setOnClickListener(null);
    add_farm_rb_04 = null;
    add_farm_rb_05.setOnClickListener(null);
    add_farm_rb_05 = null;
    // The add and delete views are reachable only through this binding, so detaching here is the
    // only place their listeners are removed.
    tv_add.setOnClickListener(null);
    tv_add = null;
    tv_delete.setOnClickListener(null);
    tv_delete = null;
  }
}
