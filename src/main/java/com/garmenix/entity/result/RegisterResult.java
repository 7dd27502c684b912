/*
 * Extends BaseResult with a RegisterBody data field, which is null until setData runs.
 */
package com.garmenix.entity.result;

public class RegisterResult extends BaseResult {
    RegisterBody data;

    public RegisterBody getData() {
        return data;
    }

    public void setData(RegisterBody data) {
        this.data = data;
    }
}
