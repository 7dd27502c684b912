// Stand-in for the app's backend (not the real service): the stub server's in-memory state.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Everything the server knows; tests read and change these fields directly. */
public class State {

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Notice> announces = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> adClicks = new ArrayList<>();
    public final List<Map<String, String>> clientReports = new ArrayList<>();
    public final List<Map<String, String>> visits = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Codes sent by SMS, by purpose + ":" + phone; reset grants by xtoken. */
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, String[]> resets = new HashMap<>();

    /** Yuan paid for 1000 gold at the next settlement. */
    public double rate;
    /** Latest app version (v, vString, desc, optional, url); config, ads, faq and the rest of the seed. */
    public JSONObject version, config, ads, rewards, seed;
    public JSONArray faq;
    /** The day settled last; the server's clock is the real one moved on by offset. */
    public LocalDate day;
    public Duration offset = Duration.ZERO;
    int nextId = 1;
    final Random random = new Random();

    public static class User {
        public String phone, password, nick, portrait = "", code, inviter, master, birth = "";
        public int sex, career, edu, gold, money;
        public String wechatOpenid = "", aliAccount = "", aliName = "";
        public String joined;
        /** Gold earned (kind read, apprentice, register, invite) and money moves (convert, withdraw). */
        public final List<Rec> golds = new ArrayList<>();
        public final List<Rec> moneys = new ArrayList<>();
        public final List<Conversion> conversions = new ArrayList<>();
        public final List<String> rewardedUrls = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        public int noticeSeen, announceSeen, announceCleared;
        /** Channel uris shown, by "news" or "video"; absent means the seed's list. */
        public final Map<String, List<String>> channels = new HashMap<>();
    }

    public static class Rec {
        public String day, time, kind, title, from;
        public int amount;
    }

    public static class Conversion {
        public String day;
        public int coins, money;
        public double rate;
    }

    public static class Withdrawal {
        public String phone, day, time, status;
        public int money;
    }

    public static class Notice {
        public int id, actionType;
        public String title, content, link, time;
    }

    public static class Sms {
        public String code;
        public long sent;
    }

    public User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    public User byCode(String code) {
        for (User u : users.values()) {
            if (u.code.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    String newCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 6) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return byCode(sb.toString()) == null ? sb.toString() : newCode();
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }

    String nick(User u) {
        return u.nick != null && !u.nick.isEmpty() ? u.nick : u.phone.substring(0, 3) + "****" + u.phone.substring(7);
    }

    Rec gold(User u, String kind, String title, int amount, String from) {
        Rec r = rec(kind, title, amount);
        r.from = from;
        u.golds.add(0, r);
        u.gold += amount;
        return r;
    }

    Rec rec(String kind, String title, int amount) {
        Rec r = new Rec();
        r.day = today().toString();
        r.time = StubServer.now(this);
        r.kind = kind;
        r.title = title;
        r.amount = amount;
        return r;
    }

    void notify(User u, String title, String content, int actionType) {
        Notice n = new Notice();
        n.id = nextId++;
        n.title = title;
        n.content = content;
        n.actionType = actionType;
        n.link = "";
        n.time = StubServer.now(this);
        u.notices.add(0, n);
    }

    public LocalDateTime now() {
        return LocalDateTime.now().plus(offset);
    }

    public LocalDate today() {
        return now().toLocalDate();
    }
}
