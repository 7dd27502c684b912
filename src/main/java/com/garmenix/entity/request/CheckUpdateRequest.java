/*
 * Extends BaseRequest with a single int v, which is zero until setV assigns it.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class CheckUpdateRequest extends BaseRequest {

    int v;

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
