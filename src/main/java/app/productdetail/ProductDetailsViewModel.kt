/*
 * Drives a product detail screen: it reads the opened product's id, source and reference fields
 * from the screen arguments, exposes LiveData and one-shot events for the page, and turns taps
 * into popupEvent navigation requests plus analytics events. Cart changes for the main product and
 * for products inside horizontal rails follow one pattern: debounce non-decrement taps, mark
 * loading, call the repository's add or delete endpoint, then apply either the returned product or
 * the error's alternate suggestion, possibly retrying with the available quantity. Rail rows are
 * redrawn by publishing them on a shared observable, which row widgets obtain through a callback
 * action. Two direct API calls, for the ingredient list and for back-in-stock notification, build
 * their own HpResponse from the raw result.
 */
package app.productdetail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.TelviDorConfig
import app.telvidor.ConfigObservable as TelviDorObservable
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toSingleValueMap
import app.home.HomeSubScreenVM
import app.home.updateCounts
import com.elsavo.network.NetworkConstants
import com.elsavo.app.hpuikit.utilities.JsonUtils.toJsonObject as jsonObjectOf
import app.text.toJson
import com.elsavo.app.hpuikit.models.CTAAction as Action
import app.model2.CartUpdateResponse
import app.model2.IngredientListMeta
import app.model2.ProductV2 as Product
import app.action.ActionNavigator as NavigationEvent
import app.productdetail.AddToCartViewModel as ProductDetailsData
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup as SuccessPopup
import app.dorvovel.DorvoVelConfig
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment as SimilarProductsFragment
import app.widgets.BaseConfig
import app.widgets.productimage.ProductImageWidgetConfig
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

/**
 * The cart, tracking and ingredient paths read their product id, source and reference values from
 * addToCartArgs, which readScreenSource fills; until then those values are null.
 */
