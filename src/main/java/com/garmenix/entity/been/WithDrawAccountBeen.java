/*
 * Holds withdrawal accounts as one openid string plus a real-name and account pair, all kept as
 * received. None of them is required, and unset ones stay null.
 */
package com.garmenix.entity.been;

public class WithDrawAccountBeen {

    String wechatOpenid;
    String aliRealname;
    String aliAccount;

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }

    public String getAliRealname() {
        return aliRealname;
    }

    public void setAliRealname(String aliRealname) {
        this.aliRealname = aliRealname;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }
}
