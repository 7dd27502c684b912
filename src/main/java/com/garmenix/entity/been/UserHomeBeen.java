/*
 * Holds the signed-in user's home summary. MyApplication stores it through setUserHomeBeen, and
 * InviteApprenticeFragment later reads its invite code for the income poster.
 */
package com.garmenix.entity.been;

public class UserHomeBeen {

    String nick;
    String portrait;
    /**
     * A whole count of gold, kept apart from money, which is in fen.
     */
    int coin;
    // In fen (1/100 yuan).
    int money;
    /**
     * Counts as received. The class keeps no link between them.
     */
    int descCount;
    int msgCount;
    // The user's own invite code.
    String code;
    /**
     * Its getter is isHasParent, which fastjson maps to the property hasParent, so the reply's
     * "hasParent" key fills it.
     */
    boolean hasParent;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getDescCount() {
        return descCount;
    }

    public void setDescCount(int descCount) {
        this.descCount = descCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * InviteApprenticeFragment.shareIncome reads this for the poster.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isHasParent() {
        return hasParent;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }
}
