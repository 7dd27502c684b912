/*
 * Connects a LoginActivity to its layout: the constructor finds the title, phone and password
 * views and writes them into the activity's fields, then finds each clickable view and sets a
 * listener that calls the matching activity method. Each listener extends ButterKnife's
 * DebouncingOnClickListener, so rapid repeat clicks are dropped before reaching the activity.
 * unbind reverses all of this, removing the listeners and clearing the fields, and may run only
 * once per binding.
 */
package com.garmenix.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmenix.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {

    /**
     * Held until unbind; the listeners call methods on it, and a null value marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Each clickable view is kept so unbind can remove its listener; the three field views need no
     * entry here because they carry no listener.
     */
    private View deleteAccountView;
    private View backView;
    private View layRegisterView;
    private View registerTipView;
    private View forgetPasswordView;
    private View loginView;
    private View showPasswordView;

    @UiThread
    public LoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, using the quoted description, when the id is missing from
        // the layout or the view has another type, so a layout mismatch shows up at bind time.
        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
        target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
        target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete_account, "method 'deletePhone'");
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletePhone();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // lay_register and tv_register_tip both lead to register, each with its own listener and
        // its own stored view.
        view = Utils.findRequiredView(source, R.id.lay_register, "method 'register'");
        layRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_tip, "method 'register'");
        registerTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
        showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked view to the TextView parameter of
                // togglePasswordShow, so the handler can relabel that same view.
                target.togglePasswordShow(Utils.castParam(v, "doClick", 0, "togglePasswordShow", 0));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, since the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mtvTitle = null;
        target.metPhone = null;
        target.metPassword = null;

        // Each listener is removed before its view reference is dropped, so a later click on that
        // view no longer reaches the activity.
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        backView.setOnClickListener(null);
        backView = null;
        layRegisterView.setOnClickListener(null);
        layRegisterView = null;
        registerTipView.setOnClickListener(null);
        registerTipView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;


        // Clearing target last keeps the null check above as the marker of a finished unbind.
        this.target = null;
    }
}
