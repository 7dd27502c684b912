/*
 * Holds two independent boolean flags, isLogin and canSee, and each stays false until its own
 * setter is called.
 */
package com.garmenix.entity.event;

/**
 * @package com.garmenix.entity.event
 */
public class LoginEvent {

    boolean isLogin;
    boolean canSee;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isCanSee() {
        return canSee;
    }

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }
}
