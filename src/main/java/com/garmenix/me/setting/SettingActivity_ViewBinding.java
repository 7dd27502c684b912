/*
 * Wires SettingActivity's title, menu RecyclerView and logout TextView from a view tree through
 * ButterKnife. Clicks on logout and back go to the activity's logout and back methods through
 * debouncing listeners. Both clickable views are also kept in this binding's own fields, so unbind
 * can remove their listeners. unbind then nulls the three activity fields and target, and a second
 * call throws.
 */
package com.garmenix.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

/**
 * Binds SettingActivity's title, menu list and logout entry, with the back and logout clicks.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View tvLogoutView;

  private View ivBackView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mRcyMenu = Utils.findRequiredViewAsType(source, R.id.rcy_menu, "field 'mRcyMenu'", RecyclerView.class);
    // One lookup serves both the mtvLogout field and the logout click; the view is cast after the
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mtvLogout' and method 'logout'");
    target.mtvLogout = Utils.castView(view, R.id.tv_logout, "field 'mtvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // Back has only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mRcyMenu = null;
    target.mtvLogout = null;

    // Removing the listeners keeps later clicks from reaching a released target.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
