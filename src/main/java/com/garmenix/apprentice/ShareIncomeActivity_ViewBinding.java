/*
 * Butter Knife binding for ShareIncomeActivity. The constructor fills the activity's title, money,
 * invite code, QR image and QR panel fields. It routes the share button to shareImg and the back
 * icon to back, keeping both views so their listeners can be removed. unbind nulls the fields,
 * detaches the two listeners and clears the target.
 */
package com.garmenix.apprentice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class ShareIncomeActivity_ViewBinding<T extends ShareIncomeActivity> implements Unbinder {
  protected T target;

  private View btnShareView;

  private View ivBackView;

  @UiThread
  public ShareIncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mtvMoney'", TextView.class);
    target.mtvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mtvInviteCode'", TextView.class);
    target.mivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mivQRCode'", ImageView.class);
    // mlayBG is bound as a plain View; it is the panel that shareImg passes to createImage.
    target.mlayBG = Utils.findRequiredView(source, R.id.lay_qr_bg, "field 'mlayBG'");
    View view;
    // The share and back controls exist only as click targets, so they are stored here rather than
    // in activity fields.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'shareImg'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImg();
      }
    });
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
    // The target is null only after an earlier unbind, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvMoney = null;
    target.mtvInviteCode = null;
    target.mivQRCode = null;
    target.mlayBG = null;

    // Listeners are detached through the saved views, and each reference is then dropped so the
    // binding holds no views.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
