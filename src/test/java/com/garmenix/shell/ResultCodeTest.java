package com.garmenix.shell;

import com.garmenix.AppTest;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.login.LoginActivity;
import com.garmenix.main.MainActivity;
import com.garmenix.sp.RequestSp;
import com.garmenix.utils.ResultUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ResultUtil: 0 passes, 100 signs out and opens Login, any other code toasts its message. */
public class ResultCodeTest extends AppTest {

    private static BaseResult result(int code, String msg) {
        BaseResult result = new BaseResult();
        result.setCode(code);
        result.setMsg(msg);
        return result;
    }

    @Test
    public void codesDecide() throws Exception {
        signIn("13800000000", "123456");
        MainActivity main = startApp();
        assertTrue(ResultUtil.checkCode(main, result(0, "ok")));
        assertFalse(ResultUtil.checkCode(main, null));
        assertNull(shadowOf(main).getNextStartedActivity());

        assertFalse(ResultUtil.checkCode(main, result(2, "余额不足")));
        assertEquals("余额不足", toast());
        assertEquals(RequestSp.getToken(), BaseRequest.token);

        assertFalse(ResultUtil.checkCode(main, result(100, "请先登录")));
        assertEquals("请先登录", toast());
        assertEquals("", BaseRequest.token);
        assertEquals("", RequestSp.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
