/*
 * Connects MyInfoActivity to its inflated layout. The constructor looks up three text views, the
 * avatar view and three clickable rows, and keeps the rows so that unbind can detach their
 * listeners. Each row's listener forwards a click to the matching activity method.
 * findRequiredView and findRequiredViewAsType fail at bind time if an id is missing from the
 * layout.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.circleview.CircleImageView;
import com.alvivel.farms.client.R;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> extends TitleActivity_ViewBinding<T> {
    private View headerLayout;
    private View contactLayout;
    private View telLayout;

    @UiThread
    public MyInfoActivity_ViewBinding(final T target, View source) {
        // The parent binding handles the TitleActivity views before this class binds its own.
        super(target, source);

        // The "field '...'" string is used only in the error message that names which target could
        // not be bound.
        target.my_info_tv_01 = Utils.findRequiredViewAsType(source, R.id.my_info_tv_01, "field 'my_info_tv_01'", TextView.class);
        target.my_info_tv_02 = Utils.findRequiredViewAsType(source, R.id.my_info_tv_02, "field 'my_info_tv_02'", TextView.class);
        target.my_info_tv_03 = Utils.findRequiredViewAsType(source, R.id.my_info_tv_03, "field 'my_info_tv_03'", TextView.class);


        //获取圆形头像
        target.iv_headIcon = Utils.findRequiredViewAsType(source, R.id.iv_headIcon, "field 'iv_headIcon'", CircleImageView.class);


        View view = Utils.findRequiredView(source, R.id.my_info_ll_01, "method 'openHeader'");
        headerLayout = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.openHeader();
            }
        });

        view = Utils.findRequiredView(source, R.id.my_info_ll_02, "method 'openContact'");
        contactLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openContact();
            }
        });

        view = Utils.findRequiredView(source, R.id.my_info_ll_03, "method 'openTel'");
        telLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTel();
            }
        });


    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind, because the parent binding may clear
        // this.target.
        T target = this.target;

        super.unbind();

        target.my_info_tv_01 = null;
        target.my_info_tv_02 = null;
        target.my_info_tv_03 = null;

        target.iv_headIcon = null;


        // Listeners are removed so that the row views no longer hold references to the activity
        // after unbind.
        headerLayout.setOnClickListener(null);
        headerLayout = null;
        contactLayout.setOnClickListener(null);
        contactLayout = null;

        telLayout.setOnClickListener(null);
        telLayout = null;

    }
}
