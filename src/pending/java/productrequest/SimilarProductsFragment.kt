/*
 * Shows a bottom sheet that lists products similar to a search query, fetched page by page. The
 * fragment puts a SimilarProductData into its arguments, hands them to SimilarProductsViewModel
 * through readScreenSource, and then observes the view model's LiveData for header text, list
 * items, loading, errors and close or popup events. The view model first fills the list with
 * skeleton placeholders and swaps them for the first page. It appends later pages when the endless
 * scroll listener asks, and hasLoaded gates those requests. A null or empty first page shows an
 * error and closes the sheet.
 */
package productrequest

import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.action.ActionNavigator
import app.base.BaseBottomSheetFragment
import app.core.AppUtils
import app.databinding.FragmentHpSimilarProductBinding
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.listing.viewmodel.HPListingVM
import app.listing.viewmodel.ProductConfigBuilder
import app.listing.viewmodel.ProductController
import app.model2.Product
import app.orderdetails.LeaveConfirmFragment
import app.paging.EndlessScrollListener
import app.cyvilix.CyviLixConfig
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

class SimilarProductsFragment : BaseBottomSheetFragment() {

    private val adapter = ConfigAdapter()
    /**
     * Set only by newInstance and kept in this field rather than in the arguments bundle, so an
     * instance created any other way, including one the system rebuilds, reports no dismissal.
     */
    private var dismissListener: DismissListener? = null
    lateinit var binding: FragmentHpSimilarProductBinding
    /**
     * Lazy because requireContext throws before the fragment is attached; it is first read by
     * setupViews or by the scroll listener.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Takes the same layoutManager that setupViews installs on the RecyclerView; the page numbers
     * it reports go straight to loadMoreProducts.
     */
    private val scrollListener: EndlessScrollListener by lazy {
        object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.loadMoreProducts(page)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a drag hides the keyboard; settling and idle states do
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppUtils.hideKeyboard(requireActivity())
                }
            }
        }
    }
    private lateinit var viewModel: SimilarProductsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpSimilarProductBinding.inflate(inflater.cloneInflater(), container, false)
        return binding.root
    }

    override fun onCreateDialog(instanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(instanceState) as BottomSheetDialog
        // Styling waits for the show listener instead of running here on the freshly created
        // dialog.
        bottomSheet.setOnShowListener { dialog -> styleBottomSheet(dialog) }
        return bottomSheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops before the view model is created or any load starts when isActivityAlive reports
        // false.
        if (!isActivityAlive()) return
        setupViews()
        // Observers are attached before any data is requested. readScreenSource must run before
        // refreshHeaderAndProducts, because both the refresh and the source getters read
        // productData, and the getters throw while it is null.
        viewModel = ViewModelProvider(this)[SimilarProductsViewModel::class.java]
        observeViewModel()
        viewModel.readScreenSource(arguments)
        viewModel.refreshHeaderAndProducts()
    }

    private fun setupViews() {
        // Starts empty until headerTextLiveData delivers the text taken from the arguments.
        binding.headerTextHptv.text = ""

        binding.image.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            dismissSheet()
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * Makes the Material sheet container transparent so it paints no colour behind the fragment's
     * layout; the safe call skips this when the container is not found.
     */
    private fun styleBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Runs for dismissals through dismissSheet, including the close button and closeEvent, as well
     * as for ones the dialog starts itself.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    private fun setHeaderText(text: String) {
        binding.headerTextHptv.applyStyle(text)
    }

    private fun observeViewModel() {
        viewModel.headerTextLiveData.observe(viewLifecycleOwner) {
            setHeaderText(it)
        }

        viewModel.listingItemsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // closeEvent fires right after errorMessage when the first page fails or is empty, so the
        // toast shows and the sheet closes.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            dismissSheet()
        }
        viewModel.snackbarMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showToastMessage(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressCl.visibility = it.visibilityOf()
        }

        viewModel.popupEvent.observe(viewLifecycleOwner) {
            // Popup actions that arrive while the activity is not alive are dropped, not queued.
            if (!isActivityAlive()) return@observe
            ActionNavigator.handleFragmentAction(this, it)
        }
        observeViewModel(viewModel)
    }

    override fun onReset() {
        viewModel.reloadProducts()
    }

    override fun onProductSelected(product: Product) {
        viewModel.updateProduct(product)
    }

    companion object {

        val tag = SimilarProductsFragment::class.java.canonicalName

        /**
         * The search data is stored under INTENT_SIMILAR_PRODUCT_DATA, the key readScreenSource
         * reads back; a null searchData leaves productData null later.
         */
        fun newInstance(
            searchData: SimilarProductData?,
            dismissListener: DismissListener?
        ): SimilarProductsFragment {
            return SimilarProductsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("INTENT_SIMILAR_PRODUCT_DATA", searchData)
                }
                this.dismissListener = dismissListener
            }
        }
    }

    interface DismissListener {
        fun onDismissed()
    }

    @Parcelize
    data class SimilarProductData(
        val searchQuery: String,
        val headerText: String,
        val source: String,
        val analyticsSource: String,
    ) : Parcelable {
        /**
         * Builds the same field-by-field text a data class would print, under the label
         * HPSimilarProductData.
         */
        override fun toString(): String {
            return "HPSimilarProductData(searchQuery=" + searchQuery + ", headerText=" + headerText +
                    ", source=" + source + ", analyticsSource=" + analyticsSource + ")"
        }
    }

    class SimilarProductsViewModel(application: Application) :
        HPListingVM<ProductController, ProductConfigBuilder>(application) {

        /**
         * Null until readScreenSource succeeds; it stays null when the bundle is missing, lacks
         * the key, or unparcelling throws.
         */
        var productData: SimilarProductData? = null
            private set
        val headerTextLiveData = SingleLiveEvent<String>()

        override fun readScreenSource(bundle: Bundle?) {
            super.readScreenSource(bundle)
            // Any exception while reading the parcelable is swallowed and treated as no data.
            productData = try {
                bundle?.getParcelable("INTENT_SIMILAR_PRODUCT_DATA")
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Both getters assert non-null with !!, so they throw NullPointerException if called while
         * productData is null.
         */
        override fun getSourceName(): String {
            return productData!!.source
        }

        override fun getListingSource(): String {
            return productData!!.analyticsSource
        }

        fun refreshHeaderAndProducts() {
            // With no productData, the header value is null and a null search query is passed on
            // to the request.
            headerTextLiveData.value = productData?.headerText
            loadProducts()
        }

        override fun loadProducts() {
            // Replaces whatever is shown with skeleton placeholders, so a reload starts again from
            // a loading state.
            productItems.clear()
            productItems.addAll(configBuilder.buildSkeletonList())
            listingItemsLiveData.value = productItems.copyList()
            // This is cleared before the request, so scrolling during the first load asks for no
            // more pages.
            hasLoaded = false
            // Cancelling first lets a reload replace any page request still in flight, so the
            // older response does not land on the new list.
            loadJob?.cancel()
            loadJob = viewModelScope.launch(launchContext) {
                val response = controller.getProducts(
                    page = 1, searchQuery = productData?.searchQuery
                )

                val items = response.data?.response?.products
                if (!items.isNullOrEmpty()) {
                    // hasNextPage is nullable; null blocks further pages just as false does,
                    // because loadMoreProducts only goes on when it is true.
                    hasLoaded = response.data?.response?.hasNextPage
                    // productItems still holds only the skeleton list here. Subtracting the size
                    // of a freshly built skeleton list gives the real products already shown, for
                    // example 6 - 6 = 0 on a first load.
                    val newProducts = configBuilder.buildProductConfigs(
                        items = items,
                        pageNo = 1,
                        totalItemCount = productItems.size - configBuilder.buildSkeletonList().size,
                        itemActionListener = this@SimilarProductsViewModel
                    )
                    // Only CyviLixConfig items get forceViewSimilarDisabled; other config types
                    // pass through unchanged.
                    newProducts.forEach {
                        if (it is CyviLixConfig) {
                            it.forceViewSimilarDisabled = true
                        }
                    }
                    productItems.clear()
                    productItems.addAll(newProducts)
                    listingItemsLiveData.value = productItems.copyList()
                } else {
                    // A null or empty first page counts as failure: the server's message, or the
                    // default error string when there is none, is shown.
                    val error = response.hpError?.error?.message
                        ?: DialogHelper.getResourceString(R.string.default_error_message)
                    errorMessage.value = error
                    closeEvent.value = null
                }
            }
        }

        override fun loadMoreProducts(nextPage: Int) {
            // Returns while the first page is loading (false), after a page reported no next page,
            // or when hasNextPage came back null.
            if (hasLoaded != true) return
            // A trailing skeleton row stands in for the next page while it loads.
            productItems.addAll(configBuilder.buildSingleSkeletonList())
            listingItemsLiveData.value = productItems.copyList()
            loadJob?.cancel()
            loadJob = viewModelScope.launch(launchContext) {
                val response = controller.getProducts(
                    page = nextPage, searchQuery = productData?.searchQuery
                )
                val items = response.data?.response?.products
                if (items != null) {
                    // Unlike the first load, an empty but non-null page is accepted here; it only
                    // updates hasLoaded and removes the placeholder.
                    hasLoaded = response.data?.response?.hasNextPage
                    // totalItemCount counts the real products ahead of the skeleton, for example
                    // 21 - 1 = 20 with twenty products and one placeholder.
                    val newProducts = configBuilder.buildProductConfigs(
                        items = items,
                        pageNo = nextPage,
                        totalItemCount = productItems.size - configBuilder.buildSingleSkeletonList().size,
                        itemActionListener = this@SimilarProductsViewModel
                    )
                    newProducts.forEach {
                        if (it is CyviLixConfig) {
                            it.forceViewSimilarDisabled = true
                        }
                    }
                    // Drop the skeleton placeholders appended before the request
                    val skeletonRange = IntRange(
                        productItems.size - configBuilder.buildSingleSkeletonList().size,
                        productItems.size
                    )
                    // IntRange is inclusive and ends at productItems.size, one past the last
                    // index. With size 21 and one skeleton, fromIndex is 20 and toIndex is 21; the
                    // filter keeps indices below 20 and index 21 does not exist, so only the
                    // skeleton goes.
                    val fromIndex = skeletonRange.first
                    val toIndex = skeletonRange.last
                    // Equal bounds mean the skeleton list was empty and nothing is removed. For a
                    // non-empty one, toIndex equals size and fromIndex is below it, so none of
                    // these checks throws.
                    if (fromIndex != toIndex) {
                        if (fromIndex >= productItems.size) {
                            throw IndexOutOfBoundsException("fromIndex " + fromIndex + " >= size " + productItems.size)
                        }
                        if (toIndex > productItems.size) {
                            throw IndexOutOfBoundsException("toIndex " + toIndex + " > size " + productItems.size)
                        }
                        if (fromIndex > toIndex) {
                            throw IndexOutOfBoundsException("fromIndex " + fromIndex + " > toIndex " + toIndex)
                        }
                        // filterIndexed builds a new list, and its contents then replace those of
                        // productItems in place.
                        val remaining = productItems.filterIndexed { index, _ ->
                            index < fromIndex || index > toIndex
                        }
                        productItems.clear()
                        productItems.addAll(remaining)
                    }
                    // The new page goes after the products already shown, once the placeholder is
                    // gone.
                    productItems.addAll(newProducts)
                    listingItemsLiveData.value = productItems.copyList()
                } else {
                    // On a null page, the list, its trailing skeleton and hasLoaded stay as they
                    // are. A toast appears only when the response carries a message, and the sheet
                    // stays open.
                    val error = response.hpError?.error?.message
                    if (error != null) errorMessage.value = error
                }
            }
        }
    }
}
