/*
 * Drives a password reset from start to finish against the stub server. It goes from the Me tab to
 * Login and then through the three reset screens, each taken with next from the screen before it.
 * The second screen needs the code the server texted to the seeded phone, so the first screen's
 * tap must come first. The test then checks the password the server stored and that Login accepts
 * it.
 */
package com.garmenix.account;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.login.ForgetPasswordFirstActivity;
import com.garmenix.login.ForgetPasswordSecondActivity;
import com.garmenix.login.ForgetPasswordThreeActivity;
import com.garmenix.login.LoginActivity;
import com.garmenix.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 15: phone, the texted code, a new password, then Login takes the new password. */
public class ForgetPasswordTest extends AppTest {

    @Test
    public void resetsThePasswordWithTheTextedCode() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.lay_bottom_me);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordFirstActivity first = next(login, ForgetPasswordFirstActivity.class);

        // Next starts disabled, and the tap only leads on once a phone has been typed.
        assertFalse(first.findViewById(R.id.btn_next).isEnabled());
        type(first, R.id.et_phone, PHONE);
        click(first, R.id.btn_next);
        ForgetPasswordSecondActivity second = next(first, ForgetPasswordSecondActivity.class);
        type(second, R.id.et_identify, smsCode(PHONE));
        click(second, R.id.btn_next);
        // The third screen only opens if the server accepted the texted code on the second.
        ForgetPasswordThreeActivity three = next(second, ForgetPasswordThreeActivity.class);
        type(three, R.id.et_password, "newpass1");
        click(three, R.id.btn_next);

        assertEquals("修改成功", toast());
        assertEquals("newpass1", server.state().user(PHONE).password);
        // After the change, the third screen opens Login again, where the new password is tried.
        LoginActivity again = next(three, LoginActivity.class);
        type(again, R.id.et_phone, PHONE);
        type(again, R.id.et_password, "newpass1");
        click(again, R.id.btn_login);
        assertEquals("登录成功", toast());
        assertTrue(again.isFinishing());
    }
}
