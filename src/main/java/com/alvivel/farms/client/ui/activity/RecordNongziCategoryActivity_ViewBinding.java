/*
 * Binds RecordNongziCategoryActivity's annotated fields and click handlers to views found under
 * the given layout root, and undoes that binding in unbind. The constructor looks up each id as a
 * required view and casts it to the field's declared type. Each clickable id gets a debouncing
 * listener that calls the matching activity method. The clickable views are also kept in private
 * fields, so unbind can detach their listeners after clearing the activity's fields.
 */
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

public class RecordNongziCategoryActivity_ViewBinding<T extends RecordNongziCategoryActivity>
        extends TitleActivity_ViewBinding<T> {
    @UiThread
    public RecordNongziCategoryActivity_ViewBinding(final T target, View source) {
        // The base binding handles the title-bar views first; this constructor adds only the
        // subclass's ids.
        super(target, source);

        View view;
        // findRequiredView throws with this description when the id is missing from the inflated
        // layout, so every bound id must exist in activity_record_nongzi_category.
        view = Utils.findRequiredView(source, R.id.sv_inputTypeValue, "field 'sv_inputTypeValue' and method 'openSVInputType'");
        target.sv_inputTypeValue = Utils.castView(view, R.id.sv_inputTypeValue, "field 'sv_inputTypeValue'", SpinnerView.class);
        inputTypeValueView = view;
        // The debouncing listener drops further clicks until the main thread has moved past the
        // current one, so a double tap calls openSVInputType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to SpinnerView, so the handler receives the
                // same view as the field; a type mismatch raises an error that names this method
                // and parameter.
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
        // The date view is a TextView that reacts only to clicks; openTimeFormat takes no
        // argument, so the clicked view is not passed.
        view = Utils.findRequiredView(source, R.id.et_productionDate, "field 'et_productionDate' and method 'openTimeFormat'");
        target.et_productionDate = Utils.castView(view, R.id.et_productionDate, "field 'et_productionDate'", TextView.class);
        productionDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTimeFormat();
            }
        });
        target.et_inputBrand = Utils.findRequiredViewAsType(source, R.id.et_inputBrand, "field 'et_inputBrand'", EditText.class);
        target.et_supplierName = Utils.findRequiredViewAsType(source, R.id.et_supplierName, "field 'et_supplierName'", EditText.class);
        target.layout_inputType = Utils.findRequiredViewAsType(source, R.id.layout_inputType, "field 'layout_inputType'", LinearLayout.class);
        // The commit button has no activity field; only its listener and the reference kept for
        // unbind exist.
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
        // Keeps a local reference so the activity's fields can still be cleared after
        // super.unbind() runs.
        T target = this.target;

        super.unbind();

        target.sv_inputTypeValue = null;
        target.sv_methodValue = null;
        target.sv_shelflifeValue = null;
        target.sv_storeValue = null;
        target.et_preventObj = null;
        target.et_productionDate = null;
        target.et_inputBrand = null;
        target.et_supplierName = null;
        target.layout_inputType = null;

        // Listeners are detached through the kept views rather than the activity fields, which are
        // already null at this point.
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

    /**
     * One reference per view that received a listener; unbind is the only reader.
     */
    private View inputTypeValueView;
    private View methodValueView;
    private View shelflifeValueView;
    private View storeValueView;
    private View productionDateView;
    private View commitView;
}
