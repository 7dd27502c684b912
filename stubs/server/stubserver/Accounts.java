// Stand-in for the app's backend (not the real service): sign-up, sign-in, passwords and profile.
package stubserver;

import java.time.LocalDate;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

/**
 * Registers account endpoints by name in the server's api map. Each handler reads the request
 * through Req, changes the shared State, and then either returns the reply body or throws fail
 * with an error message. Sign-up and password reset need an earlier sendCode for the same purpose
 * and phone. Reset also needs the xtoken and xsign pair that wantReset hands out.
 */
class Accounts {

    static void add(Map<String, StubServer.Api> api) {
        api.put("sms-send-reg-code", r -> sendCode(r, "reg", false));
        api.put("sms-send-reset-password-code", r -> sendCode(r, "reset", true));
        api.put("user-reg", Accounts::register);
        api.put("user-login-by-pwd", Accounts::login);
        api.put("want-to-reset-password", Accounts::wantReset);
        api.put("reset-password", Accounts::reset);
        api.put("change-password", Accounts::changePassword);
        api.put("user-home", Accounts::home);
        api.put("get-user-info", r -> {
            State.User u = r.user();
            return obj("nick", r.state.nick(u), "portrait", u.portrait, "birth", u.birth, "sex", u.sex,
                    "career", u.career, "edu", u.edu);
        });
        api.put("set-nick", r -> {
            State.User u = r.user();
            String nick = r.str("nick");
            if (nick.isEmpty() || nick.length() > 16) {
                throw fail("昵称需为1到16个字");
            }
            u.nick = nick;
            return null;
        });
        api.put("set-sex", r -> {
            r.user().sex = range(r.num("sex"), 2, "性别");
            return null;
        });
        api.put("set-edu", r -> {
            r.user().edu = range(r.num("edu"), 6, "学历");
            return null;
        });
        api.put("set-career", r -> {
            State.User u = r.user();
            u.career = r.num("career");
            if (u.career <= 0) {
                throw fail("请选择职业");
            }
            return null;
        });
        api.put("set-birth", Accounts::setBirth);
        api.put("input-teacher", Accounts::inputTeacher);
    }

    static Object sendCode(StubServer.Req r, String purpose, boolean registered) {
        String phone = r.str("phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw fail("请输入正确手机号码");
        }
        if (registered && r.state.user(phone) == null) {
            throw fail("该手机号未注册");
        }
        if (!registered && r.state.user(phone) != null) {
            throw fail("该手机号已注册");
        }
        // Codes are keyed by purpose and phone, so a reg code and a reset code for one number
        // don't block each other; a second send for the same key within 60 s fails.
        State.Sms last = r.state.sms.get(purpose + ":" + phone);
        if (last != null && System.currentTimeMillis() - last.sent < 60_000) {
            throw fail("验证码已发送，请60秒后再试");
        }
        State.Sms sms = new State.Sms();
        sms.code = String.format("%06d", r.state.random.nextInt(1_000_000));
        sms.sent = System.currentTimeMillis();
        r.state.sms.put(purpose + ":" + phone, sms);
        // The SMS gateway stand-in: the code goes to the server's output.
        r.server.out.println("SMS to " + phone + ": " + sms.code);
        return null;
    }

    /** Checks and uses up the code last sent for purpose to phone. */
    static void checkCode(StubServer.Req r, String purpose, String phone) {
        State.Sms sms = r.state.sms.get(purpose + ":" + phone);
        if (sms == null || !sms.code.equals(r.str("code"))) {
            throw fail("验证码错误");
        }
        // The code is removed before the expiry check, so an expired code can't be tried again
        // either.
        r.state.sms.remove(purpose + ":" + phone);
        if (System.currentTimeMillis() - sms.sent > 10 * 60_000) {
            throw fail("验证码已过期，请重新获取");
        }
    }

