/*
 * Connects QuestionActivity's annotated fields and back handler to its layout. The constructor
 * looks up the RecyclerView, title TextView and back button in source, failing if any is missing
 * or of the wrong type, and routes back-button clicks to back() through a debouncing listener.
 * unbind clears those fields and the listener, and throws if called a second time.
 */
package com.garmenix.me.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public QuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'mRcy'", RecyclerView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcy = null;
    target.mtvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