class ProductDetailsViewModel(private val app: Application) :
    BaseViewModel<HomeSubScreenVM, ItemListBuilder>(app) {

    /**
     * Image widget configs; handleProductBigImageSwipe flips their isSelected flags in place and
     * then posts through imageSelection.
     */
    internal val imageItems: MutableList<BaseConfig> = mutableListOf()
    /**
     * Page widgets. The TelviDorConfig rows among them are the rails whose
     * HorizontalProductWidgetConfig items are rewritten in place by cart results and
     * updateProduct, then published on rowUpdater.
     */
    internal val sections: MutableList<BaseConfig> = mutableListOf()

    private val suggestions: MutableLiveData<List<String>> = MutableLiveData()

    private val quantity: MutableLiveData<Int> = MutableLiveData()
    private val imageSelection: MutableLiveData<List<BaseConfig>> = MutableLiveData()
    private val selectedImageIndex: MutableLiveData<Int> = MutableLiveData()
    /**
     * cartItemState is posted the same productInfo instance after each mutation, so every delivery
     * carries the current product, loading state, error message and notified flag.
     */
    private val cartItemState: SingleLiveEvent<ProductDetailsData.ProductInfo> = SingleLiveEvent()
    private val cartSummary: SingleLiveEvent<ProductDetailsData.ProductDescriptionInfo> = SingleLiveEvent()
    private val ingredientList: SingleLiveEvent<IngredientListMeta> = SingleLiveEvent()
    private val relatedProducts: SingleLiveEvent<List<BaseConfig>> = SingleLiveEvent()
    private val scrollPosition: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Shared channel for rail redraws: a row widget receives it through the
     * ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE action, and every cart or product update publishes
     * the changed rows on it.
     */
    private val rowUpdater =
        TelviDorObservable()

    /**
     * Holds the opened product's identifiers from the screen arguments, plus the productInfo and
     * response used by the main counter and the ingredient list call.
     */
    internal val addToCartArgs = ProductDetailsData.StateHolder()
    /**
     * At most one main-product cart job is kept; a new tap cancels the previous one.
     */
    private var addToCartJob: Job? = null
    /**
     * Rail cart jobs keyed by productId, so taps on different rail products run side by side while
     * repeated taps on the same product replace each other.
     */
    private val addToCartJobs = mutableMapOf<Int, Job>()

    /**
     * Repository and interactor are set here, before any handler can reach repository.addToCartV2
     * or interactor.deepCopy.
     */
    init {
        setRepository(HomeSubScreenVM(viewModelScope))
        setInteractor(ItemListBuilder(viewModelScope))
    }

    /**
     * Dispatches rail and image widget actions by string. The data is cast with as?, so a payload
     * of the wrong type arrives as null and the handler does nothing, except the see-all handlers,
     * which still log the tap. Unknown actions are ignored.
     */
    override fun <T> handleHorizontalAction(action: String, data: T) {
        when (action) {
            "ACTION_HORIZONTAL_CLICK" -> {
                handleHorizontalClick(data as? HorizontalProductWidgetConfig)
            }
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                // Because of type erasure, the as? check only confirms that the payload is some
                // one-argument function, not its parameter type.
                val callback = (data as? ((TelviDorObservable) -> Unit))
                callback?.invoke(rowUpdater)
            }
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // sections is passed as the row list so the job can update every rail copy of the
                // product, not just the tapped one.
                handleHorizontalAddToCartClick(data as? HorizontalProductWidgetConfig, sections)
            }
            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> {
                handleProductsSeeAllClick(data as? TelviDorConfig)
            }
            "ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK" -> {
                handleProductSeeAllClick(data as? DorvoVelConfig)
            }
            "ACTION_PRODUCT_IMAGE_CLICK" -> {
                handleSmallImageClick(data as? ProductImageWidgetConfig)
            }
        }
    }

    fun reloadProductDetails() {
        loadProductDetails()
    }

    /**
     * Parses the KEY_ACTION_DATA JSON string into a JsonObject and copies ProductId, Source,
     * ReferenceId and ReferenceType into addToCartArgs. Each field is read in its own try, so a
     * missing or malformed field becomes null without affecting the others, and invalid JSON
     * leaves all four null.
     */
    override fun readScreenSource(arguments: Bundle?) {
        super.readScreenSource(arguments)
        try {
            val actionData: JsonObject? = arguments?.getString("KEY_ACTION_DATA")?.let {
                try {
                    Gson().fromJson<JsonObject>(it, object : TypeToken<JsonObject>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
            // ProductId is read as a string and parsed again as an Int, so both 42 and "42" give
            // 42, while "abc" throws inside the try and yields null.
            val productid: Int? = actionData?.let {
                try {
                    if (it.has("ProductId")) {
                        it.get("ProductId")?.asString?.let { value ->
                            Gson().fromJson<Int>(value, object : TypeToken<Int>() {}.type)
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // Assigned even when parsing failed, so a value from an earlier call is replaced by
            // null.
            addToCartArgs.productId = productid
            addToCartArgs.productSource = actionData?.let {
                try {
                    if (it.has("Source")) it.get("Source")?.asString else null
                } catch (e: Exception) {
                    null
                }
            }
            addToCartArgs.referenceId = actionData?.let {
                try {
                    if (it.has("ReferenceId")) it.get("ReferenceId")?.asString else null
                } catch (e: Exception) {
                    null
                }
            }
            addToCartArgs.referenceType = actionData?.let {
                try {
                    if (it.has("ReferenceType")) it.get("ReferenceType")?.asString else null
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: Exception) {
            // Only a failure outside the per-field catches reaches here; error is then posted with
            // null.
            error.setValue(null)
        }
    }

    fun getApp() = app
    fun getSuggestions() = suggestions
    fun getScrollPosition() = scrollPosition
    fun getQuantity() = quantity
    fun getCartSummary() = cartSummary
    fun getCartItemState() = cartItemState
    fun getIngredientList() = ingredientList
    fun getImageSelection() = imageSelection
    fun getSelectedImageIndex() = selectedImageIndex
    fun getRelatedProducts() = relatedProducts

    fun setScrollPosition(position: Int) {
        scrollPosition.setValue(position)
    }

    /**
     * Turns an action type, its data and its tracking params into a popupEvent request tagged with
     * the product_details origin; a null action does nothing. SEARCH_QUERY becomes the
     * similar-products popup and needs a non-empty SearchQuery, otherwise nothing is posted; every
     * other type is forwarded with its data serialized to JSON.
     */
    private fun navigateTo(action: String?, data: JsonElement?, params: JsonElement?) {
        if (action == null) return
        when (action) {
            "SEARCH_QUERY" -> {
                val searchQuery = data?.asJsonObject?.get("SearchQuery")?.asString
                if (!searchQuery.isNullOrEmpty()) {
                    popupEvent.setValue(
                        NavigationEvent.ActionRequest(
                            type = "SIMILAR_PRODUCT_POPUP",
                            params = arrayOf(
                                "product_details",
                                SimilarProductsFragment.HPSimilarProductData(
                                    searchQuery,
                                    "Similar items for you",
                                    "SIMILAR_PRODUCTS",
                                    "similar_products"
                                )
                            ),
                            trackingParams = params.toJson()
                        )
                    )
                }
            }

            else -> {
                popupEvent.setValue(
                    NavigationEvent.ActionRequest(
                        type = action,
                        data = data.toJson(),
                        params = arrayOf("product_details"),
                        trackingParams = params.toJson()
                    )
                )
            }
        }
    }

    /**
     * Unpacks a CTA action into the three arguments navigateTo expects.
     */
    private fun openAction(action: Action) {
        navigateTo(action.actionType, action.actionData, action.trackingParams)
    }

    /**
     * Opens the tapped rail product's own details screen with its id and source, then logs the
     * tap; a missing productId is logged as -1.
     */
    private fun handleHorizontalClick(item: HorizontalProductWidgetConfig?) {
        item?.let {
            popupEvent.setValue(
                NavigationEvent.ActionRequest(
                    type = "PRODUCT_DETAILS",
                    data = jsonObjectOf(
                        "ProductId" to it.product?.productId,
                        "Source" to it.source
                    ).toJson(),
                    params = arrayOf("product_details"),
                )
            )

            trackProductTap(it.product?.productId ?: -1)
        }
    }

    private fun trackProductDetailsShown(productId: Int) {
        logEvent(
            "hp_product_details_shown",
            hashMapOf("product_id" to productId)
        )
    }

    private fun trackSeeAllTap() {
        logEvent(
            "hp_home_rail_see_all_tap",
            hashMapOf("source" to "product_details")
        )
    }

    private fun trackProductTap(productId: Int) {
        logEvent(
            "hp_product_tap",
            hashMapOf(
                "product_id" to productId,
                "source" to "product_details"
            )
        )
    }

    /**
     * Each tracking helper in this class sends its event through here to trackCleverTapEvent.
     */
    private fun logEvent(event: String, params: Map<String, Any?>) {
        trackCleverTapEvent(event, params)
    }

    private fun trackCartIconTap() {
        logEvent(
            "hp_cart_icon_tap",
            hashMapOf("source" to "product_details")
        )
    }

    /* -------------------- Horizontal products -------------------- */

    private fun handleHorizontalAddToCartClick(
        config: HorizontalProductWidgetConfig?,
        configs: List<BaseConfig>
    ) {
        // A tap is dropped while the item is in LoadingState, and a missing product or productId
        // also stops here. Otherwise the click event is logged at once, before the request runs,
        // whereas the main product logs it after the response.
        if (config?.addToCartStatus is HPAddToCartViewV2.CartState.LoadingState) return
        val product = config?.product ?: return
        val productId = product.productId ?: return

        // Only the latest request per product is kept running
        addToCartJobs[productId]?.cancel()
        // Example: three increment taps within 800 ms each cancel the previous job during its
        // delay, so only the third job reaches the API.
        addToCartJobs[productId] = viewModelScope.launch(scopeContext) {
            handleHorizontalAddToCartJob(config, product, configs)
        }
        handleAddToCartEvent(config.clickListener)
    }

    /**
     * Runs one rail cart request. It finds the product's rail copy, waits, marks every matching
     * rail item as loading, then calls delete when requiredQty is below 1 and add otherwise, and
     * hands the result on. If no rail contains the product, the job ends before any request is
     * made.
     */
    private suspend fun handleHorizontalAddToCartJob(
        config: HorizontalProductWidgetConfig,
        product: Product,
        configs: List<BaseConfig>
    ) {
        // This is the first rail that holds the product. Its copy supplies the availableQty
        // fallback used after the response.
        val telviDorWidget = configs
            .filterIsInstance<TelviDorConfig>()
            .firstOrNull {
                it.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                    ?.any { itemProduct -> itemProduct.product?.productId == product.productId } == true
            }

        val railItem = telviDorWidget
            ?.categoryList
            ?.filterIsInstance<HorizontalProductWidgetConfig>()
            ?.firstOrNull { it.product?.productId == product.productId }

        val railProduct = railItem?.product ?: return

        // Give repeated taps time to settle before calling the API
        if (config.clickListener !is HPAddToCartViewV2.CounterAction.DecrementAction) delay(800)

        // cartQuantity is what the cart held before this change and quantity is the target. Both
        // are read after the delay, and both feed the retry check in the result handler.
        val cartQuantity = product.quantity?.cartQuantity!!
        val quantity = product.requiredQty!!

        // Show the loading state on every rail that holds this product
        configs.filterIsInstance<TelviDorConfig>().forEach { row ->
            row.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                ?.filter { it.product?.productId == product.productId }
                ?.forEach { item ->
                    item.product = product
                    // The loading status is what the LoadingState check at the start of
                    // handleHorizontalAddToCartClick looks at to drop further taps on an item.
                    item.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(true, item)
                    // Every copy gets the tapped item's current errorMessage, so all rails show
                    // the same text.
                    item.errorMessage = config.errorMessage
                }
            // Each row is published, including rows that held no matching item.
            rowUpdater.publish(row)
        }

        // Example: requiredQty 0 removes the product through deleteFromCartV2, while requiredQty 3
        // sends 3 through addToCartV2.
        val response = if (quantity < 1) {
            repository.toCartUpdate(repository.deleteFromCartV2(
                product.productId!!,
                config.source,
                referenceId = config.referenceId,
                referenceType = config.referenceType,
                index = config.index,
                pageNo = config.pageNo,
                fromDetailPage = true
            ))
        } else {
            repository.toCartUpdate(repository.addToCartV2(
                quantity,
                product.productId!!,
                config.source,
                referenceId = config.referenceId,
                referenceType = config.referenceType,
                index = config.index,
                pageNo = config.pageNo,
                fromDetailPage = true
            ))
        }
        handleHorizontalAddToCartResult(response, config, product, railProduct, configs, cartQuantity, quantity)
    }

    /**
     * A non-null response payload counts as success. Anything else is handled as an error whose
     * data may carry an alternate product suggestion.
     */
    private suspend fun handleHorizontalAddToCartResult(
        response: HpResponse<CartUpdateResponse>,
        config: HorizontalProductWidgetConfig,
        product: Product,
        railProduct: Product,
        configs: List<BaseConfig>,
        cartQuantity: Int,
        quantity: Int
    ) {
        if (response.data?.response != null) {
            val updatedProduct = response.data?.response?.product
            // availableQty is copied from the rail copy found before the request, or set to 999
            // when that copy has none.
            updatedProduct?.availableQty = railProduct.availableQty ?: 999
            configs.filterIsInstance<TelviDorConfig>().forEach { row ->
                row.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == product.productId }
                    ?.forEach { item ->
                        item.product = updatedProduct
                        item.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, item)
                    }
                rowUpdater.publish(row)
            }
            // When the response carries a cart count, updateCounts receives the stored count
            // before it is overwritten; then the signed-in user's count and getCount are set to
            // the new value.
            response.data?.response?.cartCount?.let { count ->
                updateCounts(this@ProductDetailsViewModel, SignedInUserStore.signedInUser?.cartProductsCount, count)
                SignedInUserStore.signedInUser?.cartProductsCount = count
                getCount().setValue(count)
            }
            // selectedProduct gets the returned product, which is null if the response carried
            // none.
            selectedProduct.setValue(updatedProduct)
            return
        }

        // The error's data object is deep-copied by the interactor into a structure whose
        // alternateProductSuggestion drives the rest of this path.
        val errorProduct = interactor.deepCopy(response.hpError?.error?.data as? JsonObject)?.alternateProductSuggestion
        // A non-blank issueHeading means a CART_ERROR popup follows, so the plain error message is
        // posted only when there is no such heading.
        val hasErrorPopup = !errorProduct?.issueHeading.isNullOrBlank()
        if (!hasErrorPopup) {
            response.hpError?.error?.message?.let { errorMessage.setValue(it) }
        }
        config.errorMessage = errorProduct?.errorMessage
        // The suggested product replaces the shown one only when its productId is above 0;
        // otherwise the product as sent is put back with loading cleared.
        val shownProduct = if ((errorProduct?.product?.productId ?: 0) > 0) errorProduct?.product else product
        configs.filterIsInstance<TelviDorConfig>().forEach { row ->
            row.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                ?.filter { it.product?.productId == product.productId }
                ?.forEach { item ->
                    item.product = shownProduct
                    item.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, item)
                    item.errorMessage = config.errorMessage
                }
            rowUpdater.publish(row)
        }
        // Unlike the success path, this posts the suggestion's product, which is null when the
        // error had none.
        selectedProduct.setValue(errorProduct?.product)

        // Retry with the largest quantity that is still allowed
        if (errorProduct?.product?.availableQty != null) {
            // Example: requested 5, availableQty 3, cart held 2, so requiredQty becomes 3 and the
            // click path runs again, with its 800 ms wait for non-decrement actions. If the cart
            // already held 3, or 3 or fewer were requested, no retry happens, and that ends the
            // loop.
            if (quantity > errorProduct.product!!.availableQty!! &&
                cartQuantity != errorProduct.product!!.availableQty!!
            ) {
                delay(100)
                config.product?.requiredQty = errorProduct.product!!.availableQty!!
                handleHorizontalAddToCartClick(config, configs)
            }
        }

        // Without an issueHeading the method ends here. Otherwise CART_ERROR is posted 100 ms
        // later with the suggestion under intent_error_products and the product-details source
        // keys.
        if (!hasErrorPopup) return
        delay(100)
        popupEvent.setValue(
            NavigationEvent.ActionRequest(
                type = "CART_ERROR",
                data = jsonObjectOf(
                    "intent_error_products" to arrayListOf(errorProduct),
                    "intent_product_source_key" to "MODAL_PRODUCT_DETAILS",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_PRODUCT_DETAILS"
                ).toJson(),
                params = arrayOf("product_details")
            )
        )
    }

    /**
     * Maps the counter action to an event name through AppUtils; an action with no name logs
     * nothing.
     */
    private fun handleAddToCartEvent(action: HPAddToCartViewV2.CounterAction?) {
        val event = action?.let { AppUtils.addToCartEventName(it) }
        if (event != null) {
            logEvent(
                event,
                hashMapOf<String, Any?>().also { params ->
                    params["source"] = "product_details"
                }
            )
        }
    }

    /**
     * The see-all tap is logged even when the row has no CTA action.
     */
    private fun handleProductsSeeAllClick(item: TelviDorConfig?) {
        item?.seeAllCta?.action?.let { openAction(it) }
        trackSeeAllTap()
    }

    private fun handleProductSeeAllClick(item: DorvoVelConfig?) {
        item?.cta?.action?.let { openAction(it) }
        trackSeeAllTap()
    }

    /**
     * Marks only the image at position as selected; a position outside the list leaves every image
     * unselected. The position counts only ProductImageWidgetConfig entries and skips other config
     * types in imageItems.
     */
    fun handleProductBigImageSwipe(position: Int) {
        viewModelScope.launch(scopeContext) {
            for ((itemPosition, item) in imageItems.filterIsInstance<ProductImageWidgetConfig>().withIndex()) {
                item.isSelected = itemPosition == position
            }
            imageSelection.setValue(imageItems.copyList())
            selectedImageIndex.setValue(position)
        }
    }

    fun onSearchSuggestionClick() {
        popupEvent.setValue(
            NavigationEvent.ActionRequest(
                type = "SEARCH_SUGGESTION",
                params = arrayOf("product_details"),
            )
        )
        trackSearchIconTap()
    }

    fun handleSmallImageClick(item: ProductImageWidgetConfig?) {
        viewModelScope.launch(scopeContext) {
            item?.sortOrder?.let {
                quantity.setValue(it)
            }
        }
    }

    /**
     * Opens the main product's similar-items CTA; nothing happens when productInfo, its product or
     * the CTA is missing.
     */
    fun handleCartItemClick() {
        addToCartArgs.productInfo?.product?.similarItemsCta?.action?.let { item -> openAction(item) }
    }

    /**
     * Applies a product changed elsewhere to the main counter when the ids match, and to every
     * matching rail item, without making a request. Rail items keep their loading status, because
     * buildAddToCartStatus gets true only for items already in LoadingState. Every rail row is
     * published, matched or not.
     */
    fun updateProduct(updatedProduct: Product) {
        viewModelScope.launch(scopeContext) {
            // update UI-only state (no API call)
            if (addToCartArgs.productInfo?.product?.productId == updatedProduct.productId) {
                addToCartArgs.productInfo?.let { state ->
                    state.product = updatedProduct
                    state.addToCartState =
                        ProductDetailsData.createState(false, addToCartArgs.productInfo)
                }
                cartItemState.setValue(addToCartArgs.productInfo)
            }

            // update horizontal rows as well
            sections.filterIsInstance<TelviDorConfig>()
                .forEach { widget ->
                    widget.categoryList
                        ?.filterIsInstance<HorizontalProductWidgetConfig>()
                        ?.forEach {
                            if (it.product?.productId == updatedProduct.productId) {
                                it.product = updatedProduct
                                it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(
                                    it.addToCartStatus is HPAddToCartViewV2.CartState.LoadingState,
                                    it
                                )
                            }
                        }
                    rowUpdater.publish(widget.asConfig())
                }
        }
    }

    /**
     * Loads the product, its images and rails again (resumeCoroutine), as on the first show and
     * after a cart change elsewhere.
     */
    fun refreshProduct() {
        viewModelScope.launch(scopeContext, block = resumeCoroutine(this))
    }

    /**
     * Logs the details-shown event for the productId read from the arguments; with no productId,
     * nothing is logged.
     */
    fun loadProductDetails() {
        viewModelScope.launch(scopeContext) {
            addToCartArgs.productId?.let { trackProductDetailsShown(it) }
        }
    }

    fun trackSearchIconTap() {
        logEvent(
            "hp_search_icon_tap",
            hashMapOf("source" to "product_details")
        )
    }

    /**
     * Shows loading, waits 500 ms, then sends a PUT to the ingredient list endpoint with the
     * product id and the action from the current ingredientListMeta. The raw result is turned into
     * an HpResponse by hand: a success body is serialized back to a JSON string, a failure body is
     * parsed as RequestError with a code mapped from the HTTP status, and a thrown exception is
     * mapped by NetworkErrorMapper.
     */
    fun onProductIngredientListCTAClick() {
        viewModelScope.launch(scopeContext) {
            loading.setValue(true)
            delay(500)
            val endpoint = NetworkConstants.Endpoints.ingredientList
            val params = hashMapOf(
                "ProductId" to addToCartArgs.productId!!,
                "Action" to addToCartArgs.response?.product?.ingredientListMeta?._action?.action!!
            )
            val queryParams = hashMapOf<String, Any>()
            // Headers are rebuilt on the shared ApiClient right before the call.
            ApiClient.headers = RequestHeaders.buildHeaders()
            val response: HpResponse<String> = try {
                val result = ApiClient.apiService.put<Any>(endpoint, queryParams, params)
                if (result.isSuccessful) {
                    HpResponse(Gson().toJson(result.body()), null, toSingleValueMap(result.headers()))
                } else {
                    // An absent error body gives a blank RequestError. A body that is not valid
                    // JSON makes fromJson throw, which lands in the catch below and is reported as
                    // an exception.
                    val errorBody = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorBody != null) {
                        Gson().fromJson(errorBody, RequestError::class.java)
                    } else {
                        null
                    }) ?: RequestError()
                    error.errorCode = NetworkErrorMapper.errorTypeForStatus(result.code())
                    error.requestType = endpoint
                    HpResponse(null, error, toSingleValueMap(result.headers()))
                }
            } catch (e: Exception) {
                HpResponse(null, NetworkErrorMapper.errorResponse(endpoint, e), null)
            }
            // logFailure is called for both outcomes, with a null hpError on success.
            NetworkErrorMapper.logFailure(endpoint, response.hpError)

            if (response.hpError == null) {
                // The string body is parsed back into a JsonObject, and its response member
                // becomes the product's new IngredientListMeta; a parse failure at either step
                // stores null.
                val json = response.data?.let {
                    try {
                        Gson().fromJson<JsonObject>(it, object : TypeToken<JsonObject>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                }
                addToCartArgs.response?.product?.let { product ->
                    product.ingredientListMeta = json?.get("response")?.toString()?.let {
                        try {
                            Gson().fromJson<IngredientListMeta>(it, object : TypeToken<IngredientListMeta>() {}.type)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                ingredientList.setValue(addToCartArgs.response?.product?.ingredientListMeta)
                // Both the one-shot ingredientList event and refresh are posted; loading is
                // cleared after either branch.
                refresh.setValue(null)
            } else {
                response.hpError?.error?.message?.let { errorMessage.setValue(it) }
            }
            loading.setValue(false)
        }
    }

    /**
     * Ignores taps while the main counter is in LoadingState; otherwise cancels any pending
     * request and starts a new one.
     */
    fun handleAddToCartClick(state: HPAddToCartViewV2.CounterAction) {
        if (addToCartArgs.productInfo?.addToCartState is HPAddToCartViewV2.CartState.LoadingState) return
        addToCartJob?.cancel()
        addToCartJob  = viewModelScope.launch(scopeContext) {
            handleAddToCartJob(state)
        }
    }

    /**
     * Main-product counterpart of the rail job. It waits 800 ms for non-decrement actions, locks
     * the counter, and calls add when requiredQty is at least 1 and delete otherwise. It then
     * applies the result to addToCartArgs.productInfo and posts it through cartItemState.
     * productInfo is read only after the delay, so a tap during the delay cancels this job before
     * it reads anything.
     */
    private suspend fun handleAddToCartJob(state: HPAddToCartViewV2.CounterAction) {
        if (state !is HPAddToCartViewV2.CounterAction.DecrementAction) delay(800)
        val productInfo = addToCartArgs.productInfo ?: return
        val product = productInfo.product ?: return

        val cartQuantity = product.quantity?.cartQuantity!!
        val quantity = product.requiredQty!!

        // Lock the counter while the request is running
        productInfo.addToCartState = ProductDetailsData.createState(true, addToCartArgs.productInfo)
        cartItemState.setValue(productInfo)

        val response = if (quantity >= 1) {
            repository.toCartUpdate(repository.addToCartV2(
                quantity,
                product.productId!!,
                addToCartArgs.productSource,
                referenceId = addToCartArgs.referenceId,
                referenceType = addToCartArgs.referenceType,
                index = productInfo.index,
                pageNo = productInfo.pageNo,
                fromDetailPage = true
            ))
        } else {
            repository.toCartUpdate(repository.deleteFromCartV2(
                product.productId!!,
                addToCartArgs.productSource,
                referenceId = addToCartArgs.referenceId,
                referenceType = addToCartArgs.referenceType,
                index = productInfo.index,
                pageNo = productInfo.pageNo,
                fromDetailPage = true
            ))
        }

        // success
        if (response.data?.response != null) {
            val updatedProduct = response.data?.response?.product
            // availableQty comes from the product as sent, or 999 when it had none.
            updatedProduct?.availableQty = product.availableQty ?: 999
            productInfo.product = updatedProduct
            productInfo.addToCartState = ProductDetailsData.createState(false, addToCartArgs.productInfo)
            cartItemState.setValue(productInfo)
            response.data?.response?.cartCount?.let { count ->
                updateCounts(this@ProductDetailsViewModel, SignedInUserStore.signedInUser?.cartProductsCount, count)
                SignedInUserStore.signedInUser?.cartProductsCount = count
                getCount().setValue(count)
            }
            selectedProduct.setValue(updatedProduct)
            handleAddToCartEvent(state)
            return
        }

        val errorProduct = interactor.deepCopy(response.hpError?.error?.data as? JsonObject)?.alternateProductSuggestion
        val hasErrorPopup = !errorProduct?.issueHeading.isNullOrBlank()
        if (!hasErrorPopup) {
            response.hpError?.error?.message?.let { errorMessage.setValue(it) }
        }
        // On error the counter stays usable: loading is cleared, and either the suggested product
        // (productId above 0) or the original product is shown with the error message.
        productInfo.errorMessage = errorProduct?.errorMessage
        val shownProduct = if ((errorProduct?.product?.productId ?: 0) > 0) errorProduct?.product else product
        productInfo.product = shownProduct
        productInfo.addToCartState = ProductDetailsData.createState(false, addToCartArgs.productInfo)
        cartItemState.setValue(productInfo)

        // Retry with the largest quantity that is still allowed
        if (errorProduct?.product?.availableQty != null) {
            // Example: requested 4 with 1 in the cart and availableQty 2, so it retries with 2;
            // the retry's own check then finds quantity 2 not above 2 and stops.
            if (quantity > errorProduct.product!!.availableQty!! &&
                cartQuantity != errorProduct.product!!.availableQty!!
            ) {
                delay(100)
                productInfo.product?.requiredQty = errorProduct.product!!.availableQty!!
                handleAddToCartClick(state)
            }
        }

        // Without a popup, the counter event is logged and the method ends; with one, the event is
        // logged after CART_ERROR is posted.
        if (!hasErrorPopup) {
            handleAddToCartEvent(state)
            return
        }
        delay(100)
        popupEvent.setValue(
            NavigationEvent.ActionRequest(
                type = "CART_ERROR",
                data = jsonObjectOf(
                    "intent_error_products" to arrayListOf(errorProduct),
                    "intent_product_source_key" to "MODAL_PRODUCT_DETAILS",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_PRODUCT_DETAILS"
                ).toJson(),
                params = arrayOf("product_details")
            )
        )
        handleAddToCartEvent(state)
    }

    /**
     * Opens the cart screen and logs the cart icon tap.
     */
    fun handleCartClick() {
        popupEvent.setValue(
            NavigationEvent.ActionRequest(
                type = "CART", params = arrayOf(
                    "product_details"
                )
            )
        )
        trackCartIconTap()
    }

    /**
     * Asks to be notified when the main product is back in stock, sending its source and id. The
     * method returns before showing loading when productInfo or its productId is missing.
     */
    fun handleOutOfStockNotifyMe() {
        viewModelScope.launch(scopeContext) {
            val productInfo = addToCartArgs.productInfo ?: return@launch
            val productId = productInfo.product?.productId ?: return@launch
            loading.setValue(true)

            val endpoint = NetworkConstants.Endpoints.productNotify
            val params = hashMapOf(
                "Source" to addToCartArgs.productSource,
                "ProductId" to productId
            )
            val queryParams = hashMapOf<String, Any>()
            ApiClient.headers = RequestHeaders.buildHeaders()
            val response: HpResponse<JsonObject> = try {
                val result = ApiClient.apiService.post<Any>(endpoint, queryParams, params)
                if (result.isSuccessful) {
                    // The body is serialized and parsed back into a JsonObject. A parse failure
                    // gives null data but still counts as success, because hpError stays null.
                    val body = Gson().toJson(result.body())
                    val data: JsonObject? = try {
                        Gson().fromJson<JsonObject>(body, object : TypeToken<JsonObject>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    HpResponse(data, null, toSingleValueMap(result.headers()))
                } else {
                    val errorBody = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorBody != null) {
                        Gson().fromJson(errorBody, RequestError::class.java)
                    } else {
                        null
                    }) ?: RequestError()
                    error.errorCode = NetworkErrorMapper.errorTypeForStatus(result.code())
                    error.requestType = endpoint
                    HpResponse(null, error, toSingleValueMap(result.headers()))
                }
            } catch (e: Exception) {
                HpResponse(null, NetworkErrorMapper.errorResponse(endpoint, e), null)
            }
            NetworkErrorMapper.logFailure(endpoint, response.hpError)

            if (response.hpError == null) {
                // On success a SUCCESS_POPUP is requested. productInfo.isNotified is set and
                // reposted only when that popup is dismissed, not when the request succeeds.
                popupEvent.setValue(
                    NavigationEvent.ActionRequest(
                        type = "SUCCESS_POPUP",
                        params = arrayOf(
                            SuccessPopup.SuccessPopupData(
                                descriptionText = "We will notify you when it's back in stock."
                            ),
                            object : SuccessPopup.DismissListener {
                                override fun onDismiss() {
                                    productInfo.isNotified = true
                                    cartItemState.setValue(productInfo)
                                }
                            }
                        )
                    )
                )
            } else {
                response.hpError?.error?.message?.let { errorMessage.setValue(it) }
            }
            // Loading is cleared after either branch, while the notified flag waits for the
            // dismiss callback.
            loading.setValue(false)
        }
    }

    /** The big image pager opens at the image that was tapped. */
    fun onPageSelected(position: Int) {
        quantity.setValue(position)
    }

    fun onImageScrolled(position: Int) {}
}
