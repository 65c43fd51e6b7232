package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

/**
 * Binds the category form's views and click handlers to the activity. Each id and method name must
 * match the annotated members there.
 */
public class RecordNongziCategoryActivity_ViewBinding<T extends RecordNongziCategoryActivity>
        extends TitleActivity_ViewBinding<T> {
    @UiThread
    public RecordNongziCategoryActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws when the id is missing from the inflated layout, and the
        // description string is used in that error message.
        view = Utils.findRequiredView(source, R.id.sv_inputTypeValue, "field 'sv_inputTypeValue' and method 'openSVInputType'");
        target.sv_inputTypeValue = Utils.castView(view, R.id.sv_inputTypeValue, "field 'sv_inputTypeValue'", SpinnerView.class);
        // Each clickable view is kept in a field so that unbind can detach its listener.
        inputTypeValueView = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables after the
        // previous one, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to SpinnerView and fails with the method name
                // in the message if the type does not match.
                target.openSVInputType(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVInputType", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_methodValue, "field 'sv_methodValue' and method 'openSVMethod'");
        target.sv_methodValue = Utils.castView(view, R.id.sv_methodValue, "field 'sv_methodValue'", SpinnerView.class);
        methodValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSVMethod(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVMethod", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_shelflifeValue, "field 'sv_shelflifeValue' and method 'openSVShelflife'");
        target.sv_shelflifeValue = Utils.castView(view, R.id.sv_shelflifeValue, "field 'sv_shelflifeValue'", SpinnerView.class);
        shelflifeValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSVShelflife(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVShelflife", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_storeValue, "field 'sv_storeValue' and method 'openSVStore'");
        target.sv_storeValue = Utils.castView(view, R.id.sv_storeValue, "field 'sv_storeValue'", SpinnerView.class);
        storeValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSVStore(Utils.<SpinnerView>castParam(p0, "doClick", 0, "openSVStore", 0));
            }
        });
        target.et_preventObj = Utils.findRequiredViewAsType(source, R.id.et_preventObj, "field 'et_preventObj'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_productionDate, "field 'et_productionDate' and method 'openTimeFormat'");
        target.et_productionDate = Utils.castView(view, R.id.et_productionDate, "field 'et_productionDate'", TextView.class);
        productionDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // openTimeFormat takes no parameter, so the clicked view is not passed.
                target.openTimeFormat();
            }
        });
        target.et_inputBrand = Utils.findRequiredViewAsType(source, R.id.et_inputBrand, "field 'et_inputBrand'", EditText.class);
        target.et_supplierName = Utils.findRequiredViewAsType(source, R.id.et_supplierName, "field 'et_supplierName'", EditText.class);
        target.layout_inputType = Utils.findRequiredViewAsType(source, R.id.layout_inputType, "field 'layout_inputType'", LinearLayout.class);
        // The commit button has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btnCommitClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCommitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy of the target is taken before super.unbind() so the fields below can still
        // be cleared afterwards.
        T target = this.target;

        super.unbind();

        // Nulling the fields keeps the activity from holding views after unbinding.
        target.sv_inputTypeValue = null;
        target.sv_methodValue = null;
        target.sv_shelflifeValue = null;
        target.sv_storeValue = null;
        target.et_preventObj = null;
        target.et_productionDate = null;
        target.et_inputBrand = null;
        target.et_supplierName = null;
        target.layout_inputType = null;

        // Removing the listeners drops the views' references to the target.
        inputTypeValueView.setOnClickListener(null);
        inputTypeValueView = null;
        methodValueView.setOnClickListener(null);
        methodValueView = null;
        shelflifeValueView.setOnClickListener(null);
        shelflifeValueView = null;
        storeValueView.setOnClickListener(null);
        storeValueView = null;
        productionDateView.setOnClickListener(null);
        productionDateView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }

    private View inputTypeValueView;
    private View methodValueView;
    private View shelflifeValueView;
    private View storeValueView;
    private View productionDateView;
    private View commitView;
}
