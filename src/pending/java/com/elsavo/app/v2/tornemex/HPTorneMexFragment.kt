/*
 * Shows a paginated product list with optional header and subtitle text, driven by
 * TorneMexViewModel, and forwards some actions to the host's HPHomeVM. onViewCreated builds the
 * views first, then obtains both view models from the activity scope, subscribes to them and loads
 * the first page. Product lists flow from the view model into HPWidgetAdapter through submitList,
 * and an empty list turns the error layout into an empty state. The scroll listener requests
 * further pages. Pull-to-refresh, onRefreshScreen and a successful cart-error result reload the
 * data.
 */
package com.elsavo.app.v2.tornemex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.TorneMexBinding
import com.elsavo.app.home.widgets.PaginationScrollListener
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.model.KeyboardUtils

class HPTorneMexFragment : BaseHPFragment() {

    lateinit var binding: TorneMexBinding
    private lateinit var viewModel: TorneMexViewModel
    private lateinit var parentViewModel: HPHomeVM

    private var adapter: HPWidgetAdapter? = null

    /**
     * Lazy, so the activity is read on first use after attach; the RecyclerView and the scroll
     * listener share this one manager, from which pagination reads positions.
     */
    private val layoutManager by lazy { LinearLayoutManager(activity) }

    /**
     * Holds the fragment so it can reach the private viewModel; it is first created inside
     * setupRecyclerView.
     */
    private val scrollListener by lazy { TorneMexScrollListener(this, layoutManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TorneMexBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips the view model lookup and the first load entirely.
        if (activity == null || activity?.isFinishing == true) {
            return
        }

        // The refresh listener only reads viewModel when a refresh fires, after the assignment
        // below has run.
        setupRefresh()
        showContent()
        setupRetryButton()
        setupRecyclerView()

        // Activity scope makes both view models outlive this fragment's view and shares them with
        // any other fragment of the same activity that asks for these classes.
        parentViewModel = ViewModelProvider(requireActivity()).get(HPHomeVM::class.java)
        viewModel = ViewModelProvider(requireActivity()).get(TorneMexViewModel::class.java)
        observeLiveData()
        viewModel.loadProducts()
    }

    private fun setupRetryButton() {
        binding.errorLayout.apply {
            root.visibility = View.GONE
            retryButton.setOnClickListener {
                // Retry does not reload here; it asks the parent view model to dismiss its popup.
                parentViewModel.dismissPopup()
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = HPWidgetAdapter()
        binding.recyclerView.run {
            visibility = View.VISIBLE
            layoutManager = this@HPTorneMexFragment.layoutManager
            adapter = this@HPTorneMexFragment.adapter
            addOnScrollListener(scrollListener)
        }
    }

    private fun observeLiveData() {
        // A null state is ignored; null or blank text hides its view, so a headerText of "  "
        // hides the header.
        viewModel.getStateLiveData().observe(viewLifecycleOwner) { state ->
            state?.also {
                binding.run {
                    header.apply {
                        visibility = ScreenUtils.toVisibility(!it.headerText.isNullOrBlank())
                        text = it.headerText
                    }
                    subtitle.apply {
                        visibility = ScreenUtils.toVisibility(!it.subtitleText.isNullOrBlank())
                        text = it.subtitleText
                    }
                }
            }
        }

        viewModel.getProductsLiveData().observe(viewLifecycleOwner) {
            // The adapter is null only before setupRecyclerView has run.
            adapter?.submitList(it)
            // An empty list shows the error layout as an empty state, and a non-empty list hides
            // it again.
            showEmptyState(it.isEmpty())
        }

        viewModel.getToastEvent().observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.getErrorEvent().observe(viewLifecycleOwner) {
            showError(it)
        }

        // API errors are handed to the parent view model so the host displays them, while other
        // errors are shown by this fragment.
        viewModel.getApiErrorEvent().observe(viewLifecycleOwner) {
            parentViewModel.showError(it)
        }

        observeViewModel(viewModel)
    }

    private fun setupRefresh() {
        binding.refreshView.apply {
            setOnRefreshListener {
                viewModel.loadProducts()
                // The spinner is cleared at once rather than when loading finishes.
                isRefreshing = false
            }
        }
    }

    private fun showEmptyState(isEmpty: Boolean) {
        binding.errorLayout.apply {
            root.visibility = ScreenUtils.toVisibility(isEmpty)
            retryButton.apply {
                visibility = View.VISIBLE
                text = getString(StringRes.emptyStateButton)
            }
            // INVISIBLE keeps the image's space in the layout, so the button does not shift
            // position.
            errorImage.visibility = View.INVISIBLE
        }
    }

    private fun showContent() {
        binding.header.visibility = View.VISIBLE
        binding.subtitle.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // The lazy layout manager outlives the view, and a LayoutManager can be attached to only
        // one RecyclerView, so it is detached before a recreated view reuses it.
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onProductUpdated(product: ProductV2) {
        viewModel.updateProductInList(product)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            HPCartErrorActivityV2.requestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK triggers a refresh; a cancelled cart-error screen leaves the
                    // list as it is.
                    viewModel.refresh()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private class TorneMexScrollListener(
        private val fragment: HPTorneMexFragment,
        layoutManager: LinearLayoutManager
    ) : PaginationScrollListener(layoutManager) {
        override fun loadMoreItems(index: Int) {
            // The index computed by PaginationScrollListener is passed on unchanged.
            fragment.viewModel.loadMoreProducts(index)
        }

        /**
         * Only the start of a drag hides the keyboard; other scroll states do nothing here.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    fragment.activity?.also {
                        KeyboardUtils.hideKeyboard(it)
                    }
                }
            }
        }
    }

    /**
     * Reloads from the first page, as pull-to-refresh does.
     */
    override fun onRefreshScreen() {
        viewModel.loadProducts()
    }

    companion object
}
