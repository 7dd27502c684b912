/*
 * Connects ApprenticeActivity to its layout. The constructor looks up each required view in source
 * by id, casts it to the field's type and assigns it into target. Clickable views get a debouncing
 * listener that calls the matching target method. Those views are also kept in private fields so
 * that unbind can detach their listeners. unbind clears every bound field and listener, and a
 * second call throws.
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

public class ApprenticeActivity_ViewBinding<T extends ApprenticeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener; the seven view fields below follow the
   * same pattern.
   */
  private View tvNewFriendsView;

  private View tvFriendsGoldView;

  private View ivBackView;

  private View layShareIncomeView;

  private View layInviteCodeView;

  private View layShareQqView;

  private View layShareSinaView;

  private View layShareWeichatView;

  /**
   * Must run on the UI thread; the Utils lookups fail with a message naming the field or method
   * given here when an id is missing or has the wrong type.
   */
  @UiThread
  public ApprenticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'mtvMyInviteCode'", TextView.class);
    // One lookup serves both the mtvNewFriends field and its switchRang click handler.
    view = Utils.findRequiredView(source, R.id.tv_new_friends, "field 'mtvNewFriends' and method 'switchRang'");
    target.mtvNewFriends = Utils.castView(view, R.id.tv_new_friends, "field 'mtvNewFriends'", TextView.class);
    tvNewFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView, so switchRang receives the label itself and
        // switches on its id.
        target.switchRang(Utils.<TextView>castParam(p0, "doClick", 0, "switchRang", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends_gold, "field 'mtvFriendsGold' and method 'switchRang'");
    target.mtvFriendsGold = Utils.castView(view, R.id.tv_friends_gold, "field 'mtvFriendsGold'", TextView.class);
    tvFriendsGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchRang(Utils.<TextView>castParam(p0, "doClick", 0, "switchRang", 0));
      }
    });
    target.mtvNoFriend = Utils.findRequiredViewAsType(source, R.id.tv_no_friend, "field 'mtvNoFriend'", TextView.class);
    target.mtvRangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_range_desc, "field 'mtvRangeDesc'", TextView.class);
    target.mRecyNewFriends = Utils.findRequiredViewAsType(source, R.id.rcy_new_friends, "field 'mRecyNewFriends'", RecyclerView.class);
    target.mRecyFriendsGold = Utils.findRequiredViewAsType(source, R.id.rcy_friends_gold, "field 'mRecyFriendsGold'", RecyclerView.class);
    // The back, income and invite-code views have handlers but no fields, so only their views are
    // stored, for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_income, "method 'shareIncome'");
    layShareIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_invite_code, "method 'copyInviteCode'");
    layInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyInviteCode();
      }
    });
    // All three share layouts call share with the clicked view, which share uses to pick the
    // platforms.
    view = Utils.findRequiredView(source, R.id.lay_share_qq, "method 'share'");
    layShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_sina, "method 'share'");
    layShareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_weichat, "method 'share'");
    layShareWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvMyInviteCode = null;
    target.mtvNewFriends = null;
    target.mtvFriendsGold = null;
    target.mtvNoFriend = null;
    target.mtvRangeDesc = null;
    target.mRecyNewFriends = null;
    target.mRecyFriendsGold = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    tvNewFriendsView.setOnClickListener(null);
    tvNewFriendsView = null;
    tvFriendsGoldView.setOnClickListener(null);
    tvFriendsGoldView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layShareIncomeView.setOnClickListener(null);
    layShareIncomeView = null;
    layInviteCodeView.setOnClickListener(null);
    layInviteCodeView = null;
    layShareQqView.setOnClickListener(null);
    layShareQqView = null;
    layShareSinaView.setOnClickListener(null);
    layShareSinaView = null;
    layShareWeichatView.setOnClickListener(null);
    layShareWeichatView = null;

    this.target = null;
  }
}
