/*
 * Adds one callback taking a BaseResult to IBaseView.
 */
package com.garmenix.login;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;

public interface IResetPasswordView extends IBaseView {

    void showResetPasswordResult(BaseResult result);
}
