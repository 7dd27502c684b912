/*
 * Links GoldTranslateActivity's annotated fields to views found by id under the given root view.
 * It also sends clicks on the back view to target.back through a debouncing listener. unbind nulls
 * those fields and removes the listener, so the activity no longer holds the views. A second
 * unbind throws IllegalStateException.
 */
package com.garmenix.me.translate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class GoldTranslateActivity_ViewBinding<T extends GoldTranslateActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public GoldTranslateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not the given class. The
    // quoted text names the field in that failure message.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvGold = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_gold, "field 'mtvGold'", TextView.class);
    target.mtvRate = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_rate, "field 'mtvRate'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money, "field 'mtvMoney'", TextView.class);
    target.mRecyRecord = Utils.findRequiredViewAsType(source, R.id.recy_record, "field 'mRecyRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // Kept only so unbind can remove the listener set on it here.
    ivBackView = view;
    // The debouncing listener ignores further clicks until its posted reset runs. A double tap in
    // the same frame therefore calls back() once.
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
    target.mtvGold = null;
    target.mtvRate = null;
    target.mtvMoney = null;
    target.mRecyRecord = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
