/*
 * Ties list paging and keyboard handling to the listing fragment. The base listener's page
 * callback asks the fragment's view model for the next page, and the start of a drag hides the
 * keyboard.
 */
package com.elsavo.app.v2.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavo.app.home.widgets.PaginationScrollListener
import com.elsavo.app.model.KeyboardUtils

class PaginationScrollListenerImpl(
    private val fragment: HPListingFragment,
    manager: LinearLayoutManager,
    ) : PaginationScrollListener(manager) {

    /**
     * currentPage comes from PaginationScrollListener and is passed on unchanged.
     */
    override fun onLoadMore(currentPage: Int) {

        fragment.viewModel.loadNextPage(currentPage)

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        // Only the start of a drag acts here, so settling and idle states do nothing; a fragment
        // with no activity is skipped.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

            fragment.activity?.let { activity ->

                KeyboardUtils.hideKeyboard(activity)

            }

        }

    }

}
