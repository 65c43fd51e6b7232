/*
 * Connects MyProductTypeActivity to its layout. It wires the submit button to submitProtype
 * through a debouncing listener and collects the five checkboxes into the activity's list field.
 * unbind lets the parent binding clear first, then drops the list and detaches the submit
 * listener.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class MyProductTypeActivity_ViewBinding<T extends MyProductTypeActivity> extends TitleActivity_ViewBinding<T> {
    private View submitView;

    @UiThread
    public MyProductTypeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The submit view is kept so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.my_protype_submit, "method 'submitProtype'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitProtype();
            }
        });
        // Utils.listOf keeps argument order, so producttype_01 to producttype_05 become indices 0
        // to 4, which initView relies on. Each lookup fails if its id is absent from the layout.
        target.list = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.producttype_01, "field 'list'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.producttype_02, "field 'list'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.producttype_03, "field 'list'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.producttype_04, "field 'list'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.producttype_05, "field 'list'", CheckBox.class));

    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.list = null;

        submitView.setOnClickListener(null);
        submitView = null;

    }
}
