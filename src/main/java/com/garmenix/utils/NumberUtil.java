/*
 * Formats an integer amount in hundredths as a decimal string with two fraction digits, padding a
 * one-digit remainder with a zero: 1234 gives "12.34", 5 gives "0.05" and 1000 gives "10.00".
 */
package com.garmenix.utils;

public class NumberUtil {
    public static String getMoneyNumber(int money){
        StringBuilder sb = new StringBuilder();
        sb.append(money / 100).append(".");
        int smallNum = money % 100;
        if(smallNum < 10){
            sb.append("0");
        }
        sb.append(smallNum);

        return sb.toString();
    }
}
