/*
 * Keeps a single user string under "user" in the "user_data" preferences file. setUserBeen commits
 * it synchronously, and getUser returns it, or an empty string if nothing has been saved.
 */
package com.garmenix.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.garmenix.application.MyApplication;

public class UserSp {

    public static final String SP_NAME = "user_data";
    public static final String USER = "user";


    public static void setUserBeen(String userStr){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER,userStr);
        editor.commit();
    }

    public static String getUser(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        return sp.getString(USER,"");
    }
}
