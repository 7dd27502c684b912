/*
 * Connects ForgetPasswordSecondActivity's fields and click methods to views of the bound layout.
 * The constructor finds each view by id, stores it in the activity field and installs a click
 * listener that calls the activity method; unbind undoes all of this. Clicks go through
 * DebouncingOnClickListener, which ignores repeated clicks that arrive before the previous one has
 * been handled.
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

public class ForgetPasswordSecondActivity_ViewBinding<T extends ForgetPasswordSecondActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View btnGetIdentifyView;

  private View btnNextView;

  private View ivBackView;

  @UiThread
  public ForgetPasswordSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field or method given in the description string.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'metIdentify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_identify, "field 'mbtnIdentify' and method 'getIdentify'");
    target.mbtnIdentify = Utils.castView(view, R.id.btn_get_identify, "field 'mbtnIdentify'", Button.class);
    btnGetIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdentify();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mbtnNext' and method 'next'");
    target.mbtnNext = Utils.castView(view, R.id.btn_next, "field 'mbtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The back arrow has a listener but no activity field, so only its view is stored.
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
    target.metIdentify = null;
    target.mbtnIdentify = null;
    target.mbtnNext = null;

    btnGetIdentifyView.setOnClickListener(null);
    btnGetIdentifyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
