/*
 * Connects RenZhengPicUploadActivity to its layout: it finds the photo list view and wires the
 * submit button to openUploadFile through a debounced click listener. unbind clears the field and
 * the listener so the activity's views can be released.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.alvivel.farms.client.R;

public class RenZhengPicUploadActivity_ViewBinding<T extends RenZhengPicUploadActivity> extends TitleActivity_ViewBinding<T> {
  private View picSubmitView;

  @UiThread
  public RenZhengPicUploadActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.comment_upload_file = Utils.findRequiredViewAsType(source, R.id.comment_upload_file, "field 'comment_upload_file'", HorizontalListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pic_submit, "method 'openUploadFile'");
    picSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUploadFile();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.comment_upload_file = null;

    // The listener is removed before the reference is dropped because it holds the target
    // activity.
    picSubmitView.setOnClickListener(null);
    picSubmitView = null;
  }
}
