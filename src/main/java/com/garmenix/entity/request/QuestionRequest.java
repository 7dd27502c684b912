/*
 * Extends BaseRequest with one int v, which reads as zero until setV assigns it.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class QuestionRequest extends BaseRequest {

    int v;

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
