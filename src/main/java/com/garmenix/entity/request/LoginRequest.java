/*
 * Sign-in by phone and password, sent as the JSON of its getters together with the inherited
 * token.
 */
package com.garmenix.entity.request;

public class LoginRequest extends BaseRequest {

    String phone;
    String password;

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
}
