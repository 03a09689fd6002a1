package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract [RecyclerView.OnScrollListener] that implements endless/infinite scroll pagination
 * for use with a [LinearLayoutManager].
 *
 * Subclasses must implement [onLoadMore] to fetch the next page of data.
 * An optional [onScrollDown] callback is invoked when the user scrolls downward beyond
 * a small threshold (useful for triggering header hide / FAB expand animations).
 *
 * Pagination logic:
 * 1. Tracks the total item count and the last visible item position on each scroll event.
 * 2. When the item count grows (i.e., a new page has been appended) the loading flag resets.
 * 3. [onLoadMore] is triggered when the leftover item count drops to [visibleThreshold] or below
 *    and enough items exist to warrant a next page fetch.
 * 4. Call [reset] whenever a new search query or fresh data load begins.
 *
 * @param mLinearLayoutManager The [LinearLayoutManager] attached to the target [RecyclerView].
 * @param pageSize       Expected number of items per page (default: 20).
 * @param visibleThreshold Number of remaining off-screen items that should trigger the next
 *                       page load (default: 10).
 */
abstract class EndlessScrollListener protected constructor(
    /** The layout manager used to query item counts and positions. */
    private val mLinearLayoutManager: LinearLayoutManager,
    /** Number of items expected per page. Used to determine when the last page has been loaded. */
    private val pageSize: Int = 20,
    /** Number of items remaining below the visible area that will trigger [onLoadMore]. */
    private val visibleThreshold: Int = 10
) : RecyclerView.OnScrollListener() {

    /** Snapshot of the total item count from the previous scroll event, used to detect new items. */
    private var previousTotal = 0

    /** True while a page load is in progress; cleared when the item count grows. */
    private var loading = true

    /** The number of the most recently requested page. Starts at 1. */
    private var currentPage = 1

    /**
     * Resets pagination state back to the initial values.
     *
     * Call this at the beginning of a new search query or full data refresh so that
     * subsequent pages start from page 1 again.
     */
    fun reset() {
        // With previousTotal at 0, a pending load ends on the next scroll that sees at least one
        // item.
        previousTotal = 0
        loading = true
        // Page 1 counts as already loaded, so the first onLoadMore after a reset asks for page 2.
        currentPage = 1
    }

    /** Ends the load in progress without waiting for the item count to grow. */
    fun loadingCleared() {
        loading = false
    }

    /**
     * Called by [RecyclerView] after each scroll event.
     *
     * Evaluates whether a new page should be fetched and invokes [onLoadMore] when appropriate.
     *
     * @param recyclerView The [RecyclerView] that is scrolling.
     * @param dx           Horizontal scroll delta in pixels.
     * @param dy           Vertical scroll delta in pixels (positive = downward).
     */
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        // Total items currently loaded into the adapter
        val totalItemCount = mLinearLayoutManager.itemCount
        // Index of the last item that is currently visible on screen
        val lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition()

        // If we were loading and item count has increased, loading is complete
        if (loading && totalItemCount > previousTotal) {
            // A load ends only when the count grows. A fetch that appends nothing leaves loading
            // true, and no further onLoadMore fires until the count rises.
            loading = false
            previousTotal = totalItemCount
        }
        // If we have reached the threshold (number of items left to scroll),
        // and the items fetched is equal to or more than the number of items in one page, and we aren't currently loading,
        // then start loading more items for the next page.
        if (!loading && totalItemCount >= pageSize * currentPage) {
            // With 40 items and visibleThreshold 10, this fires once lastVisibleItem reaches 30.
            if ((totalItemCount - lastVisibleItem) <= visibleThreshold) {
                // Incremented before the call, so the callback gets the page to fetch next, for
                // example 2 on the first trigger.
                currentPage++
                onLoadMore(currentPage)
                // Blocks further triggers on later scroll events until the item count grows.
                loading = true
            }
        }
        // Notify when the user has scrolled down
        if (dy > 10) {
            // Upward scrolls and downward deltas of 10 px or less are ignored. This fires on every
            // qualifying event, not just once.
            onScrollDown()
        }
    }

    /**
     * Called when the list should load the next page.
     *
     * Implementations should fetch data for [currentPage] and append it to the adapter.
     *
     * @param currentPage The page number to load (1-based).
     */
    abstract fun onLoadMore(currentPage: Int)

    /**
     * Called when the user scrolls downward beyond a small delta threshold.
     *
     * Override to hide search bars, shrink headers, or collapse floating action buttons.
     * The default implementation is a no-op.
     */
    open fun onScrollDown() = Unit
}
