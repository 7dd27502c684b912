/*
 * View contract that adds one callback taking a String result.
 */
package com.garmenix.apprentice;

import com.garmenix.base.IBaseView;

public interface IShareIncomeView extends IBaseView {
    void showCreatImgResult(String result);
}
