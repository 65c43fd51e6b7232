/*
 * Binds CommonContextActivity's views on top of the title bindings. It assigns the common_content
 * text field and sends debounced taps on the submit view to submitContent. unbind clears the field
 * and removes the click listener after the superclass unbinds.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class CommonContextActivity_ViewBinding<T extends CommonContextActivity> extends TitleActivity_ViewBinding<T> {
  private View commonSubmitView;

  @UiThread
  public CommonContextActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A missing view or a view that is not an EditText fails here, and the quoted field name
    // appears in the error.
    target.common_content = Utils.findRequiredViewAsType(source, R.id.common_content, "field 'common_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_submit, "method 'submitContent'");
    commonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitContent();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.common_content = null;

    commonSubmitView.setOnClickListener(null);
    commonSubmitView = null;
  }
}
