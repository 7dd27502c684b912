// Stand-in for the app's backend (not the real service): each user's news and video channel lists.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

class Channels {

    static final String[] KINDS = {"news", "video"};

    static void add(Map<String, StubServer.Api> api) {
        api.put("fetch-user-news-channels", r -> lists(r, "news"));
        api.put("fetch-user-video-channels", r -> lists(r, "video"));
        api.put("update-user-news-channels", r -> update(r, "news"));
        api.put("update-user-video-channels", r -> update(r, "video"));
    }

    /** The seed's channels of a kind, shown ones first: {name, uri}. */
    static List<JSONObject> all(State s, String kind) {
        List<JSONObject> all = new ArrayList<>();
        for (String part : new String[]{"display", "hidden"}) {
            JSONArray list = s.seed.getJSONObject(kind).getJSONArray(part);
            for (int i = 0; i < list.size(); i++) {
                all.add(list.getJSONObject(i));
            }
        }
        return all;
    }

    /** The channel with this uri as {kind, index among all channels, name, uri}, or null. */
    static JSONObject find(State s, String uri) {
        int index = 0;
        for (String kind : KINDS) {
            for (JSONObject c : all(s, kind)) {
                if (c.getString("uri").equals(uri)) {
                    return obj("kind", kind, "index", index, "name", c.getString("name"), "uri", uri);
                }
                index++;
            }
        }
        return null;
    }

    /** A channel's page; the path's first part is the channel, as ADWebClient reads it. */
    static String url(String host, String uri) {
        return host + "/" + uri + "/feed";
    }

    static Object lists(StubServer.Req r, String kind) {
        State.User u = r.who();
        List<String> shown = u == null ? null : u.channels.get(kind);
        if (shown == null) {
            shown = new ArrayList<>();
            JSONArray display = r.state.seed.getJSONObject(kind).getJSONArray("display");
            for (int i = 0; i < display.size(); i++) {
                shown.add(display.getJSONObject(i).getString("uri"));
            }
        }
        JSONArray display = new JSONArray();
        JSONArray hidden = new JSONArray();
        for (String uri : shown) {
            display.add(item(r, find(r.state, uri)));
        }
        for (JSONObject c : all(r.state, kind)) {
            if (!shown.contains(c.getString("uri"))) {
                hidden.add(item(r, c));
            }
        }
        return obj("display", display, "hidden", hidden);
    }

    static JSONObject item(StubServer.Req r, JSONObject c) {
        return obj("name", c.getString("name"), "uri", c.getString("uri"), "url", url(r.host(), c.getString("uri")));
    }

    /** Saves the shown channels in the order sent, uris separated by commas. */
    static Object update(StubServer.Req r, String kind) {
        State.User u = r.user();
        List<String> shown = new ArrayList<>(Arrays.asList(r.str("uris").split("\\s*,\\s*")));
        shown.remove("");
        if (shown.isEmpty()) {
            throw fail("至少保留一个频道");
        }
        for (String uri : shown) {
            JSONObject c = find(r.state, uri);
            if (c == null || !kind.equals(c.getString("kind")) || shown.indexOf(uri) != shown.lastIndexOf(uri)) {
                throw fail("频道不正确: " + uri);
            }
        }
        u.channels.put(kind, shown);
        return null;
    }
}
