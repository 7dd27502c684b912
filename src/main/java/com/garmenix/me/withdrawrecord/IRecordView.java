/*
 * Describes the view for the withdrawal history screen, which receives the parsed record result.
 */
package com.garmenix.me.withdrawrecord;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.WithDrawRecordResult;

public interface IRecordView extends IBaseView {

    void showRecordView(WithDrawRecordResult result);
}
