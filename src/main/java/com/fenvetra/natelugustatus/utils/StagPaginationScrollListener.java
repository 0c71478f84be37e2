/*
 * Drives paging for a RecyclerView laid out as a staggered grid. After each scroll it checks
 * whether the end of the loaded items is in view and, unless a load is running or the last page is
 * reached, calls loadMoreItems. Subclasses supply that paging state through the abstract methods.
 */
package com.fenvetra.natelugustatus.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class StagPaginationScrollListener extends RecyclerView.OnScrollListener {
    StaggeredGridLayoutManager layoutManager;
    /**
     * Stays null, so findFirstVisibleItemPositions allocates a new array with one entry per span
     * on every scroll.
     */
    int[] into;

    public StagPaginationScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount(); //Visible items count
        int totalItemCount= layoutManager.getItemCount();
        int[] firstVisibleItemPosition = layoutManager.findFirstVisibleItemPositions(into);


        if (!isLoading() && !isLastPage()) {
            // Only span 0 is checked. Example: 10 visible children, span 0 starting at 40 and 50
            // items give 50 >= 50, so a load starts. The >= 0 test skips the -1 reported when
            // nothing is visible.
            if ((visibleItemCount + firstVisibleItemPosition[0]) >= totalItemCount
                    && firstVisibleItemPosition[0] >= 0) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract int getTotalPageCount();

}
