// Stand-in for the app's backend (not the real service): gold to money, income, accounts, withdrawals.
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

class Money {

    static void add(Map<String, StubServer.Api> api) {
        api.put("get-user-total-earn", r -> Reading.total(r.user().moneys, "convert"));
        api.put("user-earn", Money::earn);
        api.put("get-yesterday-coin-info", Money::yesterday);
        api.put("set-ali-account", Money::setAli);
        api.put("get-withdraw-account", r -> {
            State.User u = r.user();
            return obj("wechatOpenid", u.wechatOpenid, "aliAccount", u.aliAccount, "aliRealname", u.aliName);
        });
        api.put("submit-withdraw", Money::withdraw);
        api.put("withdraw-history", r -> {
            JSONArray list = new JSONArray();
            for (State.Withdrawal w : r.state.withdrawals) {
                if (w.phone.equals(r.user().phone)) {
                    list.add(0, obj("time", w.time, "money", w.money, "status", w.status));
                }
            }
            return list;
        });
    }

    /**
     * At each new day the gold of the day before turns into money (fen) at the rate, in yuan per
     * 1000 gold, and the withdrawals made before a working day are paid.
     */
    static void settle(State s) {
        while (s.day.isBefore(s.today())) {
            LocalDate next = s.day.plusDays(1);
            for (State.User u : s.users.values()) {
                if (u.gold > 0) {
                    State.Conversion c = new State.Conversion();
                    c.day = s.day.toString();
                    c.coins = u.gold;
                    c.rate = s.rate;
                    c.money = (int) (u.gold * s.rate / 10);
                    u.conversions.add(0, c);
                    State.Rec m = s.rec("convert", "金币转零钱(" + c.coins + "金币)", c.money);
                    m.day = c.day;
                    m.time = next + " 00:00";
                    u.moneys.add(0, m);
                    u.gold = 0;
                    u.money += c.money;
                }
            }
            for (State.Withdrawal w : s.withdrawals) {
                // Payment is only imitated here. A withdrawal still under review is marked as
                // paid, with a notice, when the day being entered falls Monday to Friday. This
                // code makes no transfer.
                if (w.status.equals("审核中") && next.getDayOfWeek().compareTo(DayOfWeek.FRIDAY) <= 0) {
                    w.status = "已到账";
                    s.notify(s.user(w.phone), "提现已到账", "你提现的" + String.format("%.2f", w.money / 100.0) + "元已付至微信", 5);
                }
            }
            s.day = next;
        }
    }

    static State.Conversion lastConversion(StubServer.Req r, State.User u) {
        String yesterday = r.state.today().minusDays(1).toString();
        return u.conversions.isEmpty() || !u.conversions.get(0).day.equals(yesterday) ? null : u.conversions.get(0);
    }

    /** Income by type: 0 gold records, 1 apprentices' share, 2 money records. */
    static Object earn(StubServer.Req r) {
        State.User u = r.user();
        int type = Accounts.range(r.num("type"), 2, "类型");
        State.Conversion c = lastConversion(r, u);
        int withdrawn = 0;
        for (State.Withdrawal w : r.state.withdrawals) {
            withdrawn += w.phone.equals(u.phone) ? w.money : 0;
        }
        return obj("money", u.money, "coins", c == null ? 0 : c.coins, "yesterdayMoneyConvert", c == null ? 0 : c.money,
                "totalWithdraw", withdrawn, "yesterdayMoneyEarn", c == null ? 0 : c.money, "type", type,
                "items", type == 2 ? Reading.items(u.moneys, null) : Reading.items(u.golds, type == 1 ? "apprentice" : null));
    }

    static Object yesterday(StubServer.Req r) {
        State.User u = r.user();
        State.Conversion c = lastConversion(r, u);
        JSONArray items = new JSONArray();
        for (State.Conversion x : u.conversions) {
            items.add(obj("time", x.day, "coins", x.coins, "rate", x.rate, "money", x.money));
        }
        return obj("yesterdayCoins", c == null ? 0 : c.coins, "rate", c == null ? r.state.rate : c.rate,
                "money", c == null ? 0 : c.money, "items", items);
    }

    static Object setAli(StubServer.Req r) {
        State.User u = r.user();
        String account = r.str("account");
        if (r.str("name").isEmpty()) {
            throw fail("请输入真实姓名");
        }
        if (!account.matches("1[3-9]\\d{9}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail("支付宝账号应为手机号或邮箱");
        }
        u.aliAccount = account;
        u.aliName = r.str("name");
        return null;
    }

    /** Takes money in fen: at least 10 yuan, within the balance, once a day, to the bound WeChat. */
    static Object withdraw(StubServer.Req r) {
        State.User u = r.user();
        int money = r.num("money");
        if (money < 1000) {
            throw fail("单次提现金额最少10元");
        }
        if (money > u.money) {
            throw fail("零钱不足，提现金额大于总额");
        }
        if (u.wechatOpenid.isEmpty()) {
            throw fail("尚未绑定微信，请先关注公众号绑定");
        }
        for (State.Withdrawal w : r.state.withdrawals) {
            if (w.phone.equals(u.phone) && w.day.equals(r.state.today().toString())) {
                throw fail("每天只允许提现一次");
            }
        }
        State.Withdrawal w = new State.Withdrawal();
        w.phone = u.phone;
        w.day = r.state.today().toString();
        w.time = StubServer.now(r.state);
        w.money = money;
        w.status = "审核中";
        // The request only becomes a pending record and a deduction from the stored balance.
        // settle marks it paid later, once a new working day is reached.
        r.state.withdrawals.add(w);
        u.money -= money;
        u.moneys.add(0, r.state.rec("withdraw", "提现", -money));
        r.state.notify(u, "提现申请已提交", "提现" + String.format("%.2f", money / 100.0) + "元，预计下个工作日到账", 5);
        return null;
    }
}
