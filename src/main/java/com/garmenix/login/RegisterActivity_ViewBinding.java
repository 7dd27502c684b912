/*
 * Connects a RegisterActivity to its layout: the constructor writes six views into the activity's
 * fields and attaches debounced click listeners that call five activity methods. The code button
 * is both a field and a click target, so one lookup serves both. unbind clears the fields, removes
 * every listener and marks the binding as finished, and fails if called again.
 */
package com.garmenix.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {

    protected T target;

    /**
     * Only views with a listener are kept here, because unbind needs them to remove those
     * listeners.
     */
    private View getIdentifyView;
    private View backView;
    private View showPasswordView;
    private View registerView;
    private View lawView;

    @UiThread
    public RegisterActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
        target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
        target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
        target.mcbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mcbCheck'", CheckBox.class);

        View view;
        // The description names both uses, so a missing id reports the field and the method
        // together.
        view = Utils.findRequiredView(source, R.id.btn_get_identify, "field 'mbtIdentify' and method 'getSmsIdentify'");
        // castView checks that the found view is a Button before it is stored as mbtIdentify.
        target.mbtIdentify = Utils.castView(view, R.id.btn_get_identify, "field 'mbtIdentify'", Button.class);
        getIdentifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSmsIdentify();
            }
        });

        // The code input has no listener, so it is bound with a plain typed lookup and not kept in
        // a field of this class.
        target.metIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'metIdentify'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
        showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is cast to TextView so togglePasswordShow can relabel it.
                target.togglePasswordShow(Utils.castParam(v, "doClick", 0, "togglePasswordShow", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_law, "method 'seeLaw'");
        lawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.seeLaw();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mtvTitle = null;
        target.metPhone = null;
        target.metPassword = null;
        target.mcbCheck = null;
        // mbtIdentify and getIdentifyView point at the same button; the activity field is cleared
        // here and the listener below.
        target.mbtIdentify = null;
        target.metIdentify = null;

        getIdentifyView.setOnClickListener(null);
        getIdentifyView = null;
        backView.setOnClickListener(null);
        backView = null;
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        lawView.setOnClickListener(null);
        lawView = null;

        // Nulling target last is what the null check at the top relies on.
        this.target = null;
    }
}
