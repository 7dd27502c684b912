/*
 * Drives the message screen from end to end. Twelve link notices are seeded; the first page shows
 * ten and scrolling to the end loads the other two. A tap opens WebActivity, the title menu's
 * confirm empties both the list and the server's notices, and the announcement page lists three.
 */
package com.garmenix.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;
import com.garmenix.me.message.MessageActivity;
import com.garmenix.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 20: notices paged ten at a time, a tap does the item's action, clear; announcements. */
public class MessageTest extends AppTest {

    @Test
    public void pagesOpensAndClearsMessages() throws Exception {
        State.User user = server.state().user(PHONE);
        // Each notice is inserted at the head, so the list runs from id 12 down to 1 and row 0 is
        // notice 12.
        for (int id = 1; id <= 12; id++) {
            State.Notice n = new State.Notice();
            n.id = id;
            n.title = "通知" + id;
            n.actionType = 1;
            n.link = server.baseUrl() + "notice/" + id;
            user.notices.add(0, n);
        }
        MainActivity main = meTab();
        click(main, R.id.lay_message);
        MessageActivity message = next(main, MessageActivity.class);

        RecyclerView notices = list(message, 0);
        assertEquals(10, notices.getAdapter().getItemCount());
        notices.scrollToPosition(9);
        idle();
        // The idle scroll state is delivered by hand after the scroll so the list's scroll
        // handling runs and asks for the next page. The 10 rows plus 2 give 12.
        notices.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
        assertEquals(12, notices.getAdapter().getItemCount());

        tapRow(notices, 0);
        assertEquals(server.baseUrl() + "notice/12", next(message, WebActivity.class).getIntent().getStringExtra("url"));

        // Pausing and resuming makes the message screen the front screen again after WebActivity
        // was started, before its menu is used.
        pauseAndResume(message);
        idle();
        // The title menu opens a confirm dialog, and its positive button does the clearing, which
        // idle lets finish.
        click(message, R.id.tv_title_menu);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, notices.getAdapter().getItemCount());
        assertTrue(user.notices.isEmpty());

        click(message, R.id.tv_title_notice);
        // Page 1 is the announcements fragment, whose 3 rows come from the stub server.
        assertEquals(3, list(message, 1).getAdapter().getItemCount());
    }

    /**
     * Fragments are taken by index from the support fragment manager, 0 for notices and 1 for
     * announcements. Each fragment's root view is cast to the RecyclerView.
     */
    private RecyclerView list(MessageActivity message, int page) {
        return (RecyclerView) message.getSupportFragmentManager().getFragments().get(page).getView();
    }
}
