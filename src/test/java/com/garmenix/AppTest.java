package com.garmenix;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.garmenix.base.Constant;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.main.MainActivity;
import com.garmenix.sp.RequestSp;
import com.garmenix.utils.ADUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apphost.AppHost;
import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: a fresh stub server per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seeded user: password 123456, nick 演示用户, invite code DEMO88, 15 yuan, WeChat bound. */
    protected static final String PHONE = "13800000000";

    /** The official account name the app starts with, before fetch-config. */
    private static final String ACCOUNT = Constant.WECHAT_OFFICIAL_ACCOUNT;

    protected StubServer server;
    private final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        // Each start is a new process: what the app's start keeps in statics is fresh again.
        ADUtils.setADData(null);
        Constant.WECHAT_OFFICIAL_ACCOUNT = ACCOUNT;
        // A tap whose looper turn never came (its test failed) would leave ButterKnife's taps off for good.
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.setBoolean(null, true);
        server = StubServer.start(0, new PrintStream(serverOut, true, "UTF-8"));
        // The server's clock stands at noon, so that no test meets a midnight.
        LocalDateTime now = LocalDateTime.now();
        server.state().offset = Duration.between(now, now.toLocalDate().atTime(12, 0));
        AppHost.pointAt(server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Activities of a test are never destroyed: a new default bus keeps its subscribers away from the next test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected MainActivity startApp() throws Exception {
        return (MainActivity) AppHost.launch();
    }

    /** Signs in the seeded user, starts the app and opens the Me tab. */
    protected MainActivity meTab() throws Exception {
        signIn(PHONE, "123456");
        MainActivity main = startApp();
        click(main, R.id.lay_bottom_me);
        return main;
    }

    protected void waitFor(String what, BooleanSupplier cond) {
        assertTrue("waited for " + what, AppHost.waitFor(cond));
    }

    protected void idle() {
        AppHost.idle();
    }

    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\w+)").matcher(serverOut.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no SMS to " + phone, code);
        return code;
    }

    protected String signIn(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "user-login-by-pwd").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("phone=" + phone + "&password=" + URLEncoder.encode(password, "UTF-8"))
                .getBytes(StandardCharsets.UTF_8));
        String token = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("data");
        assertNotNull(token);
        BaseRequest.token = token;
        RequestSp.setToken(token);
        return token;
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected void click(Activity a, int id) {
        View view = a.findViewById(id);
        assertTrue(view.performClick());
        idle();
    }

    /** Taps a list's row, scrolled into view. */
    protected void tapRow(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        idle();
        assertTrue(rows.findViewHolderForAdapterPosition(position).itemView.performClick());
        idle();
    }

    /** Paused and resumed without a stop, as behind a dialog-styled activity. */
    protected static void pauseAndResume(Activity a) {
        Instrumentation i = ShadowInstrumentation.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String screen(Activity a) {
        return AppHost.screenText(a.getWindow().getDecorView());
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
