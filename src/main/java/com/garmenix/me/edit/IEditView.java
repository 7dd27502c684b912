/*
 * Defines the callbacks that EditUserPresent uses to drive the edit-profile screen. Most receive
 * the parsed network result for one edit action. Two supply the education and job choice lists.
 * getContext lets the presenter read bundled assets.
 */
package com.garmenix.me.edit;

import android.content.Context;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.JobResult;
import com.garmenix.entity.result.UploadPortraitResult;
import com.garmenix.entity.result.UserInfoResult;

public interface IEditView extends IBaseView {
    /**
     * The presenter passes this Context to FileUtils to read the job list asset.
     */
    Context getContext();

    void showUserEditView(UserInfoResult userInfoResult);

    void showUploadPortraitResult(UploadPortraitResult uploadPortraitResult);

    void showSetNickResult(BaseResult baseResult);

    void showSetSexResult(BaseResult baseResult);

    void showSetBirthResult(BaseResult baseResult);

    void showSetJobResult(BaseResult baseResult);

    void showSetEduResult(BaseResult baseResult);

    /**
     * Receives the fixed education levels in display order.
     */
    void showEducationInfo(String[] result);

    void showJobData(JobResult jobResult);
}
