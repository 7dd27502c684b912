/*
 * Computes a request signature from a parameter map by concatenating its values in sorted key
 * order, appending a fixed suffix and hashing the result with MD5Util.getMD5.
 */
package com.garmenix.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignUtil {
    public static String getSign(Map<String, String> params) {
        String retStr = null;
        Iterator<String> stringIterator = params.keySet().iterator();
        if (stringIterator != null) {
            List<String> l = new ArrayList<String>();
            while (stringIterator.hasNext()) {
                String key = stringIterator.next();
                l.add(key);
            }
            // An empty map skips hashing and returns null.
            if (l.size() != 0) {
                String[] strKeys = new String[l.size()];
                l.toArray(strKeys);
                // Keys sort in String natural order, which is case-sensitive, so the signature
                // does not depend on map iteration order: {"b":"2","a":"1"} concatenates to "12"
                // before the suffix.
                Arrays.sort(strKeys);
                StringBuffer sb = new StringBuffer();
                for (String key : strKeys) {
                    String value = params.get(key);
                    // A null value contributes nothing, the same as an empty string, and the keys
                    // themselves never enter the signed text.
                    if (value == null) {
                        value = "";
                    }
                    sb.append(value);
                }
                sb.append("SIGN_SALT_PLACEHOLDER");
                retStr = MD5Util.getMD5(sb.toString());
            }
        }
        return retStr;
    }
}
