/*
 * Forms the middle level of a three-level question tree. A ParentQuestionBeen lists these, and
 * each holds one question plus one nested GrandChildQuestionBeen.
 */
package com.garmenix.entity.been;

public class ChildQuestionBeen {

    String question;
    /**
     * A single object rather than a list, so it is null when the reply has none.
     */
    GrandChildQuestionBeen grandChildQuestionBeen;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public GrandChildQuestionBeen getGrandChildQuestionBeen() {
        return grandChildQuestionBeen;
    }

    public void setGrandChildQuestionBeen(GrandChildQuestionBeen grandChildQuestionBeen) {
        this.grandChildQuestionBeen = grandChildQuestionBeen;
    }
}
