/*
 * Gives every screen visit logging and a loading dialog. onCreate fixes the app version code and a
 * hashed random page id. onResume posts mVisitRunnable on mHandler, which calls visit and reposts
 * itself every LOG_VISIT_TIME seconds until onPause removes it. dispatchTouchEvent counts taps and
 * slides into fields that visit copies into each LogVisitRequest, along with page type, url,
 * channel and elapsed duration, before handing it to LogVisitUtil with the optional callback.
 * Nothing is sent until setPageType gives a value other than UN_KNOW.
 */
package com.garmenix.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.garmenix.R;
import com.garmenix.dialog.MyLoadingDialog;
import com.garmenix.entity.been.ActionType;
import com.garmenix.entity.request.LogVisitRequest;
import com.garmenix.sp.RequestSp;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.LogVisitUtil;

import java.util.UUID;

/**
 * Base screen that logs a visit every LOG_VISIT_TIME seconds while resumed, and counts taps and
 * slides to send with each log.
 */
public class BaseActivity extends AppCompatActivity implements IBaseView {

    public final static int FLAG_TAKE_PHOTO = 1;
    public final static int FLAG_CHOSE_PICTURE = 2;
    public final static int FLAG_CROP_PICTURE = 3;
    public final static int FLAG_CHANNEL_CONTROL = 10;
    public final static int FLAG_SETTING_LOGOUT = 20;
    private MyLoadingDialog mProgressDialog;
    /**
     * Stays UN_KNOW (-1) until setPageType is called, and visit sends nothing while it is UN_KNOW.
     */
    int mPageType = LogVisitPageType.UN_KNOW;
    private String mLogVisitChannelUri;
    private String mLogVisitUrl;
    String mPageUUID;
    int mVersion;

    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so visit runs
     * on the same thread as dispatchTouchEvent.
     */
    Handler mHandler = new Handler();
    /**
     * Passed unchanged to LogVisitUtil on every send.
     */
    RXCallBack mVisitCallBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVersion = AppUtils.getVersionCode(this);
        // A fresh id on each onCreate, so a recreated activity logs under a new id unless
        // setPageUUID replaces it.
        mPageUUID = createPageUUID();
    }

    public String createPageUUID() {
        return RequestSp.hash(UUID.randomUUID().toString());
    }

    public void setPageUUID(String pageUUID) {
        this.mPageUUID = pageUUID;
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


    /**
     * Periodic visit logging
     */

    Runnable mVisitRunnable = new Runnable() {
        @Override
        public void run() {
            visit();
            // Reposting itself keeps a steady period: with LOG_VISIT_TIME 5 the delay is 5 × 1000
            // = 5000 ms.
            mHandler.postDelayed(this, Constant.LOG_VISIT_TIME * 1000);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        startVisit();
    }


    private void startVisit() {
        // The first log comes one full period after onResume, not right away.
        mHandler.postDelayed(mVisitRunnable, Constant.LOG_VISIT_TIME * 1000);
    }

    private void stopVisit() {
        // Removes only the pending post, so the counters and durationTime keep their values across
        // pause and resume.
        mHandler.removeCallbacks(mVisitRunnable);
    }


    int mSlideDown = 0;
    int mSlideUp = 0;
    int mSlideLeft = 0;
    int mSlideRight = 0;
    int mTap = 0;

    /**
     * Two-count form that sets only sd and su and leaves the other ActionType fields at their
     * defaults.
     */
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


    /**
     * Touch tracking for taps and slides
     */
    float touchDownX;
    float touchUpX;
    float touchDownY;
    float touchUpY;
    /**
     * Read on ACTION_UP to decide whether a press was a tap, then overwritten with the release
     * time.
     */
    long mLastActionDownTime;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastActionDownTime = System.currentTimeMillis();
            touchDownY = ev.getY();
            touchDownX = ev.getX();
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {

            long currentTime = System.currentTimeMillis();
            // Any press released within 1000 ms counts as a tap, whether or not it also moved far
            // enough to count as a slide.
            if (currentTime - mLastActionDownTime < 1000) {
                mTap++;
            }
            mLastActionDownTime = currentTime;

            touchUpY = ev.getY();
            touchUpX = ev.getX();
            // Pixel threshold for a slide.
            float minSlideDelta = 50;
            // Example: down at y 400 and up at y 320 gives 80 > 50, so mSlideUp grows, while a
            // 30-pixel move counts nothing. Vertical and horizontal moves are tested separately,
            // so one diagonal stroke can add to both.
            if (touchDownY - touchUpY > minSlideDelta) {
                //up
                mSlideUp++;
            } else if (touchUpY - touchDownY > minSlideDelta) {
                //down
                mSlideDown++;
            }
            // A move left by more than 50 counts as right, a move right by more than 50 as left.
            if (touchDownX - touchUpX > minSlideDelta) {
                //right
                mSlideRight++;
            } else if (touchUpX - touchDownX > minSlideDelta) {
                //left
                mSlideLeft++;
            }
        }
        // Counting never consumes the event, so the normal dispatch still runs.
        return super.dispatchTouchEvent(ev);
    }

    public void setVisitCallBack(RXCallBack callBack) {
        mVisitCallBack = callBack;
    }

    /**
     * Number of sends since the last resetDurationTime.
     */
    int durationTime = 0;

    public void resetDurationTime() {
        durationTime = 0;
    }

    public void visit() {
        if (mPageType == LogVisitPageType.UN_KNOW) {
            return;
        }
        Log.i("debug", "visit Url: " + mLogVisitUrl);
        LogVisitRequest request = new LogVisitRequest();
        // Duration is the number of earlier sends times the period, until resetDurationTime.
        request.setDuration(durationTime * Constant.LOG_VISIT_TIME);
        // Incremented after use, so sends 1, 2 and 3 carry 0, 5 and 10 when LOG_VISIT_TIME is 5.
        durationTime++;
        request.setUri(mPageUUID);
        request.setV(mVersion);
        request.setPageType(mPageType);
        request.setUrl(mLogVisitUrl);
        request.setChannelUri(mLogVisitChannelUri);
        // The counters are totals since the last resetSlideCount, not since the previous send.
        request.setAction(createActionType(mSlideDown, mSlideUp, mSlideLeft, mSlideRight, mTap));
        LogVisitUtil.logVisit(request, mVisitCallBack);
    }

    public void resetSlideCount() {
        mSlideDown = 0;
        mSlideUp = 0;
        mSlideLeft = 0;
        mSlideRight = 0;
        mTap = 0;
    }


    /**
     * loading view
     */
    @Override
    public void showLoadingView() {
        // One dialog is made on first use and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new MyLoadingDialog(this, R.style.CustomDialog);
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mProgressDialog != null) {
            if (!isFinishing()) {
                mProgressDialog.dismiss();
            }
        }
        // Stops the periodic log while paused, and onResume posts it again.
        stopVisit();
    }

    @Override
    public void showToast(String msg) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError() {
        showToast("无法连接网络");
    }

    public void showToast(int resId) {
        // Resource form with no empty check; the id goes straight to Toast.
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }


}
