/*
 * Binds textView and wires the button view to TestQINIU.clickUploadImage, on top of the title-bar
 * bindings from TitleActivity_ViewBinding. unbind lets the superclass clear its own bindings
 * first, then clears the text field and the button's click listener.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class TestQINIU_ViewBinding<T extends TestQINIU> extends TitleActivity_ViewBinding<T> {
  private View buttonView;

  @UiThread
  public TestQINIU_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Only the view is kept, with no field on the target, because the button is used just for its
    // click.
    view = Utils.findRequiredView(source, R.id.button, "method 'clickUploadImage'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUploadImage();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() sets this.target to null.
    T target = this.target;
    super.unbind();

    target.textView = null;

    // The listener is removed through the saved view, since the target has no field for the
    // button.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
