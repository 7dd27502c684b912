/*
 * Exercises the Me screens' rules against the stub server. It covers the menu length with and
 * without a master, what a tap on each message type starts, the FAQ when the server cannot be
 * reached, refused empty feedback, and the hint for an unbound WeChat account. Each test changes
 * the stub server's State or the base URL before opening a screen. It then reads back views,
 * toasts, the next started Intent or the state the server recorded.
 */
package com.garmenix.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.apprentice.ApprenticeActivity;
import com.garmenix.base.Constant;
import com.garmenix.main.MainActivity;
import com.garmenix.me.edit.EditUserActivity;
import com.garmenix.me.feedback.FeedBackActivity;
import com.garmenix.me.message.MessageActivity;
import com.garmenix.me.question.QuestionActivity;
import com.garmenix.me.withdraw.WitchDrawActivity;
import com.garmenix.sp.DefaultDataSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the Me screens: the menu by master (job 18), message actions (20), the WeChat hint (19),
 * the FAQ offline (28), empty feedback (30).
 */
public class MeChecksTest extends AppTest {

    /**
     * Taps the row and returns the Intent the activity started next. Robolectric's shadow hands
     * that Intent out once, so each call sees only what its own tap started, and a tap that starts
     * nothing gives null.
     */
    private Intent tap(android.app.Activity a, RecyclerView list, int position) {
        tapRow(list, position);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void menuOffersTheInviteCodeOnlyWithoutAMaster() throws Exception {
        MainActivity main = meTab();
        RecyclerView menu = main.findViewById(R.id.rcy_menu);
        // There are ten rows while the user has no master. Setting one below removes the
        // invite-code row and leaves nine.
        assertEquals(10, menu.getAdapter().getItemCount());

        server.state().user(PHONE).master = "13900000000";
        // Going to Home and back to Me makes the tab show the changed user, and the count of nine
        // below depends on that.
        click(main, R.id.lay_bottom_home);
        click(main, R.id.lay_bottom_me);
        assertEquals(9, menu.getAdapter().getItemCount());
        assertTrue(screen(main).contains("其他\n常见问题\n>\n新手指引\n"));
        // With the invite row gone, the FAQ row sits at position 7. QuestionTest taps it at 8 on
        // the full menu.
        assertEquals(QuestionActivity.class.getName(), tap(main, menu, 7).getComponent().getClassName());
    }

    @Test
    public void messageTapDoesItsActionType() throws Exception {
        State.User user = server.state().user(PHONE);
        // Each notice is inserted at the head, types 5 down to 0, so the list ends with type 0
        // first. The row index equals actionType, and ids run 10 for type 0 down to 5 for type 5.
        for (int type = 5; type >= 0; type--) {
            State.Notice n = new State.Notice();
            n.id = 10 - type;
            n.actionType = type;
            n.title = "类型" + type;
            n.link = "https://news.example/" + type;
            user.notices.add(0, n);
        }
        MainActivity main = meTab();
        click(main, R.id.lay_message);
        MessageActivity message = next(main, MessageActivity.class);
        RecyclerView list = (RecyclerView) message.getSupportFragmentManager().getFragments().get(0).getView();

        // Row 0, type 0, opens its link with an ACTION_VIEW intent.
        Intent browser = tap(message, list, 0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/0", browser.getDataString());
        // Rows 2 and 3 start screens that carry a position extra, 2 and 0. The default of -1 makes
        // a missing extra fail.
        assertEquals(2, tap(message, list, 2).getIntExtra("position", -1));
        assertEquals(0, tap(message, list, 3).getIntExtra("position", -1));
        Intent apprentice = tap(message, list, 4);
        assertEquals(ApprenticeActivity.class.getName(), apprentice.getComponent().getClassName());
        // DEMO88 and 1500 are not set on the notices above, so these values reach the intents from
        // elsewhere.
        assertEquals("DEMO88", apprentice.getStringExtra("code"));
        Intent withdraw = tap(message, list, 5);
        assertEquals(WitchDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(1500, withdraw.getIntExtra("money", 0));
    }

    @Test
    public void faqIsKeptForWhenTheServerCannotBeReached() {
        Robolectric.setupActivity(QuestionActivity.class);
        // The first, online, start saves the FAQ into DefaultDataSp. Only then is the base URL
        // pointed at port 1 on localhost. The second start gets the connection toast and still
        // shows the 8 saved rows.
        idle();
        assertTrue(DefaultDataSp.getQuestion().contains("怎样获得金币？"));
        Constant.Base_Url = "http://127.0.0.1:1/api/";
        QuestionActivity faq = Robolectric.setupActivity(QuestionActivity.class);
        idle();
        assertEquals("无法连接网络", toast());
        assertEquals(8, ((RecyclerView) faq.findViewById(R.id.rcy_content)).getAdapter().getItemCount());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        signIn(PHONE, "123456");
        FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        // Submitting with the text left blank shows the toast and sends nothing, so the server's
        // feedback list stays empty.
        click(feedback, R.id.btn_submit);
        assertEquals("请填写反馈信息!", toast());
        assertTrue(server.state().feedback.isEmpty());
    }

    @Test
    public void unboundWechatShowsTheHint() throws Exception {
        // An empty openid is what the edit screen shows as 未绑定.
        server.state().user(PHONE).wechatOpenid = "";
        MainActivity main = meTab();
        click(main, R.id.lay_info);
        EditUserActivity edit = next(main, EditUserActivity.class);
        assertEquals("未绑定", ((TextView) edit.findViewById(R.id.tv_weichat_state)).getText().toString());
        click(edit, R.id.lay_bind_weichat);
        // The hint is read from the message view of the latest dialog that ShadowDialog recorded.
        String hint = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(hint, hint.contains("“看新闻赚金币”"));
    }
}
