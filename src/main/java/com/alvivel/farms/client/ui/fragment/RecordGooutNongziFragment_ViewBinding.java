/*
 * Binds the input stock-out form's views to RecordGooutNongziFragment and sends taps on the item
 * label and the commit button to etChooseNongzi and btnCommitClick. The constructor resolves each
 * view by id after the base binding. The two clicked views are held here so unbind can detach
 * their listeners after nulling the target's fields.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class RecordGooutNongziFragment_ViewBinding<T extends RecordGooutNongziFragment> extends BaseTitleFragment_ViewBinding<T> {
    private View et_choose_nongziView;
    private View btn_commitView;

    @UiThread
    public RecordGooutNongziFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Throws if the id is missing; the description string names the field and method in that
        // error.
        View view = Utils.findRequiredView(source, R.id.et_choose_nongzi, "field 'et_choose_nongzi' and method 'etChooseNongzi'");
        target.et_choose_nongzi = Utils.castView(view, R.id.et_choose_nongzi, "field 'et_choose_nongzi'", TextView.class);
        et_choose_nongziView = view;
        // Debounced, so a second tap before the first has been handled does not open the item list
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.etChooseNongzi();
            }
        });
        target.nongzi_chuku_unit = Utils.findRequiredViewAsType(source, R.id.nongzi_chuku_unit, "field 'nongzi_chuku_unit'", TextView.class);
        target.et_outCount = Utils.findRequiredViewAsType(source, R.id.et_outCount, "field 'et_outCount'", EditText.class);
        target.rg_inputValue = Utils.findRequiredViewAsType(source, R.id.rg_inputValue, "field 'rg_inputValue'", RadioGroup.class);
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
        // Taken before super.unbind so the fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.et_choose_nongzi = null;
        target.nongzi_chuku_unit = null;
        target.et_outCount = null;
        target.rg_inputValue = null;

        // Detaching each listener frees the anonymous class that holds the fragment.
        et_choose_nongziView.setOnClickListener(null);
        et_choose_nongziView = null;
        btn_commitView.setOnClickListener(null);
        btn_commitView = null;
    }
}
