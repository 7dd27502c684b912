/*
 * Clickable text span that forwards taps to the listener's clickAliAccount and draws its text in a
 * fixed colour.
 */
package com.garmenix.view.clickable;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class SetAliAccountClickSpan extends ClickableSpan {
    IClickWithdrawListener listener;

    @Override
    public void onClick(View widget) {
        // With no listener set, a tap does nothing.
        if (listener != null) {
            listener.clickAliAccount();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the standard link styling first; the next line then overrides
        // only the colour.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#346ebc"));
    }

    public void setListener(IClickWithdrawListener listener) {
        this.listener = listener;
    }
}
