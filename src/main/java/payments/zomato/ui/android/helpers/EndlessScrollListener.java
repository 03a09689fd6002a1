/*
 * Drives paging for a RecyclerView. On each scroll it compares the last visible position with the
 * item count, and when fewer than visibleThreshold items remain it advances the page and calls the
 * subclass's onLoadMore. A loading flag blocks further calls until the item count grows.
 * onLoadFailed rolls the page back, and resetState or a shrinking count restarts at the starting
 * page. Each constructor stores the layout manager that onScrolled later queries by its concrete
 * type.
 */
package payments.zomato.ui.android.helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage;
    private boolean loading;
    RecyclerView.LayoutManager mLayoutManager;
    private int previousTotalItemCount;
    private int startingPageIndex;
    private int visibleThreshold;

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public EndlessScrollListener(androidx.recyclerview.widget.LinearLayoutManager layoutManager) {
        this.visibleThreshold = 5;
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        // Starting in the loading state means nothing is requested until a count above zero has
        // been seen.
        this.loading = true;
        this.startingPageIndex = 0;
        this.mLayoutManager = layoutManager;
    }

    /**
     * A threshold of zero or less is ignored and the default of 5 is kept.
     */
    public EndlessScrollListener(androidx.recyclerview.widget.LinearLayoutManager layoutManager, int visibleThreshold) {
        this(layoutManager);
        if (visibleThreshold > 0) {
            this.visibleThreshold = visibleThreshold;
        }
    }

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.visibleThreshold = 5;
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
        this.startingPageIndex = 0;
        this.mLayoutManager = layoutManager;
        // The threshold is multiplied by the span count, so a default of 5 becomes 10 with 2 spans.
        this.visibleThreshold = this.visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.visibleThreshold = 5;
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
        this.startingPageIndex = 0;
        this.mLayoutManager = layoutManager;
        this.visibleThreshold = this.visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Returns the largest entry, or 0 for an empty array; for example, {7, 9, 8} gives 9.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int i = 0;
        int maxSize = 0;
        while (i < lastVisibleItemPositions.length) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
            i++;
        }
        return maxSize;
    }

    /**
     * Clears loading and steps the page back, so the next scroll near the end requests the same
     * page again.
     */
    public void onLoadFailed() {
        this.loading = false;
        this.currentPage--;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = this.mLayoutManager.getItemCount();
        // GridLayoutManager is checked before LinearLayoutManager because it is a subclass of it.
        // Any other manager leaves the position at 0.
        if (this.mLayoutManager instanceof StaggeredGridLayoutManager) {
            lastVisibleItemPosition = getLastVisibleItem(((StaggeredGridLayoutManager) this.mLayoutManager).findLastVisibleItemPositions(null));
        } else if (this.mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) this.mLayoutManager).findLastVisibleItemPosition();
        } else if (this.mLayoutManager instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            lastVisibleItemPosition = ((androidx.recyclerview.widget.LinearLayoutManager) this.mLayoutManager).findLastVisibleItemPosition();
        }
        // A drop in the count restarts at the starting page; an empty list also blocks loading
        // until items arrive.
        if (totalItemCount < this.previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // Loading ends when the count grows. With previous 20, a count of 21 clears it.
        if (this.loading && totalItemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = totalItemCount;
        }
        // For example, with a threshold of 5 and 20 items, seeing position 16 gives 16 + 5 > 20,
        // so page 1 is requested with a count of 20.
        if (!this.loading && lastVisibleItemPosition + this.visibleThreshold > totalItemCount) {
            this.currentPage++;
            this.loading = true;
            onLoadMore(this.currentPage, totalItemCount, view);
        }
    }

    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }
}
