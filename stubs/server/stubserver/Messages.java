// Stand-in for the app's backend (not the real service): announcements and each user's notices.
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

class Messages {

    static void add(Map<String, StubServer.Api> api) {
        api.put("fetch-user-notices", r -> {
            State.User u = r.user();
            if (!u.notices.isEmpty()) {
                u.noticeSeen = Math.max(u.noticeSeen, u.notices.get(0).id);
            }
            return page(u.notices, r.num("from"), 0);
        });
        api.put("fetch-user-announces", r -> {
            State.User u = r.user();
            if (!r.state.announces.isEmpty()) {
                u.announceSeen = Math.max(u.announceSeen, r.state.announces.get(0).id);
            }
            return page(r.state.announces, r.num("from"), u.announceCleared);
        });
        api.put("clear-user-notices", r -> {
            r.user().notices.clear();
            return null;
        });
        api.put("clear-user-announces", r -> {
            State.User u = r.user();
            u.announceCleared = r.state.announces.isEmpty() ? 0 : r.state.announces.get(0).id;
            return null;
        });
    }

    /** Ten messages, newest first, with ids below from (when not 0) and above cleared. */
    static Object page(List<State.Notice> all, int from, int cleared) {
        JSONArray list = new JSONArray();
        for (State.Notice n : all) {
            if ((from == 0 || n.id < from) && n.id > cleared && list.size() < 10) {
                list.add(obj("id", n.id, "title", n.title, "content", n.content, "time", n.time,
                        "actionType", n.actionType, "link", n.link));
            }
        }
        return obj("list", list);
    }

    static int unread(State s, State.User u) {
        int count = 0;
        for (State.Notice n : u.notices) {
            count += n.id > u.noticeSeen ? 1 : 0;
        }
        for (State.Notice n : s.announces) {
            count += n.id > Math.max(u.announceSeen, u.announceCleared) ? 1 : 0;
        }
        return count;
    }
}
