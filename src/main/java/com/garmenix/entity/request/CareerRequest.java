/*
 * Extends BaseRequest with one int career field, which is zero until setCareer is called.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class CareerRequest extends BaseRequest {

    int career;

    public int getCareer() {
        return career;
    }

    public void setCareer(int career) {
        this.career = career;
    }
}
