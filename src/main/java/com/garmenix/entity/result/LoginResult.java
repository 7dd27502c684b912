/*
 * Extends BaseResult with a String data field, which is null until set.
 */
package com.garmenix.entity.result;

public class LoginResult extends BaseResult{

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
