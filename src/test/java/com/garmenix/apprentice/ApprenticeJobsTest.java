/*
 * Covers the invite and apprentice screens against the stub server's state. It tests entering a
 * master's invite code, the invite-friends screen with its code, friends and their gold, the
 * income poster, the two apprentice fragments, and the WeChat callback. Helpers put users straight
 * into the server state, open the invite-code screen from the Me menu and enter a code there. Each
 * test then reads what the screens show and what the server kept. Every test but the WeChat one
 * starts with the seeded user signed in through meTab.
 */
package com.garmenix.apprentice;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;
import com.garmenix.me.invite.InviteCodeActivity;
import com.garmenix.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22, 23, 27, 34, 35: invite friends, show income, a master's invite code, the apprentice fragments, WeChat. */
public class ApprenticeJobsTest extends AppTest {

    /** A user who has code; master is the phone of his master, or null. */
    void user(String phone, String nick, String code, String master) {
        // The user goes straight into the server's map keyed by phone, so the server knows him
        // without a sign-up. His joined time is what the friends list shows.
        State.User u = new State.User();
        u.phone = phone;
        u.password = "123456";
        u.nick = nick;
        u.code = code;
        u.master = master;
        u.joined = "2024-03-01 08:00";
        server.state().users.put(phone, u);
    }

    InviteCodeActivity inviteCode() throws Exception {
        MainActivity main = meTab();
        // Row 7 of the Me menu opens the invite-code screen.
        tapRow(main.findViewById(R.id.rcy_menu), 7);
        return next(main, InviteCodeActivity.class);
    }

    /** Types code and taps the red bag; true when the bag opened. */
    boolean enter(InviteCodeActivity a, String code) {
        type(a, R.id.ed_invite_code, code);
        click(a, R.id.iv_red_bag);
        // The success layout becoming visible is the sign the bag opened; each refused code leaves
        // it hidden.
        return a.findViewById(R.id.lay_success).getVisibility() == View.VISIBLE;
    }

    /** Taps a fragment's view; the idle lets ButterKnife's debounce take taps again. */
    void tap(View root, int id) {
        // Asserting performClick also checks that a listener is attached to the view.
        assertTrue(root.findViewById(id).performClick());
        idle();
    }

    /** Job 27. */
    @Test
    public void mastersInviteCodeOpensTheRedBag() throws Exception {
        user("13900000001", "师父", "MASTER", null);
        InviteCodeActivity a = inviteCode();

        // The code belongs to the user just added. So the bag opens, shows the amount and hides
        // the input, and the server records that user as the seeded user's master.
        assertTrue(enter(a, "MASTER"));
        assertEquals("50", ((TextView) a.findViewById(R.id.tv_invite_money)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.lay_input).getVisibility());
        assertEquals("13900000001", server.state().user(PHONE).master);
    }

