/*
 * Shows a bottom sheet that lists products matching a search query, and loads further pages as the
 * user scrolls. The fragment unpacks its Parcelable arguments into a nested ViewModel, observes
 * that ViewModel's LiveData and events to draw the title, list, progress bar, errors and
 * redirections, and forwards scroll paging to it. The ViewModel swaps shimmer placeholder widgets
 * for product widgets once each repository page arrives. It tags every product widget with
 * reference fields parsed from the optional action JSON. `initArguments` must run before `start`,
 * because the query, header and reference fields all come from the parsed data.
 */
package com.elsavo.app.v2.productrequest

import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.SimilarProductsBinding
import app.paging.EndlessScrollListener as PaginationScrollListener
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.listing.HPListingInteractor
import com.elsavo.app.v2.listing.HPListingRepository
import com.elsavo.app.v2.listing.HPListingVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPWelveLiaExitPopup
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import kotlinx.coroutines.launch

class HPSimilarProductsFragment : BaseHPBottomSheetFragment() {

    /**
     * Launch parameters for the sheet, passed through the fragment arguments Bundle; only
     * actionData may be null.
     */
    data class HPSimilarProductData(
        val searchQuery: String,
        val headerText: String,
        val source: String,
        val analyticsSource: String,
        val actionData: String? = null
    ) : Parcelable {
        /**
         * Reads the fields in the same order `writeToParcel` writes them; a null in any of the
         * first four positions throws at the `!!`.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchQuery)
            parcel.writeString(headerText)
            parcel.writeString(source)
            parcel.writeString(analyticsSource)
            parcel.writeString(actionData)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HPSimilarProductData> {
                override fun createFromParcel(parcel: Parcel): HPSimilarProductData {
                    return HPSimilarProductData(parcel)
                }

                override fun newArray(size: Int): Array<HPSimilarProductData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One adapter instance for the fragment's lifetime; the ViewModel's list emissions are
     * submitted to it.
     */
    private val adapter = HPWidgetAdapter()
    private var dismissCallback: DismissCallback? = null
    private lateinit var viewModel: HPSimilarProductsVM
    /**
     * Lazy because `requireContext()` only works once the fragment is attached; the scroll
     * listener below is built on this same manager.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    private val scrollListener: ScrollListener by lazy { ScrollListener(layoutManager) }

    lateinit var binding: SimilarProductsBinding

    companion object {
        val TAG: String? = HPSimilarProductsFragment::class.java.canonicalName

        fun newInstance(
            data: HPSimilarProductData,
            callback: DismissCallback?
        ): HPSimilarProductsFragment {
            // Only the data travels through the Bundle; the callback is kept in this instance's
            // field, so a copy rebuilt from arguments alone has no callback.
            val fragment = HPSimilarProductsFragment()

            val args = Bundle()
            args.putParcelable("INTENT_SIMILAR_PRODUCT_DATA", data)
            fragment.arguments = args

            fragment.dismissCallback = callback
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The container view only exists once the dialog is shown, so the background is cleared in
        // the show listener rather than here.
        dialog.setOnShowListener { dialogInterface -> makeSheetTransparent(dialogInterface) }
        return dialog
    }

    // Clears the bottom sheet container's background so the layout's own background shows
    private fun makeSheetTransparent(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localInflater = themedInflater(inflater)
        binding = SimilarProductsBinding.inflate(localInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, for every dismiss path: the close button, the ViewModel's
        // close event or the user.
        dismissCallback?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Leaves the view empty and starts no loading if the host activity is no longer alive.
        if (!isActivityAlive()) return

        setupViews()

        // Observers are attached before `initArguments` and `start`, so the header and the first
        // shimmer list that `start` emits reach the views.
        viewModel = ViewModelProvider(this).get(HPSimilarProductsVM::class.java)
        observeViewModel()

        viewModel.initArguments(arguments)
        viewModel.start()
    }

    private fun closeSheet() {
        dismiss()
    }

    private fun setupViews() {
        // Blank until `start` emits the header text from the launch data.
        binding.tvTitle.text = ""
        binding.btnClose.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            closeSheet()
        }

        val rvList = binding.rvList
        rvList.layoutManager = layoutManager
        rvList.adapter = adapter

        // Scrolling near the end of the list calls `onLoadMore`, which asks the ViewModel for the
        // next page.
        rvList.addOnScrollListener(scrollListener)
    }

    private fun showTitle(title: String) {
        binding.tvTitle.setData(title)
    }

    private fun observeViewModel() {
        viewModel.headerTextEvent.observe(viewLifecycleOwner) {
            showTitle(it)
        }

        viewModel.listingLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // The ViewModel fires this when the first page fails or comes back empty, so the sheet
        // closes instead of showing an empty list.
        viewModel.objectEvent.observe(viewLifecycleOwner) {
            closeSheet()
        }

        viewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = ViewUtils2.toVisibility(it)
        }

        viewModel.redirectionEvent.observe(viewLifecycleOwner) { data ->
            handleRedirection(data)
        }

        observeViewModel(viewModel)
    }

    private fun handleRedirection(redirectionData: RedirectionController.RedirectionAction2) {
        // Redirection events can arrive after the activity has gone, so they are dropped then.
        if (!isActivityAlive()) return

        RedirectionController.redirectActionFromFragment(this, redirectionData)
    }

    fun onRetry() {
        viewModel.reload()
    }

    /**
     * Hands the changed product to the ViewModel, which updates its copy in the list.
     */
    fun onProductClicked(product: ProductV2) {
        viewModel.updateProductInList(product)
    }

    private inner class ScrollListener constructor(layoutManager: LinearLayoutManager) :
        PaginationScrollListener(layoutManager) {

        override fun onLoadMore(page: Int) {
            viewModel.updateUIAndLoadMoreProducts(page)
        }

        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            // Hides the soft keyboard as soon as the user starts dragging the list.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                KeyboardUtils.hideKeyboard(requireActivity())
            }
        }
    }

    interface DismissCallback {
        fun onDismissed()
    }

    class HPSimilarProductsVM(app: Application) :
        HPListingVM<HPListingRepository, HPListingInteractor>(app) {

        /**
         * Taken from actionData in `initArguments` and copied onto each product widget; null when
         * actionData is missing, not valid JSON, or lacks the key.
         */
        var referenceType: String? = null
            private set
        var referenceId: String? = null
            private set

        val headerTextEvent = SingleLiveEvent<String>()

        var productData: HPSimilarProductData? = null
            private set

        override fun updateUIAndLoadProducts() {
            // Show Shimmer
            listingWidgets.clear()
            // The list holds only shimmer widgets here, so the `from` offset computed below is 0.
            listingWidgets.addAll(interactor.getShimmerConfig())
            listingLiveData.value = HeaderUtils.copyList(listingWidgets)

            // Doubles as a "has next page" flag. Setting it false blocks
            // `updateUIAndLoadMoreProducts` until this first page says more pages exist.
            productsLoaded = false
            // Cancels any request still in flight so a stale response cannot overwrite the list.
            productsJob?.cancel()
            productsJob = viewModelScope.launch(coroutineContext) {
                val result = repository.getProducts(
                    pageNo = 1,
                    query = productData?.searchQuery
                )
                val products = result.data?.response?.products
                // A null or empty first page counts as failure: the error is posted and
                // `objectEvent` closes the sheet, leaving the shimmer in place.
                if (products.isNullOrEmpty()) {
                    // Some error has occured
                    errorEvent.value = result.error
                    objectEvent.value = null
                    return@launch
                }

                productsLoaded = result.data?.response?.hasNextPage

                // `from` counts the real widgets ahead of the shimmer. On the first page that is
                // 0, for example 4 shimmer widgets minus 4.
                val config = interactor.getProducts(
                    products,
                    pageNumber = 1,
                    from = listingWidgets.size - interactor.getShimmerConfig().size,
                    viewModel = this@HPSimilarProductsVM
                )
                // Only product widgets get these flags and references; any other widget types are
                // left unchanged.
                config.forEach {
                    if (it is HPListingProductWidgetConfig) it.isForceViewSimilarDisabled = true
                }
                config.forEach {
                    if (it is HPListingProductWidgetConfig) it.referenceId = referenceId
                }
                config.forEach {
                    if (it is HPListingProductWidgetConfig) it.referenceType = referenceType
                }
                // Remove shimmer
                listingWidgets.clear()
                listingWidgets.addAll(config)
                listingLiveData.value = HeaderUtils.copyList(listingWidgets)
            }
        }

        override fun updateUIAndLoadMoreProducts(pageNumber: Int) {
            // Runs only when the last page reported `hasNextPage == true`; null or false stops all
            // paging.
            if (productsLoaded != true) return

            // Show shimmer
            listingWidgets.addAll(interactor.getShimmerConfig())
            listingLiveData.value = HeaderUtils.copyList(listingWidgets)

            productsJob?.cancel()
            productsJob = viewModelScope.launch(coroutineContext) {
                val result = repository.getProducts(
                    pageNo = pageNumber,
                    query = productData?.searchQuery
                )
                val products = result.data?.response?.products
                // Unlike the first load, an empty but non-null page is accepted; it updates the
                // next-page flag and adds nothing.
                if (products != null) {
                    // Successful response
                    productsLoaded = result.data?.response?.hasNextPage

                    val config = interactor.getProducts(
                        list = products,
                        pageNumber = pageNumber,
                        from = listingWidgets.size - interactor.getShimmerConfig().size,
                        viewModel = this@HPSimilarProductsVM
                    )
                    config.forEach {
                        if (it is HPListingProductWidgetConfig) {
                            it.isForceViewSimilarDisabled = true
                            it.referenceId = referenceId
                            it.referenceType = referenceType
                        }
                    }

                    // Remove shimmer
                    val fromIndex = listingWidgets.size - interactor.getShimmerConfig().size
                    val toIndex = listingWidgets.size
                    // Equal indexes mean the shimmer config is empty, so there is nothing to
                    // remove.
                    if (fromIndex != toIndex) {
                        if (fromIndex >= listingWidgets.size) {
                            throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${listingWidgets.size}")
                        }
                        if (toIndex > listingWidgets.size) {
                            throw IndexOutOfBoundsException("toIndex $toIndex > size ${listingWidgets.size}")
                        }
                        if (fromIndex > toIndex) {
                            throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                        }
                        // Since toIndex equals the size, no index exceeds it, so this keeps just
                        // the entries before fromIndex; in the example, the first 20 products.
                        val remaining = listingWidgets.filterIndexed { index, _ ->
                            index < fromIndex || index > toIndex
                        }
                        listingWidgets.clear()
                        listingWidgets.addAll(remaining)
                    }

                    listingWidgets.addAll(config)

                    listingLiveData.value = HeaderUtils.copyList(listingWidgets)
                } else {
                    // Error occurred
                    errorEvent.value = result.error
                }
            }
        }

        fun start() {
            // Emits null when no launch data was parsed; the list load below still runs, with a
            // null query.
            headerTextEvent.value = productData?.headerText
            updateUIAndLoadProducts()
        }

        override fun initArguments(bundle: Bundle?) {
            super.initArguments(bundle)
            // Any failure to read the Parcelable leaves productData null rather than crashing the
            // screen.
            productData = try {
                bundle?.getParcelable<HPSimilarProductData>("INTENT_SIMILAR_PRODUCT_DATA")
            } catch (ex: Exception) {
                null
            }

            referenceType = productData?.actionData?.let {
                // Malformed JSON logs a stack trace and yields null, which makes the reference
                // field null too.
                val json: JsonObject? = try {
                    GsonProvider.getInstance()
                        .fromJson<JsonObject>(it, object : TypeToken<JsonObject>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                try {
                    // `asString` throws when the value is not a primitive, such as a nested object
                    // or array; the catch turns that into null.
                    if (json != null && json.has("ReferenceType")) json.get("ReferenceType")?.asString else null
                } catch (e: Exception) {
                    null
                }
            }

            referenceId = productData?.actionData?.let {
                // Parses actionData a second time, independently of the ReferenceType lookup
                // above, with the same failure handling.
                val json: JsonObject? = try {
                    GsonProvider.getInstance()
                        .fromJson<JsonObject>(it, object : TypeToken<JsonObject>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                try {
                    if (json != null && json.has("ReferenceId")) json.get("ReferenceId")?.asString else null
                } catch (ex: Exception) {
                    null
                }
            }
        }


        /**
         * Both source getters throw a NullPointerException if `initArguments` found no launch
         * data.
         */
        override fun getSourceName(): String = productData!!.source

        override fun screenSourceName(): String = productData!!.analyticsSource
    }
}
