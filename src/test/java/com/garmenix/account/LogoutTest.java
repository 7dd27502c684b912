/*
 * Signs the seeded user in, opens Settings from the Me tab and confirms the logout dialog. It then
 * checks that the token is cleared both in memory and in saved preferences. Settings finishes with
 * a result, which the test hands back to Main by hand so Main can react to it. Main then shows the
 * Home tab's icon disabled and redraws Me as signed out.
 */
package com.garmenix.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.main.MainActivity;
import com.garmenix.me.setting.SettingActivity;
import com.garmenix.sp.RequestSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: log out from Settings: the token goes, Home shows, Me shows signed-out with the full menu. */
public class LogoutTest extends AppTest {

    @Test
    public void logsOutFromSettings() throws Exception {
        // The user gets a master before Me first loads, so the menu drawn at the start is the one
        // for a user with a master.
        server.state().user(PHONE).master = "13900000000";
        MainActivity main = meTab();
        assertEquals("演示用户", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        click(main, R.id.iv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.tv_logout);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm click's work is posted, so idle lets it run before the checks.
        idle();

        assertTrue(setting.isFinishing());
        assertEquals("", BaseRequest.token);
        assertEquals("", RequestSp.getToken());
        // Robolectric does not deliver a finished activity's result to its caller on its own, so
        // Settings' result code is passed to Main here, matched by the intent that started
        // Settings.
        shadowOf(main).receiveResult(setting.getIntent(), shadowOf(setting).getResultCode(), null);
        idle();
        assertFalse(main.findViewById(R.id.iv_bottom_home).isEnabled());
        assertEquals("请登录/注册", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // Ten rows is the full menu shown to a signed-out user.
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.rcy_menu)).getAdapter().getItemCount());
    }
}
