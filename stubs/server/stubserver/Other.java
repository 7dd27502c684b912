// Stand-in for the app's backend (not the real service): config, version, ads, FAQ, reports,
// sharing, feedback and uploads.
package stubserver;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

class Other {

    static void add(Map<String, StubServer.Api> api) {
        api.put("test-alive", r -> "alive");
        api.put("sys-report-client", r -> keep(r, r.state.clientReports));
        api.put("ad-click", r -> keep(r, r.state.adClicks));
        api.put("fetch-config", r -> r.state.config);
        api.put("fetch-ads", r -> r.state.ads);
        api.put("fetch-qa", r -> r.state.faq);
        api.put("check-upgrade", r -> r.state.version.getIntValue("v") > r.num("v") ? r.state.version
                : new StubServer.Reply(1, "已是最新版本", null));
        api.put("get-share-link", Other::shareLink);
        api.put("upload-portrait", r -> {
            State.User u = r.user();
            u.portrait = upload(r, r.str("data"));
            return u.portrait;
        });
        api.put("user-feedback", Other::feedback);
    }

    /** Keeps the request's fields with the user and time; for reports and ad clicks. */
    static Object keep(StubServer.Req r, java.util.List<Map<String, String>> list) {
        Map<String, String> entry = new HashMap<>(r.form);
        entry.remove("token");
        State.User u = r.who();
        entry.put("phone", u == null ? "" : u.phone);
        entry.put("time", StubServer.now(r.state));
        list.add(entry);
        return null;
    }

    static String inviteLink(StubServer.Req r, State.User u) {
        return r.host() + "/invite?code=" + u.code;
    }

    /** Type 0 invites friends, type 1 shows the income; both links carry the invite code. */
    static Object shareLink(StubServer.Req r) {
        State.User u = r.user();
        int type = Accounts.range(r.num("type"), 1, "分享类型");
        String image = r.host() + "/img/share.svg";
        if (type == 0) {
            return obj("title", "看新闻也能赚钱", "abs", "读文章、看视频领金币，输入我的邀请码 " + u.code + " 再得红包",
                    "image", image, "link", inviteLink(r, u));
        }
        return obj("title", "我在这里看新闻已赚了" + String.format("%.2f", Reading.total(u.moneys, "convert") / 100.0) + "元",
                "abs", "看新闻也能赚到钱，点击链接下载，邀请码 " + u.code, "image", image, "link", inviteLink(r, u) + "&from=income");
    }

    static Object feedback(StubServer.Req r) {
        String content = r.str("content");
        if (content.length() > 500) {
            throw fail("反馈内容不能超过500字");
        }
        Map<String, String> entry = new HashMap<>();
        for (String pic : new String[]{"pic1", "pic2", "pic3"}) {
            if (!r.str(pic).isEmpty()) {
                entry.put(pic, upload(r, r.str(pic)));
            }
        }
        if (content.isEmpty() && entry.isEmpty()) {
            throw fail("请填写反馈信息!");
        }
        State.User u = r.who();
        entry.put("content", content);
        entry.put("phone", u == null ? "" : u.phone);
        entry.put("time", StubServer.now(r.state));
        r.state.feedback.add(entry);
        return null;
    }

    /** Decodes a base64 image (PNG, JPEG, GIF or WebP), keeps it and answers the URL it is served at. */
    static String upload(StubServer.Req r, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw fail("图片数据不正确");
        }
        String head = bytes.length < 12 ? "" : new String(bytes, 0, 12, java.nio.charset.StandardCharsets.ISO_8859_1);
        String ext = head.startsWith("\u0089PNG") ? "png" : head.startsWith("\u00ff\u00d8") ? "jpg"
                : head.startsWith("GIF8") ? "gif" : head.startsWith("RIFF") && head.endsWith("WEBP") ? "webp" : null;
        if (ext == null) {
            throw fail("图片格式不正确");
        }
        String name = r.state.newToken() + "." + ext;
        // The image is held only in the state's uploads map. Pages serves it from there under
        // /upload/, with a content type taken from the extension.
        r.state.uploads.put(name, bytes);
        return r.host() + "/upload/" + name;
    }
}
