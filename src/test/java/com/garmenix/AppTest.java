package com.garmenix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.main.MainActivity;
import com.garmenix.sp.RequestSp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apphost.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: a fresh stub server per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    private final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new PrintStream(serverOut, true, "UTF-8"));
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
