/*
 * Extends BaseResult with an int data value, which reads as zero until setData assigns it.
 */
package com.garmenix.entity.result;

/**
 * @package com.garmenix.entity.result
 */
public class YesterDayGoldResult extends BaseResult{


    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
