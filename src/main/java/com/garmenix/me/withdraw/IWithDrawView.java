/*
 * Callback for the result of a withdrawal request, implemented by WitchDrawActivity.
 */
package com.garmenix.me.withdraw;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;

public interface IWithDrawView extends IBaseView {
    void showWithDrawResult(BaseResult result);
}
