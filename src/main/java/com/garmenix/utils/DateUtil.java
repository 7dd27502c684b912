/*
 * Formats a Date as year-month-day hour:minute text in the default time zone, and returns an empty
 * string if formatting throws, for example on a null date.
 */
package com.garmenix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String getYMDHMDate(Date curDate){
        String retStr = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            retStr = formatter.format(curDate);
        }catch (Exception e){
        }
        return retStr;
    }
}
