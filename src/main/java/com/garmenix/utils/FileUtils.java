/*
 * Two small file helpers: one reads a whole asset into a string, and the other makes a folder
 * path.
 */
package com.garmenix.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Reads an asset as UTF-8 text; returns "" when it can't be read.
     */
    public static String readAssetsTxt(Context context, String name) {
        // try-with-resources closes the asset stream on both paths, and a missing asset also lands
        // in the catch.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once after the whole read keeps multi-byte characters from being split at
            // buffer edges.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public static void createDir(String path) {
        File dir = new File(path);
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
