/*
 * Extends BaseRequest with one nick string, which is null until setNick stores it as given.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class NickRequest extends BaseRequest {

    String nick;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
