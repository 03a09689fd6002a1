/*
 * Runs a modal that walks the user through cart items that failed, one at a time, and offers a
 * rail of alternate products found by search. readScreenSource must run first: it parses the
 * launch bundle into the interactor's fields, and handleResume later dereferences errorProducts
 * with !!. handleResume rebuilds the list from defaults, searches for the first error product's
 * query, and publishes a measurer whose refresh swaps the built configs in. The mutable items list
 * is the shared state. The stepper, accept and remove handlers edit it through the interactor,
 * push it via itemsLiveData, send an add or delete request, and then restore the remembered button
 * statuses. Failed requests go to handleAddToCartError, which shows the alternate product and may
 * retry with a smaller quantity. Rail actions arrive as strings through handleHorizontalAction.
 */
package app.cart.error2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.cart.error.HPCartItemErrorWidgetConfig as CartItemErrorWidgetConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.ConfigObservable
import app.telvidor.TelviDorConfig
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import com.google.gson.JsonObject as CategoryModel
import app.model2.AlternateProductSuggestion
import app.model2.CartUpdateResponse
import app.model2.copy
import app.model2.ProductPOJOV2 as ProductResponse
import app.model2.ProductV2
import app.text.bundleOf
import app.text.toJson
import com.google.gson.reflect.TypeToken as TypeReference
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.home.updateCounts
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.CounterAction
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView.AcceptStatus
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView.RemoveItemStatus
import com.elsavo.app.hpuikit.molecule.HPStepperView.CounterChange
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

