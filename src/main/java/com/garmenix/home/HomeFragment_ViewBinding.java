/*
 * Butter Knife view binding for HomeFragment. The constructor looks up the three required views by
 * id into the fragment's fields and routes clicks on the channel-control icon to channelControl
 * through a debouncing listener. unbind nulls those fields, removes the listener and clears the
 * target, so a second unbind throws.
 */
package com.garmenix.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;
import com.garmenix.view.CountSlideView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivChannelControlView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or has another type; the quoted text names the field in that
    // error.
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", TabLayout.class);
    target.mCountSlideView = Utils.findRequiredViewAsType(source, R.id.count_slide, "field 'mCountSlideView'", CountSlideView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_channel_control, "method 'channelControl'");
    ivChannelControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channelControl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabChannel = null;
    target.mCountSlideView = null;
    target.mViewPager = null;

    ivChannelControlView.setOnClickListener(null);
    ivChannelControlView = null;

    this.target = null;
  }
}
