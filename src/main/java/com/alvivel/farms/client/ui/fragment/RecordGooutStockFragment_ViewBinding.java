/*
 * Connects RecordGooutStockFragment to its layout. It looks up each required view in the source
 * view, stores it in the matching fragment field, and attaches debounced click listeners that call
 * the fragment's click methods. Each view that gets a listener is also kept in a private field, so
 * unbind can detach the listener after clearing the fragment's fields.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

public class RecordGooutStockFragment_ViewBinding<T extends RecordGooutStockFragment> extends BaseTitleFragment_ViewBinding<T> {
    /**
     * These fields hold the views that got listeners, only so that unbind can remove those
     * listeners.
     */
    private View view2131624280;
    private View view2131624282;
    private View view2131624167;
    private View view2131624222;
    private View view2131624223;

    @UiThread
    public RecordGooutStockFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every view bound here must exist in it.
        View view = Utils.findRequiredView(source, R.id.et_plantName, "field 'et_plantName' and method 'plantNameClick'");
        target.et_plantName = Utils.castView(view, R.id.et_plantName, "field 'et_plantName'", TextView.class);
        view2131624280 = view;
        // A debouncing listener drops clicks that arrive before it has re-enabled itself after a
        // click, so a fast double tap runs plantNameClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.plantNameClick();
            }
        });

        target.et_productPrice = Utils.findRequiredViewAsType(source, R.id.et_productPrice, "field 'et_productPrice'", EditText.class);

        target.et_sellWhere = Utils.findRequiredViewAsType(source, R.id.et_sellWhere, "field 'et_sellWhere'", EditText.class);

        view = Utils.findRequiredView(source, R.id.sv_unitValue, "field 'sv_unitValue' and method 'unitValueClick'");
        target.sv_unitValue = Utils.castView(view, R.id.sv_unitValue, "field 'sv_unitValue'", SpinnerView.class);

        view2131624282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, sv_unitValue itself, which unitValueClick loads the
                // options into.
                target.unitValueClick(p0);
            }
        });

        target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);

        // btn_commit, tv_add and tv_delete only get listeners; the fragment keeps no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btnCommitClick'");
        view2131624167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCommitClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_add, "method 'tvAddClick'");
        view2131624222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAddClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'tvDeleteClick'");
        view2131624223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvDeleteClick();
            }
        });
    }

    /**
     * Clears the fragment's view fields and removes each stored listener, so no view calls back
     * into the fragment after unbinding.
     */
    @Override
    public void unbind() {
        RecordGooutStockFragment target = (RecordGooutStockFragment) this.target;

        super.unbind();
        target.et_plantName = null;
        target.et_productPrice = null;
        target.et_sellWhere = null;
        target.sv_unitValue = null;
        target.layout_add = null;
        view2131624280.setOnClickListener(null);
        view2131624280 = null;

        view2131624282.setOnClickListener(null);
        view2131624282 = null;

        view2131624167.setOnClickListener(null);
        view2131624167 = null;

        view2131624222.setOnClickListener(null);
        view2131624222 = null;

        view2131624223.setOnClickListener(null);
        view2131624223 = null;
    }
}
