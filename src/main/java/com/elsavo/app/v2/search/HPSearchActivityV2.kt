/*
 * Reuses the listing screen for search by overriding its setup. The toolbar, refresh, retry and
 * category views are set up first, then the products list, then the view models. Observers run
 * next, and last the screen source is restored from the intent and the view model resumed. The
 * listing's shared observers then work against a SearchViewModel instead of the listing's own.
 */
package com.elsavo.app.v2.search

import androidx.lifecycle.ViewModelProvider
import app.account.SideNavViewModel
import com.elsavo.app.v2.widgets.HPWidgetAdapter as ConfigAdapter
import com.elsavo.app.v2.listing.HPListingActivityV2
import com.elsavo.app.v2.listing.rvProducts

/**
 * Search screen built on the listing screen.
 */
class HPSearchActivityV2 : HPListingActivityV2() {

    override fun initializeScreen() {
        setUpRefresh()
        setUpToolbarListeners()
        setUpToolbar()
        setUpNoProductsRetry()
        setUpCategoriesList()

        // ConfigAdapter here is the import alias for HPWidgetAdapter, not the app.widgets class.
        productsAdapter = ConfigAdapter()

        binding.rvProducts.let {
            it.layoutManager = productsLayoutManager
            it.adapter = productsAdapter
            it.addOnScrollListener(productsScrollListener)
        }

        sideNavViewModel = ViewModelProvider(this).get(SideNavViewModel::class.java)
        // Both view models must be assigned before setUpObservers, because the observers read
        // listingViewModel.
        listingViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        setUpObservers()

        setExpandState(HPListingActivityV2.ExpandState.COLLPASED, false)

        // Restoring the source and resuming come after the observers are registered, so whatever
        // resume triggers has listeners in place.
        listingViewModel.restoreScreenSource(intent?.extras)
        listingViewModel.resume()

        setUpAppBarListener()
    }

    /**
     * Runs the same observer set as the listing screen, with observeViewModel bound to the search
     * view model assigned above.
     */
    override fun setUpObservers() {
        observeLoadingState()
        observeCategoryData()
        observeProducts()
        observeDialogs()
        observeErrorMessages()
        observeSideNavEvents()
        observeViewModel(listingViewModel)
    }
}
