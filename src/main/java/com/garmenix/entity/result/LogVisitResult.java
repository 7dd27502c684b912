/*
 * Extends BaseResult with a single String data value, which is null until setData stores it.
 */
package com.garmenix.entity.result;

/**
 * @package com.garmenix.entity.result
 */
public class LogVisitResult extends BaseResult {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
