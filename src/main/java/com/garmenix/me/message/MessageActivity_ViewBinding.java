/*
 * Connects MessageActivity to its layout. The constructor looks up the pager and the title views
 * by id, stores them in the activity's fields, and attaches click listeners that call switchTitle,
 * clearData and back. unbind undoes this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.garmenix.me.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners are kept here so unbind can detach them even after the activity's
   * fields are cleared.
   */
  private View viewTitleMessage;

  private View viewTitleMenu;

  private View viewTitleNotice;

  private View viewBack;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_title_message, "field 'mtvTitleMessage' and method 'switchTitle'");
    target.mtvTitleMessage = Utils.castView(view, R.id.tv_title_message, "field 'mtvTitleMessage'", TextView.class);
    viewTitleMessage = view;
    // Both title tabs route to switchTitle, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTitle(p0);
      }
    });
    // The menu title calls clearData, which opens the confirm dialog before any clear event is
    // posted.
    view = Utils.findRequiredView(source, R.id.tv_title_menu, "field 'mtvTitleMenu' and method 'clearData'");
    target.mtvTitleMenu = Utils.castView(view, R.id.tv_title_menu, "field 'mtvTitleMenu'", TextView.class);
    viewTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_notice, "field 'mtvTitleNotice' and method 'switchTitle'");
    target.mtvTitleNotice = Utils.castView(view, R.id.tv_title_notice, "field 'mtvTitleNotice'", TextView.class);
    viewTitleNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTitle(p0);
      }
    });
    // The back button has no field in the activity, only a click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mtvTitleMessage = null;
    target.mtvTitleMenu = null;
    target.mtvTitleNotice = null;

    viewTitleMessage.setOnClickListener(null);
    viewTitleMessage = null;
    viewTitleMenu.setOnClickListener(null);
    viewTitleMenu = null;
    viewTitleNotice.setOnClickListener(null);
    viewTitleNotice = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
