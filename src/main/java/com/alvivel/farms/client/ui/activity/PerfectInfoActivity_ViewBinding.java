/*
 * Wires PerfectInfoActivity's annotated fields and click methods to views found in the source
 * view, and undoes that wiring on unbind. The parent binding handles TitleActivity's own views
 * first. This class then looks up each required id and stores the clickable views so their
 * listeners can be removed later. It fills the checkbox list in producttype_01 to producttype_05
 * order, which is the order initView relies on.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class PerfectInfoActivity_ViewBinding<T extends PerfectInfoActivity> extends TitleActivity_ViewBinding<T>{
    private View etFarmAddressView;
    private View tvCommitView;
    private View tvMoreView;

    @UiThread
    public PerfectInfoActivity_ViewBinding(final T target, View source){
        super(target, source);

        target.et_farmName = Utils.findRequiredViewAsType(source, R.id.et_farmName, "field 'et_farmName'", EditText.class);
        // The address view serves both as a field and as a click target, so it is fetched once and
        // then cast, rather than looked up twice.
        View view = Utils.findRequiredView(source, R.id.et_farmAddress, "field 'et_farmAddress' and method 'onClickAdd'");
        target.et_farmAddress = Utils.castView(view, R.id.et_farmAddress, "field 'et_farmAddress'", TextView.class);
        etFarmAddressView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not start two location pickers or two commits.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClickAdd(p0);
            }
        });
        target.et_totalArea = Utils.findRequiredViewAsType(source, R.id.et_totalArea, "field 'et_totalArea'", EditText.class);
        target.user_contact = Utils.findRequiredViewAsType(source, R.id.user_contact, "field 'user_contact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClickCommit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClickMore'");
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClickMore(p0);
            }
        });
        target.list = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.producttype_01, "field 'list'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.producttype_02, "field 'list'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.producttype_03, "field 'list'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.producttype_04, "field 'list'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.producttype_05, "field 'list'", CheckBox.class));
    }

    @Override
    public void unbind(){
        T target = this.target;

        // Field and listener clearing happens after the parent unbinds; removing the listeners
        // drops the anonymous listeners that hold target, so the activity is not kept alive
        // through its views.
        super.unbind();

        target.et_farmName = null;
        target.et_farmAddress = null;
        target.et_totalArea = null;
        target.user_contact = null;
        target.list = null;

        etFarmAddressView.setOnClickListener(null);
        etFarmAddressView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
