/*
 * Connects an InComeActivity to its layout. Every annotated field is looked up by id and cast to
 * its declared type, the title menu is wired to cash(), and the back icon is wired to back().
 * unbind nulls all nine fields, removes both click listeners and clears the target; a second call
 * then throws IllegalStateException.
 */
package com.garmenix.me.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class InComeActivity_ViewBinding<T extends InComeActivity> implements Unbinder {
  protected T target;

  private View tvTitleMenuView;

  private View ivBackView;

  @UiThread
  public InComeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title menu is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_menu, "field 'mtvMenu' and method 'cash'");
    target.mtvMenu = Utils.castView(view, R.id.tv_title_menu, "field 'mtvMenu'", TextView.class);
    tvTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cash();
      }
    });
    // These lookups are required, so a view missing from the layout makes binding throw, with the
    // quoted field name in the message.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'mtabMenu'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mtvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mtvCurrentMoney'", TextView.class);
    target.mtvTotalWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_total_withdraw, "field 'mtvTotalWithdraw'", TextView.class);
    target.mtvMoneyIncome = Utils.findRequiredViewAsType(source, R.id.tv_money_income_count, "field 'mtvMoneyIncome'", TextView.class);
    target.mtvGoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_gold_income_count, "field 'mtvGoldIncome'", TextView.class);
    target.mtvReteDesc = Utils.findRequiredViewAsType(source, R.id.tv_rate_desc, "field 'mtvReteDesc'", TextView.class);
    // The back icon has no field, so only the view kept here lets unbind remove its listener.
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

    target.mtvMenu = null;
    target.mtvTitle = null;
    target.mtabMenu = null;
    target.mViewPager = null;
    target.mtvCurrentMoney = null;
    target.mtvTotalWithdraw = null;
    target.mtvMoneyIncome = null;
    target.mtvGoldIncome = null;
    target.mtvReteDesc = null;

    // The saved views are needed here because the activity's fields were already nulled above.
    tvTitleMenuView.setOnClickListener(null);
    tvTitleMenuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
