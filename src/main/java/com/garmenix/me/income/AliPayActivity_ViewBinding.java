/*
 * Connects an AliPayActivity to its layout. The constructor finds each required view by id,
 * assigns the activity's fields, and wires the submit and back clicks to submit() and back().
 * unbind reverses all of it. The two clickable views are kept in their own fields so their
 * listeners can still be removed after the activity's fields are nulled.
 */
package com.garmenix.me.income;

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

public class AliPayActivity_ViewBinding<T extends AliPayActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  private View ivBackView;

  @UiThread
  public AliPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'metName'", EditText.class);
    target.metAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'metAccount'", EditText.class);
    // The submit button is both a field and a click target, so it is found once as a plain view,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtnSubmit' and method 'submit'");
    target.mbtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mbtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener filters rapid repeated taps before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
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
    // target is cleared at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.metName = null;
    target.metAccount = null;
    target.mbtnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
