/*
 * Connects MyDetailActivity's annotated fields and click methods to the views under a given root
 * view. The constructor looks up each required view by id. It either stores the view into the
 * target's field or attaches a debouncing click listener that forwards to the matching target
 * method, keeping each clicked view so unbind can detach it. unbind must follow the constructor:
 * it clears the target's view fields and listeners so the activity no longer holds them.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.circleview.CircleImageView;
import com.alvivel.farms.client.R;

public class MyDetailActivity_ViewBinding<T extends MyDetailActivity> extends TitleActivity_ViewBinding<T> {
    /**
     * Views that received a click listener, kept only so that unbind can remove those listeners.
     */
    private View qyxxView;
    private View ll01View;
    private View ll02View;
    private View ll03View;
    private View ll04View;
    private View ll05View;
    private View ll07View;
    private View ll08View;
    private View ll09View;
    private View tv09View;

    /**
     * Runs on the main thread after the layout with all these ids is inflated; a missing id makes
     * the ButterKnife lookup throw, naming the given field or method text in its message.
     */
    @UiThread
    public MyDetailActivity_ViewBinding(final T target, View source) {
        // The parent binding handles the views declared for TitleActivity before this class binds
        // its own.
        super(target, source);

        target.my_detail_civ01 = Utils.findRequiredViewAsType(source, R.id.my_detail_civ01, "field 'my_detail_civ01'", CircleImageView.class);
        target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
        target.my_detail_ll01 = Utils.findRequiredViewAsType(source, R.id.my_detail_ll01, "field 'my_detail_ll01'", LinearLayout.class);
        target.open_HSV01 = Utils.findRequiredViewAsType(source, R.id.open_HSV01, "field 'open_HSV01'", HorizontalListView.class);
        View view = Utils.findRequiredView(source, R.id.my_detail_qyxx, "method 'onClickqyxx'");
        this.qyxxView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it after
        // the current one, so a quick double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickqyxx(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_LL01, "method 'openLL01'");
        this.ll01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLL01();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_LL02, "method 'openLL02'");
        this.ll02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLL02();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_LL03, "method 'openLL03'");
        this.ll03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLL03();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_LL04, "method 'openLL04'");
        this.ll04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLL04();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_LL05, "method 'openLL05'");
        this.ll05View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLL05();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_LL07, "method 'openLL07'");
        this.ll07View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLL07();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_LL08, "method 'openLL08'");
        this.ll08View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLL08();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_LL09, "method 'openLL09'");
        this.ll09View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLL09();
            }
        });
        // Clicks here reach openTV09, which decides from the farm's id and auth flag whether to
        // open the upload screen.
        view = Utils.findRequiredView(source, R.id.my_detail_tv09, "method 'openTV09'");
        this.tv09View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTV09();
            }
        });
        // The list order fixes the indexes the activity uses, from my_detail_tv01 at index 0 to
        // my_detail_tv07 at index 6; reordering here would put values into the wrong views.
        target.textViewList = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.my_detail_tv01, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.my_detail_tv02, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.my_detail_tv03, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.my_detail_tv04, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.my_detail_tv05, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.my_detail_tv06, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.my_detail_tv07, "field 'textViewList'", TextView.class));
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind so the fields below can still be cleared even if
        // the parent resets its own reference.
        T target = this.target;

        super.unbind();

        target.my_detail_civ01 = null;
        target.lll = null;
        target.my_detail_ll01 = null;
        target.open_HSV01 = null;
        target.textViewList = null;
        // Removing each listener drops the anonymous classes that capture target, so the views no
        // longer keep the activity alive.
        qyxxView.setOnClickListener(null);
        this.qyxxView = null;

        ll01View.setOnClickListener(null);
        this.ll01View = null;

        ll02View.setOnClickListener(null);
        this.ll02View = null;

        ll03View.setOnClickListener(null);
        this.ll03View = null;

        ll04View.setOnClickListener(null);
        this.ll04View = null;

        ll05View.setOnClickListener(null);
        this.ll05View = null;

        ll07View.setOnClickListener(null);
        this.ll07View = null;

        ll08View.setOnClickListener(null);
        this.ll08View = null;

        ll09View.setOnClickListener(null);
        this.ll09View = null;

        tv09View.setOnClickListener(null);
        this.tv09View = null;

    }
}
