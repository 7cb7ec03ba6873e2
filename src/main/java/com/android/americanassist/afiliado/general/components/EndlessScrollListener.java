package com.android.americanassist.afiliado.general.components;

import android.widget.AbsListView;

/**
 * Asks for the next page of a list when the user scrolls near its end. Pages count from 1, the one already shown;
 * a new request waits until the list has grown, and a list that shrinks starts again from the first page.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    /** Items left below the visible ones when the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 5;

    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount < previousTotalItemCount) {
            currentPage = totalItemCount == 0 ? 0 : 1;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        if (!loading && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Loads the page [page] of the list, which holds [totalItemsCount] items; returns true when more is being loaded.
     */
    public abstract boolean onLoadMore(int page, int totalItemsCount);
}
