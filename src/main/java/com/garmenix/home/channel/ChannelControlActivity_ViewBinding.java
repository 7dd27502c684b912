/*
 * Butter Knife view binding for ChannelControlActivity. It fills the title, tip text, both grids
 * and the edit button from required views. The edit button both fills a field and sends clicks to
 * editChannel, and the back icon sends clicks to back, both through debouncing listeners. unbind
 * nulls the fields, removes both listeners and clears the target, so a second unbind throws.
 */
package com.garmenix.home.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;
import com.garmenix.view.DragGrid;
import com.garmenix.view.OtherGridView;

public class ChannelControlActivity_ViewBinding<T extends ChannelControlActivity> implements Unbinder {
  protected T target;

  /**
   * Kept alongside mbtEdit so unbind can detach the click listener even after the field has been
   * nulled.
   */
  private View btnEditView;

  private View ivBackView;

  @UiThread
  public ChannelControlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvEditChannelTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_channel_tip, "field 'mtvEditChannelTip'", TextView.class);
    target.userGridView = Utils.findRequiredViewAsType(source, R.id.userGridView, "field 'userGridView'", DragGrid.class);
    target.otherGridView = Utils.findRequiredViewAsType(source, R.id.otherGridView, "field 'otherGridView'", OtherGridView.class);
    // Looked up once as a plain view, then cast for the field, so one lookup serves both the field
    // and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mbtEdit' and method 'editChannel'");
    target.mbtEdit = Utils.castView(view, R.id.btn_edit, "field 'mbtEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChannel();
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
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvEditChannelTip = null;
    target.userGridView = null;
    target.otherGridView = null;
    target.mbtEdit = null;

    // Removing listeners drops their reference to the activity through the captured target.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
