/*
 * Static accessors for the "default_data" preferences file. Each setter opens the file, writes one
 * key, and commits before returning. Each getter reads that key back, defaulting to false for the
 * guide flag and to an empty string for the other keys. Values are stored exactly as given, so
 * JSON text for the channels, ad data and questions is saved and returned without being parsed.
 * Nothing is cached; every call fetches the preferences from the MyApplication singleton, which
 * must already exist.
 */
package com.garmenix.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garmenix.application.MyApplication;

public class DefaultDataSp {

    /**
     * These are the file name and key names. Renaming any of them makes values already saved under
     * the old name unreachable.
     */
    public static final String SP_NAME = "default_data";
    public static final String GUIDE = "guide";
    public static final String CHECK_UPDATE_DATE = "check_update_date";
    public static final String NEW_CHANNEL = "new_channel";
    public static final String AD_DATA = "ad_data";
    public static final String QUESTION = "question";
    public static final String VIDEO_CHANNEL = "video_channel";

    /**
     * commit() writes to disk synchronously on the calling thread, so a read that follows
     * immediately sees the new value.
     */
    public static void setGuide(boolean b){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(GUIDE,b);
        editor.commit();
    }

    public static boolean isGuide(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Returns false until setGuide(true) has been stored.
        return sp.getBoolean(GUIDE,false);
    }

    public static void setCheckUpdateDate(String date){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CHECK_UPDATE_DATE,date);
        editor.commit();
    }

    public static String getCheckUpdateDate(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Returns an empty string if no check date has been saved.
        return sp.getString(CHECK_UPDATE_DATE,"");
    }

    public static void setNewChannel(String json){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(NEW_CHANNEL,json);
        editor.commit();
    }

    public static String getNewChannelJson(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Returns the stored channel JSON, or an empty string if none has been set.
        return sp.getString(NEW_CHANNEL,"");
    }

    public static void setNewVideoChannel(String json){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(VIDEO_CHANNEL,json);
        editor.commit();
    }

    public static String getNewVideoChannelJson(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Video channel data lives under its own key, separate from the channel JSON under
        // NEW_CHANNEL.
        String newChannel = sp.getString(VIDEO_CHANNEL,"");


        // TextUtils.isEmpty is true for both null and "", so this method returns a non-null string
        // in every case.
        if (TextUtils.isEmpty(newChannel)){
            newChannel = "";
        }
        return newChannel;
    }

    public static void setAD(String json){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AD_DATA,json);
        editor.commit();
    }

    public static String getAD(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Returns the saved ad JSON, or an empty string if none has been saved.
        return sp.getString(AD_DATA,"");
    }

    public static void setQuestion(String json){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(QUESTION,json);
        editor.commit();
    }

    public static String getQuestion(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Returns the saved question JSON, or an empty string if none has been saved.
        return sp.getString(QUESTION,"");
    }
}
