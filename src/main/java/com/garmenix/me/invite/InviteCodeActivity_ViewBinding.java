/*
 * Binds InviteCodeActivity's views and click handlers from a root view, and clears them again. The
 * constructor looks up each required id in source, casts the view to the field's type and stores
 * it on the target. It also attaches debounced click listeners that call getRedBag and back, and
 * keeps those two views so unbind can remove their listeners. unbind nulls every field it set and
 * works only once.
 */
package com.garmenix.me.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class InviteCodeActivity_ViewBinding<T extends InviteCodeActivity> implements Unbinder {
  protected T target;

  private View ivRedBagView;

  private View ivBackView;

  @UiThread
  public InviteCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_red_bag, "field 'mivRedBag' and method 'getRedBag'");
    target.mivRedBag = Utils.castView(view, R.id.iv_red_bag, "field 'mivRedBag'", ImageView.class);
    ivRedBagView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // processed, so a double tap calls getRedBag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRedBag();
      }
    });
    target.mViewInput = Utils.findRequiredView(source, R.id.lay_input, "field 'mViewInput'");
    target.mViewSuccess = Utils.findRequiredView(source, R.id.lay_success, "field 'mViewSuccess'");
    target.mivRedBagAnim = Utils.findRequiredViewAsType(source, R.id.iv_red_bag_anim, "field 'mivRedBagAnim'", ImageView.class);
    target.metInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'metInviteCode'", EditText.class);
    target.mtvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'mtvInviteMoney'", TextView.class);
    // Only a click handler is bound for iv_back, so the activity gets no field for it.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mivRedBag = null;
    target.mViewInput = null;
    target.mViewSuccess = null;
    target.mivRedBagAnim = null;
    target.metInviteCode = null;
    target.mtvInviteMoney = null;

    // The listeners are removed so the views no longer reference the target through the anonymous
    // classes.
    ivRedBagView.setOnClickListener(null);
    ivRedBagView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
