/*
 * Connects ResetPasswordActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that in unbind. The constructor assigns each field from a required lookup. It then
 * installs debouncing click listeners on the submit button, the show-password text and the back
 * icon, which forward to submit, togglePasswordShow and back. It keeps those three views so that
 * unbind can remove their listeners. unbind clears the target's fields and may be called only
 * once.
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

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listener from the submit button.
   */
  private View submitView;

  private View togglePasswordShowView;

  private View backView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'metOldPassword'", EditText.class);
    target.metNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'metNewPassword'", EditText.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    // The submit button is looked up once and serves both as the bound field and as the click
    // source, so the cast happens separately.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtnSubmit' and method 'submit'");
    target.mbtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mbtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    togglePasswordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView, so the handler can relabel the toggle that was
        // tapped.
        target.togglePasswordShow(Utils.<TextView>castParam(p0, "doClick", 0, "togglePasswordShow", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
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
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.metOldPassword = null;
    target.metNewPassword = null;
    target.metPassword = null;
    target.mbtnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    togglePasswordShowView.setOnClickListener(null);
    togglePasswordShowView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
