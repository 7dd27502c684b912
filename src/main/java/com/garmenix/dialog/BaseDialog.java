/*
 * Base for the app's dialogs: a window with a transparent background, centered, that outside taps
 * do not cancel, plus chainable setters for layout, size, animation and bottom placement. Both
 * constructors run init(), and each setter returns this so subclasses can chain them before
 * show().
 */
package com.garmenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {

    protected WindowManager.LayoutParams attr;
    /**
     * Instance field initializers run after the Dialog constructor returns, so getWindow() already
     * has a window here and init() can use it.
     */
    private Window window = getWindow();

    public BaseDialog(Context context) {
        super(context);
        init();
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {

        window.setBackgroundDrawableResource(android.R.color.transparent);

        setCanceledOnTouchOutside(false);

        attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;

    }

    public BaseDialog setDialogView(int resId) {
        setContentView(resId);
        return this;
    }

    public BaseDialog setSize(int width, int height) {
        attr.width = width;
        attr.height = height;
        window.setAttributes(attr);
        return this;
    }

    public BaseDialog setAnimations(int animId) {
        window.setWindowAnimations(animId);
        return this;
    }

    public BaseDialog setDialogOnBottom() {
        // Unlike setSize, this only edits attr and does not call window.setAttributes;
        // ChoseImgDialog calls it before show(), so the gravity is in place when the window
        // appears.
        attr.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return this;
    }
}
