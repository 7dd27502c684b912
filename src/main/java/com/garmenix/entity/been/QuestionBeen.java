/*
 * A flat title-and-content pair, separate from the parent, child and grandchild question tree.
 */
package com.garmenix.entity.been;

public class QuestionBeen {

    String title;
    String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
