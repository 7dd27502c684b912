/*
 * The top of the question tree: a question with a list of ChildQuestionBeen, each of which holds
 * one GrandChildQuestionBeen.
 */
package com.garmenix.entity.been;

import java.util.List;

public class ParentQuestionBeen {

    String question;
    /**
     * The list is kept and returned as the same object, and it is null when the reply has no
     * children.
     */
    List<ChildQuestionBeen> childs;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<ChildQuestionBeen> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildQuestionBeen> childs) {
        this.childs = childs;
    }
}
