/*
 * getMenu turns two parallel arrays into beans and hands them to the view's showMenu. getCacheSize
 * and clearCache both walk the folders from getCacheDirs. One sums file lengths recursively and
 * the other deletes entries depth first, and each then reports back through the view.
 */
package com.garmenix.me.setting;

import android.content.Context;

import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.entity.been.SettingMenuBeen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the settings menu and measures or clears the app's cache folders (the internal and the
 * external cache, where the image and web caches live).
 */
public class SettingPresent extends BasePresent<ISettingView> {

    /**
     * The row order is the position SettingActivity.onItemClick switches on; rows 2 and 5 are
     * dividers.
     */
    public void getMenu(String cacheSize) {
        String[] names = {"修改密码", "编辑资料", "", "清除缓存", "意见反馈", "", "检查更新", "关于我们", "用户协议"};
        // Must stay as long as names, or the loop throws ArrayIndexOutOfBoundsException.
        int[] types = {0, 0, 1, 0, 0, 1, 0, 0, 0};
        List<SettingMenuBeen> result = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            SettingMenuBeen been = new SettingMenuBeen();
            been.setName(names[i]);
            been.setType(types[i]);
            // Only index 3, the cache row, carries a value, so the size passed in shows beside it.
            been.setValue(i == 3 ? cacheSize : "");
            result.add(been);
        }
        getView().showMenu(result);
    }

    public void getCacheSize() {
        long size = 0;
        for (File dir : getCacheDirs()) {
            size += getSize(dir);
        }
        getView().showCacheSize(formatSize(size));
    }

    public void clearCache() {
        for (File dir : getCacheDirs()) {
            // Only the entries are deleted, so the cache folders themselves remain.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    delete(file);
                }
            }
        }
        getView().showClearCacheResult();
    }

    private List<File> getCacheDirs() {
        Context context = MyApplication.getInstance();
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        return dirs;
    }

    private long getSize(File file) {
        File[] files = file.listFiles();
        // A plain file, or a folder that can't be listed, counts by its length; a listable folder
        // sums its children.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getSize(child);
        }
        return size;
    }

    private void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children go first because File.delete fails on a folder that is not empty.
        file.delete();
    }

    /**
     * Whole kilobytes below 1 MB, megabytes with one decimal above.
     */
    private String formatSize(long size) {
        if (size < 1024 * 1024) {
            // Integer division: 1,500 bytes shows as 1K, and 1,048,575 bytes as 1023K.
            return size / 1024 + "K";
        }
        // For example, 1,572,864 bytes divided by 1,048,576 gives 1.5M.
        return String.format("%.1fM", size / (1024f * 1024f));
    }
}
