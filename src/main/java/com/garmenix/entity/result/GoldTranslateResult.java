/*
 * Extends BaseResult with a GoldTranslateBody data field, which is null until setData is called.
 */
package com.garmenix.entity.result;

public class GoldTranslateResult extends BaseResult{
    GoldTranslateBody data;

    public GoldTranslateBody getData() {
        return data;
    }

    public void setData(GoldTranslateBody data) {
        this.data = data;
    }
}
