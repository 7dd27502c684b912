/*
 * Starts the app against the stub server after setting the server's version config. It then checks
 * the home screen, the single device report, the loaded ads and the config text, and the update
 * dialog that the start leaves open.
 */
package com.garmenix.shell;

import android.app.Dialog;
import android.view.View;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.base.Constant;
import com.garmenix.dialog.UpdateDialog;
import com.garmenix.main.MainActivity;
import com.garmenix.utils.ADUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the start reports the device, keeps the ads, reads the config and offers a forced update. */
public class StartTest extends AppTest {

    @Test
    public void startsWithHomeAndItsRequests() throws Exception {
        // The app reports app_version "1" while the server offers version 2, so an update is due.
        // The test reads optional 0 as forced: the submit button shows and the optional cancel
        // button is gone.
        server.state().version.put("v", 2);
        server.state().version.put("optional", 0);
        MainActivity main = startApp();

        assertTrue(screen(main).contains("推荐"));
        assertEquals(1, server.state().clientReports.size());
        assertEquals("1", server.state().clientReports.get(0).get("app_version"));
        assertEquals(3, ADUtils.getADData().getData().getAds().size());
        assertEquals("看新闻赚金币", Constant.WECHAT_OFFICIAL_ACCOUNT);

        // getLatestDialog gives the most recently created dialog, so the update dialog must be the
        // last one made during the start.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_optional_cancel).getVisibility());
    }
}
