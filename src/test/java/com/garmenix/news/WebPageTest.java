/*
 * Reaches the agreement through Register's law link. It checks that WebActivity loads the terms
 * URL and puts the page title in its header, and that a link loads in the same WebView. It also
 * checks that a 网页无法打开 title replaces the page with the bundled 404.html.
 */
package com.garmenix.news;

import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.login.LoginActivity;
import com.garmenix.login.RegisterActivity;
import com.garmenix.main.MainActivity;
import com.garmenix.web.WebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 12: WebActivity shows the agreement link, follows links in place and shows 404.html on failure. */
public class WebPageTest extends AppTest {

    @Test
    public void agreementOpensInWebActivity() throws Exception {
        MainActivity main = startApp();
        // With no session, the Me tab leads to Login, which is the way into Register.
        click(main, R.id.lay_bottom_me);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tv_register_tip);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register, R.id.tv_law);
        WebActivity web = next(register, WebActivity.class);

        WebView view = web.findViewById(R.id.web_content);
        assertEquals("https://terms.example/contract.html", view.getUrl());
        view.getWebChromeClient().onReceivedTitle(view, "用户协议");
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_activity_title)).getText().toString());

        String link = server.baseUrl().replace("/api/", "/promo/terms");
        // The link loads in this same view, so its URL becomes the view's URL and no new screen is
        // checked.
        view.getWebViewClient().shouldOverrideUrlLoading(view, link);
        assertEquals(link, view.getUrl());
        view.getWebChromeClient().onReceivedTitle(view, "网页无法打开");
        assertEquals("file:///android_asset/404.html", view.getUrl());
    }
}
