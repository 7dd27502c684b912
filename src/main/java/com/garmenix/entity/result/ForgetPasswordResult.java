/*
 * Extends BaseResult with a ForgetPasswordBody data field, which carries the xsign and xtoken
 * strings.
 */
package com.garmenix.entity.result;

public class ForgetPasswordResult extends BaseResult {
    ForgetPasswordBody data;

    public ForgetPasswordBody getData() {
        return data;
    }

    public void setData(ForgetPasswordBody data) {
        this.data = data;
    }
}
