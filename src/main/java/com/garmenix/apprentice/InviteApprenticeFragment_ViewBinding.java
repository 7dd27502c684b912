/*
 * Butter Knife binding for InviteApprenticeFragment. The constructor finds the recycler view and
 * stores it in the fragment's mRcy field. It also routes clicks on the share-income layout to
 * shareIncome and keeps that view so unbind can later remove its listener. unbind clears the
 * field, the listener and the target in turn.
 */
package com.garmenix.apprentice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class InviteApprenticeFragment_ViewBinding<T extends InviteApprenticeFragment> implements Unbinder {
  protected T target;

  private View layShareIncomeView;

  @UiThread
  public InviteApprenticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'mRcy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lay_share_income, "method 'shareIncome'");
    layShareIncomeView = view;
    // Butter Knife's debouncing listener collapses rapid repeated clicks, so shareIncome runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling unbind a second time throws instead of
    // touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcy = null;

    layShareIncomeView.setOnClickListener(null);
    layShareIncomeView = null;

    this.target = null;
  }
}
