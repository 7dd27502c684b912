/*
 * Plain holder for a list of NoticeItemBeen: getList returns whatever list setList last stored, or
 * null before any call to setList.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.NoticeItemBeen;

import java.util.List;

public class NoticeBody {

    List<NoticeItemBeen> list;

    public List<NoticeItemBeen> getList() {
        return list;
    }

    public void setList(List<NoticeItemBeen> list) {
        this.list = list;
    }
}
