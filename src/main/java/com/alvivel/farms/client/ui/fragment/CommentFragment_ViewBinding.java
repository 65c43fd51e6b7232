/*
 * Adds the comment header text view to the bindings from BaseListFragment_ViewBinding and clears
 * it on unbind.
 */
package com.alvivel.farms.client.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> extends BaseListFragment_ViewBinding<T> {

  @UiThread
  public CommentFragment_ViewBinding(final T target, View source) {
    super(target,source);

    target.yingxiao_show_header_tv_02 = Utils.findRequiredViewAsType(source, R.id.yingxiao_show_header_tv_02, "field 'yingxiao_show_header_tv_02'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, which sets this.target to null.
    T target = this.target;
    super.unbind();

    target.yingxiao_show_header_tv_02 = null;
  }
}
