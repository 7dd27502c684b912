/*
 * Walks the Settings rows in turn. It writes a 3000-byte cache file, checks the size shown,
 * confirms clearing it, then checks the update toast, the About version, the agreement URL and the
 * profile screen. Rows are tapped by adapter position 3, 6, 7, 8 and 1.
 */
package com.garmenix.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;
import com.garmenix.me.about.AboutActivity;
import com.garmenix.me.edit.EditUserActivity;
import com.garmenix.me.setting.SettingActivity;
import com.garmenix.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 31: Settings' rows: cache size and clearing, update check, about, agreement, profile. */
public class SettingTest extends AppTest {

    @Test
    public void doesEachRow() throws Exception {
        File cached = new File(app().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // The 3000 bytes are listed as 2K, which is 3000 / 1024 = 2.93 cut to 2.
            out.write(new byte[3000]);
        }
        MainActivity main = meTab();
        click(main, R.id.iv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        assertTrue(screen(setting).contains("清除缓存\n2K\n"));
        RecyclerView menu = setting.findViewById(R.id.rcy_menu);

        tapRow(menu, 3);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle lets the clearing finish before the toast, the 0K row and the deleted file are
        // checked.
        idle();
        assertEquals("清除成功", toast());
        assertTrue(screen(setting).contains("清除缓存\n0K\n"));
        assertFalse(cached.exists());

        tapRow(menu, 6);
        assertEquals("已经是最新版", toast());
        tapRow(menu, 7);
        assertTrue(screen(next(setting, AboutActivity.class)).contains("当前版本: v1.0 (1)"));
        tapRow(menu, 8);
        assertEquals("https://app.example/contract.html", next(setting, WebActivity.class).getIntent().getStringExtra("url"));
        // The result of next is ignored, and the step only requires EditUserActivity to be the
        // screen that was started.
        tapRow(menu, 1);
        next(setting, EditUserActivity.class);
    }
}
