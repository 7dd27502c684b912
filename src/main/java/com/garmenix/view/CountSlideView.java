/*
 * Counts vertical swipes made anywhere over its children and, on every finger lift, reports the
 * running totals to a listener. Touch events are observed in dispatchTouchEvent and then passed on
 * unchanged, so children still handle them.
 */
package com.garmenix.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class CountSlideView extends FrameLayout {
    float touchDownY, touchUpY;
    /**
     * Never reset, so the counts grow for the whole life of the view.
     */
    int mSlideDown = 0, mSlideUp = 0;
    onSlideListener mOnSlideListener;

    public CountSlideView(@NonNull Context context) {
        super(context);
    }

    public CountSlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountSlideView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOnSlideListener(onSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            touchUpY = ev.getY();
            // The threshold is 50 pixels of vertical travel: down at y=300 and up at y=200 gives
            // 100, counted as a slide up; travel of 50 or less counts nothing, but the listener is
            // still notified.
            if (touchDownY - touchUpY > 50) {
                mSlideUp++;
            } else if (touchUpY - touchDownY > 50) {
                mSlideDown++;
            }
            if (mOnSlideListener != null) {
                mOnSlideListener.onSlide(mSlideDown,mSlideUp);
            }
        }
        // Always delegates, so counting never consumes or blocks a touch.
        return super.dispatchTouchEvent(ev);
    }

    public interface onSlideListener {
        void onSlide(int slideDown, int slideUp);
    }
}
