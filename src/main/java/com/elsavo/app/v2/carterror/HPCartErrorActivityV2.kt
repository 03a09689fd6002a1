/*
 * Shows cart errors in a list with sticky headers, plus a header area and accept/remove status
 * controls. The view model reads the intent extras first, then the activity attaches its
 * observers, and only then are errors reloaded. Each LiveData observer updates one part of the
 * layout. Clicks, back press, product changes and reloads are all forwarded to the view model. The
 * screen finishes when actionResult emits.
 */
package com.elsavo.app.v2.carterror

import app.action.ActionNavigator
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity2
import app.cart.error2.CartErrorViewModel2
import app.core.AppUtils
import app.databinding.CartItemBinding3
import app.model2.ProductV2
import resources.LayoutIds
import app.stickyheader.StickyHeaderDecoration
import app.text.visibilityOf
import app.widgets.ConfigAdapter

class HPCartErrorActivityV2 : BaseActivity2() {

    /**
     * Lazy, so the first access calls setContentView and inflates the layout; that first access
     * happens in onCreate after super.onCreate.
     */
    private val binding: CartItemBinding3 by lazy {
        DataBindingUtil.setContentView<CartItemBinding3>(this, LayoutIds.activityCartError)
    }
    private var cartAdapter: ConfigAdapter? = null
    private lateinit var viewModel: CartErrorViewModel2

    /**
     * The keyboard is hidden only when the user starts a drag, not during settling or programmatic
     * scrolls.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                AppUtils.hideKeyboard(this@HPCartErrorActivityV2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartAdapter = ConfigAdapter().also { adapter ->
            binding.itemList.apply {
                layoutManager = LinearLayoutManager(this@HPCartErrorActivityV2)
                addOnScrollListener(scrollListener)
                setAdapter(adapter)
                addItemDecoration(StickyHeaderDecoration(adapter))
            }
        }
        // Extras are read before the observers below are attached and before reloadErrors runs.
        viewModel = ViewModelProvider(this).get(CartErrorViewModel2::class.java).also {
            it.readScreenSource(intent.extras)
        }

        setupListeners()
        observeViewModel()
        viewModel.reloadErrors()
    }

    private fun setupListeners() {
        binding.apply {
            acceptItem.onStatusUpdate = { status -> viewModel.handleAcceptItemClick(status) }
            removeItem.onStatusUpdate = { status -> viewModel.handleRemoveItemClick(status) }
            // Tapping the product image takes the same close path as the back button.
            productImage.setOnClickListener { viewModel.handleClose() }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            getItemsLiveData().observe(this@HPCartErrorActivityV2) { items ->
                cartAdapter?.submitList(items)
                // The scroll is posted so it runs on a later main-thread pass, after the new list
                // has been handed to the adapter.
                binding.itemList.post { binding.itemList.scrollToPosition(0) }
            }

            // A true value sets RESULT_OK before finishing; false or null finishes without setting
            // a result here.
            actionResult.observe(this@HPCartErrorActivityV2) { shouldReload ->
                if (shouldReload == true) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }

            getSummaryState().observe(this@HPCartErrorActivityV2) { info ->
                binding.apply {
                    // The badge depends on both texts: header "" with sub-header "x" still gives
                    // visibilityOf(true).
                    badgeImage.visibility =
                        visibilityOf(!(info.headerText.isNullOrBlank() && info.subHeaderText.isNullOrBlank()))
                    titleText.text = info.headerText
                    // INVISIBLE keeps the title's space in the layout, while the subtitle below
                    // collapses with GONE.
                    titleText.visibility =
                        if (!info.headerText.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
                    subtitleText.text = info.subHeaderText
                    subtitleText.visibility =
                        if (!info.subHeaderText.isNullOrBlank()) View.VISIBLE else View.GONE
                    // The divider follows the same rule as the subtitle, and the spacer below is
                    // its exact inverse.
                    divider.visibility = if (!info.subHeaderText.isNullOrBlank()) View.VISIBLE else View.GONE
                    // the space is shown only when there is no sub-header
                    spacer.visibility = if (!info.subHeaderText.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }

            // A non-null status shows both this control and the card, then applies the status;
            // null hides only the control.
            getAcceptStatusEvent().observe(this@HPCartErrorActivityV2) { status ->
                status?.let {
                    binding.apply {
                        acceptItem.visibility = View.VISIBLE
                        card.visibility = View.VISIBLE
                        acceptItem.setStatus(it)
                    }
                } ?: run {
                    // Only this view is hidden; card stays visible once shown.
                    binding.acceptItem.visibility = View.GONE
                }
            }

            // Mirrors the accept observer for the remove control, with the same one-way rule for
            // the card.
            getRemoveStatusEvent().observe(this@HPCartErrorActivityV2) { status ->
                status?.let {
                    binding.apply {
                        removeItem.visibility = View.VISIBLE
                        card.visibility = View.VISIBLE
                        removeItem.setStatus(it)
                    }
                } ?: run {
                    binding.removeItem.visibility = View.GONE
                }
            }

            snackbarMessage.observe(this@HPCartErrorActivityV2) { message ->
                showToast(message)
            }

            errorMessage.observe(this@HPCartErrorActivityV2) { message ->
                showMessage(message)
            }

            popupEvent.observe(this@HPCartErrorActivityV2) { request ->
                ActionNavigator.handleActivityAction(this@HPCartErrorActivityV2, request)
            }

            // Hands the view model to the base class's observer setup after the screen-specific
            // observers are attached.
            super.observeViewModel(this)
        }
    }

    /**
     * Exposes the single view model to the base activity.
     */
    override fun getViewModels() = listOf(viewModel)

    /**
     * super is not called, so back does not finish the activity directly; closing is left to
     * handleClose.
     */
    override fun onBackPressed() {
        viewModel.handleClose()
    }

    override fun onProductChanged(product: ProductV2) {
        viewModel.updateProduct(product)
    }

    override fun onReload() {
        viewModel.refresh()
    }

    companion object {
        /**
         * Computed once from the Class object, so the value stays the same for the life of the
         * process.
         */
        private val classHash = HPCartErrorActivityV2::class.java.hashCode()

        fun getClassHashCode(): Int = classHash
    }
}
