/*
 * Password reset for a signed-out user: the phone, the SMS code, the new password and its
 * confirmation, plus xsign and xtoken. Every getter, the inherited token among them, becomes one
 * field.
 */
package com.garmenix.entity.request;

public class ForgetPasswordRequest extends BaseRequest {

    String phone;
    String code;
    String password;
    /**
     * Sent alongside password as entered, since this class does not compare the two.
     */
    String confirm;
    /**
     * These two are passed through exactly as set.
     */
    String xsign;
    String xtoken;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getXsign() {
        return xsign;
    }

    public void setXsign(String xsign) {
        this.xsign = xsign;
    }

    public String getXtoken() {
        return xtoken;
    }

    public void setXtoken(String xtoken) {
        this.xtoken = xtoken;
    }
}
