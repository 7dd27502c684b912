/*
 * Wraps URL form decoding and encoding with UTF-8 and returns an empty string if the charset is
 * reported unsupported. encode turns "a b&c" into "a+b%26c"; decode reverses that and logs its
 * input.
 */
package com.garmenix.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UnCodeUtils {

    public static String decode(String data) {
        Log.i("dev", "decode data: " + data);
        String retStr = "";
        try {
            retStr = URLDecoder.decode(data,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return retStr;
    }

    public static String encode(String data) {
        String retStr = "";
        try {
            retStr = URLEncoder.encode(data,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return retStr;
    }
}
