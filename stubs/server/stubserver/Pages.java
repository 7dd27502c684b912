// Stand-in for the app's backend (not the real service): the channel pages with their feeds, news and
// video pages, placeholder images, uploads and the pages links lead to.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static stubserver.StubServer.obj;

class Pages {

    /** Article ids are the channel's index times this, plus the item's place in the feed. */
    static final int PER_CHANNEL = 100000;

    static void serve(StubServer s, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = StubServer.form(ex.getRequestURI().getRawQuery());
        String[] parts = path.split("/");
        synchronized (s.state) {
            JSONObject channel = parts.length == 3 && parts[2].equals("feed") ? Channels.find(s.state, parts[1]) : null;
            JSONObject article = article(s.state, s.host(), q.get("id"));
            article = article != null && path.equals("/" + article.getString("kind")) ? article : null;
            if (channel != null && ex.getRequestMethod().equals("POST")) {
                feed(s, ex, channel);
            } else if (channel != null) {
                html(ex, 200, channel.getString("name"), "<div id=\"list\"></div><p><button id=\"more\">加载更多</button></p>"
                        + "<script>var p=1,size=" + (channel.getString("kind").equals("video") ? 10 : 8) + ";function load(){"
                        + "var x=new XMLHttpRequest();x.open('POST',location.href);"
                        + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                        + "x.onload=function(){JSON.parse(x.responseText).data.result.forEach(function(it){"
                        + "var d=it.data,a=document.createElement('a'),t=document.createElement('p'),i=new Image();"
                        + "a.href=d.url||d.clickUrl;a.className='item '+it.type;t.textContent=d.title;"
                        + "i.src=d.imageSrc||d.images[0];a.appendChild(t);a.appendChild(i);list.appendChild(a)});p++};"
                        + "x.send('pageNo='+p+'&pageSize='+size+'&needHybrid=1&channelId=" + channel.getString("uri") + "')}"
                        + "more.onclick=load;load()</script>");
            } else if (article != null) {
                articlePage(s, ex, article);
            } else if (path.startsWith("/img/")) {
                // Any /img/ path gets a flat 320 by 180 rectangle instead of a picture. Its colour
                // comes from the path's hash, so the same path always gets the same colour.
                String color = String.format("#%06x", path.hashCode() & 0x7f7f7f | 0x404040);
                StubServer.send(ex, 200, "image/svg+xml", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"320\" "
                        + "height=\"180\"><rect width=\"320\" height=\"180\" fill=\"" + color + "\"/></svg>");
            } else if (path.startsWith("/upload/") && s.state.uploads.containsKey(path.substring(8))) {
                String ext = path.substring(path.lastIndexOf('.') + 1);
                StubServer.send(ex, 200, "image/" + (ext.equals("jpg") ? "jpeg" : ext), s.state.uploads.get(path.substring(8)));
            } else if (path.equals("/invite")) {
                State.User u = s.state.byCode(q.getOrDefault("code", ""));
                html(ex, 200, "邀请你看新闻赚金币", u == null ? "<p>邀请码不存在</p>" : "<h1>" + esc(s.state.nick(u))
                        + " 邀请你一起看新闻赚金币</h1><p>下载应用，注册后输入邀请码 <b>" + u.code + "</b> 领取红包</p>");
            } else if (path.startsWith("/promo/")) {
                html(ex, 200, "推广", "<h1>推广页</h1><p>" + esc(path.substring(7)) + "</p>");
            } else {
                html(ex, 404, "404 页面不存在", "<p>页面不存在</p>");
            }
        }
    }

    /** One page of a channel's feed; from page 2 on the fourth item is an ad slot for ADUtils. */
    static void feed(StubServer s, HttpExchange ex, JSONObject channel) throws IOException {
        Map<String, String> form = StubServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int page = Math.max(1, number(form.get("pageNo"), 1));
        int size = Math.min(20, Math.max(1, number(form.get("pageSize"), 8)));
        JSONArray result = new JSONArray();
        for (int i = 0; i < size; i++) {
            int id = channel.getIntValue("index") * PER_CHANNEL + (page - 1) * size + i;
            JSONObject a = article(s.state, s.host(), String.valueOf(id));
            result.add(obj("type", page > 1 && i == Math.min(3, size - 1) ? "ad" : a.getString("kind"), "data",
                    obj("id", id, "title", a.getString("title"), "source", a.getString("source"), "url", a.getString("url"),
                            "images", new String[]{a.getString("image")}, "updateTime", StubServer.now(s.state))));
        }
        StubServer.send(ex, 200, "application/json", obj("code", 0, "msg", "ok", "data", obj("result", result)).toJSONString());
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The article with this id: its channel's kind, a seed text, title, source, url and image. */
    static JSONObject article(State s, String host, String id) {
        int n = number(id, -1);
        int index = 0;
        for (String kind : Channels.KINDS) {
            for (JSONObject c : Channels.all(s, kind)) {
                if (n >= 0 && index++ == n / PER_CHANNEL) {
                    JSONArray texts = s.seed.getJSONArray(kind.equals("video") ? "videos" : "articles");
                    JSONObject t = texts.getJSONObject((n % PER_CHANNEL + index) % texts.size());
                    return obj("id", n, "kind", kind, "channel", c.getString("uri"),
                            "title", t.getString("title") + "（" + c.getString("name") + " " + (n % PER_CHANNEL + 1) + "）",
                            "source", t.getString("source"), "text", t.getJSONArray("text"),
                            "url", host + "/" + kind + "?id=" + n, "image", host + "/img/" + n + ".svg");
                }
            }
        }
        return null;
    }

    /** The title of a url of this server's articles, or the url itself. */
    static String title(State s, String host, String url) {
        JSONObject a = article(s, host, url.substring(url.indexOf("?id=") + 4));
        return a != null && a.getString("url").equals(url) ? a.getString("title") : url;
    }

    /** An article, then two related items as .ad-item blocks that NewActivity may turn into ads. */
    static void articlePage(StubServer s, HttpExchange ex, JSONObject a) throws IOException {
        StringBuilder body = new StringBuilder("<h1>" + esc(a.getString("title")) + "</h1><p class=\"n-publisher\">"
                + esc(a.getString("source")) + "</p>");
        if (a.getString("kind").equals("video")) {
            body.append("<div class=\"video\"><img src=\"").append(a.getString("image")).append("\"></div>");
        }
        for (Object p : a.getJSONArray("text")) {
            body.append("<p>").append(esc(p.toString())).append("</p>");
        }
        for (int i = 1; i <= 2; i++) {
            JSONObject next = article(s.state, s.host(), String.valueOf(a.getIntValue("id") + i));
            if (next != null && next.getString("channel").equals(a.getString("channel"))) {
                body.append("<div class=\"ad-item\"><a href=\"").append(next.getString("url"))
                        .append("\"><div class=\"n-title\"><span>").append(esc(next.getString("title")))
                        .append("</span></div><div class=\"n-publisher\">").append(esc(next.getString("source")))
                        .append("</div><img src=\"").append(next.getString("image")).append("\"></a></div>");
            }
        }
        html(ex, 200, a.getString("title"), body.toString());
    }

    static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        StubServer.send(ex, status, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>");
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
