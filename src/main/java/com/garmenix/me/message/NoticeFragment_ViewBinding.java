/*
 * Looks up NoticeFragment's rcy_content XRecyclerView by id into mRcy, failing at bind time if it
 * is absent or of another type. unbind clears mRcy and target and throws if called again.
 */
package com.garmenix.me.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmenix.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds NoticeFragment's message list.
 */
public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'mRcy'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcy = null;

    this.target = null;
  }
}
