/*
 * Wires GetGoldByReadActivity's annotated view fields and its back click to views found under a
 * source view, and undoes that wiring in unbind. The constructor fails if any required id is
 * missing or has the wrong type. unbind can run only once, because it clears target and a second
 * call throws IllegalStateException.
 */
package com.garmenix.me.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class GetGoldByReadActivity_ViewBinding<T extends GetGoldByReadActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public GetGoldByReadActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
        target.mtvReadInfo = Utils.findRequiredViewAsType(source, R.id.tv_read_new_info, "field 'mtvReadInfo'", TextView.class);
        target.mtvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_number, "field 'mtvGoldNumber'", TextView.class);
        target.mRecyRecord = Utils.findRequiredViewAsType(source, R.id.recy_record, "field 'mRecyRecord'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat taps and forwards an accepted click to
        // back().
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtvTitle = null;
        target.mtvReadInfo = null;
        target.mtvGoldNumber = null;
        target.mRecyRecord = null;

        // Removing the listener drops the anonymous class, which captures target, so the view no
        // longer points at the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
