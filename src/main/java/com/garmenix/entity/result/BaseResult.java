package com.garmenix.entity.result;

/**
 * Common reply fields: code 0 means done, 100 means not signed in (see ResultUtil).
 */
public class BaseResult {

    int code;
    String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
