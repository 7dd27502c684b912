/*
 * Callback through which GoldTranslatePresent hands the parsed result to the screen on the main
 * thread.
 */
package com.garmenix.me.translate;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.GoldTranslateResult;

public interface IGoldView extends IBaseView {
    void showData(GoldTranslateResult result);
}