    static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw fail("密码需为6到20位");
        }
    }

    static Object register(StubServer.Req r) {
        String phone = r.str("phone");
        if (r.state.user(phone) != null) {
            throw fail("该手机号已注册");
        }
        checkPassword(r.str("password"));
        checkCode(r, "reg", phone);
        State.User u = new State.User();
        u.phone = phone;
        u.password = r.str("password");
        u.code = r.state.newCode();
        u.inviter = r.str("inviter");
        u.joined = StubServer.now(r.state);
        r.state.users.put(phone, u);
        int coin = r.state.rewards.getIntValue("register");
        r.state.gold(u, "register", "注册奖励", coin, null);
        r.state.notify(u, "注册奖励", "欢迎加入，送你" + coin + "金币，读文章还能赚更多", 3);
        String token = r.state.newToken();
        r.state.tokens.put(token, phone);
        return obj("token", token, "coin", coin);
    }

    static Object login(StubServer.Req r) {
        State.User u = r.state.user(r.str("phone"));
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (!u.password.equals(r.str("password"))) {
            throw fail("密码错误");
        }
        String token = r.state.newToken();
        r.state.tokens.put(token, u.phone);
        return token;
    }

    static Object wantReset(StubServer.Req r) {
        String phone = r.str("phone");
        if (r.state.user(phone) == null) {
            throw fail("该手机号未注册");
        }
        checkCode(r, "reset", phone);
        String xtoken = r.state.newToken();
        String xsign = r.state.newToken();
        r.state.resets.put(xtoken, new String[]{phone, xsign});
        return obj("xtoken", xtoken, "xsign", xsign);
    }

    static Object reset(StubServer.Req r) {
        String[] grant = r.state.resets.get(r.str("xtoken"));
        if (grant == null || !grant[1].equals(r.str("xsign"))) {
            throw fail("验证已失效，请重新获取验证码");
        }
        if (!r.str("password").equals(r.str("confirm"))) {
            throw fail("两次密码不一致");
        }
        checkPassword(r.str("password"));
        r.state.resets.remove(r.str("xtoken"));
        r.state.user(grant[0]).password = r.str("password");
        return null;
    }

    static Object changePassword(StubServer.Req r) {
        State.User u = r.user();
        if (!u.password.equals(r.str("old"))) {
            throw fail("原密码错误");
        }
        if (!r.str("password").equals(r.str("confirm"))) {
            throw fail("两次新密码不一致");
        }
        checkPassword(r.str("password"));
        u.password = r.str("password");
        return null;
    }

    static Object home(StubServer.Req r) {
        State.User u = r.user();
        int apprentices = 0;
        for (State.User other : r.state.users.values()) {
            // Counts the users whose master is this phone, which inputTeacher sets when they enter
            // this user's invite code.
            apprentices += u.phone.equals(other.master) ? 1 : 0;
        }
        return obj("nick", r.state.nick(u), "portrait", u.portrait, "coin", u.gold, "money", u.money,
                "descCount", apprentices, "msgCount", Messages.unread(r.state, u), "code", u.code,
                "hasParent", u.master != null);
    }

    static int range(int value, int max, String what) {
        if (value < 0 || value > max) {
            throw fail(what + "不正确");
        }
        return value;
    }

    static Object setBirth(StubServer.Req r) {
        State.User u = r.user();
        String[] parts = r.str("birth").split("-");
        LocalDate birth;
        try {
            birth = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw fail("日期格式不正确");
        }
        if (birth.isAfter(r.state.today()) || birth.getYear() < 1900) {
            throw fail("日期不正确");
        }
        u.birth = r.str("birth");
        return null;
    }

    static Object inputTeacher(StubServer.Req r) {
        State.User u = r.user();
        State.User master = r.state.byCode(r.str("code"));
        if (r.str("code").isEmpty()) {
            throw fail("请输入邀请码");
        }
        if (u.master != null) {
            throw fail("你已经输入过邀请码");
        }
        if (master == null) {
            throw fail("邀请码不存在");
        }
        if (master == u) {
            throw fail("不能输入自己的邀请码");
        }
        u.master = master.phone;
        int reward = r.state.rewards.getIntValue("invite");
        r.state.gold(u, "invite", "输入邀请码奖励", reward, null);
        r.state.notify(master, "新徒弟", r.state.nick(u) + " 输入了你的邀请码，成为你的徒弟", 4);
        return reward;
    }
}
