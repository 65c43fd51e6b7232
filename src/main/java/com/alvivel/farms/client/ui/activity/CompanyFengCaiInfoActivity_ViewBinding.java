/*
 * Butter Knife view binding for CompanyFengCaiInfoActivity. The constructor looks both views up in
 * source and fails if either id is missing. unbind nulls them after the parent's cleanup.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Binds the description text and the picture list.
 */
public class CompanyFengCaiInfoActivity_ViewBinding<T extends CompanyFengCaiInfoActivity> extends TitleActivity_ViewBinding<T> {
  @UiThread
  public CompanyFengCaiInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.lrecyclerview = Utils.findRequiredViewAsType(source, R.id.lrecyclerview, "field 'lrecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the fields can still be cleared through it.
    T target = this.target;
    super.unbind();

    target.tv_01 = null;
    target.lrecyclerview = null;
  }
}
