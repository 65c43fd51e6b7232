/*
 * Extends the TitleActivity binding with LoginActivity's two EditText fields and a debounced click
 * on the register link, which calls loginRegisterTvClick. unbind copies target into a local before
 * calling super.unbind, then uses that local to null the fields and detach the listener.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivel.farms.client.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends TitleActivity_ViewBinding<T> {
  private View viewRegisterTv;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.login_num = Utils.findRequiredViewAsType(source, R.id.login_num, "field 'login_num'", EditText.class);
    target.login_pw = Utils.findRequiredViewAsType(source, R.id.login_pw, "field 'login_pw'", EditText.class);
    View view;
    // This view is only a click target, so no field is set on target; it is kept in viewRegisterTv
    // only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'loginRegisterTvClick'");
    viewRegisterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginRegisterTvClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.login_num = null;
    target.login_pw = null;

    viewRegisterTv.setOnClickListener(null);
    viewRegisterTv = null;

  }
}
