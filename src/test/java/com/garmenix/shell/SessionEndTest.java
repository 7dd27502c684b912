/*
 * Signs in, then makes the server forget the session before Me is opened. Login must come up with
 * the 请先登录 toast, and the token must be left empty both in BaseRequest and in RequestSp.
 */
package com.garmenix.shell;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.login.LoginActivity;
import com.garmenix.main.MainActivity;
import com.garmenix.sp.RequestSp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 4: a reply with code 100 clears the token and opens Login. */
public class SessionEndTest extends AppTest {

    @Test
    public void expiredTokenOpensLogin() throws Exception {
        signIn(PHONE, "123456");
        MainActivity main = startApp();
        // Clearing every token makes the signed-in token unknown to the stub server.
        server.state().tokens.clear();
        click(main, R.id.lay_bottom_me);
        next(main, LoginActivity.class);
        assertEquals("请先登录", toast());
        assertEquals("", BaseRequest.token);
        assertEquals("", RequestSp.getToken());
    }
}
