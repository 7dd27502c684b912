/*
 * Binds the widgets of an EditUserActivity layout to the activity's fields and routes clicks on
 * nine views to its handler methods. The constructor looks up each view by resource id in the
 * given source hierarchy, and the required-view helpers fail at bind time if a view is missing or
 * has the wrong type. Each click listener calls a method on the captured target. unbind reverses
 * the constructor: it nulls the target's fields, detaches every listener and drops every kept
 * reference. It may run only once per binding.
 */
package com.garmenix.me.edit;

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

/**
 * T is bounded by EditUserActivity so the constructor can write the activity's view fields and
 * call its click handlers directly.
 */
public class EditUserActivity_ViewBinding<T extends EditUserActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses it as its already-cleared flag, so
   * it must be nulled last.
   */
  protected T target;

  /**
   * Views that carry a click listener are kept here only so unbind can remove those listeners. The
   * activity's own fields hold the views it reads.
   */
  private View tvInputNickView;

  private View tvSubmitNickView;

  private View layBindWeichatView;

  private View layChoseDateView;

  private View layChoseSexView;

  private View layChoseJobView;

  private View layChoseEduView;

  private View ivBackView;

  private View layChoseImgView;

  @UiThread
  public EditUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    // A single lookup serves both a field and a click handler. The description names both, so an
    // error for a missing view reports everything that depends on it.
    View view = Utils.findRequiredView(source, R.id.tv_input_nick, "field 'mtvNick' and method 'showEditNick'");
    // The view found above is type-checked as a TextView here rather than looked up a second time.
    target.mtvNick = Utils.castView(view, R.id.tv_input_nick, "field 'mtvNick'", TextView.class);
    tvInputNickView = view;
    // The debouncing listener filters rapid repeated taps, so the nickname editor is not opened
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditNick();
      }
    });
    target.mivNick = Utils.findRequiredViewAsType(source, R.id.iv_nick_icon, "field 'mivNick'", ImageView.class);
    target.mivWeiChat = Utils.findRequiredViewAsType(source, R.id.iv_weichat_state, "field 'mivWeiChat'", ImageView.class);
    target.metNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'metNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_nick, "field 'mtvSubmitNick' and method 'setNick'");
    target.mtvSubmitNick = Utils.castView(view, R.id.tv_submit_nick, "field 'mtvSubmitNick'", TextView.class);
    tvSubmitNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNick();
      }
    });
    target.mtvChoseSex = Utils.findRequiredViewAsType(source, R.id.tv_chose_sex, "field 'mtvChoseSex'", TextView.class);
    target.mtvChoseAge = Utils.findRequiredViewAsType(source, R.id.tv_chose_year, "field 'mtvChoseAge'", TextView.class);
    target.mtvChoseEducation = Utils.findRequiredViewAsType(source, R.id.tv_chose_education, "field 'mtvChoseEducation'", TextView.class);
    target.mtvChoseJob = Utils.findRequiredViewAsType(source, R.id.tv_chose_job, "field 'mtvChoseJob'", TextView.class);
    target.mtvWeiChatState = Utils.findRequiredViewAsType(source, R.id.tv_weichat_state, "field 'mtvWeiChatState'", TextView.class);
    // This layout row is bound only for its click. The activity has no field for it, so the kept
    // reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.lay_bind_weichat, "method 'bindWeichat'");
    layBindWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWeichat();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_date, "method 'choseDatePicker'");
    layChoseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_sex, "method 'choseSex'");
    layChoseSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_job, "method 'choseJob'");
    layChoseJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_edu, "method 'choseEducation'");
    layChoseEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseEducation();
      }
    });
    // The back button uses the same debounced listener, so a quick double tap calls back() only
    // once.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_img, "method 'choseImg'");
    layChoseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws. Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields keeps it from holding on to views after the layout is
    // gone.
    target.mtvTitle = null;
    target.mivHead = null;
    target.mtvNick = null;
    target.mivNick = null;
    target.mivWeiChat = null;
    target.metNick = null;
    target.mtvSubmitNick = null;
    target.mtvChoseSex = null;
    target.mtvChoseAge = null;
    target.mtvChoseEducation = null;
    target.mtvChoseJob = null;
    target.mtvWeiChatState = null;

    // Each listener is an anonymous class that captures target. Clearing the listeners cuts the
    // path from the views back to the activity before the references are dropped.
    tvInputNickView.setOnClickListener(null);
    tvInputNickView = null;
    tvSubmitNickView.setOnClickListener(null);
    tvSubmitNickView = null;
    layBindWeichatView.setOnClickListener(null);
    layBindWeichatView = null;
    layChoseDateView.setOnClickListener(null);
    layChoseDateView = null;
    layChoseSexView.setOnClickListener(null);
    layChoseSexView = null;
    layChoseJobView.setOnClickListener(null);
    layChoseJobView = null;
    layChoseEduView.setOnClickListener(null);
    layChoseEduView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layChoseImgView.setOnClickListener(null);
    layChoseImgView = null;

    // Done last, so that a failure partway through leaves target set and the state does not look
    // fully cleared.
    this.target = null;
  }
}
