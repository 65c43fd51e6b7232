/*
 * ButterKnife binding for RegisterActivity that finds its five views by id and assigns them to the
 * activity's fields. It also connects the get-code view to onClickGetCode and the commit view to
 * onClickCommit through debouncing listeners. It keeps the two clicked views so that unbind can
 * remove their listeners after the parent binding unbinds and after it nulls the bound fields.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends TitleActivity_ViewBinding<T> {
    private View view2131624180;
    private View view2131624182;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.register_tel_edittext = Utils.findRequiredViewAsType(source, R.id.register_tel_edittext, "field 'register_tel_edittext'", EditText.class);
        target.code_edittext = Utils.findRequiredViewAsType(source, R.id.code_edittext, "field 'code_edittext'", EditText.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        // get_check_code is both a bound field and a click source, so one lookup serves both and
        // the view is then cast to TextView.
        view = Utils.findRequiredView(source, R.id.get_check_code, "field 'get_check_code' and method 'onClickGetCode'");
        target.get_check_code = Utils.castView(view, R.id.get_check_code, "field 'get_check_code'", TextView.class);
        view2131624180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetCode();
            }
        });
        target.register_pass_edittext = Utils.findRequiredViewAsType(source, R.id.register_pass_edittext, "field 'register_pass_edittext'", EditText.class);
        // The commit view has no field; it is found only so that its click can be wired.
        view = Utils.findRequiredView(source, R.id.register_commit_tv, "method 'onClickCommit'");
        view2131624182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because onClickCommit declares a View
                // parameter.
                target.onClickCommit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before super.unbind and uses it to null this class's own
        // fields.
        T target = this.target;
        super.unbind();

        target.register_tel_edittext = null;
        target.code_edittext = null;
        target.time_tv = null;
        target.get_check_code = null;
        target.register_pass_edittext = null;

        // Removing both listeners lets the anonymous listeners' references to the activity be
        // released once the binding is dropped.
        view2131624180.setOnClickListener(null);
        view2131624180 = null;
        view2131624182.setOnClickListener(null);
        view2131624182 = null;
    }
}
