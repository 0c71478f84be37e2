/*
 * Asks subclasses for the next page when scrolling brings the end of a LinearLayoutManager list
 * into view. On every scroll it also reports a rough page-sized scroll index through scrolled.
 */
package com.fenvetra.natelugustatus.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationNewScrollListener extends RecyclerView.OnScrollListener{

    LinearLayoutManager layoutManager;


    public PaginationNewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            // E.g. first visible 16 plus 5 visible meets 21 items; a first position of -1, when no
            // item is laid out, is skipped.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
        // Integer division, e.g. 2500 px scrolled in a 1000 px tall list passes 2; this runs even
        // while loading or on the last page.
        scrolled(recyclerView.computeVerticalScrollOffset()/recyclerView.getHeight());
    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    protected abstract void scrolled(int position);

}
