// Stand-in for the Umeng share SDK (not served by any registry here): a share thumbnail from a URL
// or a file. Nothing leaves the device, so the image itself is not kept.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, File file) {
    }
}
