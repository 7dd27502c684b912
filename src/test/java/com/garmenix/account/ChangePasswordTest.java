/*
 * Walks from the Me tab through Settings to the password screen and changes the seeded user's
 * password. It then checks the toast, that the screen closes, and that the stub server now holds
 * the new password.
 */
package com.garmenix.account;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.login.ResetPasswordActivity;
import com.garmenix.main.MainActivity;
import com.garmenix.me.setting.SettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 16: Settings' first row changes the password (old, new, repeat). */
public class ChangePasswordTest extends AppTest {

    @Test
    public void changesThePasswordFromSettings() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.iv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // Row 0 is the first name in SettingPresent.getMenu, so reordering that list moves this
        // row.
        tapRow(setting.findViewById(R.id.rcy_menu), 0);
        ResetPasswordActivity reset = next(setting, ResetPasswordActivity.class);

        // Submit starts disabled while the three fields are empty.
        assertFalse(reset.findViewById(R.id.btn_submit).isEnabled());
        type(reset, R.id.et_old_password, "123456");
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_new_password, "654321");
        click(reset, R.id.btn_submit);

        assertEquals("修改成功!", toast());
        assertTrue(reset.isFinishing());
        // Checks the server's stored password as well as the toast.
        assertEquals("654321", server.state().user(PHONE).password);
    }
}
