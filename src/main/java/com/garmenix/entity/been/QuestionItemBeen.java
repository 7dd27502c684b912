/*
 * Groups a list of QuestionBeen entries under a string category. Both fields stay null until set,
 * and the list reference is stored as it was given.
 */
package com.garmenix.entity.been;

import java.util.List;

public class QuestionItemBeen {

    String cate;
    List<QuestionBeen> items;

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public List<QuestionBeen> getItems() {
        return items;
    }

    public void setItems(List<QuestionBeen> items) {
        this.items = items;
    }
}
