/*
 * Keeps the request token and a generated device id in the "request_data" preferences file. The
 * token is stored and read as a plain string. getUUID creates the id lazily: when the stored value
 * is empty, it hashes a fresh random UUID string, prefixes "a", and saves the result through the
 * private setUUID. Later calls return the saved value unchanged. hash folds every character except
 * spaces and tabs into two running long values and prints both as hex.
 */
package com.garmenix.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.garmenix.application.MyApplication;

import java.util.UUID;

public class RequestSp {

    public static final String SP_NAME = "request_data";
    public static final String TOKEN = "token";
    public static final String UUIDStr = "uuid";

    public static void setToken(String token){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TOKEN,token);
        editor.commit();
    }

    public static String getToken(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Returns an empty string until a token has been set.
        return sp.getString(TOKEN,"");
    }

    private static void setUUID(String uuid){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(UUIDStr,uuid);
        editor.commit();
    }

    public static String getUUID(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        String uuid = sp.getString(UUIDStr,"");
        // An empty value triggers generation, both on first use and after the stored id has been
        // cleared.
        if (TextUtils.isEmpty(uuid)){
            String randomId = UUID.randomUUID().toString();
            // toHexString does not pad, so each half is 1 to 8 hex digits.
            uuid = "a"+hash(randomId);
            // Saving the id makes later calls return this same value instead of generating a new
            // one.
            setUUID(uuid);
        }

        Log.i("uuid","uuid length: "+uuid);
        return uuid;
    }



    /**
     * Hashes the text into two 31-bit values, skipping spaces and tabs,
     * and returns them concatenated as hex.
     */
    public static String hash(String plain) {

        long n1 = 1345345333;
        long n2 = 305419889;
        long add = 7;
        long result_1;
        long result_2;
        long tmp;
        for(int i = 0 ; i < plain.length() ; ++i) {
            tmp = (long)plain.charAt(i);
            // Spaces and tabs are skipped entirely, so "a b" and "ab" produce the same hash.
            if(tmp == ' ' || tmp == '\t') continue;
            // n1 mixes its own low six bits plus add, times the character, with itself shifted
            // left by 8; n2 then accumulates n1. Because add grows by each character's code, the
            // same character at a different position contributes a different amount.
            n1 ^= (((n1 & 0x3f) + add) * tmp + (n1 << 8));
            n2 += (n2 << 8) ^ n1;
            add += tmp;
        }
        // Masking with 0x7fffffff keeps the low 31 bits, so each half is non-negative and prints
        // without a sign, whatever overflow happened in the loop.
        result_1 = n1 & 0x7fffffff;
        result_2 = n2 & 0x7fffffff;
        // Neither half is padded, so the split point between them cannot be recovered from the
        // string. For example, halves 0xab and 0x1 print as "ab1".
        return Long.toHexString(result_1) + Long.toHexString(result_2);

    }

}
