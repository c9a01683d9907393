/*
 * Scroll listener that asks its subclass for more items once the list has been scrolled close to
 * its end. It checks only when the scroll state changes, not on every scroll offset, and it uses
 * the given LinearLayoutManager to read positions.
 */
package com.brivono.android.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class LineEndlessScroll extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private int threshold;

    public LineEndlessScroll(LinearLayoutManager layoutManager, int threshold) {
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // An empty list never triggers loading, so the first page has to be fetched some other
        // way.
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // While the first item is still visible nothing loads, even if the whole list fits on
        // screen.
        if (firstVisibleItemPosition == 0) // We are at the top of recyclerview
            return;
        //Now check if we need to refresh to load more data.
        if ((lastVisibleItemPosition + threshold) >= itemCount) {
            // For example, with 20 items, threshold 3 and last visible position 17: 17 + 3 = 20 >=
            // 20, so it fires. It can fire again on later state changes such as settling and idle,
            // so loadMoreData must tolerate repeated calls.
            loadMoreData();
        }
    }

    public abstract void loadMoreData();
}
