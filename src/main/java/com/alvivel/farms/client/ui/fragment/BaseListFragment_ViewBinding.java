/*
 * ButterKnife-style view binding for BaseListFragment. After the parent class binds the title
 * views, it binds the recycler view and sends clicks on the error overlay to
 * common_netordataerrorClick through a debouncing listener.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.recyclerview.LRecyclerView;
import com.alvivel.farms.client.R;

public  class BaseListFragment_ViewBinding<T extends BaseListFragment> extends BaseTitleFragment_ViewBinding<T> {

    @UiThread
    public BaseListFragment_ViewBinding(final T target, View source) {
        super(target,source);
        View view;
        target.lrecyclerview = Utils.findRequiredViewAsType(source, R.id.lrecyclerview, "field 'lrecyclerview'", LRecyclerView.class);

        view = Utils.findRequiredView(source, R.id.common_netordataerror, "method 'common_netordataerrorClick'");
        commonNetordataerrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.common_netordataerrorClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind, because that call sets this.target to null and
        // throws if the bindings were already cleared.
        T target = this.target;
        super.unbind();
        target.lrecyclerview = null;

        commonNetordataerrorView.setOnClickListener(null);
        commonNetordataerrorView = null;
    }

    private View commonNetordataerrorView;
}
