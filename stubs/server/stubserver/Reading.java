// Stand-in for the app's backend (not the real service): visit logs, reading rewards and friends' gold.
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

class Reading {

    static void add(Map<String, StubServer.Api> api) {
        api.put("log-visit", Reading::logVisit);
        api.put("user-earn-by-reading", r -> items(r.user().golds, "read"));
        api.put("user-earn-yesterday-by-reading", r -> {
            int sum = 0;
            for (State.Rec g : r.user().golds) {
                sum += g.kind.equals("read") && g.day.equals(r.state.today().minusDays(1).toString()) ? g.amount : 0;
            }
            return sum;
        });
        api.put("get-user-share-info", r -> {
            State.User u = r.user();
            return obj("code", u.code, "friends", apprentices(r.state, u).size(),
                    "coins", total(u.golds, "apprentice"), "link", Other.inviteLink(r, u));
        });
        api.put("get-latest-friends", r -> {
            JSONArray list = new JSONArray();
            for (State.User a : apprentices(r.state, r.user())) {
                list.add(obj("nick", r.state.nick(a), "time", a.joined));
            }
            return list;
        });
        api.put("user-earn-by-desc", r -> {
            JSONArray list = new JSONArray();
            String since = r.state.today().minusDays(2).toString();
            for (State.Rec g : r.user().golds) {
                if (g.kind.equals("apprentice") && g.day.compareTo(since) >= 0 && list.size() < 100) {
                    list.add(obj("nick", r.state.nick(r.state.user(g.from)), "coins", g.amount, "time", g.time));
                }
            }
            return list;
        });
    }

    /**
     * Every visit is kept. A signed-in user's detail page (pageType 2 news, 4 video) wins the read
     * reward once per url when it has been shown readSeconds or more; the master gets his share.
     */
    static Object logVisit(StubServer.Req r) {
        Map<String, String> visit = new HashMap<>(r.form);
        State.User u = r.who();
        visit.put("phone", u == null ? "" : u.phone);
        visit.put("time", StubServer.now(r.state));
        r.state.visits.add(visit);
        int type = r.num("pageType");
        String url = r.str("url");
        if (u == null || (type != 2 && type != 4) || !url.startsWith("http") || u.rewardedUrls.contains(url)
                || r.num("duration") < r.state.rewards.getIntValue("readSeconds")) {
            return null;
        }
        u.rewardedUrls.add(url);
        int gold = r.state.rewards.getIntValue("read");
        r.state.gold(u, "read", Pages.title(r.state, r.host(), url), gold, null);
        State.User master = r.state.user(u.master);
        int share = gold * r.state.rewards.getIntValue("masterPercent") / 100;
        if (master != null && share > 0) {
            r.state.gold(master, "apprentice", r.state.nick(u) + " 阅读贡献", share, u.phone);
        }
        return new StubServer.Reply(1, type == 4 ? "观看视频奖励" : "阅读文章奖励", String.valueOf(gold));
    }

    static List<State.User> apprentices(State s, State.User u) {
        List<State.User> list = new ArrayList<>();
        for (State.User a : s.users.values()) {
            if (u.phone.equals(a.master)) {
                list.add(0, a);
            }
        }
        return list.subList(0, Math.min(100, list.size()));
    }

    /** Records of one kind (all when kind is null), newest first, as {title, time, amount}. */
    static JSONArray items(List<State.Rec> recs, String kind) {
        JSONArray list = new JSONArray();
        for (State.Rec g : recs) {
            if ((kind == null || g.kind.equals(kind)) && list.size() < 100) {
                list.add(obj("title", g.title, "time", g.time, "amount", g.amount));
            }
        }
        return list;
    }

    static int total(List<State.Rec> recs, String kind) {
        int sum = 0;
        for (State.Rec g : recs) {
            sum += g.kind.equals(kind) ? g.amount : 0;
        }
        return sum;
    }
}
