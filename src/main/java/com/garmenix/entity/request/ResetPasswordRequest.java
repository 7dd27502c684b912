/*
 * Changes the password of the signed-in user. The old, new and confirm strings go out as fields,
 * and the inherited token identifies the user.
 */
package com.garmenix.entity.request;

public class ResetPasswordRequest extends BaseRequest {

    String password;
    String old;
    String confirm;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }
}
