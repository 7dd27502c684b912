/*
 * Callbacks the withdrawal-account presenter uses to deliver the result of saving an Alipay
 * account and the account it fetched.
 */
package com.garmenix.me.income;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.WithDrawAccountResult;

public interface IWithDrawAccountView extends IBaseView {

    void showSetAliPayResult(BaseResult result);

    void showWithDrawResult(WithDrawAccountResult result);

}
