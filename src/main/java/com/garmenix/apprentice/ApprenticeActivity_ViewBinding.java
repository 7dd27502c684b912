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

/**
 * Binds the fields and click handlers that ApprenticeActivity declares with annotations. Each
 * clickable view is kept so that unbind can remove its listener.
 */
public class ApprenticeActivity_ViewBinding<T extends ApprenticeActivity> implements Unbinder {
  protected T target;

  private View view2131624089;

  private View view2131624090;

  private View view2131624158;

  private View view2131624088;

  private View view2131624085;

  private View view2131624333;

  private View view2131624334;

  private View view2131624332;

  @UiThread
  public ApprenticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type. The string only
    // names the field in that message.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'mtvMyInviteCode'", TextView.class);
    // A single lookup serves both the field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_new_friends, "field 'mtvNewFriends' and method 'switchRang'");
    target.mtvNewFriends = Utils.castView(view, R.id.tv_new_friends, "field 'mtvNewFriends'", TextView.class);
    view2131624089 = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so
    // double taps do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView for switchRang; if it is some other type, this
        // throws and names the method.
        target.switchRang(Utils.<TextView>castParam(p0, "doClick", 0, "switchRang", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends_gold, "field 'mtvFriendsGold' and method 'switchRang'");
    target.mtvFriendsGold = Utils.castView(view, R.id.tv_friends_gold, "field 'mtvFriendsGold'", TextView.class);
    view2131624090 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_income, "method 'shareIncome'");
    view2131624088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_invite_code, "method 'copyInviteCode'");
    view2131624085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyInviteCode();
      }
    });
    // All three share buttons call share(), which picks the platforms by view id.
    view = Utils.findRequiredView(source, R.id.lay_share_qq, "method 'share'");
    view2131624333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_sina, "method 'share'");
    view2131624334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_weichat, "method 'share'");
    view2131624332 = view;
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
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvMyInviteCode = null;
    target.mtvNewFriends = null;
    target.mtvFriendsGold = null;
    target.mtvNoFriend = null;
    target.mtvRangeDesc = null;
    target.mRecyNewFriends = null;
    target.mRecyFriendsGold = null;

    // Clearing listeners stops these views from calling back into a finished activity.
    view2131624089.setOnClickListener(null);
    view2131624089 = null;
    view2131624090.setOnClickListener(null);
    view2131624090 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624088.setOnClickListener(null);
    view2131624088 = null;
    view2131624085.setOnClickListener(null);
    view2131624085 = null;
    view2131624333.setOnClickListener(null);
    view2131624333 = null;
    view2131624334.setOnClickListener(null);
    view2131624334 = null;
    view2131624332.setOnClickListener(null);
    view2131624332 = null;

    // A null target marks the bindings as cleared for the check above.
    this.target = null;
  }
}
