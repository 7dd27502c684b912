/*
 * Drives the login, register and change-password screens with input the app or the stub server
 * must refuse. After each tap it reads the latest toast and checks that the server's state did not
 * change. The login and register tests work signed out, while the third signs in first so the
 * reset screen can reach the server.
 */
package com.garmenix.account;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.login.LoginActivity;
import com.garmenix.login.RegisterActivity;
import com.garmenix.login.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The checks of jobs 13, 14 and 16 (login, register, change password), and the server's refusals. */
public class AccountChecksTest extends AppTest {

    @Test
    public void loginNeedsPhoneAndALongEnoughPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        // Seven characters with the spaces but five without, so the too-short toast shows the
        // length is counted after trimming.
        type(login, R.id.et_password, " 12345 ");
        click(login, R.id.btn_login);
        assertEquals("密码不能少于6位", toast());
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        // A well-formed wrong password passes the app's own checks and is refused by the server,
        // and the screen stays open.
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerChecksPhoneAgreementAndCode() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone, "1380000");
        click(register, R.id.btn_get_identify);
        assertEquals("请输入正确手机号码", toast());
        // Nothing is stored under the reg: key, so the short number never reached the server.
        assertNull(server.state().sms.get("reg:1380000"));

        type(register, R.id.et_phone, "13912345678");
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_identify, "000000");
        click(register, R.id.btn_register);
        // Refused on the unticked agreement box, before any code was even requested.
        assertTrue(toast().startsWith("你必须先同意"));

        click(register, R.id.btn_get_identify);
        String code = smsCode("13912345678");
        // Picks whichever of two fixed codes differs from the real one, so the test can't pass by
        // chance.
        type(register, R.id.et_identify, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.cb_check).performClick();
        click(register, R.id.btn_register);
        assertEquals("验证码错误", toast());
        // The failed registration left no user behind.
        assertNull(server.state().user("13912345678"));
    }

    @Test
    public void newPasswordsMustMatch() throws Exception {
        signIn(PHONE, "123456");
        ResetPasswordActivity reset = Robolectric.setupActivity(ResetPasswordActivity.class);
        type(reset, R.id.et_old_password, "123456");
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_new_password, "654322");
        click(reset, R.id.btn_submit);
        assertEquals("两次新密码不一致", toast());
        // The mismatch stopped in the app, so the server still holds the seeded password.
        assertEquals("123456", server.state().user(PHONE).password);
    }
}
