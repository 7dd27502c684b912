/*
 * Integer page codes sent as pageType in visit logs; UN_KNOW (−1) is the default, and the base
 * screens send nothing while it is set.
 */
package com.garmenix.base;

public class LogVisitPageType {

    public static final int BOOTING = 0;
    public static final int INDEX = 1;
    public static final int NEWS_DETAIL = 2;
    public static final int VIDEOS = 3;
    public static final int VIDEO_DETAIL = 4;
    public static final int HOME = 5;
    public static final int REG = 6;
    public static final int LOGIN = 7;
    public static final int UN_KNOW = -1;

}
