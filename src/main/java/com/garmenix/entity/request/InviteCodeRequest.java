/*
 * Extends BaseRequest with one code string, which is null until setCode stores it unchanged.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class InviteCodeRequest extends BaseRequest {

    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
