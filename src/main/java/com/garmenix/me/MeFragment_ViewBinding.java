/*
 * Connects MeFragment to its inflated layout. The constructor looks up each view by id, stores it
 * in the fragment's annotated field, and attaches click listeners that call onClickHead, editUser,
 * messageView and settingView. It keeps its own references to the clickable views so that unbind
 * can remove their listeners. unbind nulls every field it set and then target, so a second call
 * throws.
 */
package com.garmenix.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  private View layHeadView;

  private View layHeadImgView;

  private View layInfoView;

  private View layMessageView;

  private View ivSettingView;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field or method when the layout lacks the id, so
    // layout ids and the fragment's annotations must match.
    target.mRcyMenu = Utils.findRequiredViewAsType(source, R.id.rcy_menu, "field 'mRcyMenu'", RecyclerView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadImage'", ImageView.class);
    target.mtvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mtvName'", TextView.class);
    target.mtvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_user_number, "field 'mtvInviteNumber'", TextView.class);
    // mUnreadMsg is declared as a plain View, so no type is checked for it.
    target.mUnreadMsg = Utils.findRequiredView(source, R.id.view_unread_msg, "field 'mUnreadMsg'");
    target.mtvGold = Utils.findRequiredViewAsType(source, R.id.tv_my_gold, "field 'mtvGold'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mtvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_head, "method 'onClickHead'");
    layHeadView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_head_img, "method 'editUser'");
    layHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUser();
      }
    });
    // lay_head_img and lay_info both route to editUser, each with its own listener and stored
    // reference.
    view = Utils.findRequiredView(source, R.id.lay_info, "method 'editUser'");
    layInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_message, "method 'messageView'");
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'settingView'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is set in the constructor and cleared last below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyMenu = null;
    target.mHeadImage = null;
    target.mtvName = null;
    target.mtvInviteNumber = null;
    target.mUnreadMsg = null;
    target.mtvGold = null;
    target.mtvMoney = null;

    // Listeners are removed before the references are dropped, because these references are the
    // only way to reach the views here.
    layHeadView.setOnClickListener(null);
    layHeadView = null;
    layHeadImgView.setOnClickListener(null);
    layHeadImgView = null;
    layInfoView.setOnClickListener(null);
    layInfoView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;

    this.target = null;
  }
}
