/*
 * Extends BaseResult with an IncomeBody data field, which is null until setData assigns it.
 */
package com.garmenix.entity.result;

public class IncomeResult extends BaseResult{

    IncomeBody data;

    public IncomeBody getData() {
        return data;
    }

    public void setData(IncomeBody data) {
        this.data = data;
    }
}