class CartErrorViewModel2(val app: Application) :
    BaseViewModel<CartErrorScreenModel, CartErrorViewModel>(app) {
    /**
     * Working list of widget configs. It is changed in place by the interactor and by card edits,
     * and every change is pushed as items.copyList(), never as the list itself.
     */
    private val items = mutableListOf<BaseConfig>()
    private val itemsLiveData = MutableLiveData<List<BaseConfig>>()
    private val summaryState = SingleLiveEvent<CartErrorViewModel.HeaderPOJO>()
    /**
     * Accept status from the last built bundle, set only when the measurer's refresh runs. While
     * it is null, the handlers leave acceptStatusEvent alone instead of restoring it after a
     * request.
     */
    private var cartAcceptStatus: AcceptStatus? = null
    private val acceptStatusEvent = SingleLiveEvent<AcceptStatus?>()
    private val removeStatusEvent = SingleLiveEvent<RemoveItemStatus?>()
    private var cartRemoveStatus: RemoveItemStatus? = null
    /**
     * Every TelviDorConfig rail is published here after its cards change. The view gets this
     * observable through ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE.
     */
    private val horizontalCarousel = ConfigObservable()
    /**
     * One pending rail job per product id. A new tap cancels the previous job for that id during
     * its 800 ms wait, so three quick taps on product 42 send only the last one's request.
     */
    private val addToCartJobs = mutableMapOf<Int, Job>()

    /**
     * Both the repository and the interactor receive viewModelScope, and every handler launches
     * its work there with scopeContext.
     */
    init {
        repository = CartErrorScreenModel(viewModelScope)
        interactor = CartErrorViewModel(viewModelScope)
    }

    /**
     * Clears every status to null before loading, so the accept and remove buttons show nothing
     * stale while the search runs.
     */
    private fun handleResume() {
        items.clear()
        items.addAll(interactor.createDefaultRawConfigs())
        itemsLiveData.value = items.copyList()
        interactor.products = null
        cartAcceptStatus = null
        acceptStatusEvent.value = null
        cartRemoveStatus = null
        removeStatusEvent.value = null
        viewModelScope.launch(scopeContext) {
            // Only the first error product's searchQuery drives the rail. An empty list, a missing
            // query or a blank query skips the search, and products stays null.
            val searchString =
                interactor.errorProducts?.takeIf { it.isNotEmpty() }?.get(0)?.searchQuery
            if (searchString != null && !searchString.isBlank())
                repository.getProducts(
                    query = searchString
                ).data.let {
                    // The repository reads the search in the v2 beans; the rail takes the app's
                    // product models, whose JSON names are the same.
                    val pResponse = Gson().fromJson(Gson().toJson(it), ProductResponse::class.java)
                    interactor.products = pResponse?.response?.products?.toMutableList()
                }
            // The header is published after the search finishes, whether or not a search ran.
            summaryState.value = interactor.header
            // errorProducts!! throws if readScreenSource left the list null.
            val data = interactor.buildRawConfigBundle(
                interactor.errorProducts!!,
                interactor.products,
                this@CartErrorViewModel2
            )
            // horizontalItems receives a measurer rather than the configs. The list is replaced
            // only when whoever observes it calls refresh. The card width is 43% of the screen: a
            // 1080 px screen gives 464.4, truncated to 464.
            horizontalItems.value = object : TelviDorConfig.ConfigMeasurer {
                override val products: List<BaseConfig>? = data.rawConfigs
                override val itemWidth: Int = (DialogHelper.getScreenWidth(app) * 0.43f).toInt()
                // Replaces the defaults placed at the start of handleResume and records the
                // bundle's statuses, which later handlers restore after each request.
                override fun refresh() {
                    items.clear()
                    items.addAll(data.rawConfigs)
                    itemsLiveData.value = items.copyList()
                    cartAcceptStatus = data.acceptItemStatus
                    acceptStatusEvent.value = cartAcceptStatus
                    cartRemoveStatus = data.removeItemStatus
                    removeStatusEvent.value = cartRemoveStatus
                }

            }
        }
    }


    /**
     * Applies a stepper change on the error item. It marks the stepper with the incoming status,
     * locks the accept and remove buttons, and sends the request. Success sets the final stepper
     * state; failure may retry through handleAddToCartError.
     */
    private fun addItemToCart(itemError: CartItemErrorWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            val productsWidget =
                interactor.findFirstRawConfig(items)?.cartProduct
            val product = itemError.cartProduct
            if (productsWidget == null || product == null) return@launch
            val productState =
                interactor.findStepperStatus(productsWidget.productId!!, items)!!
            // If the stepper already shows this status, nothing is sent, so a repeated event with
            // the same status is dropped.
            if (itemError.addingToCartStatus == productState) return@launch
            val quantityInCart = product.quantity?.cartQuantity!!
            // requiredQty is the target quantity after the change, not a difference.
            var quantityToChange = product.requiredQty!!
            interactor.updateStepperStatus(
                productsWidget.productId!!,
                productsWidget,
                itemError.addingToCartStatus!!,
                itemError.errorMessage,
                items
            )
            itemsLiveData.value = items.copyList()
            // While the request runs, remove shows RemoveItemError and accept shows Disabled, but
            // only for buttons that refresh has set.
            cartRemoveStatus?.let { removeStatusEvent.value = RemoveItemStatus.RemoveItemError }
            cartAcceptStatus?.let { acceptStatusEvent.value = AcceptStatus.Disabled }
            // A target below 1 deletes the product instead of adding it. For example, a stepper
            // going from 1 to 0 sends deleteFromCartV2.
            val result = repository.toCartUpdate(if (quantityToChange < 1) {
                repository.deleteFromCartV2(
                    productsWidget.productId!!,
                    interactor.errorText
                )
            } else {
                repository.addToCartV2(
                    quantityToChange,
                    productsWidget.productId!!,
                    interactor.errorText
                )
            })
            val errorOrSuccessResult = result.data as? CartUpdateResponse
            if (errorOrSuccessResult?.response != null) {
                val updatedProduct = errorOrSuccessResult.response.product
                // The response's availableQty is replaced by the widget's known value, or by 999
                // when that is unknown.
                updatedProduct?.availableQty = productsWidget.availableQty ?: 999
                val availableQuantity = updatedProduct?.availableQty!!
                // A target of 3 with 5 available gives Ready(3, 5, 0). A target of 0 with stock
                // gives Idle. A target of 0 with nothing available gives Disabled(0).
                val stepperState = when {
                    quantityToChange > 0 -> StepperState.Ready(
                        quantityToChange,
                        availableQuantity,
                        0
                    )

                    availableQuantity > 0 -> StepperState.Idle
                    else -> StepperState.Disabled(quantityToChange)
                }
                interactor.updateStepperStatus(
                    productsWidget.productId!!,
                    updatedProduct,
                    stepperState,
                    itemError.errorMessage,
                    items
                )
                itemsLiveData.value = items.copyList()
                // Puts back the remembered statuses that were overridden while the request ran.
                cartRemoveStatus?.let { removeStatusEvent.value = it }
                cartAcceptStatus?.let { acceptStatusEvent.value = it }
                val cartCount = errorOrSuccessResult.response.cartCount
                if (cartCount != null) {
                    // updateCounts gets the stored count before it is overwritten on the next
                    // line, so these two steps must stay in this order.
                    updateCounts(
                        this@CartErrorViewModel2,
                        SignedInUserStore.signedInUser?.cartProductsCount,
                        cartCount
                    )
                    SignedInUserStore.signedInUser?.cartProductsCount = cartCount
                    count.value = cartCount
                }
                selectedProduct.value = updatedProduct
            } else {
                // Clears the message so that the retry's stepper update, started from the
                // callback, carries no stale error text.
                itemError.errorMessage = null
                handleAddToCartError(
                    result.hpError,
                    quantityInCart,
                    productsWidget,
                    quantityToChange
                ) {
                    // The retry sets requiredQty to the capped quantity and runs addItemToCart
                    // again. handleAddToCartError only calls back when the request exceeds
                    // availableQty, so the capped retry does not loop.
                    delay(100)
                    itemError.cartProduct?.requiredQty = it
                    addItemToCart(itemError)
                }
            }
        }
    }

    /**
     * Deletes the current error product from the cart. On success it drops that product from the
     * error list and then either closes the modal when none are left or reloads to show the next
     * one. That step only happens when the response carries a cartCount.
     */
    fun handleRemoveItemClick(removeStatus: RemoveItemStatus) {
        viewModelScope.launch(scopeContext) {
            val productsWidget = interactor.findFirstRawConfig(items)?.cartProduct
                ?: return@launch
            // The stepper is frozen at the current cart quantity while the delete runs.
            val quantityInCart = productsWidget.quantity?.cartQuantity!!
            interactor.updateStepperStatus(
                productsWidget.productId!!,
                productsWidget,
                StepperState.Disabled(quantityInCart),
                null,
                items.copyList()
            )
            itemsLiveData.value = items.copyList()
            removeStatusEvent.value = removeStatus
            cartAcceptStatus?.let { acceptStatusEvent.value = AcceptStatus.Disabled }
            val result = repository.toCartUpdate(repository.deleteFromCartV2(
                productsWidget.productId!!,
                interactor.errorText
            ))
            val errorOrSuccessResult = result.data as? CartUpdateResponse
            if (errorOrSuccessResult?.response != null) {
                val updatedProduct = errorOrSuccessResult.response.product
                updatedProduct?.availableQty = productsWidget.availableQty ?: 999
                interactor.removeFirstErrorProduct(interactor.errorProducts!!)
                val cartCount = errorOrSuccessResult.response.cartCount
                if (cartCount != null) {
                    updateCounts(
                        this@CartErrorViewModel2,
                        SignedInUserStore.signedInUser?.cartProductsCount,
                        cartCount
                    )
                    SignedInUserStore.signedInUser?.cartProductsCount = cartCount
                    count.value = cartCount
                    selectedProduct.value = updatedProduct
                    when {
                        isErrorListEmpty() -> {
                            actionResult.value = true
                        }

                        else ->
                            handleResume()
                    }
                }
            } else handleAddToCartError(result.hpError, quantityInCart, productsWidget, 0)
        }
        // The event fires as soon as the click is handled, before the launched request finishes.
        cleverTapTracking("hp_error_modal_remove_tap", mapOf("source" to "product_error_modal"))
    }

    /**
     * Accepts the changed item by sending its current cart quantity again as an add. The success
     * path matches handleRemoveItemClick.
     */
    fun handleAcceptItemClick(acceptStatus: AcceptStatus) {
        viewModelScope.launch(scopeContext) {
            val productsWidget =
                interactor.findFirstRawConfig(items)?.cartProduct
                    ?: return@launch
            val quantityInCart = productsWidget.quantity?.cartQuantity!!
            interactor.updateStepperStatus(
                productsWidget.productId!!,
                productsWidget,
                StepperState.Disabled(quantityInCart),
                null,
                items.copyList()
            )
            itemsLiveData.value = items.copyList()
            cartRemoveStatus?.let { removeStatusEvent.value = RemoveItemStatus.RemoveItemError }
            acceptStatusEvent.value = acceptStatus
            // quantityInCart is both the quantity sent and, on failure, the requested quantity
            // passed to the error handler.
            val result =
                repository.toCartUpdate(repository.addToCartV2(
                    quantityInCart,
                    productsWidget.productId!!,
                    interactor.errorText
                ))
            val errorOrSuccessResult = result.data as? CartUpdateResponse
            if (errorOrSuccessResult?.response != null) {
                val updatedProduct = errorOrSuccessResult.response.product
                updatedProduct?.availableQty = productsWidget.availableQty ?: 999
                interactor.removeFirstErrorProduct(interactor.errorProducts!!)
                val cartCount = errorOrSuccessResult.response.cartCount
                if (cartCount != null) {
                    updateCounts(
                        this@CartErrorViewModel2,
                        SignedInUserStore.signedInUser?.cartProductsCount,
                        cartCount
                    )
                    SignedInUserStore.signedInUser?.cartProductsCount = cartCount
                    count.value = cartCount
                    selectedProduct.value = updatedProduct
                    when {
                        isErrorListEmpty() -> {
                            actionResult.value = true
                        }

                        else ->
                            handleResume()
                    }
                }
            } else
                handleAddToCartError(result.hpError, quantityInCart, productsWidget, quantityInCart)
        }
        cleverTapTracking("hp_error_modal_accept_tap", mapOf("source" to "product_error_modal"))
    }

    /**
     * Turns a failed cart update into a stepper state from the error's alternate product
     * suggestion, which interactor.deepCopy reads out of the error JSON. productInReqCart must be
     * non-null because of the !! below; every caller passes it. Example: 5 requested, 3 available,
     * 2 in cart gives Ready(3, 3, 1) and then onComplete(3). With no suggestion, min(0, 5) = 0 and
     * the fallback of 999 gives Idle.
     */
    private suspend fun handleAddToCartError(
        error: RequestError?,
        productInCart: Int,
        productsWidget: ProductV2,
        productInReqCart: Int? = null,
        onComplete: (suspend (Int) -> Unit)? = null
    ) {
        val errorData = interactor.deepCopy(error?.error?.data as? JsonObject)
        val alternateProduct = errorData?.alternateProductSuggestion
        val state: StepperState =
            min(alternateProduct?.product?.availableQty ?: 0, productInReqCart!!).let {
                val availableQty = alternateProduct?.product?.availableQty ?: 999
                when {
                    it > 0 -> StepperState.Ready(
                        it,
                        availableQty,
                        1
                    )

                    availableQty > 0 -> StepperState.Idle
                    else -> StepperState.Disabled(it)
                }
            }
        // The widget's product is replaced by the suggestion's product, which is null when the
        // error carries none.
        interactor.updateStepperStatus(
            productsWidget.productId!!,
            alternateProduct?.product,
            state,
            null,
            items
        )
        itemsLiveData.value = items.copyList()
        cartRemoveStatus?.let { removeStatusEvent.value = it }
        cartAcceptStatus?.let { acceptStatusEvent.value = it }
        selectedProduct.value = alternateProduct?.product
        val availableQty = alternateProduct?.product?.availableQty
        // A retry is offered only when the request exceeds stock and the cart does not already
        // hold exactly that stock. After a retry at availableQty the first test fails, so the
        // retries stop.
        if (availableQty != null && productInReqCart > availableQty) {
            if (productInCart != availableQty)
                onComplete?.invoke(
                    availableQty
                )
        }
    }

    /**
     * Opens product details for the tapped error item, with errorText as the source. Tracking uses
     * -1 when the id is missing.
     */
    private fun handleErrorModalItemClick(item: CartItemErrorWidgetConfig?) {
        if (item != null) {
            val data = bundleOf(
                CAProduct to item.cartProduct?.productId,
                Source to interactor.errorText
            )
            navigation.value = ActionNavigator.ActionRequest(
                PRODUCT_DETAILS,
                data.toJson(),
                arrayOf("product_error_modal")
            )
            val productId = item.cartProduct?.productId ?: -1
            cleverTapTracking(
                "hp_product_tap",
                mapOf("product_id" to productId, "source" to "product_error_modal")
            )
        }
    }

    fun handleClose() {
        // A null errorFlag counts as not true, so closing reports true unless the flag was
        // explicitly set to true.
        actionResult.value = interactor.errorFlag != true
    }

    /**
     * The bundle holds a JSON object as a string under KEY_ACTION_DATA, and each field inside it
     * is read with readKey. A missing key leaves that interactor field null.
     */
    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        try {
            val extras = bundle?.getString(KEY_ACTION_DATA)?.toToken(ActionDataToken())
            interactor.errorProducts =
                extras?.readKey(INTENT_KEY_ERROR_PRODUCTS, CartProductListToken())
                    ?.let { it.copy() }
                    ?.toMutableList()
            interactor.errorText = extras?.readKey(PRODUCT_SOURCE_KEY, SourceKeyToken())
            interactor.productsTitle =
                extras?.readKey(ALTERNATE_RAIL_SOURCE_KEY, AlternateRailSourceToken())
            interactor.errorFlag =
                extras?.readKey(IS_OPENING_CART_PAGE_ERROR, OpeningCartPageToken())
        } catch (e: Exception) {
            actionResult.value = interactor.errorFlag != true
        }

    }

    /**
     * A null error list is not counted as empty, so it never triggers the close path.
     */
    private fun isErrorListEmpty() = interactor.errorProducts?.isEmpty() == true

    /**
     * Unlike the error item click, this uses the card's own source rather than errorText.
     */
    private fun handleProductDetailsClick(item: HorizontalProductWidgetConfig?) {
        if (item != null) {
            val data = bundleOf(
                HPProduct to item.product?.productId,
                Source to item.source
            )
            navigation.value =
                ActionNavigator.ActionRequest(
                    PRODUCT_DETAILS, data.toJson(),
                    arrayOf("product_error_modal")
                )
            val productId = item.product?.productId ?: -1
            trackProductTap(productId)
        }
    }

    private fun trackProductTap(productId: Int) {
        cleverTapTracking(
            "hp_product_tap",
            mapOf("product_id" to productId, "source" to "product_error_modal")
        )
    }

    /**
     * Handles a rail card's add or remove. Text edits are ignored; taps wait 800 ms, and submitted
     * input is sent at once. Every matching card in every rail is marked loading, the request is
     * sent, and the cards are then set to the response product or, on failure, to the suggested
     * alternative.
     */
    private fun addHorizontalItemToCart(
        item: HorizontalProductWidgetConfig?,
        itemSnapshot: List<BaseConfig>,
    ) {
        if (item?.clickListener is CounterAction.TextChangedAction)
            return
        else if (item == null) return
        val itemProduct: ProductV2 = item.product ?: return
        val productID = itemProduct.productId ?: return
        // Cancelling here only stops a job that is still suspended, for example in its delay. A
        // job already past its request completes.
        addToCartJobs[productID]?.cancel()
        addToCartJobs[productID] =
            viewModelScope.launch(scopeContext) {
                // The first card in the snapshot with this product id supplies availableQty later.
                // If no rail holds the product, nothing is sent.
                val selectedItem = itemSnapshot
                    .filterIsInstance<TelviDorConfig>()
                    .filter {
                        it.categoryList
                            ?.filterIsInstance<HorizontalProductWidgetConfig>()
                            ?.any { card ->
                                card.product?.productId == itemProduct.productId
                            } == true
                    }
                    .getOrNull(0)
                    ?.categoryList
                    ?.filterIsInstance<HorizontalProductWidgetConfig>()
                    ?.filter { card ->
                        card.product?.productId == itemProduct.productId
                    }
                    ?.getOrNull(0)
                    ?: return@launch
                val product = selectedItem.product ?: return@launch
                if (item.clickListener !is CounterAction.InputSubmitAction)
                    delay(800)
                // Every rail with a matching card is updated, so the same product shown twice
                // stays in sync. Each rail is published once, after its cards change.
                itemSnapshot
                    .filterIsInstance<TelviDorConfig>()
                    .forEach {
                        it.categoryList
                            ?.filterIsInstance<HorizontalProductWidgetConfig>()
                            ?.filter { card -> card.product?.productId == itemProduct.productId }
                            ?.forEach { card ->
                                card.product = itemProduct
                                card.addToCartStatus =
                                    HorizontalProductWidgetConfig.buildAddToCartStatus(true, card)
                                card.errorMessage = item.errorMessage
                            }
                        horizontalCarousel.publish(it)
                    }
                // These quantities come from the tapped item's product, captured before the delay.
                val cartQty = itemProduct.quantity?.cartQuantity!!
                val rQty = itemProduct.requiredQty!!
                val result = repository.toCartUpdate(if (rQty < 1) {
                    repository.deleteFromCartV2(
                        itemProduct.productId!!,
                        item.source,
                        pageNo = item.pageNo,
                        index = item.index
                    )
                } else {
                    repository.addToCartV2(
                        rQty,
                        itemProduct.productId!!,
                        item.source,
                        pageNo = item.pageNo,
                        index = item.index
                    )
                })
                val errorOrSuccessResult = result.data as? CartUpdateResponse
                if (errorOrSuccessResult?.response != null) {
                    val updatedProduct = errorOrSuccessResult.response.product
                    // The known availableQty comes from the snapshot's card, falling back to 999.
                    updatedProduct?.availableQty = product.availableQty ?: 999
                    itemSnapshot
                        .filterIsInstance<TelviDorConfig>()
                        .forEach {
                        it.categoryList
                            ?.filterIsInstance<HorizontalProductWidgetConfig>()
                            ?.filter { card -> card.product?.productId == itemProduct.productId }
                            ?.forEach { card ->
                                card.product = updatedProduct
                                card.addToCartStatus =
                                    HorizontalProductWidgetConfig.buildAddToCartStatus(false, card)
                                card.errorMessage = item.errorMessage
                            }
                        horizontalCarousel.publish(it)
                    }
                    val cartCount = errorOrSuccessResult.response.cartCount
                    cartCount?.let {
                        updateCounts(
                        this@CartErrorViewModel2,
                            SignedInUserStore.signedInUser?.cartProductsCount,
                            it
                        )
                        SignedInUserStore.signedInUser?.cartProductsCount = cartCount
                        count.value = cartCount
                    }
                    selectedProduct.value = updatedProduct
                    return@launch
                } else {
                    val errorData = result.hpError
                    val errorProduct = interactor.deepCopy(errorData?.error?.data as? JsonObject)
                    val alternateSuggestion = errorProduct?.alternateProductSuggestion
                    errorData?.error?.message?.let {
                        errorMessage.value = it
                    }
                    // The suggestion's nudge becomes the message shown on every matching card. It
                    // is null when the error has no suggestion.
                    item.errorMessage = alternateSuggestion?.errorNudge
                    val shownProduct = alternateSuggestion?.product ?: itemProduct
                        itemSnapshot
                            .filterIsInstance<TelviDorConfig>()
                            .forEach {
                            it.categoryList
                                ?.filterIsInstance<HorizontalProductWidgetConfig>()
                                ?.filter { card -> card.product?.productId == itemProduct.productId }
                                ?.forEach { card ->
                                    card.product = shownProduct
                                    card.addToCartStatus =
                                        HorizontalProductWidgetConfig.buildAddToCartStatus(false, card)
                                    card.errorMessage = item.errorMessage
                                }
                            horizontalCarousel.publish(it)
                    }
                    selectedProduct.value = alternateSuggestion?.product
                    // Same rule as handleAddToCartError: retry only when the request exceeds stock
                    // and the cart is not already at that stock. Example: request 6, stock 4, cart
                    // 2 retries with 4.
                    val availableQty = alternateSuggestion?.product?.availableQty ?: return@launch
                    if (rQty <= availableQty) return@launch
                    if (cartQty == availableQty) return@launch
                    delay(100)
                    item.product?.requiredQty = availableQty
                    // The recursive call replaces this job in addToCartJobs under the same product
                    // id.
                    addHorizontalItemToCart(item, itemSnapshot)
                }
            }
        // Runs for every tap that passes the early checks, including taps whose request is later
        // cancelled by a newer tap and each retry.
        trackAddToCartView(item.clickListener)
    }

    private fun trackAddToCartView(action: CounterAction?) {
        // When AppUtils returns no event name for the action, nothing is tracked. An empty source
        // is sent when productsTitle is null.
        action?.let { AppUtils.addToCartEventName(it) }?.let {
            val map = hashMapOf<String, Any>("source" to (interactor.productsTitle ?: ""))
            cleverTapTracking(it, map)
        }
    }

    /**
     * Unknown actions are ignored. Safe casts turn wrongly typed data into null, which the
     * handlers drop. ACTION_ADD_ITEM_TO_CART uses a plain cast, so wrong data there throws.
     */
    override fun <T> handleHorizontalAction(action: String, data: T?) {
        when (action) {
            ACTION_HORIZONTAL_CLICK -> handleProductDetailsClick(data as? HorizontalProductWidgetConfig)
            ACTION_HORIZONTAL_ADD_ITEM_TO_CART -> addHorizontalItemToCart(
                data as? HorizontalProductWidgetConfig,
                items
            )

            ACTION_CART_ERROR_TRACK_ADD_TO_CART -> trackStepperAction(data as? CounterChange)
            ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE ->
                @Suppress("UNCHECKED_CAST")
                (data as? (ConfigObservable) -> Unit)?.invoke(horizontalCarousel)

            ACTION_ADD_ITEM_TO_CART -> addItemToCart(data as CartItemErrorWidgetConfig)
            ACTION_ERROR_MODAL_ITEM_CLICK -> handleErrorModalItemClick(data as? CartItemErrorWidgetConfig)
            ACTION_CLOSE -> handleClose()
        }
    }

    private fun trackStepperAction(action: CounterChange?) {
        action?.let { AppUtils.stepperEventName(it) }?.let {
            // The stepper events use errorText as the source, while the rail events use
            // productsTitle.
            val map = hashMapOf<String, Any>("source" to (interactor.errorText ?: ""))
            cleverTapTracking(it, map)
        }
    }

    private fun cleverTapTracking(
        event: String,
        property: Map<String, Any>
    ) {
        trackCleverTapEvent(event, property)
    }

    /**
     * reloadErrors and refresh both rerun handleResume, which clears the list and button statuses
     * before loading again.
     */
    fun reloadErrors() {
        handleResume()
    }

    fun getAcceptStatusEvent(): SingleLiveEvent<AcceptStatus?> = acceptStatusEvent

    fun getItemsLiveData(): MutableLiveData<List<BaseConfig>> = itemsLiveData

    fun getSummaryState(): SingleLiveEvent<CartErrorViewModel.HeaderPOJO> = summaryState

    fun getRemoveStatusEvent(): SingleLiveEvent<RemoveItemStatus?> = removeStatusEvent

    fun refresh() {
        reloadErrors()
    }


    /**
     * Copies a product changed elsewhere into matching error items and rail cards. Error items are
     * republished only when one matched. Every rail is published whether or not it held the
     * product.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(scopeContext) {
            var update = false
            items
                .filterIsInstance<CartItemErrorWidgetConfig>()
                .filter { it.cartProduct?.productId == updatedProduct.productId }
                .forEach {
                    it.cartProduct = updatedProduct
                    it.addingToCartStatus =
                        CartItemErrorWidgetConfig.toAddingToCartStatus(false, it)
                    update = true
                }
            if (update)
                itemsLiveData.value = items.copyList()
            items
                .filterIsInstance<TelviDorConfig>()
                .forEach {
                    it.categoryList
                        ?.filterIsInstance<HorizontalProductWidgetConfig>()
                        ?.filter { card -> card.product?.productId == updatedProduct.productId }
                        ?.forEach { card ->
                            card.product = updatedProduct
                            // A card that was loading stays loading, so an update that arrives
                            // mid-request does not end its spinner early.
                            card.addToCartStatus =
                                HorizontalProductWidgetConfig.buildAddToCartStatus(
                                    card.addToCartStatus is HPAddToCartViewV2.CartState.LoadingState, card)
                        }
                    horizontalCarousel.publish(it.asConfig())
                }
        }
    }

    /**
     * TypeReference subclasses keep the generic arguments, such as
     * List<AlternateProductSuggestion>, available at runtime for Gson. The String tokens never
     * reach Gson, because the helpers return strings as they are.
     */
    companion object TypeTokens {
        private class CartProductListToken :
            TypeReference<List<AlternateProductSuggestion>>()

        private class SourceKeyToken : TypeReference<String>()
        private class AlternateRailSourceToken : TypeReference<String>()
        private class OpeningCartPageToken : TypeReference<Boolean>()
        private class ActionDataToken : TypeReference<CategoryModel>()


        private const val INTENT_KEY_ERROR_PRODUCTS = "intent_error_products"

        private const val IS_OPENING_CART_PAGE_ERROR = "isOpeningCartPageError"

        private const val PRODUCT_SOURCE_KEY = "intent_product_source_key"

        private const val ALTERNATE_RAIL_SOURCE_KEY =
            "intent_alternate_rail_source_key"
        /**
         * CAProduct and HPProduct are the same key, so both navigation paths put the product id
         * under "ProductId".
         */
        private const val CAProduct = "ProductId"
        private const val HPProduct = "ProductId"
        private const val Source = "Source"
        private const val PRODUCT_DETAILS = "PRODUCT_DETAILS"

        const val ACTION_HORIZONTAL_CLICK = "ACTION_HORIZONTAL_CLICK"
        const val ACTION_HORIZONTAL_ADD_ITEM_TO_CART = "ACTION_HORIZONTAL_ADD_ITEM_TO_CART"
        const val ACTION_CART_ERROR_TRACK_ADD_TO_CART = "action_cart_error_track_add_to_cart"
        const val ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE =
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE"

        private const val KEY_ACTION_DATA = "KEY_ACTION_DATA"
        const val ACTION_CLOSE = "action_close"
        const val ACTION_ERROR_MODAL_ITEM_CLICK = "ACTION_ERROR_MODAL_ITEM_CLICK"
        const val ACTION_ADD_ITEM_TO_CART = "action_add_item_to_cart"
    }
}

// Parses this JSON string as T (a String target is returned as is); any parse failure gives null.
private inline fun <reified T : Any> String.toToken(token: TypeReference<T>): T? =
    try {
        // A String target skips JSON parsing, so plain text that is not quoted JSON still reads
        // back as the text.
        if (T::class == String::class) this as T
        else Gson().fromJson<T>(this, token.type)
    } catch (e: Exception) {
        null
    }

// Reads the string stored under the key and parses it as T; a missing key or any failure gives null.
private inline fun <reified T : Any> CategoryModel.readKey(key: String, token: TypeReference<T>): T? =
    try {
        // The value must be a JSON primitive. An object or array under the key makes getAsString
        // throw, which becomes null. A value like "[{...}]" stored as a string is parsed again as
        // T.
        if (has(key)) {
            get(key)?.getAsString()?.let {
                if (T::class == String::class) it as T
                else Gson().fromJson<T>(it, token.type)
            }
        } else null
    } catch (e: Exception) {
        null
    }
