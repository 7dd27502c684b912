/*
 * Connects ForgetPasswordThreeActivity's fields and click methods to views of the bound layout,
 * and unbind clears them again. The constructor stores the title, password field and Next button
 * in the activity. It also attaches debounced click listeners that call resetPwd, back and
 * togglePasswordShow.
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

public class ForgetPasswordThreeActivity_ViewBinding<T extends ForgetPasswordThreeActivity> implements Unbinder {
  /**
   * Cleared last in unbind; a null target makes a second unbind throw.
   */
  protected T target;

  private View btnNextView;

  private View ivBackView;

  private View tvShowPasswordView;

  @UiThread
  public ForgetPasswordThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mbtnNext' and method 'resetPwd'");
    target.mbtnNext = Utils.castView(view, R.id.btn_next, "field 'mbtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPwd();
      }
    });
    // The back arrow and the show-password toggle get listeners but no activity fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    tvShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the TextView parameter of togglePasswordShow, so the
        // handler can change the label of the view that was tapped.
        target.togglePasswordShow(Utils.castParam(p0, "doClick", 0, "togglePasswordShow", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and listeners drops the references between the views and the activity
    // once unbinding is done.
    target.mtvTitle = null;
    target.metPassword = null;
    target.mbtnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShowPasswordView.setOnClickListener(null);
    tvShowPasswordView = null;

    this.target = null;
  }
}
