/*
 * Binds SettingActivity's switch, version text and logout text to their layout views and routes
 * debounced clicks on the logout view to openBack. unbind nulls the three fields and detaches the
 * click listener so the activity is no longer reachable from the view.
 */
package com.alvivel.farms.client.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.component.view.widget.SlideSwitch;
import com.alvivel.farms.client.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends TitleActivity_ViewBinding<T> {
  private View userBackView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.slide_swith = Utils.findRequiredViewAsType(source, R.id.slide_swith, "field 'slide_swith'", SlideSwitch.class);
    target.app_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
    View view;
    // One view serves both as the user_back field and as the openBack click target, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.user_back, "field 'user_back' and method 'openBack'");
    target.user_back = Utils.castView(view, R.id.user_back, "field 'user_back'", TextView.class);
    userBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.slide_swith = null;
    target.app_version = null;
    target.user_back = null;

    userBackView.setOnClickListener(null);
    userBackView = null;
  }
}
