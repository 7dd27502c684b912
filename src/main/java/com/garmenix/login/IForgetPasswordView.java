/*
 * Callbacks ForgetPasswordPresent uses for its three requests; each recovery screen acts on the
 * one matching its step.
 */
package com.garmenix.login;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.ForgetPasswordResult;

public interface IForgetPasswordView extends IBaseView {

    void showSmsIdentifyResult(BaseResult result);

    void showCheckSmsIdentifyResult(ForgetPasswordResult result);

    void showResetForgetPwdResult(BaseResult result);
}
