/*
 * Extends BaseResult with a list of QuestionItemBeen entries as data, which is null until setData
 * stores the list.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.QuestionItemBeen;

import java.util.List;

public class QuestionResult extends BaseResult {
    List<QuestionItemBeen> data;

    public List<QuestionItemBeen> getData() {
        return data;
    }

    public void setData(List<QuestionItemBeen> data) {
        this.data = data;
    }
}
