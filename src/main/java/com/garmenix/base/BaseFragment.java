/*
 * Gives fragments the same periodic visit logging and loading dialog as the activity base. Here
 * the timer also follows onHiddenChanged, so a hidden fragment stops logging and a shown one
 * starts again. Slide counts do not come from touches; they arrive through setSlideDown and
 * setSlideUp, and visit sends only those two. Logging stays off until setPageType gives a type
 * other than UN_KNOW.
 */
package com.garmenix.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.garmenix.R;
import com.garmenix.dialog.MyLoadingDialog;
import com.garmenix.entity.been.ActionType;
import com.garmenix.entity.request.LogVisitRequest;
import com.garmenix.sp.RequestSp;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.LogVisitUtil;

import java.util.UUID;

public class BaseFragment extends Fragment implements IBaseView {

    private MyLoadingDialog mProgressDialog;
    int mPageType = LogVisitPageType.UN_KNOW;
    private String mLogVisitChannelUri;
    private String mLogVisitUrl;
    String mPageUUID;
    int mVersion;

    /**
     * Bound to the looper of the thread that creates the fragment, so the runnable runs on the
     * main thread.
     */
    Handler mHandler = new Handler();
    RXCallBack mVisitCallBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is non-null here because a fragment is attached before onCreate runs.
        mVersion = AppUtils.getVersionCode(getContext());
        // A hashed random id, fresh on each onCreate; unlike the activity, there is no setter to
        // replace it.
        mPageUUID = RequestSp.hash(UUID.randomUUID().toString());
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    public void setLogVisitChannelUri(String channelUri) {
        mLogVisitChannelUri = channelUri;
    }

    public void setLogVisitUrl(String url) {
        mLogVisitUrl = url;
    }


    Runnable mVisitRunnable = new Runnable() {
        @Override
        public void run() {
            visit();
            // Reposts every LOG_VISIT_TIME seconds, which is 5000 ms with the value 5.
            mHandler.postDelayed(this, Constant.LOG_VISIT_TIME * 1000);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        startVisit();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Works with onResume and onPause so that a fragment hidden inside a resumed activity
        // stops logging.
        if (hidden) {
            stopVisit();
        } else {
            startVisit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVisit();
    }

    private void startVisit() {
        // Removing first keeps a single pending runnable when onResume and onHiddenChanged(false)
        // both start it.
        mHandler.removeCallbacks(mVisitRunnable);
        mHandler.postDelayed(mVisitRunnable, Constant.LOG_VISIT_TIME * 1000);
    }

    private void stopVisit() {
        mHandler.removeCallbacks(mVisitRunnable);
    }

    public ActionType createActionType(int sd, int su) {
        ActionType action = new ActionType();
        action.setSd(sd);
        action.setSu(su);
        return action;
    }

    public ActionType createActionType(int sd, int su, int sl, int sr, int tap) {
        ActionType action = new ActionType();
        action.setSd(sd);
        action.setSu(su);
        action.setSl(sl);
        action.setSr(sr);
        action.setTap(tap);
        return action;
    }


    public void setVisitCallBack(RXCallBack callBack) {
        mVisitCallBack = callBack;
    }

    /**
     * Sends since the last resetLogVisitDurationTime; send n carries (n − 1) × LOG_VISIT_TIME, so
     * 0, 5 and 10 with the value 5.
     */
    int durationTime = 0;

    public void resetLogVisitDurationTime() {
        durationTime = 0;
    }

    /**
     * Sends nothing while the page type is still UN_KNOW.
     */
    public void visit() {
        if (mPageType == LogVisitPageType.UN_KNOW) {
            return;
        }
        LogVisitRequest request = new LogVisitRequest();
        // Same arithmetic as BaseActivity, until resetLogVisitDurationTime.
        request.setDuration(durationTime * Constant.LOG_VISIT_TIME);
        durationTime++;
        request.setUri(mPageUUID);
        request.setV(mVersion);
        request.setPageType(mPageType);
        request.setChannelUri(mLogVisitChannelUri);
        request.setUrl(mLogVisitUrl);
        // Only the down and up counts go out; left, right and tap stay at the ActionType defaults.
        request.setAction(createActionType(mSlideDown, mSlideUp));
        LogVisitUtil.logVisit(request, mVisitCallBack);
    }


    /**
     * visit does not reset these, so each log repeats the last totals that were set.
     */
    int mSlideDown = 0;
    int mSlideUp = 0;

    public void setSlideDown(int down) {
        // CountSlideView reports running totals, so they replace the fragment's.
        mSlideDown = down;
    }

    public void setSlideUp(int up) {
        mSlideUp = up;
    }


    @Override
    public void showLoadingView() {
        if (mProgressDialog == null) {
            // Built from getContext(), which is null once the fragment is detached.
            mProgressDialog = new MyLoadingDialog(getContext(), R.style.CustomDialog);
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        // Also checks isShowing, so a dialog that was never shown or is already dismissed is left
        // alone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError() {
        showToast("无法连接网络");
    }
}
