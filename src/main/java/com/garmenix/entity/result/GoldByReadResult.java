/*
 * Extends BaseResult with a list of IncomeShowItemBeen entries as data, which is null until
 * setData stores the given list.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.IncomeShowItemBeen;

import java.util.List;

public class GoldByReadResult extends BaseResult{
    List<IncomeShowItemBeen> data;

    public List<IncomeShowItemBeen> getData() {
        return data;
    }

    public void setData(List<IncomeShowItemBeen> data) {
        this.data = data;
    }
}
