/*
 * Extends BaseRequest with one int field named from, which is zero until setFrom is called.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class FormRequest extends BaseRequest {
    int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
