/*
 * Connects UploadPicActivity to its layout. The constructor puts the comment_upload_file list into
 * the activity field and routes taps on pic_submit to openUploadFile; unbind undoes both, so the
 * activity is no longer referenced from its views.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.alvivel.farms.client.R;

public class UploadPicActivity_ViewBinding<T extends UploadPicActivity> extends TitleActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View picSubmitView;

    @UiThread
    public UploadPicActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The required lookup fails with the given description if the id is missing from the
        // layout.
        target.comment_upload_file = Utils.findRequiredViewAsType(source, R.id.comment_upload_file, "field 'comment_upload_file'", HorizontalListView.class);
        View view = Utils.findRequiredView(source, R.id.pic_submit, "method 'openUploadFile'");
        picSubmitView = view;
        // A debouncing listener ignores rapid repeat taps, so one quick double tap does not start
        // two uploads.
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

        // The listener is removed before the reference is dropped, so the button no longer points
        // at the activity.
        picSubmitView.setOnClickListener(null);
        picSubmitView = null;
    }
}
