/*
 * Walks from Login's register link through registering a new phone: asking for a code, reading the
 * code the stub server texted, typing a password and ticking the agreement, then submitting.
 * Registration shows a reward dialog. Only that dialog's button closes the screen and opens Main.
 * The test then checks that the server issued a token for the new phone and stored its password.
 */
package com.garmenix.account;

import android.app.Dialog;
import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.login.LoginActivity;
import com.garmenix.login.RegisterActivity;
import com.garmenix.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 14: the SMS code, the agreement box, register, the reward dialog, then Main. */
public class RegisterTest extends AppTest {

    @Test
    public void registersWithTheTextedCode() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.lay_bottom_me);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tv_register_tip);
        RegisterActivity register = next(login, RegisterActivity.class);

        type(register, R.id.et_phone, "13912345678");
        click(register, R.id.btn_get_identify);
        // Right after the request, the code button is disabled, so a second request can't be made
        // at once.
        assertFalse(register.findViewById(R.id.btn_get_identify).isEnabled());
        type(register, R.id.et_identify, smsCode("13912345678"));
        type(register, R.id.et_password, "secret1");
        // Registration needs the agreement box ticked before the register tap.
        register.findViewById(R.id.cb_check).performClick();
        click(register, R.id.btn_register);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("100金币", ((TextView) dialog.findViewById(R.id.tv_reward_money)).getText().toString());
        // performClick returns true only when a click listener is set, so this also checks that
        // the button is wired.
        assertTrue(dialog.findViewById(R.id.btn_submit).performClick());
        assertTrue(register.isFinishing());
        next(register, MainActivity.class);
        // The token the app now holds must map to the new phone on the server.
        assertEquals("13912345678", server.state().tokens.get(BaseRequest.token));
        assertEquals("secret1", server.state().user("13912345678").password);
    }
}
