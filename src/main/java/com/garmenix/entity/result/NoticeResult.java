/*
 * Extends BaseResult with a NoticeBody data field, which is null until setData runs.
 */
package com.garmenix.entity.result;

public class NoticeResult extends BaseResult{

    NoticeBody data;

    public NoticeBody getData() {
        return data;
    }

    public void setData(NoticeBody data) {
        this.data = data;
    }
}
