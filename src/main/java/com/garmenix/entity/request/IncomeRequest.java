/*
 * Extends BaseRequest with a single int type, which is zero until setType assigns it.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class IncomeRequest extends BaseRequest {
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
