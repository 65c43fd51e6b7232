/*
 * Looks up the rating bar, avatar icon and three text views of a comment row in the source view
 * and stores them on the CommentAdapter target. unbind nulls the same five fields. Each lookup
 * fails at once if the id is missing or the view has another type, and the error message names the
 * field.
 */
package com.alvivel.farms.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

/**
 * Binds the comment row views of CommentAdapter, with a row's itemView as the source.
 */
public class CommentAdapter_ViewBinding<T extends CommentAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.yingxiao_show_rb_01 = Utils.findRequiredViewAsType(source, R.id.yingxiao_show_rb_01, "field 'yingxiao_show_rb_01'", RatingBar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.yingxiao_show_tv_01 = Utils.findRequiredViewAsType(source, R.id.yingxiao_show_tv_01, "field 'yingxiao_show_tv_01'", TextView.class);
    target.yingxiao_show_tv_02 = Utils.findRequiredViewAsType(source, R.id.yingxiao_show_tv_02, "field 'yingxiao_show_tv_02'", TextView.class);
    target.yingxiao_show_tv_03 = Utils.findRequiredViewAsType(source, R.id.yingxiao_show_tv_03, "field 'yingxiao_show_tv_03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yingxiao_show_rb_01 = null;
    target.icon = null;
    target.yingxiao_show_tv_01 = null;
    target.yingxiao_show_tv_02 = null;
    target.yingxiao_show_tv_03 = null;

    // Clearing target marks this binding as used up, which is what the check above relies on.
    this.target = null;
  }
}
