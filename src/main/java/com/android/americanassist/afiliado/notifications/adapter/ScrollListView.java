package com.android.americanassist.afiliado.notifications.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that tells its listener when the user has scrolled to the bottom of its items, once for each number of
 * items, so that a next page is asked for only after the last one arrived; {@link #startOver()} when the items are
 * loaded again from their first page.
 */
public class ScrollListView extends ListView {

    public interface OnBottomReachedListener {
        void onBottomReached();
    }

    private OnBottomReachedListener mOnBottomReachedListener;
    private int mCountAtLastBottom = -1;

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        mOnBottomReachedListener = listener;
    }

    public void startOver() {
        mCountAtLastBottom = -1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int count = getCount();
        if (mOnBottomReachedListener == null || count == 0 || count == mCountAtLastBottom
                || getLastVisiblePosition() != count - 1) {
            return;
        }
        View last = getChildAt(getChildCount() - 1);
        if (last != null && last.getBottom() <= getHeight() - getPaddingBottom()) {
            mCountAtLastBottom = count;
            mOnBottomReachedListener.onBottomReached();
        }
    }
}
