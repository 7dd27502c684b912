/*
 * Wires ForgetPasswordFirstActivity's title, phone field and next button from a view tree through
 * ButterKnife. Clicks on next and back go to the activity's next and back methods through
 * debouncing listeners. The two clickable views are also kept in this binding's own fields, so
 * unbind can detach their listeners. unbind then nulls the activity fields and target, and a
 * second unbind throws.
 */
package com.garmenix.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

/**
 * Binds ForgetPasswordFirstActivity's fields and its back and next clicks.
 */
public class ForgetPasswordFirstActivity_ViewBinding<T extends ForgetPasswordFirstActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  private View ivBackView;

  @UiThread
  public ForgetPasswordFirstActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
    // One lookup serves both the mbtnNext field and the next click, so the view is found once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mbtnNext' and method 'next'");
    target.mbtnNext = Utils.castView(view, R.id.btn_next, "field 'mbtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // Back has no field on the activity, only a click handler, so this binding is the only holder
    // of the view.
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
    target.metPhone = null;
    target.mbtnNext = null;

    // Detaching the listeners stops them from calling into a target that has already been
    // released.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
