/*
 * Links WitchDrawActivity's annotated fields to views found by id under the given root view. It
 * attaches debouncing click listeners that call record, submit and back. The menu and submit views
 * are both a field and a click target, so each is looked up once, cast to its field's type, and
 * kept for unbind. unbind nulls the seven fields, removes the three listeners and clears target. A
 * second unbind throws IllegalStateException.
 */
package com.garmenix.me.withdraw;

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

public class WitchDrawActivity_ViewBinding<T extends WitchDrawActivity> implements Unbinder {
  protected T target;

  private View tvTitleMenuView;

  private View btnSubmitView;

  private View ivBackView;

  @UiThread
  public WitchDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    // Looked up once with a message naming both the field and the method, because the same view
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_title_menu, "field 'mtvMenu' and method 'record'");
    // castView fails, naming the field, if the view found is not a TextView.
    target.mtvMenu = Utils.castView(view, R.id.tv_title_menu, "field 'mtvMenu'", TextView.class);
    tvTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    target.mtvCouldWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_could_with_draw, "field 'mtvCouldWithDraw'", TextView.class);
    target.metMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'metMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtnSubmit' and method 'submit'");
    target.mbtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mbtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until its posted reset runs. A double tap on
    // submit in the same frame therefore sends one withdrawal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mtvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mtvTips'", TextView.class);
    target.mtvBindWeiChat = Utils.findRequiredViewAsType(source, R.id.tv_bing_weichat, "field 'mtvBindWeiChat'", TextView.class);
    // The back view has no field, so only the listener holder keeps it.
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
    target.mtvMenu = null;
    target.mtvCouldWithDraw = null;
    target.metMoney = null;
    target.mbtnSubmit = null;
    target.mtvTips = null;
    target.mtvBindWeiChat = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbind.
    tvTitleMenuView.setOnClickListener(null);
    tvTitleMenuView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
