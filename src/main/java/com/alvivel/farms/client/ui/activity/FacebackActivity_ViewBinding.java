/*
 * Attaches FacebackActivity's text field and its submit and call handlers to views found in the
 * given source, and releases them in unbind. Each click goes through DebouncingOnClickListener,
 * which suppresses rapid repeat clicks. unbind runs the parent's unbind first, then clears the
 * field and both listeners, so the activity keeps no references to these views.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class FacebackActivity_ViewBinding<T extends FacebackActivity> extends TitleActivity_ViewBinding<T> {
  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131624268;
  private View view2131624269;

  @UiThread
  public FacebackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The required lookups fail with an exception if the layout lacks the id or the view has
    // another type.
    target.faceback_content = Utils.findRequiredViewAsType(source, R.id.faceback_content, "field 'faceback_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.faceback_submit, "method 'submitFaceBack'");
    view2131624268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFaceBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'callPhone'");
    view2131624269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
  }

  @Override
  public void unbind() {
    // target is held in a local before super.unbind so the fields below can still be cleared on
    // it.
    T target = this.target;

    super.unbind();

    target.faceback_content = null;

    view2131624268.setOnClickListener(null);
    view2131624268 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
  }
}
