/*
 * Requests an SMS code for one phone number, sent with the token.
 */
package com.garmenix.entity.request;

public class SendSmsRequest extends BaseRequest {

    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
