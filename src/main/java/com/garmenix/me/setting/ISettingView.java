/*
 * Callbacks for the settings screen: the menu to render, the current cache size text, and notice
 * that clearing the cache has finished.
 */
package com.garmenix.me.setting;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.been.SettingMenuBeen;

import java.util.List;

public interface ISettingView extends IBaseView {
    /**
     * 显示菜单
     * @param data
     */
    public void showMenu(List<SettingMenuBeen> data);

    /**
     * 缓存大小
     * @param number
     */
    public void showCacheSize(String number);

    /**
     * 显示清除缓存结果
     */
    public void showClearCacheResult();
}
