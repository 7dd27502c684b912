package com.garmenix.account;

import android.support.v7.widget.RecyclerView;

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
        signIn("13800000000", "123456");
        MainActivity main = startApp();
        click(main, R.id.lay_bottom_me);
        click(main, R.id.iv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        ((RecyclerView) setting.findViewById(R.id.rcy_menu)).getChildAt(0).performClick();
        ResetPasswordActivity reset = next(setting, ResetPasswordActivity.class);

        assertFalse(reset.findViewById(R.id.btn_submit).isEnabled());
        type(reset, R.id.et_old_password, "123456");
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_new_password, "654321");
        click(reset, R.id.btn_submit);

        assertEquals("修改成功!", toast());
        assertTrue(reset.isFinishing());
        assertEquals("654321", server.state().user("13800000000").password);
    }
}
