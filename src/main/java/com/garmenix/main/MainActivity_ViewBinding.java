/*
 * Connects MainActivity's six tab icon and label fields to the layout. It routes clicks on the
 * three bottom tab containers to chose, passing the clicked view so that chose can switch on its
 * id. Every lookup is required, and every listener is debouncing. The three container views are
 * kept so that unbind can remove their listeners before clearing the target's fields. A second
 * unbind throws.
 */
package com.garmenix.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; the tab containers are click sources, not bound fields.
   */
  private View homeView;

  private View videoView;

  private View meView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mivHome = Utils.findRequiredViewAsType(source, R.id.iv_bottom_home, "field 'mivHome'", ImageView.class);
    target.mivVideo = Utils.findRequiredViewAsType(source, R.id.iv_bottom_video, "field 'mivVideo'", ImageView.class);
    target.mivMe = Utils.findRequiredViewAsType(source, R.id.iv_bottom_me, "field 'mivMe'", ImageView.class);
    target.mtvHome = Utils.findRequiredViewAsType(source, R.id.tv_bottom_home, "field 'mtvHome'", TextView.class);
    target.mtvVideo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_video, "field 'mtvVideo'", TextView.class);
    target.mtvMe = Utils.findRequiredViewAsType(source, R.id.tv_bottom_me, "field 'mtvMe'", TextView.class);
    // Each container is looked up by id, and the description text is used in the error if the view
    // is missing.
    View view = Utils.findRequiredView(source, R.id.lay_bottom_home, "method 'chose'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked container, whose id chose maps to a tab index.
        target.chose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bottom_video, "method 'chose'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bottom_me, "method 'chose'");
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind throws rather than dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mivHome = null;
    target.mivVideo = null;
    target.mivMe = null;
    target.mtvHome = null;
    target.mtvVideo = null;
    target.mtvMe = null;

    homeView.setOnClickListener(null);
    homeView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    meView.setOnClickListener(null);
    meView = null;

    this.target = null;
  }
}
