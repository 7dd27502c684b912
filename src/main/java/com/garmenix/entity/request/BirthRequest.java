/*
 * Extends BaseRequest with one birth string, which is null until setBirth stores the value
 * unchanged.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class BirthRequest extends BaseRequest {
    String birth;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }
}
