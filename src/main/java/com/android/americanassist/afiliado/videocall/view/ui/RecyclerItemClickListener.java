/*
 * Records which child lies under the finger when a touch begins and feeds every event to a
 * GestureDetector. Its tap, long-press and double-tap callbacks become listener calls with that
 * child and its adapter position. onInterceptTouchEvent always returns false, so the RecyclerView
 * never hands the gesture to onTouchEvent.
 */
package com.android.americanassist.afiliado.videocall.view.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which item of a RecyclerView was tapped, long-pressed or double-tapped. It only watches
 * the touches, so the items still get them.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onItemDoubleClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;
    private View mChildView;
    private int mChildPosition = RecyclerView.NO_POSITION;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        // GestureDetector reports onSingleTapConfirmed only once the double-tap wait has passed
        // without a second tap, so a double tap gives onItemDoubleClick and no onItemClick.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (hasItem()) {
                    mListener.onItemClick(mChildView, mChildPosition);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (hasItem()) {
                    mListener.onItemLongClick(mChildView, mChildPosition);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (hasItem()) {
                    mListener.onItemDoubleClick(mChildView, mChildPosition);
                }
                return true;
            }
        });
    }

    /**
     * A touch that starts on empty space between items, or on a view with no adapter position,
     * calls nothing.
     */
    private boolean hasItem() {
        return mListener != null && mChildView != null && mChildPosition != RecyclerView.NO_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only a new touch moves the record, so a gesture that drags off its item still
            // reports the item it began on.
            mChildView = rv.findChildViewUnder(e.getX(), e.getY());
            mChildPosition = mChildView == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(mChildView);
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
