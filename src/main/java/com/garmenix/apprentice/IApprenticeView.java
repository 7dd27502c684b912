/*
 * Callbacks that ApprenticePresent invokes on the main thread, one for each request, each taking
 * the parsed reply for the activity to check and apply.
 */
package com.garmenix.apprentice;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.FriendGoldResult;
import com.garmenix.entity.result.NewFriendsResult;
import com.garmenix.entity.result.ShareResult;
import com.garmenix.entity.result.TotalEarnResult;

/**
 * Description: 我的徒弟方面的view
 */

public interface IApprenticeView extends IBaseView {
    void showShareUrlResult(ShareResult result);
    void showIncomeResult(TotalEarnResult result);
    void showNewFriendResult(NewFriendsResult result);
    void showFriendGoldResult(FriendGoldResult result);
}
