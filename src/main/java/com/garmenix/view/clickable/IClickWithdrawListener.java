/*
 * Callbacks for the two withdraw account links, one per account kind.
 */
package com.garmenix.view.clickable;

public interface IClickWithdrawListener {
    void clickWeiChatAccount();
    void clickAliAccount();
}
