package com.garmenix.entity.been;

/**
 * A friend who joined with my invite code, and when.
 */
public class NewFriendBeen {
    String nick;
    String time;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
