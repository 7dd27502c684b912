/*
 * Holds one record of gold a friend's reading earned, and when, as FriendGoldAdapter shows it.
 */
package com.garmenix.entity.been;

/**
 * Gold a friend's reading earned me, and when.
 */
public class FriendGoldBeen {
    String nick;
    /**
     * A whole number of coins that FriendGoldAdapter prefixes with "+".
     */
    int coins;
    /**
     * A preformatted string, shown as it is.
     */
    String time;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
