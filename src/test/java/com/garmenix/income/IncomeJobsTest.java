/*
 * Checks the reading-reward, gold-conversion, income, withdraw, withdraw-history and Alipay
 * screens against the stub server. Most tests first report a ten-second news visit through the
 * app's own visit logger and then move the server one day on. By the time a screen opens,
 * yesterday therefore holds the gold from that read, and the screen shows what the server then
 * returns. Balances are kept in fen on the server and shown in yuan.
 */
package com.garmenix.income;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.base.LogVisitPageType;
import com.garmenix.entity.request.LogVisitRequest;
import com.garmenix.main.MainActivity;
import com.garmenix.me.income.AliPayActivity;
import com.garmenix.me.income.InComeActivity;
import com.garmenix.me.read.GetGoldByReadActivity;
import com.garmenix.me.translate.GoldTranslateActivity;
import com.garmenix.me.withdraw.WitchDrawActivity;
import com.garmenix.me.withdrawrecord.WithDrawRecordActivity;
import com.garmenix.utils.LogVisitUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 21, 24-26, 32-33: reading rewards, gold to money, withdrawals and the income screens. */
public class IncomeJobsTest extends AppTest {

    /** Reads a news page for 10 s, as that page's visit log reports it, and then a day passes. */
    void readThenNextDay() {
        // The visit is built as a news detail page would report it. Swapping the base URL's /api/
        // part for /news?id=0 points it at the stub's news page.
        LogVisitRequest visit = new LogVisitRequest();
        visit.setPageType(LogVisitPageType.NEWS_DETAIL);
        visit.setUrl(server.baseUrl().replace("/api/", "/news?id=0"));
        visit.setDuration(10);
        LogVisitUtil.logVisit(visit, null);
        // idle lets the logged visit reach the server before the day moves on.
        idle();
        // Moving one day on makes today's read count as yesterday's, which the screens below
        // report.
        server.advanceDays(1);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 21. */
    @Test
    public void readingRewardsShowRecordsAndYesterdaysTotal() throws Exception {
        MainActivity main = meTab();
        readThenNextDay();
        tapRow(main.findViewById(R.id.rcy_menu), 1);
        GetGoldByReadActivity read = next(main, GetGoldByReadActivity.class);

        // The ten-second read shows as 10 gold earned yesterday.
        assertEquals("昨天看文章奖励金币总数：10个", text(read, R.id.tv_gold_number));
        assertTrue(screen(read).contains("+10金币"));
    }

    /** Job 24. */
    @Test
    public void goldOfADayTurnsIntoMoneyAtTheDaysRate() throws Exception {
        MainActivity main = meTab();
        readThenNextDay();
        tapRow(main.findViewById(R.id.rcy_menu), 4);
        GoldTranslateActivity gold = next(main, GoldTranslateActivity.class);

        // 10 gold at 1.2 yuan per 1000 gold is 1 fen
        assertEquals("10", text(gold, R.id.tv_yesterday_gold));
        assertEquals("1.2", text(gold, R.id.tv_yesterday_rate));
        assertEquals("0.01元", text(gold, R.id.tv_yesterday_money));
        assertTrue(screen(gold).contains("10金币  汇率1.2"));
        // The seeded balance of 1500 fen rose by that 1 fen to 1501.
        assertEquals(1501, server.state().user(PHONE).money);
    }

    /** Job 32 (public start). */
    @Test
    public void incomeShowsBalanceAndTabsAndLeadsToWithdraw() throws Exception {
        MainActivity main = meTab();
        readThenNextDay();
        InComeActivity.start(main);
        InComeActivity income = next(main, InComeActivity.class);

        // 1501 fen shows as 15.01 yuan, and the rate line states the 10 gold to 0.01 yuan
        // conversion.
        assertEquals("15.01元", text(income, R.id.tv_money));
        assertTrue(text(income, R.id.tv_rate_desc).contains("10金币=0.01元"));
        assertTrue(screen(income).contains("+10金币"));
        ((TabLayout) income.findViewById(R.id.tab_menu)).getTabAt(2).select();
        idle();
        assertTrue(screen(income).contains("+0.01元"));
        // The title menu leads to withdraw, which offers the same 15.01 as withdrawable.
        click(income, R.id.tv_title_menu);
        WitchDrawActivity withdraw = next(income, WitchDrawActivity.class);
        assertEquals("可提现金额: 15.01", text(withdraw, R.id.tv_could_with_draw));
    }

    /** Job 25. */
    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheHistory() throws Exception {
        MainActivity main = meTab();
        tapRow(main.findViewById(R.id.rcy_menu), 5);
        WitchDrawActivity withdraw = next(main, WitchDrawActivity.class);
        // The seeded user has WeChat bound, which the screen states before any amount is typed.
        assertEquals("已绑定，可提现", text(withdraw, R.id.tv_bing_weichat));

        // Withdrawing 12 yuan takes 1200 fen from the seeded 1500, leaving 300. The screen then
        // opens the history, where the new withdrawal is under review.
        type(withdraw, R.id.et_money, "12");
        click(withdraw, R.id.btn_submit);

        assertEquals("提现成功", toast());
        assertEquals(300, server.state().user(PHONE).money);
        WithDrawRecordActivity record = next(withdraw, WithDrawRecordActivity.class);
        assertTrue(screen(record).contains("审核中\n"));
        assertTrue(screen(record).contains("12.00元"));
    }

    /** Job 26. */
    @Test
    public void historyListsEarlierWithdrawals() throws Exception {
        // A withdrawal put straight into the server's list: 2000 fen appears in the history as
        // 20.00 yuan, with its status and time.
        State.Withdrawal w = new State.Withdrawal();
        w.phone = PHONE;
        w.day = "2024-03-01";
        w.time = "2024-03-01 09:30";
        w.money = 2000;
        w.status = "已到账";
        server.state().withdrawals.add(w);
        MainActivity main = meTab();
        tapRow(main.findViewById(R.id.rcy_menu), 5);
        WitchDrawActivity withdraw = next(main, WitchDrawActivity.class);
        // The withdraw screen's title menu opens the history.
        click(withdraw, R.id.tv_title_menu);
        WithDrawRecordActivity record = next(withdraw, WithDrawRecordActivity.class);

        assertTrue(screen(record).contains("已到账\n2024-03-01 09:30\n20.00元"));
        assertTrue(text(record, R.id.tv_tips).contains("看新闻赚金币"));
    }

    /** Job 33 (public start), here from the withdraw screen, which fetches the account again. */
    @Test
    public void bindsAnAlipayAccount() throws Exception {
        MainActivity main = meTab();
        tapRow(main.findViewById(R.id.rcy_menu), 5);
        WitchDrawActivity withdraw = next(main, WitchDrawActivity.class);
        // Withdraw is paused as it would be when Alipay opens over it. Clearing the WeChat id
        // after that lets the final label show that the screen fetched the account again.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(withdraw);
        server.state().user(PHONE).wechatOpenid = "";
        AliPayActivity.start(withdraw);
        AliPayActivity ali = next(withdraw, AliPayActivity.class);
        // Submit is disabled while the name and account are empty, and enabled once both are
        // filled.
        assertFalse(ali.findViewById(R.id.btn_submit).isEnabled());

        type(ali, R.id.et_name, "张三");
        type(ali, R.id.et_account, "13900001111");
        assertTrue(ali.findViewById(R.id.btn_submit).isEnabled());
        click(ali, R.id.btn_submit);

        assertEquals("设置成功", toast());
        assertEquals("13900001111", server.state().user(PHONE).aliAccount);
        assertEquals("张三", server.state().user(PHONE).aliName);
        // The unbound-WeChat label on withdraw shows that it reloaded the user after Alipay.
        assertEquals("未绑定微信，去绑定", text(withdraw, R.id.tv_bing_weichat));
    }
}
