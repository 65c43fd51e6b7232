/*
 * ButterKnife binding for RecordYuangongActivity that looks up its views by id and stores them in
 * the activity's fields. It also connects the role spinner to openRolo and the commit button to
 * btnCommitClick through debouncing click listeners. It keeps those two clicked views in its own
 * fields so unbind can remove their listeners and null every bound field after the parent binding
 * unbinds.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.spinner.SpinnerView;
import com.alvivel.farms.client.R;

public class RecordYuangongActivity_ViewBinding<T extends RecordYuangongActivity> extends TitleActivity_ViewBinding<T> {
    private View view2131624168;
    private View view2131624167;

    @UiThread
    public RecordYuangongActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // is used in that error message.
        view = Utils.findRequiredView(source, R.id.sv_01, "field 'sv_01' and method 'openRolo'");
        target.sv_01 = Utils.castView(view, R.id.sv_01, "field 'sv_01'", SpinnerView.class);
        view2131624168 = view;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one
        // fast double tap opens the role list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRolo();
            }
        });
        // The plain fields have no click handler, so they are found and cast in a single step.
        target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
        target.et_phoneNo = Utils.findRequiredViewAsType(source, R.id.et_phoneNo, "field 'et_phoneNo'", EditText.class);
        target.et_userPassword = Utils.findRequiredViewAsType(source, R.id.et_userPassword, "field 'et_userPassword'", EditText.class);
        target.et_xingzhi = Utils.findRequiredViewAsType(source, R.id.et_xingzhi, "field 'et_xingzhi'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btnCommitClick'");
        view2131624167 = view;
        // The commit button gets a listener but no field, because the activity only needs its
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCommitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before calling super.unbind, then nulls this class's own fields
        // on that local.
        T target = this.target;
        super.unbind();

        target.sv_01 = null;
        target.et_userName = null;
        target.et_phoneNo = null;
        target.et_userPassword = null;
        target.et_xingzhi = null;

        // Clearing the listeners drops the anonymous listeners' references back to the activity.
        view2131624168.setOnClickListener(null);
        view2131624168 = null;
        view2131624167.setOnClickListener(null);
        view2131624167 = null;
    }
}