    /** Job 27's refusals: empty, one's own, unknown, a second code. */
    @Test
    public void inviteCodeRefused() throws Exception {
        user("13900000001", "师父", "MASTER", null);
        InviteCodeActivity a = inviteCode();

        // Each refusal leaves the bag closed and shows its own toast: an empty code, the seeded
        // user's own code, and a code nobody has.
        assertFalse(enter(a, ""));
        assertEquals("请输入邀请码", toast());
        assertFalse(enter(a, "DEMO88"));
        assertEquals("不能输入自己的邀请码", toast());
        assertFalse(enter(a, "NOSUCH"));
        assertEquals("邀请码不存在", toast());
        assertTrue(enter(a, "MASTER"));
        // A fresh screen is built after the code was accepted. So refusing a second code can't
        // come from the first screen's hidden input, and the bag stays visible there.
        InviteCodeActivity again = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        assertFalse(enter(again, "MASTER"));
        assertEquals("你已经输入过邀请码", toast());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_red_bag).getVisibility());
    }

    /** Job 22. */
    @Test
    public void inviteFriendsShowsCodeFriendsAndTheirGold() throws Exception {
        // The friend's master is the seeded phone, which makes him an apprentice of the signed-in
        // user.
        user("13900000002", "小明", "APPR01", PHONE);
        // A gold record of kind apprentice, from the friend and dated today by the server's clock,
        // is what the friends-gold list shows with its time and amount.
        State.Rec gold = new State.Rec();
        gold.day = server.state().today().toString();
        gold.time = gold.day + " 10:00";
        gold.kind = "apprentice";
        gold.from = "13900000002";
        gold.amount = 2;
        server.state().user(PHONE).golds.add(gold);
        MainActivity main = meTab();
        // Row 2 of the Me menu opens the invite-friends screen.
        tapRow(main.findViewById(R.id.rcy_menu), 2);
        ApprenticeActivity a = next(main, ApprenticeActivity.class);

        assertTrue(screen(a).contains("DEMO88\n"));
        assertTrue(screen(a).contains("小明\n2024-03-01 08:00"));
        // The gold tab switches the list from friends to the gold the friends brought in.
        click(a, R.id.tv_friends_gold);
        assertTrue(screen(a).contains("小明\n" + gold.time + "\n+2金币"));
        // Tapping the code copies it to the system clipboard, which is read back below.
        click(a, R.id.lay_invite_code);
        assertEquals("邀请码已复制", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DEMO88", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Sharing opens a choice dialog; its first item is taken.
        click(a, R.id.lay_share_weichat);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功!", toast());
    }

    /** Job 23. */
    @Test
    public void incomePosterIsMadeIntoAnImageAndShared() throws Exception {
        MainActivity main = meTab();
        tapRow(main.findViewById(R.id.rcy_menu), 2);
        ApprenticeActivity apprentice = next(main, ApprenticeActivity.class);
        click(apprentice, R.id.lay_share_income);
        ShareIncomeActivity share = next(apprentice, ShareIncomeActivity.class);

        // A user with no earnings shows 0.00 beside his own code on the poster.
        assertTrue(screen(share).contains("0.00\n我的邀请码\nDEMO88"));
        assertNotNull(((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable());
        click(share, R.id.btn_share);
        // The share tap draws the poster into a PNG in the external cache before the share choice
        // appears; a non-zero length shows the file was written.
        assertTrue(new File(share.getExternalCacheDir(), "share_income.png").length() > 0);
        // Here item 2 of the share dialog is picked, where the friends test picked item 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("分享成功!", toast());
    }

    /** Job 34 (public start). */
    @Test
    public void apprenticeFragmentsShowTheirListsAndButtons() throws Exception {
        // The poster later shows 2.40, which matches this convert record's 240 fen rather than the
        // 2585 fen balance.
        State.User me = server.state().user(PHONE);
        me.money = 2585;
        State.Rec earned = new State.Rec();
        earned.kind = "convert";
        earned.amount = 240;
        me.moneys.add(earned);
        meTab(); // the invite fragment's poster takes the user the Me tab loaded
        // A plain FragmentActivity hosts both fragments, and commitNow attaches them at once so
        // their views exist for the checks.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyApprenticeFragment mine = new MyApprenticeFragment();
        InviteApprenticeFragment invite = new InviteApprenticeFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, mine).add(android.R.id.content, invite).commitNow();
        View my = mine.getView();

        // The left menu tab starts disabled and the no-apprentice view shows. Tapping the right
        // tab disables it, enables the left one and hides the gold column.
        assertFalse(my.findViewById(R.id.tv_menu_left).isEnabled());
        assertEquals(View.VISIBLE, my.findViewById(R.id.lay_no_apprentice).getVisibility());
        tap(my, R.id.tv_menu_right);
        assertFalse(my.findViewById(R.id.tv_menu_right).isEnabled());
        assertTrue(my.findViewById(R.id.tv_menu_left).isEnabled());
        assertEquals(View.GONE, my.findViewById(R.id.tv_table_gold).getVisibility());

        RecyclerView rows = invite.getView().findViewById(R.id.rcy_data);
        // The invite fragment's list holds four rows.
        assertEquals(4, rows.getAdapter().getItemCount());
        tap(invite.getView(), R.id.lay_share_income);
        // The fragment starts the poster screen from its host, so next reads it from the host
        // activity.
        ShareIncomeActivity share = next(host, ShareIncomeActivity.class);
        assertTrue(screen(share).contains("2.40\n我的邀请码\nDEMO88"));
        assertNotNull(((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    /** Job 35 (public start): WeChat's callback is declared, open to WeChat, and starts. */
    @Test
    public void weChatCallbackIsDeclared() throws Exception {
        // The callback must be exported so that WeChat can start it from outside the app; building
        // it checks that it starts.
        assertTrue(app().getPackageManager().getActivityInfo(new ComponentName(app(), WXEntryActivity.class), 0).exported);
        Robolectric.buildActivity(WXEntryActivity.class).setup();
    }
}
