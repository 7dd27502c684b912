/*
 * Binds NewActivity's views for ButterKnife. The constructor looks up each required view by id,
 * stores it in the target's fields and wires the back arrow to back() through a debouncing
 * listener. unbind clears those fields and the listener and may run only once.
 */
package com.garmenix.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.garmenix.R;

public class NewActivity_ViewBinding<T extends NewActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public NewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or holds a view of another type,
    // and the quoted field name appears in that error.
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    target.mViewGold = Utils.findRequiredView(source, R.id.lay_gold, "field 'mViewGold'");
    target.mtvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'mtvGoldNum'", TextView.class);
    target.mtvGoldInfo = Utils.findRequiredViewAsType(source, R.id.tv_gold_info, "field 'mtvGoldInfo'", TextView.class);
    target.mLayoutVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'mLayoutVideo'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The debouncing listener ignores extra taps that follow the first one closely, so a quick
    // double tap calls back() only once.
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
    // A second call finds target already cleared and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbLoading = null;
    target.mtvTitle = null;
    target.mWebView = null;
    target.mViewGold = null;
    target.mtvGoldNum = null;
    target.mtvGoldInfo = null;
    target.mLayoutVideo = null;

    // The click listener is removed so that the back arrow no longer calls into the finished
    // activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
