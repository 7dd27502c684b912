/*
 * Checks a string against the mainland mobile pattern; the whole string must match, so surrounding
 * spaces fail.
 */
package com.garmenix.utils;

import java.util.regex.Pattern;

public class PhoneCheckUtil {

    // Mainland mobile numbers: 11 digits, "1" then 3 to 9.
    static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isChinaPhoneLegal(String phone) {
        return CHINA_PHONE.matcher(phone).matches();
    }
}
