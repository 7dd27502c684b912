/*
 * View contract for the FAQ screen: receives the built question tree and supplies a Context.
 */
package com.garmenix.me.question;

import android.content.Context;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.been.ParentQuestionBeen;

import java.util.List;

public interface IQuestionView extends IBaseView{
    void showQuestion(List<ParentQuestionBeen> result);

    Context getContext();
}
