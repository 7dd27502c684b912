/*
 * Callbacks GetGoldPresent uses to hand parsed results to the screen; the loading and error calls
 * it also makes come through IBaseView.
 */
package com.garmenix.me.read;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.GoldByReadResult;
import com.garmenix.entity.result.YesterDayGoldResult;

public interface IGetGoldView extends IBaseView{
    public void showYesterDayGold(YesterDayGoldResult result);
    public void showReadingRecord(GoldByReadResult result);
}
