/*
 * Binds WithDrawRecordActivity's views. The constructor looks up the list, title and tip views
 * under the source view and stores them in the activity's fields. It also wires the back button to
 * target.back() through a debouncing click listener. unbind clears those fields and the listener
 * and drops the target, so a second call to unbind throws IllegalStateException.
 */
package com.garmenix.me.withdrawrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class WithDrawRecordActivity_ViewBinding<T extends WithDrawRecordActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public WithDrawRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mRcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_record, "field 'mRcyRecord'", RecyclerView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mtvTips'", TextView.class);
    // The back button is kept in backView so that unbind can remove its listener later.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyRecord = null;
    target.mtvTitle = null;
    target.mtvTips = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
