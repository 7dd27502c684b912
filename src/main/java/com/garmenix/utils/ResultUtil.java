/*
 * Interprets a server result's code and gives the user feedback. Only code 0 yields true; code 100
 * clears the saved login token and opens the login screen, and any other code toasts the server's
 * message.
 */
package com.garmenix.utils;

import android.content.Context;
import android.widget.Toast;

import com.garmenix.application.MyApplication;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.login.LoginActivity;
import com.garmenix.sp.RequestSp;

public class ResultUtil {
    /**
     * A null result returns false without showing any toast.
     */
    public static boolean checkCode(Context context, BaseResult result){
        boolean retVal = false;
        if (result != null) {
            switch (result.getCode()){
                case 0:
                    retVal = true;
                    break;
                case 100:
                    // Both the in-memory token on BaseRequest and the persisted copy are cleared,
                    // so later requests and restarts do not reuse the rejected token.
                    BaseRequest.token = "";
                    RequestSp.setToken("");
                    showToast("请先登录");
                    LoginActivity.start(context);
                    break;
                default:
                    showToast(result.getMsg());
                    break;
            }
        }
        return retVal;
    }

    public static void showToast(String str) {
        Toast.makeText(MyApplication.getInstance(),str,Toast.LENGTH_SHORT).show();
    }
}
