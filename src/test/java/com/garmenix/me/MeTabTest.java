/*
 * Checks the Me tab's header and menu text for the signed-in demo user, with gold first set to 230
 * so the shown value is known.
 */
package com.garmenix.me;

import android.view.View;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 18: the Me tab shows the user's nick, gold, money, invited count, unread dot and menu. */
public class MeTabTest extends AppTest {

    @Test
    public void showsTheUserAndTheMenu() throws Exception {
        server.state().user(PHONE).gold = 230;
        MainActivity main = meTab();
        String shown = screen(main);
        // Each contains check matches consecutive lines of the screen text, so it also fixes their
        // order. Passing shown as the message prints the whole screen on failure.
        assertTrue(shown, shown.contains("演示用户\n已邀请好友: 0\n"));
        assertTrue(shown, shown.contains("当前金币: 230\n我的零钱: 15.00\n"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_unread_msg).getVisibility());
        assertTrue(shown, shown.contains("赚金币\n阅读文章赚金币\n>\n邀请好友得金币\n"));
        assertTrue(shown, shown.contains("输入师父邀请码\n>\n常见问题\n>\n新手指引\n>\n"));
    }
}
