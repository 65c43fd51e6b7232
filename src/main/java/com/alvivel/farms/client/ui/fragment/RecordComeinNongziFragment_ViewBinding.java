/*
 * Binds the views of the farm-input stock-in form to the fields of a RecordComeinNongziFragment
 * and sends three kinds of tap to its methods. The constructor runs after the base binding. It
 * looks up each view in the inflated source by id, casts it to the field's type and stores it on
 * the target. The category label, the unit spinner and the commit button also get click listeners
 * that call intoRecordNongziCategory, openNZUnit and btnCommitClick. Those three views are held in
 * this object so unbind can detach their listeners after clearing the target's fields.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

public class RecordComeinNongziFragment_ViewBinding<T extends RecordComeinNongziFragment> extends BaseTitleFragment_ViewBinding<T> {
    private View tv_categoryView;
    private View nongzi_sv_unitValueView;
    private View btn_commitView;

    @UiThread
    public RecordComeinNongziFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.et_inputName = Utils.findRequiredViewAsType(source, R.id.et_inputName, "field 'et_inputName'", EditText.class);
        target.rg_inputValue = Utils.findRequiredViewAsType(source, R.id.rg_inputValue, "field 'rg_inputValue'", RadioGroup.class);
        // findRequiredView throws if the layout has no view with this id, and the description
        // string names the field and method in that error. The plain View is kept because it
        // serves both as the field and as the holder of the listener.
        View view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'intoRecordNongziCategory'");
        target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
        tv_categoryView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first one has
        // been handled, so a quick double tap calls intoRecordNongziCategory only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intoRecordNongziCategory();
            }
        });
        target.et_inputPrice = Utils.findRequiredViewAsType(source, R.id.et_inputPrice, "field 'et_inputPrice'", EditText.class);
        target.et_inCount = Utils.findRequiredViewAsType(source, R.id.et_inCount, "field 'et_inCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.nongzi_sv_unitValue, "field 'nongzi_sv_unitValue' and method 'openNZUnit'");
        target.nongzi_sv_unitValue = Utils.castView(view, R.id.nongzi_sv_unitValue, "field 'nongzi_sv_unitValue'", SpinnerView.class);
        nongzi_sv_unitValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNZUnit();
            }
        });
        target.nongzi_hlv_01 = Utils.findRequiredViewAsType(source, R.id.nongzi_hlv_01, "field 'nongzi_hlv_01'", HorizontalListView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btnCommitClick'");
        btn_commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCommitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind so the target's fields can still be cleared
        // afterwards.
        T target = this.target;

        super.unbind();

        target.et_inputName = null;
        target.rg_inputValue = null;
        target.tv_category = null;
        target.et_inputPrice = null;
        target.et_inCount = null;
        target.nongzi_sv_unitValue = null;
        target.nongzi_hlv_01 = null;

        // Detaching each listener releases the anonymous class that holds a reference to the
        // target fragment.
        tv_categoryView.setOnClickListener(null);
        tv_categoryView = null;
        nongzi_sv_unitValueView.setOnClickListener(null);
        nongzi_sv_unitValueView = null;
        btn_commitView.setOnClickListener(null);
        btn_commitView = null;
    }
}
