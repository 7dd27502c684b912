/*
 * Extends BaseRequest with one int edu field, which is zero until setEdu assigns it.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class EduRequest extends BaseRequest {
    int edu;

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }
}
