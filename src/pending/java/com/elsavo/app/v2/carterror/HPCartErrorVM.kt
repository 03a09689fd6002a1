/*
 * Drives a cart-error screen. setData parses a JSON action payload from the Bundle into the
 * interactor, and handleResume turns that into a widget list and a header, first searching for
 * similar products with the first error product's search query. The working widget list lives in a
 * private mutable list and reaches observers through widgetsLiveData via HeaderUtils.copyList,
 * alongside single-shot header, accept-status and remove-status events. Add, accept and remove
 * actions run in viewModelScope coroutines that call the repository, update the cart count and
 * product events, then either emit the close signal when no suggestions remain or rebuild via
 * handleResume.
 */
package com.elsavo.app.v2.carterror

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.toAlternateProductSuggestions
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Screen state sits in plain mutable fields that are read and written from coroutines launched on
 * viewModelScope. The repository and interactor are both built on that same scope in init.
 */
class HPCartErrorVM(private val app: Application) : BaseHPVM<BaseHPRepository, HPCartErrorInteractor>(app) {
    /**
     * Keyed by productId so each product has at most one tracked add job. Before a new job is
     * stored, the older one is cancelled. Entries are replaced, not removed.
     */
    private val pendingJobs = mutableMapOf<Int, Job>()
    private val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    private val headerLiveData = SingleLiveEvent<HPCartErrorInteractor.HeaderPOJO>()
    private val acceptStatusEvent = SingleLiveEvent<HPCartAcceptItemView.AcceptStatus>()
    private val removeStatusEvent = SingleLiveEvent<HPCartRemoveItemView.RemoveStatus>()
    private val horizontalProductObserver = HorizontalProductObserver()
    /**
     * This is the working list. handleResume replaces its contents, and updateProduct and
     * interactor.updateProductInWidgets change entries in place. After each change a
     * HeaderUtils.copyList of it is posted to widgetsLiveData so the UI sees it.
     */
    private val widgets = mutableListOf<HPWidgetConfig>()
    /**
     * These hold the statuses that buildWidgets returned, and handleResume resets them to null.
     * The accept and remove handlers push Loading to the opposite control only when its stored
     * status is non-null. handleUpdateError re-emits these stored values to replace Loading.
     */
    private var acceptItemStatus: HPCartAcceptItemView.AcceptStatus? = null
    private var removeItemStatus: HPCartRemoveItemView.RemoveStatus? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPCartErrorInteractor(viewModelScope)
    }

    fun observeAcceptStatus(): SingleLiveEvent<HPCartAcceptItemView.AcceptStatus> {
        return acceptStatusEvent
    }

    /**
     * This exposes the same MutableLiveData instance that this class writes to, not a read-only
     * view.
     */
    fun observeWidgets(): MutableLiveData<List<HPWidgetConfig>> {
        return widgetsLiveData
    }

    fun observeHeader(): SingleLiveEvent<HPCartErrorInteractor.HeaderPOJO> {
        return headerLiveData
    }

    fun observeRemoveStatus(): SingleLiveEvent<HPCartRemoveItemView.RemoveStatus> {
        return removeStatusEvent
    }

    /**
     * Each interactor field is parsed in its own try, so a bad or missing key only leaves that
     * field null and the others still load.
     */
    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        try {
            // When the bundle is null or the key is absent, jsonData stays null and all four
            // interactor fields below end up null.
            val extras = bundle?.getString("KEY_ACTION_DATA")
            val jsonData: JsonObject? = extras?.let { extraData ->
                try {
                    val type = object : TypeToken<JsonObject>() {}.type
                    // Malformed JSON prints the stack trace and yields null rather than aborting
                    // setData.
                    val jsonObject = GsonProvider.gson.fromJson<JsonObject>(extraData, type)
                    jsonObject
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            interactor.errorProducts = run {
                val list: List<*>? = try {
                    // The products value is a string that holds a JSON array, so it is read with
                    // asString and parsed a second time. For example,
                    // {"intent_error_products":"[{...}]"} gives a one-element list. If the value
                    // is a raw array, asString throws and the outer catch yields null.
                    if (jsonData?.has("intent_error_products") == true) {
                        val productsJson = jsonData.get("intent_error_products")?.asString
                        productsJson?.let {
                            try {
                                val type = object : TypeToken<List<*>>() {}.type
                                GsonProvider.gson.fromJson<List<*>>(it, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    } else null
                } catch (e: Exception) {
                    null
                }
                // The raw list is converted to suggestion objects and stored as a mutable list. A
                // null list leaves errorProducts null, which later skips the widget rebuild.
                list?.toAlternateProductSuggestions()?.toMutableList()
            }
            interactor.productSource = try {
                if (jsonData?.has("intent_product_source_key") == true) jsonData.get("intent_product_source_key")?.asString else null
            } catch (e: Exception) {
                null
            }
            interactor.alternateRailSource = try {
                if (jsonData?.has("intent_alternate_rail_source_key") == true) jsonData.get("intent_alternate_rail_source_key")?.asString else null
            } catch (e: Exception) {
                null
            }
            // The value is taken with asString and then parsed by Gson as Boolean. A JSON boolean
            // true and a string "true" both give asString "true", and both end as true.
            interactor.isOpeningCartPageError = run {
                val boolValue = try {
                    if (jsonData?.has("isOpeningCartPageError") == true) {
                        val boolJson = jsonData.get("isOpeningCartPageError")?.asString
                        boolJson?.let {
                            try {
                                val type = object : TypeToken<Boolean>() {}.type
                                GsonProvider.gson.fromJson<Boolean>(it, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    } else null
                } catch (e: Exception) {
                    null
                }
                boolValue
            }
        } catch (e: Exception) {
            // This is reached only if something outside the inner catches throws. It emits true
            // unless isOpeningCartPageError is true; for example, a null flag gives true.
            getObjectEvent().value = interactor.isOpeningCartPageError != true
        }
    }

    /**
     * Default widgets are published synchronously so the screen has content before any network
     * call. similarProducts and both statuses are cleared so stale values from an earlier load are
     * not re-emitted.
     */
    private fun handleResume() {
        widgets.clear()
        widgets.addAll(interactor.getDefaultWidgets())
        widgetsLiveData.value = HeaderUtils.copyList(widgets)
        interactor.similarProducts = null
        acceptItemStatus = null
        acceptStatusEvent.value = null
        removeItemStatus = null
        removeStatusEvent.value = null
        viewModelScope.launch(coroutineContext) {
            // Only the first error product's searchQuery is used. A null or empty errorProducts
            // list skips the search.
            var products = interactor.errorProducts?.let {
                if (it.isNotEmpty()) {
                    it[0].searchQuery
                } else {
                    null
                }
            }
            products?.let {
                // A blank query skips the network call, and similarProducts stays null from the
                // reset above.
                if (it.isNotBlank()) {
                    val response = interactor.run {
                        repository.searchProducts(query = it)
                    }
                    interactor.similarProducts = response.data?.productResponse?.products
                }
            }

            // The header is emitted even when errorProducts is null. In that case the launch
            // returns here and the default widgets remain.
            val header = interactor.getHeader()
            headerLiveData.value = header
            val errorProducts = interactor.errorProducts ?: return@launch
            // buildWidgets gets the error products, the possibly null search results, and this VM.
            // It returns the widget list and the initial accept and remove statuses.
            val result = interactor.buildWidgets(
                errorProducts,
                interactor.similarProducts,
                this@HPCartErrorVM
            )
            widgets.clear()
            widgets.addAll(result.widgets)
            widgetsLiveData.value = HeaderUtils.copyList(widgets)
            // The statuses are stored before they are emitted, because the handlers and
            // handleUpdateError read the stored values later.
            acceptItemStatus = result.acceptStatus
            acceptStatusEvent.value = acceptItemStatus
            removeItemStatus = result.removeStatus
            removeStatusEvent.value = removeItemStatus
        }
    }

    /**
     * The action strings are matched exactly, and anything unmatched is ignored. Most branches use
     * safe casts, so a payload of the wrong type arrives as null and the handler returns early.
     * The observable action expects a callback and hands it the shared horizontalProductObserver.
     */
    override fun <T : Any?> handleAction(action: String, data: T) {
        when(action) {
            "ACTION_HORIZONTAL_CLICK" -> openProductDetails(data as? HPHorizontalProductWidgetConfig)
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> addHorizontalItemToCart(data as? HPHorizontalProductWidgetConfig, widgets)
            "action_cart_error_track_add_to_cart" -> trackAddToCartStepper(data as? HPStepperView.StepperEvent)
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> (data as? ((HorizontalProductObserver) -> Unit))?.invoke(horizontalProductObserver)
            "ACTION_OUT_OF_STOCK_NOTIFY_CLICK_V2" -> handleOutOfStockNotifyMe(data as? HPCartItemErrorWidgetConfig)
            "action_add_item_to_cart" -> addItemToCart(data as HPCartItemErrorWidgetConfig)
            "action_view_similar_product_click" -> handleViewSimilar(data as? HPCartItemErrorWidgetConfig)
            "ACTION_ERROR_MODAL_ITEM_CLICK" -> handleWidgetActionHorizontal(data as? HPCartItemErrorWidgetConfig)
            "action_close" -> handleClose()
        }
    }

    /**
     * The errorCta action is always tried first. The main cta action runs only when its type is
     * VIEW_SIMILAR, so when both exist, handleCtaAction runs twice in order.
     */
    private fun handleViewSimilar(data: HPCartItemErrorWidgetConfig?) {
        data?.cartProduct?.errorCta?.action?.let {
            handleCtaAction(it)
        }

        if (data?.cartProduct?.cta?.action?.actionType == "VIEW_SIMILAR" && data != null) {
            data.cartProduct?.cta?.action?.let {
                handleCtaAction(it)
            }
        }
    }

    /**
     * The redirect carries the widget's own source. The tap is tracked with productId -1 when the
     * product or its id is null.
     */
    private fun openProductDetails(widget: HPHorizontalProductWidgetConfig?) {
        widget ?: return
        redirectionEvent.value = RedirectionController.RedirectionData(
            "PRODUCT_DETAILS",
            JsonUtils.toJson(JsonUtils.toJsonObject(
                Pair("ProductId", widget.product?.productId),
                Pair("Source", widget.source))
            ),
            arrayOf("product_error_modal", widget.product?.detailsPayload)
        )
        trackProductTap(widget.product?.productId ?: -1)
    }

    /**
     * Only an explicit false in isEnabledForOpenPdpPage blocks the redirect; null or true proceed.
     * Unlike openProductDetails, the source here comes from interactor.productSource.
     */
    private fun handleWidgetActionHorizontal(data: HPCartItemErrorWidgetConfig?) {
        data ?: return
        if (data.isEnabledForOpenPdpPage?.let { !it } == true) return
        redirectionEvent.value = RedirectionController.RedirectionData(
            "PRODUCT_DETAILS",
            JsonUtils.toJson(
                JsonUtils.toJsonObject(
                    Pair("ProductId", data.cartProduct?.productId),
                    Pair("Source", interactor.productSource)
                )
            ),
            arrayOf("product_error_modal", data.cartProduct?.detailsPayload)
        )
        trackProductTap(data.cartProduct?.productId ?: -1)
    }

    /**
     * When ResponseParser gives no event name for the stepper event, nothing is tracked. A null
     * productSource is sent as an empty string.
     */
    private fun trackAddToCartStepper(status: HPStepperView.StepperEvent?) {
        ResponseParser.getStepperEventName(status)?.let {
            trackCleverTap(
                it, HashMap<String, Any>().apply {
                    put("source", interactor.productSource ?: "")
                }
            )
        }
    }

    private fun trackProductTap(productId: Int) {
        trackCleverTap("hp_product_tap", mapOf("product_id" to productId, "source" to "product_error_modal")
        )
    }

    /**
     * Every analytics call in this class goes through this wrapper to the base trackEvent.
     */
    private fun trackCleverTap(eventName: String, params: Map<String, Any>) {
        trackEvent(eventName, params)
    }

    fun reload() {
        handleResume()
    }

    /**
     * Error widgets match on both productId and variantId, while horizontal rail items match on
     * productId alone. widgetsLiveData is re-posted only when an error widget changed. Rails are
     * refreshed through observer notifications instead, and every rail is notified even when none
     * of its items matched.
     */
    fun updateProduct(product: ProductV2) {
        viewModelScope.launch(coroutineContext) {
            var needsWidgetRefresh = false

            // Update Cart Items in Error Widgets
            widgets.filterIsInstance<HPCartItemErrorWidgetConfig>()
                .filter {
                    // Both sides are nullable ids, so the comparison is on nullable values rather
                    // than unwrapped ints.
                    it.cartProduct?.productId == product.productId &&
                    it.cartProduct?.variantId == product.variantId
                }
                .forEach {
                    it.cartProduct = product
                    it.state = HPCartItemErrorWidgetConfig.buildState(
                        progress = false,
                        widget = it
                    )
                    needsWidgetRefresh = true
                }

            if (needsWidgetRefresh) {
                widgetsLiveData.value = HeaderUtils.copyList(widgets)
            }

            // Update Horizontal Products Widgets
            widgets
                .filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { widget ->
                    widget.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == product.productId }
                        ?.forEach { swatchProduct ->
                            swatchProduct.product = product
                            // A rail item that was already in PROGRESS keeps its spinner, so an
                            // incoming product update does not clear an in-flight add indicator.
                            swatchProduct.state = HPHorizontalProductWidgetConfig.buildState(
                                progress = swatchProduct.state is HPAddToCartViewV2.State.PROGRESS,
                                widget = swatchProduct
                            )
                        }

                    // Subscribers to horizontalProductObserver are told which rail changed through
                    // its widgetId.
                    horizontalProductObserver.notifyProductChange(widget.widgetId)
                }
        }
    }

    /**
     * Every resume goes through reload to handleResume, so similar products are searched again and
     * the widgets rebuilt each time.
     */
    fun onScreenResumed() {
        reload()
    }

    /**
     * An INPUT_BOX_EDIT action returns before any job or tracking. A null widget or product id
     * also returns before the tracking call.
     */
    private fun addHorizontalItemToCart(
        widget: HPHorizontalProductWidgetConfig?,
        widgets: List<HPWidgetConfig>
    ) {
        if (widget?.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
        val productId = widget?.product?.productId ?: return
        // Any earlier job for the same product is cancelled before the new one is stored.
        pendingJobs[productId]?.cancel()
        pendingJobs[productId] = viewModelScope.launch(coroutineContext) {
        }
        trackHorizontalAddToCart(widget.addToCartAction)
    }

    /**
     * When the cart product or its id is null, no job is launched. Otherwise any earlier job for
     * this product is cancelled before the new one is stored.
     */
    private fun addItemToCart(widget: HPCartItemErrorWidgetConfig) {
        val id = widget.cartProduct?.productId ?: return
        pendingJobs[id]?.cancel()
        pendingJobs[id] = viewModelScope.launch(coroutineContext) {
            addItemToCartAction(widget)
        }
    }

    private fun trackHorizontalAddToCart(action: HPAddToCartViewV2.Action?) {
        ResponseParser.getAddToCartEventName(action)?.let { cleverTapKey ->
            trackCleverTap(cleverTapKey, HashMap<String, Any>().apply {
                put("source", interactor.alternateRailSource ?: "")
            })
        }
    }

    /**
     * The sequence is to set the widget to an interim OutOfStock(quantity) status, publish the
     * widgets, show Loading, call addToCart, then take the success or failure branch.
     */
    private suspend fun addItemToCartAction(widget: HPCartItemErrorWidgetConfig) {
        val product = widget.cartProduct ?: return
        // With no product or no quantity the method returns before any UI change, so no Loading
        // state is shown.
        val quantity = product.quantity?.value ?: return
        interactor.updateProductInWidgets(
            product.productId ?: return,
            product,
            HPStepperView.AddingToCartStatus.OutOfStock(quantity),
            null,
            widgets
        )
        widgetsLiveData.value = HeaderUtils.copyList(widgets)
        // The remove control is set to Loading only if buildWidgets produced a remove status for
        // this screen.
        removeItemStatus?.run {
            removeStatusEvent.value = HPCartRemoveItemView.RemoveStatus.Loading
        }
        acceptStatusEvent.value = HPCartAcceptItemView.AcceptStatus.Loading

        val addToCartResponse = repository.addToCart(
            quantity,
            product.productId ?: return,
            interactor.productSource,
            trackingMeta = product.trackingMeta,
            listingId = product.listingId
        )

        // Success is decided by the presence of cartData. When the response has no maxQuantity
        // from the original product, 999 is used.
        if (addToCartResponse.data?.cartData != null) {
            val updatedProduct: ProductV2? = addToCartResponse.data?.cartData?.product
            updatedProduct?.maxQuantity = product.maxQuantity ?: 999
            // This requires errorProducts to be non-null, since it is forced with !!.
            interactor.removeResolvedSuggestion(interactor.errorProducts!!)
            // When cartCount is missing the coroutine returns here. The count, product event and
            // rebuild are all skipped, but the resolved suggestion has already been removed.
            val count = addToCartResponse.data?.cartData?.cartCount ?: return
            updateCartCount(
                UserSession.signedInUser?.cartCount,
                count
            )
            UserSession.signedInUser?.cartCount = count
            cartCountEvent.value = count
            productDetailEvent.value = updatedProduct
            // The close signal fires only when errorProducts exists and is empty. A null list
            // reads as false, so the screen rebuilds instead.
            if (hasNoSuggestions()) {
                getObjectEvent().value = true
            } else {
                handleResume()
            }
        } else {
            val data = interactor.parseCartUpdateError(addToCartResponse.error?.error?.data)
            // A failure that carries an alternate suggestion is clamped by handleUpdateError. Any
            // other failure shows the error, marks both controls Failed and re-emits a copy of the
            // original product.
            data?.alternateProductSuggestion?.let {
                handleUpdateError(
                    addToCartResponse.error,
                    quantity,
                    product
                )
            } ?: run {
                errorEvent.value = addToCartResponse.error
                acceptStatusEvent.value = HPCartAcceptItemView.AcceptStatus.Failed
                removeStatusEvent.value = HPCartRemoveItemView.RemoveStatus.Failed
                productDetailEvent.value = product.copy()
            }
        }
    }

    /**
     * Shows the stepper state that the suggested product allows. For example, with requested 5 and
     * suggestion maxQuantity 3, the quantity is 3 and the status is Stepper(3, 3, 1). With
     * maxQuantity 0, both values are 0 and the status is OutOfStock(0). With no suggested product,
     * the quantity is min(0, 5) = 0 and maxQuantity falls back to 999, giving MaxReached.
     */
    private suspend fun handleUpdateError(
        error: HPError?,
        previousQty: Int,
        product: ProductV2,
        requestedQty: Int? = null,
        retry: (suspend (Int) -> Unit)? = null
    ) {
        val data = interactor.parseCartUpdateError(error?.error?.data)
        val itemError = data?.alternateProductSuggestion
        // When no explicit requestedQty is passed, the previous quantity is treated as the
        // requested amount.
        val requested = requestedQty ?: previousQty
        val quantity = min(
            itemError?.product?.maxQuantity ?: 0,
            requested
        )
        val maxQuantity = itemError?.product?.maxQuantity ?: 999
        val cartStatus = if (quantity > 0) {
            HPStepperView.AddingToCartStatus.Stepper(
                quantity,
                maxQuantity,
                1
            )
        } else if (maxQuantity > 0) {
            HPStepperView.AddingToCartStatus.MaxReached
        } else {
            HPStepperView.AddingToCartStatus.OutOfStock(quantity)
        }
        // This requires a non-null productId, and the widget takes the suggested product, which
        // may be null, in place of the original one.
        interactor.updateProductInWidgets(
            product.productId!!,
            itemError?.product,
            cartStatus,
            null,
            widgets
        )
        widgetsLiveData.value = HeaderUtils.copyList(widgets)
        // The stored statuses from the last buildWidgets replace the Loading states shown while
        // the request ran.
        removeItemStatus?.let { status ->
            removeStatusEvent.value = status
        }
        acceptItemStatus?.let { status ->
            acceptStatusEvent.value = status
        }
        productDetailEvent.value = itemError?.product

        // QUANTITY UPDATE
        val suggestedProduct = itemError?.product
        // A retry runs only when the request exceeded the suggested max, the previous quantity
        // differs from that max, and a retry callback was given. For example, requested 5, max 3
        // and previous 5 calls retry(3). The three callers in this class pass no retry.
        if (suggestedProduct?.maxQuantity != null && requested > suggestedProduct.maxQuantity!!) {
            if (previousQty != suggestedProduct.maxQuantity && retry != null) {
                retry(suggestedProduct.maxQuantity!!)
            }
        }
    }

    /**
     * SEARCH_QUERY and VIEW_SIMILAR both open the same similar-products popup, and only
     * VIEW_SIMILAR also forwards the raw actionData JSON. Other types and a missing or empty
     * SearchQuery cause no redirect. Gson's asJsonObject throws if actionData is not a JSON
     * object.
     */
    private fun handleCtaAction(action: CTAAction) {
        val actionType = action.actionType
        val actionData = action.actionData
        val trackingParams = action.trackingParams

        if (actionType == "SEARCH_QUERY") {
            val searchQuery = actionData?.asJsonObject?.get("SearchQuery")?.asString
            if (!searchQuery.isNullOrEmpty()) {
                redirectionEvent.value = RedirectionController.RedirectionData(
                    pageName = "SIMILAR_PRODUCT_POPUP",
                    args = arrayOf(
                        "product_error_modal",
                        HPSimilarProductsFragment.HPSimilarProductData(
                            searchQuery,
                            "Similar items for you",
                            "SIMILAR_PRODUCTS",
                            "similar_products"
                        )
                    ),
                    trackingParams = JsonUtils.toJson(trackingParams)
                )
            }
        } else if (actionType == "VIEW_SIMILAR") {
            val searchQuery = actionData?.asJsonObject?.get("SearchQuery")?.asString
            if (!searchQuery.isNullOrEmpty()) {
                redirectionEvent.value = RedirectionController.RedirectionData(
                    pageName = "SIMILAR_PRODUCT_POPUP",
                    args = arrayOf(
                        "product_error_modal",
                        HPSimilarProductsFragment.HPSimilarProductData(
                            searchQuery,
                            "Similar items for you",
                            "SIMILAR_PRODUCTS",
                            "similar_products",
                            if (actionData != null) JsonUtils.toJson(actionData) else null
                        )
                    ),
                    trackingParams = JsonUtils.toJson(trackingParams)
                )
            }
        }
    }

    private fun handleOutOfStockNotifyMe(widget: HPCartItemErrorWidgetConfig?) {
        viewModelScope.launch(coroutineContext) {
        }
    }

    /**
     * Null and empty are different here: only a non-null empty list counts as having no
     * suggestions.
     */
    private fun hasNoSuggestions(): Boolean {
        return (interactor.errorProducts?.size == 0)
    }

    private fun trackRemoveItemTap() {
        val params = mapOf(
            "source" to "product_error_modal"
        )
        trackCleverTap("hp_error_modal_remove_tap", params)
    }

    /**
     * This mirrors addItemToCartAction but locates the product through interactor.findErrorWidget.
     * It re-adds the product's current quantity, which must be non-null because of the !!, and
     * emits the caller's status instead of a fixed Loading.
     */
    fun handleAcceptItemClick(status: HPCartAcceptItemView.AcceptStatus) {
        viewModelScope.launch(coroutineContext) {
            val widget = interactor.findErrorWidget(widgets)
            val product = widget?.cartProduct ?: return@launch
            val previousQty = product.quantity?.value!!
            interactor.updateProductInWidgets(
                product.productId!!,
                product,
                HPStepperView.AddingToCartStatus.OutOfStock(previousQty),
                null,
                HeaderUtils.copyList(widgets)
            )
            widgetsLiveData.value = HeaderUtils.copyList(widgets)
            if (removeItemStatus != null) {
                removeStatusEvent.value = HPCartRemoveItemView.RemoveStatus.Loading
            }
            acceptStatusEvent.value = status

            val response = repository.addToCart(
                previousQty,
                product.productId!!,
                interactor.productSource,
                trackingMeta = product.trackingMeta,
                listingId = product.listingId
            )

            if (response.data?.cartData != null) {
                val updatedProduct: ProductV2? = response.data?.cartData?.product
                updatedProduct?.maxQuantity = product.maxQuantity ?: 999
                interactor.removeResolvedSuggestion(interactor.errorProducts!!)
                val count = response.data?.cartData?.cartCount ?: return@launch
                updateCartCount(
                    UserSession.signedInUser?.cartCount,
                    count
                )
                UserSession.signedInUser?.cartCount = count
                cartCountEvent.value = count
                productDetailEvent.value = updatedProduct

                if (hasNoSuggestions()) {
                    getObjectEvent().value = true
                } else {
                    handleResume()
                }
            } else {
                val errorData = interactor.parseCartUpdateError(response.error?.error?.data)
                errorData?.alternateProductSuggestion?.let {
                    handleUpdateError(response.error, previousQty, product)
                } ?: run {
                    errorEvent.value = response.error
                    acceptStatusEvent.value = HPCartAcceptItemView.AcceptStatus.Failed
                    removeStatusEvent.value = HPCartRemoveItemView.RemoveStatus.Failed
                    productDetailEvent.value = product.copy()
                }
            }
        }
        // Tracking runs right after the launch, before the request finishes and whatever its
        // outcome.
        trackAcceptItemTap()
    }

    private fun trackAcceptItemTap() {
        val params = mapOf(
            "source" to "product_error_modal"
        )
        trackCleverTap("hp_error_modal_accept_tap", params)
    }

    /**
     * The close signal is true when isOpeningCartPageError is false or null, and false only when
     * it is true.
     */
    fun handleClose() {
        getObjectEvent().value = interactor.isOpeningCartPageError != true
    }

    /**
     * This is the removal counterpart of handleAcceptItemClick. It calls removeFromCart and shares
     * the same success path, including removeResolvedSuggestion, the cart count update and the
     * close-or-rebuild decision.
     */
    fun handleRemoveItemClick(status: HPCartRemoveItemView.RemoveStatus){
        viewModelScope.launch(coroutineContext) {
            val widget = interactor.findErrorWidget(widgets)
            val product = widget?.cartProduct ?: return@launch
            val previousQty = product.quantity?.value!!
            interactor.updateProductInWidgets(
                product.productId!!,
                product,
                HPStepperView.AddingToCartStatus.OutOfStock(previousQty),
                null,
                HeaderUtils.copyList(widgets)
            )
            widgetsLiveData.value = HeaderUtils.copyList(widgets)
            // The caller's status goes to the remove control, and the accept control shows Loading
            // only if an accept status exists.
            removeStatusEvent.value = status
            if (acceptItemStatus != null) {
                acceptStatusEvent.value = HPCartAcceptItemView.AcceptStatus.Loading
            }

            val response = repository.removeFromCart(
                product.productId!!,
                interactor.productSource,
                listingId = product.listingId
            )
            if (response.data?.cartData != null) {
                val updatedProduct: ProductV2? = response.data?.cartData?.product
                updatedProduct?.maxQuantity = product.maxQuantity ?: 999
                interactor.removeResolvedSuggestion(interactor.errorProducts!!)
                val count = response.data?.cartData?.cartCount ?: return@launch
                updateCartCount(
                    UserSession.signedInUser?.cartCount,
                    count
                )
                UserSession.signedInUser?.cartCount = count
                cartCountEvent.value = count
                productDetailEvent.value = updatedProduct

                if (hasNoSuggestions()) {
                    getObjectEvent().value = true
                } else {
                    handleResume()
                }
            } else {
                // Only a failure with an alternate suggestion goes through handleUpdateError. Any
                // other failure marks both actions Failed and re-emits a copy of the product.
                val errorData = interactor.parseCartUpdateError(response.error?.error?.data)
                errorData?.alternateProductSuggestion?.let {
                    handleUpdateError(response.error, previousQty, product)
                } ?: run {
                    errorEvent.value = response.error
                    acceptStatusEvent.value = HPCartAcceptItemView.AcceptStatus.Failed
                    removeStatusEvent.value = HPCartRemoveItemView.RemoveStatus.Failed
                    productDetailEvent.value = product.copy()
                }
            }
        }
        // As with accept, the tap is tracked immediately, regardless of whether the removal later
        // succeeds.
        trackRemoveItemTap()
    }

    /**
     * Observers attached through the observable action stay registered on
     * horizontalProductObserver until this runs.
     */
    fun clearObservers() {
        horizontalProductObserver.deleteObservers()
    }
}
