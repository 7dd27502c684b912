/*
 * Adds one callback taking a parsed LoginResult to IBaseView.
 */
package com.garmenix.login;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.LoginResult;

public interface ILoginView extends IBaseView {

    void showLoginResult(LoginResult loginResult);
}
