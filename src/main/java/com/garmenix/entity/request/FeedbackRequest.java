/*
 * Feedback sent as the JSON of its getters, so the text, the three picture fields and the
 * inherited token each become one field.
 */
package com.garmenix.entity.request;

public class FeedbackRequest extends BaseRequest {

    String content;
    /**
     * Each picture slot is optional. An unset slot stays null, and fastjson leaves null values out
     * by default.
     */
    String pic1;
    String pic2;
    String pic3;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }
}
