/*
 * Butter Knife binding for MyApprenticeFragment. The constructor fills the fragment's six view
 * fields. Both menu text views route clicks to switchMenu, passing the clicked view, and the
 * accept button routes clicks to acceptApprentice. The three clickable views are kept in private
 * fields so unbind can remove their listeners after it clears the fragment's fields and the
 * target.
 */
package com.garmenix.apprentice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class MyApprenticeFragment_ViewBinding<T extends MyApprenticeFragment> implements Unbinder {
  protected T target;

  private View tvMenuLeftView;

  private View tvMenuRightView;

  private View btnAcceptApprenticeView;

  @UiThread
  public MyApprenticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast for the field and reused as the click source. The
    // description string names both the field and the method, so a missing or mistyped view
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_menu_left, "field 'mtvMenuLeft' and method 'switchMenu'");
    target.mtvMenuLeft = Utils.castView(view, R.id.tv_menu_left, "field 'mtvMenuLeft'", TextView.class);
    tvMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through unchanged. switchMenu tells the tabs apart by
        // comparing it by identity with mtvMenuLeft, which is assigned above.
        target.switchMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_right, "field 'mtvMenuRight' and method 'switchMenu'");
    target.mtvMenuRight = Utils.castView(view, R.id.tv_menu_right, "field 'mtvMenuRight'", TextView.class);
    tvMenuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMenu(p0);
      }
    });
    target.mtvTableGold = Utils.findRequiredViewAsType(source, R.id.tv_table_gold, "field 'mtvTableGold'", TextView.class);
    target.mRcyGold = Utils.findRequiredViewAsType(source, R.id.rcy_apprentice_gold, "field 'mRcyGold'", RecyclerView.class);
    target.mRcyRouseApprentice = Utils.findRequiredViewAsType(source, R.id.rcy_rouse_apprentice, "field 'mRcyRouseApprentice'", RecyclerView.class);
    // mViewNoApprentice is declared as a plain View, so no cast is needed.
    target.mViewNoApprentice = Utils.findRequiredView(source, R.id.lay_no_apprentice, "field 'mViewNoApprentice'");
    // The accept button has no field in the fragment and is bound only as a click target.
    view = Utils.findRequiredView(source, R.id.btn_accept_apprentice, "method 'acceptApprentice'");
    btnAcceptApprenticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptApprentice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run once; a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvMenuLeft = null;
    target.mtvMenuRight = null;
    target.mtvTableGold = null;
    target.mRcyGold = null;
    target.mRcyRouseApprentice = null;
    target.mViewNoApprentice = null;

    // Listeners are removed through the views saved here, because the fragment's fields were
    // already set to null above.
    tvMenuLeftView.setOnClickListener(null);
    tvMenuLeftView = null;
    tvMenuRightView.setOnClickListener(null);
    tvMenuRightView = null;
    btnAcceptApprenticeView.setOnClickListener(null);
    btnAcceptApprenticeView = null;

    this.target = null;
  }
}
