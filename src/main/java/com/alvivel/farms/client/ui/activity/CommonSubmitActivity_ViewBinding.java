/*
 * Butter Knife binding for CommonSubmitActivity. The constructor injects the content edit text
 * into the activity and routes debounced clicks on the submit view to submitCommonSubmit. unbind
 * undoes both after the parent binding's own cleanup.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class CommonSubmitActivity_ViewBinding<T extends CommonSubmitActivity> extends TitleActivity_ViewBinding<T> {
  /**
   * Held so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131624240;

  @UiThread
  public CommonSubmitActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.my_common_content = Utils.findRequiredViewAsType(source, R.id.my_common_content, "field 'my_common_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_common_submit, "method 'submitCommonSubmit'");
    view2131624240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCommonSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() runs, so the fields below can still be cleared through this
    // local.
    T target = this.target;
    super.unbind();

    target.my_common_content = null;


    view2131624240.setOnClickListener(null);
    view2131624240 = null;
  }
}
