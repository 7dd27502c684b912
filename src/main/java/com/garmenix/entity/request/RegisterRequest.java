/*
 * Registration with a phone, a password, an SMS code and an inviter. Each getter becomes one
 * field, and the inherited token is included too.
 */
package com.garmenix.entity.request;

public class RegisterRequest extends BaseRequest {

    String phone;
    String password;
    String code;
    /**
     * Sent as entered. It stays null, and so is left out, when not set.
     */
    String inviter;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }
}
