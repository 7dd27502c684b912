/*
 * Screen contract through which FeedbackPresent reports the parsed submission result.
 */
package com.garmenix.me.feedback;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;

public interface IFeedbackView extends IBaseView {
    void showFeedbackResult(BaseResult result);
}
