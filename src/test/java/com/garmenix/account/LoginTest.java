package com.garmenix.account;

import android.text.InputType;
import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.application.MyApplication;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.login.LoginActivity;
import com.garmenix.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: the Me tab without a token opens Login; a phone and password sign in, and stay after a restart. */
public class LoginTest extends AppTest {

    @Test
    public void logsInFromTheMeTab() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.lay_bottom_me);
        LoginActivity login = next(main, LoginActivity.class);

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_show_password);
        TextView password = login.findViewById(R.id.et_password);
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType() & InputType.TYPE_MASK_CLASS);
        click(login, R.id.btn_login);

        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals(PHONE, server.state().tokens.get(BaseRequest.token));
        click(main, R.id.lay_bottom_me);
        assertTrue(screen(main).contains("演示用户"));

        // a restart loses the static token; the app's start reads back the saved one
        main.finish();
        BaseRequest.token = null;
        MyApplication.getInstance().onCreate();
        MainActivity again = startApp();
        click(again, R.id.lay_bottom_me);
        assertTrue(screen(again).contains("演示用户"));
    }
}
