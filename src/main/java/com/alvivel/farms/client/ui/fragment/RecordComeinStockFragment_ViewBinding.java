/*
 * Binds the crop stock-in form's plant-name label and row container to RecordComeinStockFragment.
 * Taps on the label, commit, add and delete controls are sent to plantNameClick, btnCommitClick,
 * tvAddClick and tvDeleteClick. The constructor looks up each view by id after the base binding.
 * The four clicked views are held here so unbind can detach their listeners once the target's
 * fields are cleared.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class RecordComeinStockFragment_ViewBinding<T extends RecordComeinStockFragment> extends BaseTitleFragment_ViewBinding<T> {
    private View et_plantNameView;
    private View btn_commitView;
    private View tv_addView;
    private View tv_deleteView;

    @UiThread
    public RecordComeinStockFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Throws if the layout has no view with this id; the description string appears in that
        // error.
        View view = Utils.findRequiredView(source, R.id.et_plantName, "field 'et_plantName' and method 'plantNameClick'");
        target.et_plantName = Utils.castView(view, R.id.et_plantName, "field 'et_plantName'", TextView.class);
        et_plantNameView = view;
        // Debounced, so a second tap before the first has been handled does not run plantNameClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.plantNameClick();
            }
        });
        target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btnCommitClick'");
        btn_commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCommitClick();
            }
        });
        // The add and delete controls are not fields of the fragment, so only their listener and
        // the reference held here exist.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'tvAddClick'");
        tv_addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'tvDeleteClick'");
        tv_deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can still be cleared after super.unbind.
        T target = this.target;

        super.unbind();

        target.et_plantName = null;
        target.layout_add = null;

        // Clearing each listener releases the anonymous class that references the fragment.
        et_plantNameView.setOnClickListener(null);
        et_plantNameView = null;
        btn_commitView.setOnClickListener(null);
        btn_commitView = null;
        tv_addView.setOnClickListener(null);
        tv_addView = null;
        tv_deleteView.setOnClickListener(null);
        tv_deleteView = null;
    }
}
