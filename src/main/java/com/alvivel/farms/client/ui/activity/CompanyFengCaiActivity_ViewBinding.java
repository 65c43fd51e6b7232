/*
 * Butter Knife binding for CompanyFengCaiActivity. It injects the picture strip and the
 * description field, and sends debounced clicks on tv_submit to openTV09, which starts the
 * upload-then-submit flow. unbind clears the two fields and the click listener after the parent's
 * cleanup.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.alvivel.farms.client.R;

public class CompanyFengCaiActivity_ViewBinding<T extends CompanyFengCaiActivity> extends TitleActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the listener from the submit view.
   */
  private View view2131624088;

  @UiThread
  public CompanyFengCaiActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.hlv_01 = Utils.findRequiredViewAsType(source, R.id.hlv_01, "field 'hlv_01'", HorizontalListView.class);
    target.et_01 = Utils.findRequiredViewAsType(source, R.id.et_01, "field 'et_01'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'openTV09'");
    view2131624088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTV09();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so that this local still reaches the activity.
    T target = this.target;
    super.unbind();

    target.hlv_01 = null;
    target.et_01 = null;


    view2131624088.setOnClickListener(null);
    view2131624088 = null;
  }
}
