/*
 * Extends BaseRequest with one int sex field, which is zero until setSex is called.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class SexRequest extends BaseRequest {

    int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
