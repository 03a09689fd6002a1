/*
 * Runs the search screen on top of the listing fragment's views. onViewCreated wires the refresh,
 * retry, top and carousel lists, then the main widget list, then view models. It restores the
 * screen source from the fragment's arguments and resumes the view model.
 */
package com.elsavo.app.v2.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.listing.HPListingFragment
import app.account.SideNavViewModel as SideNavVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPSearchFragment : HPListingFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRefreshView()
        bindRetryButton()
        setupTopRecycler()
        setupCarouselRecycler()
        setMainAdapter(HPWidgetAdapter())
        with(binding.listingRv) {
            layoutManager = widgetLayoutManager
            adapter = getMainAdapter()
            addOnScrollListener(scrollSnapListener)
        }
        // Both view models are fragment-scoped, so each search instance gets its own, separate
        // from any activity-level ones.
        sideNavVM = ViewModelProvider(this).get(SideNavVM::class.java)
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        observeAll()
        viewModel.restoreScreenSource(arguments)
        viewModel.resume()
    }

    companion object {
        /**
         * The bundle becomes the arguments that restoreScreenSource reads in onViewCreated; a null
         * bundle is passed through as is.
         */
        fun newInstance(bundle: Bundle?) = HPSearchFragment().also {
            it.arguments = bundle
        }
    }
}
