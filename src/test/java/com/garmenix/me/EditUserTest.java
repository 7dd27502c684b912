/*
 * Edits the signed-in user's profile on the edit screen and checks what the stub server kept. The
 * nick is typed and submitted. Birth date, sex, job and education each go through a picker dialog
 * driven by pick. The portrait goes through a gallery pick and a crop whose results are fed back
 * by hand, with the cropped file written by the test, and is then uploaded.
 */
package com.garmenix.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.base.Constant;
import com.garmenix.main.MainActivity;
import com.garmenix.me.edit.EditUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: nick, birth date, sex, job, education and portrait are kept by the server. */
public class EditUserTest extends AppTest {

    @Test
    public void editsTheProfile() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.lay_info);
        EditUserActivity edit = next(main, EditUserActivity.class);
        assertTrue(screen(edit).contains("演示用户"));
        assertTrue(screen(edit).contains("已绑定"));

        click(edit, R.id.tv_input_nick);
        type(edit, R.id.et_nick, "小明");
        click(edit, R.id.tv_submit_nick);
        // Index -1 submits the wheel's current value, so the birth date and the job keep what the
        // picker opened with; the job is stored as career 101.
        pick(edit, R.id.lay_chose_date, -1);
        // Sex index 1 is stored as 1, and education index 4 as 4, and each is shown by its label
        // below.
        pick(edit, R.id.lay_chose_sex, 1);
        pick(edit, R.id.lay_chose_job, -1);
        pick(edit, R.id.lay_chose_edu, 4);
        State.User user = server.state().user(PHONE);
        assertEquals("小明", user.nick);
        assertEquals("1990-01-01", user.birth);
        assertEquals(1, user.sex);
        assertEquals(101, user.career);
        assertEquals(4, user.edu);
        assertTrue(screen(edit).contains("小明\n"));
        assertTrue(screen(edit).contains("男\n"));
        assertTrue(screen(edit).contains("中学生\n"));
        assertTrue(screen(edit).contains("大学本科\n"));

        click(edit, R.id.lay_chose_img);
        // The gallery choice starts a pick, and its result with a content URI makes the screen
        // start a crop next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_chose_picture));
        Intent pickIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The test writes the crop's output itself, a 40 by 40 PNG, to tempCrop.png in the app's
        // root folder, where the screen reads it once the crop result arrives.
        try (FileOutputStream out = new FileOutputStream(new File(Constant.APP_ROOT_DIR, "tempCrop.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        // idle lets the upload run; the server keeps one upload, and the portrait address points
        // into /upload/.
        idle();
        assertEquals(1, server.state().uploads.size());
        assertTrue(user.portrait, user.portrait.contains("/upload/"));
    }

    /**
     * This overload clicks a view that belongs to no activity, such as one inside a dialog, and
     * then idles.
     */
    private void click(android.view.View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Opens a row's picker, turns its last wheel to index (or keeps it when -1) and submits. */
    private void pick(Activity a, int row, int index) {
        click(a, row);
        // The dialog's content holds the picker layout: its first child is the row of wheels, and
        // its second child is the submit button.
        ViewGroup layout = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup picker = (ViewGroup) layout.getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(0);
        // Only the last wheel is turned, which is the single wheel for sex or education.
        NumberPicker wheel = (NumberPicker) wheels.getChildAt(wheels.getChildCount() - 1);
        if (index >= 0) {
            // NumberPicker.setValue does not notify the change listener, so the listener is called
            // by hand to tell the dialog the new index.
            wheel.setValue(index);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        }
        click(picker.getChildAt(1));
    }
}
