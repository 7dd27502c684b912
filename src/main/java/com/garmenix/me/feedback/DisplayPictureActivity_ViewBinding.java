/*
 * Wires DisplayPictureActivity's picture ImageView and routes a click on the back icon, through a
 * debouncing listener, to the activity's back method. The back view has no activity field, so the
 * binding keeps it alone so that unbind can remove its listener. unbind then clears the picture
 * field and target, and a second call throws.
 */
package com.garmenix.me.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

/**
 * Binds DisplayPictureActivity's picture and its back click.
 */
public class DisplayPictureActivity_ViewBinding<T extends DisplayPictureActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public DisplayPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mivPicture'", ImageView.class);
    // Found without a cast, since only its click is bound.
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
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mivPicture = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
