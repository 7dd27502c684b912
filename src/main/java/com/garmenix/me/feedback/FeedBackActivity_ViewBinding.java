/*
 * Connects FeedBackActivity's view fields and click methods to its layout. The constructor looks
 * up each view by id, assigns it to the matching field and installs click listeners that forward
 * to choseImg, deletePicture, back and submit. Each clickable view is also kept in a private field
 * so that unbind can remove its listener. unbind nulls the target's fields, clears the listeners
 * and then clears target, so a second call throws IllegalStateException.
 */
package com.garmenix.me.feedback;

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

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * These fields let unbind reach each clicked view after the target's fields are nulled; the back
   * and submit views have no target field at all.
   */
  private View ivFirstPictureView;

  private View ivTwoPictureView;

  private View ivThreePictureView;

  private View ivFirstDeleteView;

  private View ivTwoDeleteView;

  private View ivThreeDeleteView;

  private View ivBackView;

  private View btnSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is absent from source or the view has another type, so
    // the layout and the activity's fields must stay in step.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'metDesc'", EditText.class);
    target.mtvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'mtvDescLength'", TextView.class);
    // Each picture view is both a field and a click target, so it is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_first_picture, "field 'mivFirstPicture' and method 'choseImg'");
    target.mivFirstPicture = Utils.castView(view, R.id.iv_first_picture, "field 'mivFirstPicture'", ImageView.class);
    ivFirstPictureView = view;
    // The clicked view p0 is passed on so that choseImg can switch on its id and pick slot 0, 1 or
    // 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two_picture, "field 'mivTwoPicture' and method 'choseImg'");
    target.mivTwoPicture = Utils.castView(view, R.id.iv_two_picture, "field 'mivTwoPicture'", ImageView.class);
    ivTwoPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_picture, "field 'mivThreePicture' and method 'choseImg'");
    target.mivThreePicture = Utils.castView(view, R.id.iv_three_picture, "field 'mivThreePicture'", ImageView.class);
    ivThreePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg(p0);
      }
    });
    // The three delete badges share deletePicture, which likewise tells the slots apart by the id
    // of p0.
    view = Utils.findRequiredView(source, R.id.iv_first_delete, "field 'mivFirstDelete' and method 'deletePicture'");
    target.mivFirstDelete = Utils.castView(view, R.id.iv_first_delete, "field 'mivFirstDelete'", ImageView.class);
    ivFirstDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePicture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two_delete, "field 'mivTwoDelete' and method 'deletePicture'");
    target.mivTwoDelete = Utils.castView(view, R.id.iv_two_delete, "field 'mivTwoDelete'", ImageView.class);
    ivTwoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePicture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_delete, "field 'mivThreeDelete' and method 'deletePicture'");
    target.mivThreeDelete = Utils.castView(view, R.id.iv_three_delete, "field 'mivThreeDelete'", ImageView.class);
    ivThreeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePicture(p0);
      }
    });
    // Back and submit are bound only as click targets.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is null after the first unbind, a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.metDesc = null;
    target.mtvDescLength = null;
    target.mivFirstPicture = null;
    target.mivTwoPicture = null;
    target.mivThreePicture = null;
    target.mivFirstDelete = null;
    target.mivTwoDelete = null;
    target.mivThreeDelete = null;

    // Listeners are removed before each reference is dropped, since nothing could reach the view
    // afterwards.
    ivFirstPictureView.setOnClickListener(null);
    ivFirstPictureView = null;
    ivTwoPictureView.setOnClickListener(null);
    ivTwoPictureView = null;
    ivThreePictureView.setOnClickListener(null);
    ivThreePictureView = null;
    ivFirstDeleteView.setOnClickListener(null);
    ivFirstDeleteView = null;
    ivTwoDeleteView.setOnClickListener(null);
    ivTwoDeleteView = null;
    ivThreeDeleteView.setOnClickListener(null);
    ivThreeDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
