/*
 * View contract that receives the parsed result of a submitted invite code.
 */
package com.garmenix.me.invite;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.InviteCodeResult;

/**
 * 输入邀请码
 */

public interface IInviteView extends IBaseView {

    void showInputCodeResult(InviteCodeResult result);

}
