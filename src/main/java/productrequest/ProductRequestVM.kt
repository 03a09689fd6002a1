/*
 * Backs a product-request screen. It reads the screen source and request data from the launch
 * Bundle, builds the form texts, and reacts to each product-name edit by recolouring the footer
 * buttons and starting a delayed suggestion search that may offer a "similar products" popup.
 * Submitting sends the name and optional details through the repository and emits a success popup
 * action. The request data on interactor is shared state: the text callbacks write it, and search
 * and submit read it. submitRequest force-unwraps the navigation value, so readScreenSource must
 * have set it first.
 */
package productrequest

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator.ActionRequest
import app.base.BaseViewModel
import app.elsavo.utilities.SingleLiveEvent
import app.model2.CTA
import app.networking.AppLogger
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup as SuccessPopupDialog
import com.google.gson.Gson
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.elsavo.app.v2.productrequest.HPProductRequestRepo as ProductRequestRepo
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment as SimilarProductsFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductRequestVM(application: Application) : BaseViewModel<ProductRequestRepo, ProductRequestState>(application) {

    /**
     * Holds the latest suggestion search. Each edit cancels it, so with the 500 ms delay only a
     * query left unchanged for half a second reaches the repository.
     */
    private var searchJob: Job? = null

    val formState = SingleLiveEvent<ProductRequestState.ScreenData>()
    /**
     * A null value tells the view to hide the similar-products popup.
     */
    val popupState = SingleLiveEvent<ProductRequestState.SimilarProductsData?>()
    val footerState = SingleLiveEvent<ProductRequestState.BottomCTAsData>()
    /**
     * Kept apart from the base loading flag. It goes true when the success popup is dismissed and
     * false through hideLoading.
     */
    val loadingState = SingleLiveEvent<Boolean?>()

    init {
        repository = ProductRequestRepo()
        interactor = ProductRequestState()
    }

    private fun searchSimilarProducts() {
        // Cancelling first stops an earlier pending search from showing a popup for stale text.
        searchJob?.cancel()

        searchJob = viewModelScope.launch(scopeContext) {
            val searchedStr = interactor.requestData?.searchedStr
            // Text such as "ab" (under 3 characters), or suggestions switched off, clears the
            // popup at once without waiting or querying.
            if ((searchedStr?.length ?: 0) < 3 || interactor.requestData?.showSimilarProductSuggestions != true) {
                popupState.setValue(null)
                return@launch
            }

            // Debounce typing before querying suggestions
            delay(500)

            //Search
            val response = repository.getAutoSuggestions(searchedStr!!, "PRODUCT_REQUEST")
            // The whole suggestion response is kept so showSimilarProducts can later read its
            // action.
            interactor.extras = response.data?.response

            val productCount = interactor.extras?.defaultSuggestion?.productCount ?: 0
            if (productCount > 0)
                // A count of 1 gives "We found 1 similar product in the shop" and a count of 4
                // gives "products". A zero count shows only the response's error message, if it
                // has one.
                popupState.setValue(ProductRequestState.SimilarProductsData("We found $productCount similar product${if (productCount > 1) "s" else ""} in the shop", "View similar"))
            else response.error?.error?.message?.let { errorMessage.setValue(it) }
        }
    }

    private fun updateFooterButtons() {
        // Whitespace-only text counts as empty, the same test submitRequest uses.
        val isEnabled = !interactor.requestData?.searchedStr.isNullOrBlank()

        // Only the colours of Submit change, so the button is never truly disabled. submitRequest
        // does its own check.
        val color = if (isEnabled) {
            "#E03546"
        } else {
            "#D6D6D6"
        }

        val dismiss = CTA("Dismiss", "#E03546", bgColor = "#FFFFFF", borderColor = "#E03546")
        val submit = CTA("Submit", "#FFFFFF", bgColor = color, borderColor = color)

        footerState.setValue(ProductRequestState.BottomCTAsData(submit, dismiss))
    }

    private fun prepareRequestForm() {
        val subTitleStr = "Tell us more about the product (optional)"
        val subTitleSpannable: SpannableString = SpannableString(subTitleStr).apply {
            // Greys the text from "(" to the end, so only "(optional)" is dimmed.
            setSpan(ForegroundColorSpan(Color.parseColor("#9C9C9C")), subTitleStr.indexOf("("), subTitleStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        //Update screen texts
        formState.setValue(
            ProductRequestState.ScreenData(
                "Request a product",
                "Tell us if you can’t find a product and we will add it to the shop as soon as possible.",
                "Enter product name",
                interactor.requestData?.searchedStr,
                subTitleSpannable,
                "Add brand name, pack size, price...",
                ""
            )
        )

        // Rebuilding the form also hides any open suggestion popup.
        popupState.setValue(null)
    }

    override fun readScreenSource(extras: Bundle?) {
        super.readScreenSource(extras)

        // Any error while reading the extras is swallowed, which can leave navigation and
        // requestData null.
        try {
            interactor.navigation = extras?.getString("SCREEN_SOURCE")
            interactor.requestData = extras?.getParcelable<HPProductRequestIntr.ProductRequestData?>("INTENT_PRODUCT_REQUEST_DATA")
        } catch (e: Exception) {
            if (AppLogger.isEnabled) e.printStackTrace()
        }
    }

    fun hideLoading() {
        loadingState.setValue(false)
    }

    fun clearPopup() {
        popupState.setValue(null)
    }

    fun onProductNameChanged(query: String?) {
        // When requestData is null the text is dropped, so the footer keeps its grey Submit and
        // the search clears the popup.
        interactor.requestData?.searchedStr = query
        updateFooterButtons()
        searchSimilarProducts()
    }

    fun showSimilarProducts() {
        val action = interactor.extras?.defaultSuggestion?.action
        val actionType = action?.actionType

        // SEARCH_QUERY actions open the in-app similar-products popup using the SearchQuery
        // keyword from actionData. Any other action goes to the navigator with its data serialised
        // as JSON.
        if (actionType == "SEARCH_QUERY") {
            val keywordStr = action?.actionData?.asJsonObject?.get("SearchQuery")?.asString

            // A missing or empty keyword emits nothing.
            if (keywordStr.isNullOrEmpty().not()) {
                val trackingData = action?.trackingParams?.let { Gson().toJson(it) }

                popupEvent.setValue(ActionRequest("SIMILAR_PRODUCT_POPUP", null, arrayOf("request_new_product", SimilarProductsFragment.HPSimilarProductData(keywordStr!!, "Similar items for you", "SIMILAR_PRODUCTS", "similar_products")), trackingParams = trackingData))
            }
        } else {
            val actionData = action?.actionData?.let { Gson().toJson(it) }
            val trackingData = action?.trackingParams?.let { Gson().toJson(it) }

            popupEvent.setValue(ActionRequest(actionType, actionData, trackingParams = trackingData))
        }
    }

    fun submitRequest() {
        val productName = interactor.requestData?.searchedStr
        if (productName.isNullOrBlank()) {
            errorMessage.setValue("Please tell us product name")
        } else {
            viewModelScope.launch(scopeContext) {
                loading.setValue(true)
                // The loading flag wraps only the network call, and the optional details are sent
                // as comments.
                val response = repository.submitProductRequest(source = interactor.navigation!!, keyword = productName, comments = interactor.requestData?.tellUsStr)
                loading.setValue(false)

                // Any non-null data counts as success. Otherwise only a server error message, if
                // present, is shown.
                if (response.data != null) {
                    popupEvent.setValue(
                        ActionRequest(
                            "SUCCESS_POPUP",
                            null,
                            arrayOf(
                                SuccessPopupDialog.SuccessPopupData(
                                    descriptionText = "Request submitted.", descriptionSubText = "We’ll let you know when there’s an update"
                                ),
                                object : SuccessPopupDialog.DismissListener {
                                    override fun onDismiss() {
                                        loadingState.setValue(true)
                                    }
                                }
                            )
                        )
                    )
                } else response.error?.error?.message?.let { errorMessage.setValue(it) }
            }
        }
    }

    fun onBrandNameChanged(it: String?) {
        // Stores the optional details text that submitRequest sends as comments.
        interactor.requestData?.tellUsStr = it
    }

    /**
     * Rebuilds the texts from the current searchedStr rather than clearing it.
     */
    fun resetForm() {
        prepareRequestForm()
    }
}
