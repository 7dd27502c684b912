/*
 * The leaf of the question tree: one info string under a ChildQuestionBeen.
 */
package com.garmenix.entity.been;

public class GrandChildQuestionBeen {

    String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
