/*
 * Callbacks through which the income presenter hands the tab titles and each income reply to the
 * screen.
 */
package com.garmenix.me.income;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.IncomeResult;

public interface IInComeView extends IBaseView {


    void showIncomeData(IncomeResult result);

    void showMenu(String[] menuItem);

}
