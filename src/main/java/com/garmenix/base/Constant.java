/*
 * App-wide constants: the external-storage folder path, the visit log period in seconds, and two
 * reassignable strings for the API base and the account name.
 */
package com.garmenix.base;

import android.os.Environment;

import java.io.File;

public class Constant {

    public static final String APP_DIR = "GarmeNix";
    public static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + APP_DIR;

    public static final int LOG_VISIT_TIME = 5;
    public static String Base_Url = "https://api.example/api/";
    public static String WECHAT_OFFICIAL_ACCOUNT = "示例公众号";

}
