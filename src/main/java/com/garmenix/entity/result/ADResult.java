/*
 * Extends BaseResult with an ADBody data field, which is null until setData is called.
 */
package com.garmenix.entity.result;

public class ADResult extends BaseResult{

    ADBody data;

    public ADBody getData() {
        return data;
    }

    public void setData(ADBody data) {
        this.data = data;
    }
}
