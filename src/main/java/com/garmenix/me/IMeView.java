/*
 * Callbacks through which MePresent hands the built menu list and the fetched user-home result to
 * its view.
 */
package com.garmenix.me;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.been.MeMenuBeen;
import com.garmenix.entity.result.UserHomeResult;

import java.util.List;

public interface IMeView extends IBaseView{

    void  showMenuView(List<MeMenuBeen> list);
    void showUserHomeView(UserHomeResult result);
}
