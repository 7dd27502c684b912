package com.garmenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A full-height grid (OtherGridView) whose items can be dragged to a new place: a long press picks an item
 * up, it follows the finger, and dropping it over another item reports the move. Moving the data
 * is left to the listener. Dragging is off while no listener is set.
 */
public class DragGrid extends OtherGridView {

    public interface OnItemMoveListener {
        void onItemMove(int from, int to);
    }

    OnItemMoveListener mMoveListener;
    View mDragView;
    int mDragPosition = INVALID_POSITION;
    float mDownX, mDownY;

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (mMoveListener == null) {
                    return false;
                }
                mDragView = view;
                mDragPosition = position;
                view.setAlpha(0.6f);
                // Keeps an enclosing ScrollView from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mMoveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        if (mDragView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragView.setTranslationX(ev.getX() - mDownX);
                mDragView.setTranslationY(ev.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragView.setTranslationX(0);
                mDragView.setTranslationY(0);
                mDragView.setAlpha(1f);
                mDragView = null;
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && to != INVALID_POSITION
                        && to != mDragPosition && mMoveListener != null) {
                    mMoveListener.onItemMove(mDragPosition, to);
                }
                // Lets the grid clear its own touch state.
                return super.onTouchEvent(ev);
        }
        return true;
    }
}
