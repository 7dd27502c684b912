/*
 * Sends feedback with text and one gallery picture and checks what the stub server kept. The
 * gallery image is a small PNG that the shadow content resolver serves for a fixed URI, and the
 * pick result is fed back by hand. Once a picture is picked, tapping the same slot opens the
 * full-screen viewer instead of a new pick. Submitting uploads the picture and stores its address
 * with the text.
 */
package com.garmenix.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;
import com.garmenix.me.feedback.DisplayPictureActivity;
import com.garmenix.me.feedback.FeedBackActivity;
import com.garmenix.me.setting.SettingActivity;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: feedback with a picture from the gallery; the picture opens full screen. */
public class FeedbackTest extends AppTest {

    @Test
    public void sendsTextAndAPicture() throws Exception {
        Uri photo = Uri.parse("content://gallery/photos/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering the PNG bytes for the URI lets the screen open the picture as if it came
        // from the gallery.
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        MainActivity main = meTab();
        click(main, R.id.iv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // Row 4 of the Settings menu opens feedback.
        tapRow(setting.findViewById(R.id.rcy_menu), 4);
        FeedBackActivity feedback = next(setting, FeedBackActivity.class);

        type(feedback, R.id.et_desc, "页面加载慢");
        // The counter shows the five typed characters against a limit of 50.
        assertTrue(screen(feedback).contains("5/50"));
        click(feedback, R.id.iv_first_picture);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // With a picture set, the same slot now opens the viewer with that URI.
        click(feedback, R.id.iv_first_picture);
        assertEquals(photo, next(feedback, DisplayPictureActivity.class).getIntent().getData());

        click(feedback, R.id.btn_submit);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
        Map<String, String> kept = server.state().feedback.get(0);
        assertEquals("页面加载慢", kept.get("content"));
        // pic1 holds the uploaded picture's address.
        assertTrue(kept.get("pic1").contains("/upload/"));
    }
}
