/*
 * Wrapper that pairs a NewADData payload with two integer counters and a string type. The
 * constructor sets both integers to 0, the value they would have anyway. type and data stay null
 * until their setters run.
 */
package com.garmenix.entity.been;

public class NewADBeen {

    int commentCounts;
    int sourceType;
    String type;

    NewADData data;

    public NewADBeen() {
        commentCounts = 0;
        sourceType = 0;
    }

    public int getCommentCounts() {
        return commentCounts;
    }

    public void setCommentCounts(int commentCounts) {
        this.commentCounts = commentCounts;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public NewADData getData() {
        return data;
    }

    public void setData(NewADData data) {
        this.data = data;
    }

}
