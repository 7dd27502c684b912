/*
 * Tests the withdraw screen's limits by building it directly with a chosen balance, after signing
 * the seeded user in. The screen checks each typed amount at once. It enables submit only from 10
 * yuan up to the balance and explains a refusal in its label. The server adds a once-a-day limit
 * and refuses an account with no WeChat bound.
 */
package com.garmenix.income;

import android.content.Intent;
import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.me.withdraw.WitchDrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 25's rules: the amount the screen allows, one withdrawal a day, a bound WeChat. */
public class WithdrawRulesTest extends AppTest {

    /** The withdraw screen for the signed-in seeded user with a balance of money fen. */
    WitchDrawActivity withdraw(int money) throws Exception {
        signIn(PHONE, "123456");
        server.state().user(PHONE).money = money;
        // The same fen value goes both to the server and to the screen's money extra, so the two
        // agree.
        Intent intent = new Intent(app(), WitchDrawActivity.class).putExtra("money", money);
        WitchDrawActivity a = Robolectric.buildActivity(WitchDrawActivity.class, intent).setup().get();
        // idle lets the screen's start-up requests finish before any amount is typed.
        idle();
        return a;
    }

    /** Types yuan and says whether submit is allowed; the label is left in label(a). */
    static boolean allows(WitchDrawActivity a, String yuan) {
        ((TextView) a.findViewById(R.id.et_money)).setText(yuan);
        // The typed text is checked straight away, so the button's state can be read at once.
        return a.findViewById(R.id.btn_submit).isEnabled();
    }

    static String label(WitchDrawActivity a) {
        return ((TextView) a.findViewById(R.id.tv_could_with_draw)).getText().toString();
    }

    @Test
    public void amountMustBeTenYuanToTheBalance() throws Exception {
        // 1599 fen is 15.99 yuan. So 9 is under the 10 yuan minimum, 16 is over the balance, 10
        // and 15 both fit, and an empty field is refused.
        WitchDrawActivity a = withdraw(1599);
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(allows(a, "9"));
        assertTrue(label(a).endsWith("单次提现金额最少10元"));
        assertFalse(allows(a, "16"));
        assertTrue(label(a).endsWith("不可提现，提现金额大于总额"));
        assertTrue(allows(a, "10"));
        assertTrue(allows(a, "15"));
        assertFalse(allows(a, ""));
    }

    @Test
    public void balanceUnderTenYuanCantBeWithdrawn() throws Exception {
        // 900 fen is under 10 yuan, so even 10 is refused, and the screen also toasts that the
        // change is too low.
        WitchDrawActivity a = withdraw(900);
        assertFalse(allows(a, "10"));
        assertTrue(label(a).endsWith("提现最低额度为10元"));
        assertEquals("零钱低于10元，无法提现", toast());
    }

    @Test
    public void serverAllowsOneWithdrawalADay() throws Exception {
        // From 5000 fen, one 10 yuan withdrawal leaves 4000. A second one the same day is refused
        // and leaves the balance alone.
        WitchDrawActivity a = withdraw(5000);
        allows(a, "10");
        click(a, R.id.btn_submit);
        assertEquals("提现成功", toast());
        click(a, R.id.btn_submit);
        assertEquals("每天只允许提现一次", toast());
        assertEquals(4000, server.state().user(PHONE).money);

        // The next day the same tap goes through, and waitFor holds until the server shows 3000.
        server.advanceDays(1);
        click(a, R.id.btn_submit);
        waitFor("the next day's withdrawal", () -> server.state().user(PHONE).money == 3000);
    }

    @Test
    public void unboundWeChatIsWarnedAndRefused() throws Exception {
        // With no WeChat id, the screen warns but still enables submit. The server refuses, and
        // the balance stays at 1500.
        server.state().user(PHONE).wechatOpenid = "";
        WitchDrawActivity a = withdraw(1500);
        assertEquals("未绑定微信，去绑定", ((TextView) a.findViewById(R.id.tv_bing_weichat)).getText().toString());
        assertTrue(allows(a, "10"));
        assertEquals("尚未绑定微信，请绑定微信", toast());
        click(a, R.id.btn_submit);
        assertEquals("尚未绑定微信，请先关注公众号绑定", toast());
        assertEquals(1500, server.state().user(PHONE).money);
    }
}
