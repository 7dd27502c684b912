/*
 * Entry activity for WeChat callbacks; all handling is inherited from the Umeng
 * WXCallbackActivity.
 */
package com.garmenix.wxapi;

import android.os.Bundle;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
