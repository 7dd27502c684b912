/*
 * Wires GuideActivity's ViewPager and three ImageView fields from a view tree through ButterKnife.
 * The constructor looks up each required view by id and casts it to the field's type. If a view is
 * absent or of another type, binding fails there rather than leaving a null field. Calls must come
 * in order: construct once, then unbind once.
 */
package com.garmenix.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmenix.R;

/**
 * Binds GuideActivity's pager and its three page dots.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, so a second unbind throws instead of
   * clearing twice.
   */
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content, "field 'mViewPager'", ViewPager.class);
    target.mivOne = Utils.findRequiredViewAsType(source, R.id.iv_point_one, "field 'mivOne'", ImageView.class);
    target.mivTwo = Utils.findRequiredViewAsType(source, R.id.iv_point_two, "field 'mivTwo'", ImageView.class);
    target.mivThree = Utils.findRequiredViewAsType(source, R.id.iv_point_three, "field 'mivThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mivOne = null;
    target.mivTwo = null;
    target.mivThree = null;

    this.target = null;
  }
}
