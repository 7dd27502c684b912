// Stand-in for the app's backend (not the real service): a small working replacement on the JDK's
// HTTP server, answering the app's API from state it keeps, seeded from seed.json beside it.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** A reply other than plain success; thrown to stop a handler with a message. */
    public static class Reply extends RuntimeException {
        final int code;
        final Object data;

        Reply(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One API request: its form fields and the server it came to. */
    public static class Req {
        final StubServer server;
        final State state;
        final Map<String, String> form;

        Req(StubServer server, Map<String, String> form) {
            this.server = server;
            this.state = server.state;
            this.form = form;
        }

        String str(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key) {
            String v = str(key);
            try {
                return v.isEmpty() ? 0 : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw fail("参数错误: " + key);
            }
        }

        /** The signed-in user, or null. */
        State.User who() {
            return state.user(state.tokens.get(str("token")));
        }

        /** The signed-in user; code 100 without one. */
        State.User user() {
            State.User u = who();
            if (u == null) {
                throw new Reply(100, "请先登录", null);
            }
            return u;
        }

        String host() {
            return server.host();
        }
    }

    final State state = new State();
    final Map<String, Api> api = new HashMap<>();
    final PrintStream out;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port, PrintStream out) throws IOException {
        this.out = out;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/api/", this::serveApi);
        http.createContext("/", ex -> Pages.serve(this, ex));
        Accounts.add(api);
        Reading.add(api);
        Money.add(api);
        Messages.add(api);
        Channels.add(api);
        Other.add(api);
    }

    public static StubServer start(int port, PrintStream out) throws IOException {
        StubServer s = new StubServer(port, out);
        s.load(System.getProperty("stub.seed", "stubs/server/seed.json"));
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, System.out);
        System.out.println("Stub server at " + s.baseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return host() + "/api/";
    }

    String host() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** Moves the server's clock on by whole days; gold is settled into money at each new day. */
    public void advanceDays(int n) {
        synchronized (state) {
            state.offset = state.offset.plusDays(n);
            Money.settle(state);
        }
    }

    /** Reads the seed; "{host}" in it becomes this server's address. */
    private void load(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        JSONObject seed = JSON.parseObject(text.replace("{host}", host()));
        state.seed = seed;
        state.rate = seed.getDoubleValue("rate");
        state.version = seed.getJSONObject("version");
        state.config = seed.getJSONObject("config");
        state.ads = seed.getJSONObject("ads");
        state.rewards = seed.getJSONObject("rewards");
        state.faq = seed.getJSONArray("faq");
        state.day = state.today();
        for (int i = 0; i < seed.getJSONArray("announces").size(); i++) {
            State.Notice n = seed.getJSONArray("announces").getObject(i, State.Notice.class);
            n.id = state.nextId++;
            n.time = now(state);
            state.announces.add(0, n);
        }
        for (int i = 0; i < seed.getJSONArray("users").size(); i++) {
            State.User u = seed.getJSONArray("users").getObject(i, State.User.class);
            u.joined = now(state);
            state.users.put(u.phone, u);
        }
    }

    private void serveApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject reply = obj("code", 0, "msg", "ok");
        Api a = api.get(path);
        if (a == null) {
            send(ex, 404, "application/json", obj("code", 404, "msg", "no such path: " + path).toJSONString());
            return;
        }
        try {
            synchronized (state) {
                Money.settle(state);
                Object data = a.call(new Req(this, form));
                if (data instanceof Reply) {
                    throw (Reply) data;
                }
                reply.put("data", data);
            }
        } catch (Reply r) {
            reply = obj("code", r.code, "msg", r.getMessage(), "data", r.data);
        } catch (Exception e) {
            reply = obj("code", 500, "msg", "服务器错误: " + e);
        }
        send(ex, 200, "application/json", reply.toJSONString());
    }

    static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        if (body == null) {
            return map;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type.contains("/json") || type.startsWith("text")
                ? type + "; charset=utf-8" : type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Reply fail(String msg) {
        return new Reply(2, msg, null);
    }

    /** An ordered JSON object from key, value pairs. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static String now(State s) {
        return s.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
