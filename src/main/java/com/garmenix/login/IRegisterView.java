/*
 * Adds two result callbacks to IBaseView: one takes a RegisterResult, the other a BaseResult.
 */
package com.garmenix.login;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.RegisterResult;

public interface IRegisterView extends IBaseView {
    void showRegisterResult(RegisterResult registerResult);

    void showSmsIdentifyResult(BaseResult result);
}
