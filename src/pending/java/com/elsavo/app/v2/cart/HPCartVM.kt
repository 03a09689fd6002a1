/*
 * Runs the cart screen. It loads the cart's sections in parallel, builds the cart response into a
 * list of widget configs, and pushes that list and related state to the UI through LiveData and
 * single-shot events. UI actions come in through onAction and the public methods, and most of them
 * launch coroutines on viewModelScope that call the repository or CartDataSource. Each change to
 * the working list cartItems is published through cloneList. Checkout runs in two steps: the
 * checkout response is stored in the data source, then proceedToCheckout picks an error redirect,
 * a modal popup, a location action or delivery details. horizontalAddToCart updates each matching
 * horizontal product across rails around one cart update call.
 */
package com.elsavo.app.v2.cart

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.BundleUtils
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import kotlinx.coroutines.delay
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.argsOf
import com.elsavo.app.hpuikit.utilities.jsonMapOf
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CTA
import com.elsavo.app.v2.beans.CTAAction
import com.elsavo.app.v2.beans.Cart
import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CartItemsPOJO
import com.elsavo.app.v2.beans.CartLocationPOJO
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.DeliveryChargeInfo
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.ApiCallHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.ModalPopupMapper
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.utilities.PricingUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.cloneList
import com.elsavo.app.v2.widgets.hpannouncementerror.HPBrilaVanWidgetConfig
import com.elsavo.app.v2.widgets.hpbanner.HPBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitem.HPCartItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemsummary.HPCartItemSummaryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype1.HPGenericBannerType1WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.network.JsonHelper
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import payments.zomato.commons.paymentkitutils.PaymentOption

private object NoOpTwoArgAction : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}

/**
 * Updates one horizontal product across every HPTelviDorWidgetConfig rail. It marks the matching
 * items as loading, calls the cart update, and then applies one of three outcomes to the same
 * items: the updated product on success, the old state on a plain error, or the server's suggested
 * product on a suggestion error. Items are matched by product id, so one product shown in two
 * rails is updated in both.
 */
private suspend fun HPCartVM.horizontalAddToCart(
    currentList: List<HPWidgetConfig>,
    widget: HPHorizontalProductWidgetConfig,
    baseProduct: ProductV2
) {
    // Only the first rail that holds the product is searched here, and its item gives
    // currentProduct. If no rail holds the product, or that item has no product, the function
    // returns before any delay or network call.
    val parentWidget = currentList
        .filterIsInstance<HPTelviDorWidgetConfig>()
        .find { it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.any { it.product?.id == baseProduct.id } == true }
    val product = parentWidget?.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.find { it.product?.id == baseProduct.id } ?: return

    val currentProduct = product.product ?: return

    // A stepper tap waits 800 ms before the request, and a box entry confirmed with INPUT_BOX_DONE
    // goes straight on. Because delay is cancellable, a coroutine cancelled during this wait sends
    // no request.
    if (widget.action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        delay(800)
    }

    // Mark every matching item as loading while the cart update runs
    currentList.filterIsInstance<HPTelviDorWidgetConfig>()
        .forEach {
            it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.filter { it.product?.id == baseProduct.id }
                ?.forEach {
                    it.product = baseProduct
                    it.state = HPHorizontalProductWidgetConfig.createState(isLoading = true, it)
                    it.suggestions = widget.suggestions
                }

            // accept runs once for every rail, including rails with no matching item, after that
            // rail's items have been set to loading.
            horizontalProductObserver.accept(it)
        }

    // Both !! reads throw if the product has no quantity, quantity value or cart quantity.
    // maxAllowedQuantity is kept so the suggestion branch can compare it with the server's new
    // maximum.
    val maxAllowedQuantity = baseProduct.quantity?.value!!

    val selectedQuantity = baseProduct.cartQuantity!!
    // A selected quantity below 1 calls updateCart without a quantity or product JSON. Any other
    // quantity calls updateCartWithJson with the quantity and baseProduct serialized. The
    // remaining arguments are the same in both calls.
    val response = if (selectedQuantity < 1) {
        repository.updateCart(
            baseProduct.id,
            widget.sourceKey,
            true,
            null,
            null,
            widget.maxQty,
            widget.minQty,
            null,
            widget.sourceRail
        )
    } else {
        repository.updateCartWithJson(
            selectedQuantity,
            baseProduct.id,
            widget.sourceKey,
            true,
            null,
            null,
            widget.maxQty,
            widget.minQty,
            null,
            widget.sourceRail,
            baseProduct.toJson()
        )
    }

    val result = response.data

    // Success is judged only by result.data being present, not by the response's error field.
    if (result?.data != null) {
        // The returned product gets its quantityLimit from the product already shown, not from the
        // server. For example, a shown product with maxQuantity 6 yields quantityLimit 6.
        val productV2 = result.data?.product
        // Falls back to 999 when the current product has no limit
        productV2?.quantityLimit = currentProduct.maxQuantity ?: 999

        // This pass swaps in the server product and clears loading, but unlike the first pass it
        // does not call accept on the rails.
        currentList.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach {
                it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.product?.id == baseProduct.id }
                    ?.forEach {
                        it.product = productV2
                        it.state = HPHorizontalProductWidgetConfig.createState(isLoading = false, it)
                        it.suggestions = widget.suggestions
                    }
            }

        // A response that carries a cart goes to onCartResponse with its discount. Without a cart,
        // the count from cartCount, or 0, is stored in the session and posted, the item list is
        // cleared, and the checkout status is reset to null.
        result.data?.cart?.let { onCartResponse(it, result.data?.discount) } ?: run {
            val count = result.data?.cartCount ?: 0
            UserSession.currentResponse?.cartCount = count
            cartCountLiveData.postValue(count)
            cartItemsList.clear()
            cartItems.postValue(cartItemsList)
            checkoutStatusEvent.postValue(null)
        }
        // The 300 ms wait comes after the widgets and cart state are updated, so productLiveData
        // fires last.
        delay(300)
        productLiveData.postValue(productV2)
    } else {
        // The raw error body is parsed by interactor.parseUpdateError. Its suggestion decides
        // between the plain error path and the suggestion path.
        val errorJson = response.error?.error?.errorBody
        val responseData = interactor.parseUpdateError(errorJson)
        val errorProduct = responseData?.suggestion

        // A blank suggestion message, or no suggestion at all, is treated as a plain failure. The
        // error is posted, loading is cleared on every matching item, and widget.product is posted
        // back.
        if (errorProduct?.errorMessage.isNullOrBlank()) {
            errorLiveData.postValue(response.error)

            // Clear the loading state of every matching item
            currentList.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach {
                    it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.id == baseProduct.id }
                        ?.forEach { it.state = HPHorizontalProductWidgetConfig.createState(isLoading = false, it) }
                }

            productLiveData.postValue(widget.product)
        } else {
            // The suggestions are stored on the acting widget first and then copied to every
            // matching item. The item product becomes the suggested product, or baseProduct when
            // the suggestion has none.
            widget.suggestions = errorProduct?.suggestions
            var filteredProduct = (errorProduct?.product) ?: baseProduct
            currentList.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach {
                    it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.id == baseProduct.id }
                        ?.forEach {
                            it.product = filteredProduct
                            it.state = HPHorizontalProductWidgetConfig.createState(isLoading = false, it)
                            it.suggestions = widget.suggestions
                        }
                }

            delay(100)

            productLiveData.postValue(errorProduct?.product)
            // Example of the clamp: with 5 selected, a new maxQuantity of 3 and an old quantity
            // value of 4, the widget's cartQuantity becomes 3 and the widget is refreshed. If the
            // old value was already 3, nothing is clamped.
            val newQuantity = errorProduct?.product?.maxQuantity
            val selectedQty = selectedQuantity
            // Clamp the widget's quantity when the selection exceeds the new maximum
            if (newQuantity != null
                && selectedQty > newQuantity
                && maxAllowedQuantity != newQuantity
            ) {
                delay(100)

                widget.product?.cartQuantity = errorProduct?.product?.maxQuantity!!

                updateHorizontalProductWidget(widget, currentList)
            }

            // With a message present, a CART_ERROR redirect opens with the suggestion as the only
            // error product and the modal and alternate rail source keys.
            if (!errorProduct?.errorMessage.isNullOrBlank()) {
                delay(100)
                redirectionLiveData.postValue(
                    RedirectionController.RedirectionParams(
                        type = "CART_ERROR",
                        arguments = BundleUtils.toBundle(
                            BundleUtils.mapOfPairs(
                                "intent_error_products" to arrayListOf(errorProduct),
                                "intent_product_source_key" to "MODAL_CART",
                                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
                            )
                        ),
                        sourceKeys = arrayOf("cart")
                    )
                )
            }
        }
    }
}

/**
 * Extends BaseHPVM with CartRepository for network calls and CartDataSource for cart state and
 * widget building. Events such as redirectionEvent and modalPopupEvent used below come from the
 * base class.
 */
class HPCartVM(private val app: Application) : BaseHPVM<CartRepository, CartDataSource>(app) {
    /**
     * The working widget list. Handlers mutate it in place and then publish cloneList(cartItems)
     * rather than the list itself.
     */
    private val cartItems = mutableListOf<HPWidgetConfig>()
    /**
     * Refilled from cartItems after a full rebuild in handleCartSideEffects and after the BrilaVan
     * widget is removed.
     */
    private val cartItemsBackup = mutableListOf<HPWidgetConfig>()
    val cartItemsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    /**
     * These are single-shot events. Several, such as emptyCartEvent, trialPopupEvent and
     * checkoutStatusEvent, are also set to null and serve as a plain signal or reset.
     */
    val loadingEvent = SingleLiveEvent<Boolean>()
    val toastEvent = SingleLiveEvent<String>()
    val checkoutStatusEvent = SingleLiveEvent<HPCartCheckoutView.Status>()
    val emptyCartEvent = SingleLiveEvent<Unit>()
    val cartLoadingEvent = SingleLiveEvent<Boolean>()
    val deliveryChargeEvent = SingleLiveEvent<DeliveryChargeInfo?>()
    val nudgeEvent = SingleLiveEvent<HPNudgeView.Data?>()
    val siteWideMessageEvent = SingleLiveEvent<HPSiteWideMessageView.Data?>()
    val trialPopupEvent = SingleLiveEvent<Unit>()

    /**
     * Shared with the rail widgets: it is handed out through
     * ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE, runs add-to-cart work in handleHorizontalAddItem,
     * and is notified per rail in updateProduct.
     */
    private val horizontalProductObserver = HorizontalProductObserver()

    /**
     * The repository and data source are both built on viewModelScope. They must be set here,
     * before any handler reads repository or dataSource.
     */
    init {
        setRepository(CartRepository(viewModelScope))
        setDataSource(CartDataSource(viewModelScope))
    }

    /**
     * Holds at most one add-to-cart job per product id. handleHorizontalAddItem cancels the stored
     * job before storing the new one.
     */
    val jobsByProductId: MutableMap<Int, Job> = mutableMapOf()

    fun trackPageImpression() {
        trackCartEvent("hp_cart_page_impression")
    }

    fun trackCheckoutTap() {
        trackCartEvent("hp_cart_checkout_tap")
    }

    private fun trackCartEvent(name: String) {
        logScreenEvent(name, "cart_screen")
    }

    fun shareCart() {
        toastEvent.value = "sharing the cart "
    }

    /**
     * Nothing is logged when PricingUtils has no event name for the action. Otherwise the event is
     * sent with source CART.
     */
    private fun onStepperAction(action: HPStepperView.Action?) {
        PricingUtils.getStepperEventName(action)?.let { name ->
            trackEvent(
                name,
                hashMapOf<String, Any>().apply { put("source", "CART") }
            )
        }
    }

    /**
     * Both quantity changes and deletions go through this path. The data source gets this view
     * model so it can report back.
     */
    private fun updateCartItem(config: HPCartItemWidgetConfig) {
        viewModelScope.launch(coroutineContext) {
            dataSource.updateCartItem(config, this@HPCartVM)
        }
    }

    fun onCartLoading() {
        cartLoadingEvent.value = true
    }

    fun onCtaAction(action: CTAAction) {
        openCtaAction(action)
    }

    /**
     * Rebuilds only the offers widget and puts it at the same index. For example, offers at index
     * 2 are removed and the new offers inserted at 2, so other widgets keep their positions. The
     * list is left unchanged when there is no offers widget or the builder returns null.
     */
    fun updateCartOffers(updatedDiscountPage: CartDiscountPage) {
        val offers = dataSource.buildOffers(
            banners = updatedDiscountPage.banners,
            errorCode = updatedDiscountPage.errorCode,
            viewModel = this
        )
        val index = cartItems.indexOfFirst { it is HPCartOffersWidgetConfig }
        if (index == -1 || offers == null) return
        cartItems.removeAt(index)
        cartItems.add(index, offers)
        cartItemsLiveData.value = cloneList(cartItems)
    }

    /**
     * Lets an externally obtained checkout response reach the same decision as the checkout button
     * path.
     */
    fun onCheckoutOutput(checkoutOutput: HPResponse<CheckoutItemsPOJO>) {
        dataSource.checkoutResponse = checkoutOutput
        proceedToCheckout()
    }

    /**
     * Decides what follows a checkout response. The success path needs both checkout data and
     * payment options, and any other case falls to the error handling below.
     */
    private fun proceedToCheckout() {
        if (dataSource.checkoutResponse.data != null && dataSource.getPaymentOptions() != null) {
            val alternateProducts = dataSource.checkoutResponse.data?.response?.cart?.alternateProducts
            // Alternate products take priority: the cart error modal opens with
            // isOpeningCartPageError set, and no popup or checkout status update follows.
            if (!alternateProducts.isNullOrEmpty()) {
                redirectionEvent.value = RedirectionController.Redirection(
                    "CART_ERROR",
                    toJsonString(
                        jsonMapOf(
                            "intent_error_products" to dataSource.checkoutResponse.data?.response?.cart?.alternateProducts,
                            "intent_product_source_key" to "MODAL_CART",
                            "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                            "isOpeningCartPageError" to true
                        )
                    ),
                    arrayOf("cart")
                )
                return
            }

            // The CHECKOUT popup lookup runs in a coroutine. The checkout status below is set
            // without waiting for it.
            viewModelScope.launch(coroutineContext) {
                val response = repository.getModalPopupConfig("CHECKOUT")
                // A failed popup request ends here, so no redirect is made at all.
                if (!response.isSuccess()) return@launch
                val modalPopup = response.data?.response
                val popupData = if (modalPopup != null) ModalPopupMapper.toPopupData(modalPopup) else null
                // A configured popup is shown instead of moving on to delivery details or a
                // location action.
                if (popupData != null) {
                    modalPopupEvent.value = popupData
                    return@launch
                }

                // For VERIFY_LOCATION or ADD_LOCATION, the location CTA action is opened with its
                // own data. Any other type opens delivery details with the checkout response,
                // payment options, address and slot.
                val actionType = dataSource.getCta()?.action?.type
                if (actionType != "VERIFY_LOCATION" && actionType != "ADD_LOCATION") {
                    redirectionEvent.value = RedirectionController.Redirection(
                        "CHECKOUT_DELIVERY_DETAILS",
                        toJsonString(
                            jsonMapOf(
                                "intent_checkout_response" to dataSource.checkoutResponse.data?.response,
                                "intent_hp_payment_options" to dataSource.getPaymentOptions()
                            )
                        ),
                        arrayOf("cart", dataSource.getAddress(), dataSource.getSlot())
                    )
                } else {
                    val action = dataSource.getCta()?.action
                    redirectionEvent.value = RedirectionController.Redirection(
                        actionType,
                        toJsonString(action?.data),
                        arrayOf(),
                        toJsonString(action?.extraData)
                    )
                }
            }

            checkoutStatusEvent.value = dataSource.buildCheckoutStatus(
                isLoading = false,
                widgets = cartItems,
                cartSummary = dataSource.getCartSummary()
            )
            return
        }

        // A delivery slot error opens the slot picker and leaves the checkout status as it was.
        // Other errors reset the status to not loading and post the error.
        val errorCode = dataSource.checkoutResponse.error?.errorDetails?.code
        if (ApiCallHandler.getErrorType(errorCode) is ApiCallHandler.ErrorType.DeliverySlotError) {
            showDeliverySlotChange()
            return
        }

        checkoutStatusEvent.value = dataSource.buildCheckoutStatus(
            isLoading = false,
            widgets = cartItems,
            cartSummary = dataSource.getCartSummary()
        )
        cartErrorEvent.value = dataSource.checkoutResponse.error
    }

    /**
     * Opens the delivery slot picker as not cancelable, tagged with source api_error.
     */
    private fun showDeliverySlotChange() {
        redirectionEvent.value = RedirectionController.Redirection(
            "CHANGE_DELIVERY_SLOT",
            toJsonString(
                JsonObject().apply {
                    addProperty("Source", "api_error")
                    addProperty("IsCancelable", false)
                }
            ),
            arrayOf()
        )
    }

    /**
     * Puts the new product into every rail item with the same id and rebuilds its add-to-cart
     * data, keeping the loading look only when the current state is PROGRESS. notifyChanged runs
     * for every rail, whether or not it held the product.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(coroutineContext) {
            cartItems.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { widget ->
                    widget.products
                        ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.id == updatedProduct.id }
                        ?.forEach { config ->
                            config.product = updatedProduct
                            config.setAddToCartData(
                                HPHorizontalProductWidgetConfig.buildAddToCartData(
                                    isLoading = config.addToCartState is HPAddToCartViewV2.State.PROGRESS,
                                    config = config
                                )
                            )
                        }
                    horizontalProductObserver.notifyChanged(widget.widgetId)
                }
        }
    }

    /**
     * Alternate products open the cart error modal without a checkout request. Otherwise loading
     * and IN_PROGRESS are shown, the checkout GET result is stored on the data source, and
     * proceedToCheckout decides the next step. The proceed tap is tracked in both cases.
     */
    fun handleCheckoutClick() {
        val alternateProducts = dataSource.getAlternateProducts()
        if (!alternateProducts.isNullOrEmpty()) {
            redirectionEvent.value = RedirectionController.Redirection(
                "CART_ERROR",
                toJsonString(
                    jsonMapOf(
                        "intent_error_products" to dataSource.getAlternateProducts(),
                        "intent_product_source_key" to "MODAL_CART",
                        "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                        "isOpeningCartPageError" to true
                    )
                ),
                arrayOf("cart")
            )
        } else {
            loadingEvent.value = true
            checkoutStatusEvent.value = HPCartCheckoutView.Status.IN_PROGRESS()
            viewModelScope.launch(coroutineContext) {
                val source = dataSource
                val response = repository.doGetV2<CheckoutItemsPOJO>(NetworkConstants.Urls.checkoutUrl())
                source.checkoutResponse = response
                loadingEvent.value = false
                proceedToCheckout()
            }
        }
        trackProceedTap()
    }

    private fun trackProceedTap() {
        trackEvent("hp_cart_proceed_tap")
    }

    /**
     * Sends a DELETE to the cart URL with ClearCart true. On success, the list, checkout status,
     * discount texts, session count and count event are reset, the cleared signal fires, and an
     * optional server message is shown as a toast. On failure the error is posted. Loading ends in
     * both cases.
     */
    fun clearCart() {
        loadingEvent.value = true
        viewModelScope.launch(coroutineContext) {
            val response = repository.doDeleteV2<CartUpdatePOJO>(
                NetworkConstants.Urls.cartUrl(),
                hashMapOf("ClearCart" to true, "Source" to "CLEAR_CART_USER")
            )
            if (response.data != null) {
                cartItems.clear()
                cartItemsLiveData.value = cloneList(cartItems)
                checkoutStatusEvent.value = null
                val discount = response.data.response?.discount
                discountTextEvent.value = discount?.discountText
                savingsTextEvent.value = discount?.savingsText
                UserSession.getSignedInUser()?.cartItemCount = 0
                cartCountEvent.value = 0
                cartClearedEvent.value = null
                response.data.response?.message?.let {
                    toastMessageEvent.value = HPToastPOJO(it)
                }
                trackEmptyCartConfirm()
            } else {
                cartErrorEvent.value = response.error
            }
            loadingEvent.value = false
        }
    }

    /**
     * Reached from action_empty_cart_click. It only signals the UI and tracks the tap; the
     * confirmation is tracked in clearCart.
     */
    private fun onEmptyCartTap() {
        emptyCartEvent.value = null
        trackEmptyCartTap()
    }

    private fun trackEmptyCartTap() {
        trackEvent("hp_cart_empty_cart_tap")
    }

    private fun trackEmptyCartConfirm() {
        trackEvent("hp_cart_empty_cart_confirm_tap")
    }

    /**
     * Stores the choice through setPaymentOption and signals with null. onPaymentSelected below
     * uses updatePaymentOption instead.
     */
    fun onPaymentOptionSelected(option: PaymentOption) {
        dataSource.setPaymentOption(option)
        paymentOptionEvent.value = null
    }

    /**
     * A null action does nothing. The data and extra data are serialized with JsonHelper.gson, and
     * the callback ignores both of its arguments.
     */
    fun onPaymentDetailsClick(action: CTAAction?) {
        if (action == null) return
        redirectionEvent.value = RedirectionController.Redirection(
            action.type,
            JsonHelper.gson.toJson(action.data),
            arrayOf(),
            JsonHelper.gson.toJson(action.extraData),
            RedirectionController.Callback(null) { _, _ -> }
        )
    }

    fun onPaymentSelected(option: PaymentOption) {
        dataSource.updatePaymentOption(option)
    }

    /**
     * Acts only when the nudge CTA has an action type. The trial popup signal fires only when the
     * nudge asks for it, and closing the opened products screen reloads the cart through
     * refreshCart.
     */
    fun onTrialOffersClick() {
        val action = dataSource.getNudge()?.cta?.action
        if (action?.type != null) {
            if (dataSource.getNudge()?.showTrialPopup == true) {
                trialPopupEvent.value = null
            }
            handleCtaAction(
                action,
                argsOf(
                    "searchQueryPopup" to true,
                    "headerText" to "Trial offers",
                    "source" to "MODAL_CART_TRIAL_OFFERS",
                    "analyticsSource" to "trial_products",
                    "callback" to object : HPSimilarProductsFragment.Callback {
                        override fun onClosed() {
                            refreshCart()
                        }
                    }
                )
            )
        }
    }

    /**
     * Opens the payment details popup with the current cart summary serialized as its data.
     */
    fun onPaymentDetails() {
        redirectionEvent.value = RedirectionController.Redirection(
            "PAYMENT_DETAILS_POPUP",
            toJsonString(dataSource.getCartSummary()),
            arrayOf()
        )
    }

    fun onCartActionRedirect(actionType: String, extraData: String?) {
        redirectionEvent.value = RedirectionController.Redirection(
            actionType,
            args = arrayOf(),
            extraData = extraData
        )
    }

    /**
     * The list is handed to the data source first, so getPriceBreakupState reads the current
     * widgets. An expanded or collapsed state is tracked as show or hide, and any other state is
     * not tracked.
     */
    private fun handlePriceBreakupToggle() {
        dataSource.setCartItems(cartItems)
        cartItemsLiveData.value = cloneList(cartItems)
        when (dataSource.getPriceBreakupState(cartItems)) {
            HPCartItemSummaryWidgetConfig.CartPriceBreakupState.EXPANDED -> trackShowDetails()
            HPCartItemSummaryWidgetConfig.CartPriceBreakupState.COLLAPSED -> trackHideDetails()
            else -> Unit
        }
    }

    private fun trackShowDetails() {
        trackEvent("hp_cart_show_details")
    }

    private fun trackHideDetails() {
        trackEvent("hp_cart_hide_details")
    }

    /**
     * Routes widget actions by name. Handlers reached through as? get null for a wrong type, while
     * the plain as casts throw ClassCastException. Unknown action names are ignored.
     */
    override fun <T> onAction(action: String, data: T) {
        when (action) {
            "action_price_breakup_click" -> handlePriceBreakupToggle()
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" ->
                handleHorizontalAddItem(data as? HPHorizontalProductWidgetConfig, cartItems)
            "action_cart_track_add_to_cart" -> onStepperAction(data as? HPStepperView.Action)
            "action_banner_click" -> handleBannerClick(data as? HPBannerWidgetConfig)
            "action_bannerV2_click" -> handleBannerV2Click(data as HPGenericBannerType1WidgetConfig)
            "action_delete_item_from_cart" -> handleDeleteItem(data as HPCartItemWidgetConfig)
            "action_announcement_error_close_click" -> handleBrilaVanCloseClick()
            "action_empty_cart_click" -> onEmptyCartTap()
            "action_cart_offer_text_clicked" -> handleCartOfferClicked(data as? CTA)
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                // The data is taken as a callback that receives the shared observer. The cast is
                // unchecked because function type arguments are erased at runtime.
                @Suppress("UNCHECKED_CAST")
                (data as? (HorizontalProductObserver) -> Unit)?.invoke(horizontalProductObserver)
            }
            "action_add_item_to_cart" -> updateCartItem(data as HPCartItemWidgetConfig)
            "action_delivery_charge_info_click" ->
                handleDeliveryChargeInfoClick(data as HPCartItemSummaryWidgetConfig)
        }
    }

    /**
     * Removes the first BrilaVan widget, clears its copy in the data source, and refreshes the
     * backup list so it matches cartItems. Nothing changes when the widget is absent.
     */
    private fun handleBrilaVanCloseClick() {
        viewModelScope.launch(coroutineContext) {
            val index = cartItems.indexOfFirst { it is HPBrilaVanWidgetConfig }
            if (index != -1) {
                dataSource.setBrilaVan(null)
                cartItems.removeAt(index)
                cartItemsBackup.clear()
                cartItemsBackup.addAll(cartItems)
                cartItemsLiveData.value = cloneList(cartItems)
            }
        }
    }

    /**
     * Posts the delivery charge info from the summary, which may be null when the summary has
     * none.
     */
    private fun handleDeliveryChargeInfoClick(config: HPCartItemSummaryWidgetConfig) {
        deliveryChargeEvent.value = config.cartSummary?.dcInfo?.deliveryChargeInfo
    }

    /**
     * Deletion uses the same update path as a quantity change. It is tracked only when the product
     * id converts to an Int.
     */
    private fun handleDeleteItem(config: HPCartItemWidgetConfig) {
        updateCartItem(config)
        config.product?.id?.toInt()?.let(::trackItemDelete)
    }

    private fun trackEvent(name: String, data: Map<String, Any>? = null) {
        logAnalyticsEvent(name, data)
    }

    private fun trackItemDelete(productId: Int) {
        trackEvent("hp_cart_item_delete_tap", hashMapOf(Pair("product_id", productId)))
    }

    /**
     * While the quantity box is still being edited, nothing is sent. A config without a product,
     * or a product without an id, is ignored and not tracked.
     */
    private fun handleHorizontalAddItem(
        config: HPHorizontalProductWidgetConfig?,
        widgetList: List<HPWidgetConfig>
    ) {
        if (config?.action is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
        val product = config?.product ?: return
        product.id?.let { prodId ->
            // A newer add-to-cart for the same product replaces the pending one
            jobsByProductId[prodId]?.cancel()
            // The launched job is stored under the product id, so a later tap on the same product
            // cancels it.
            jobsByProductId[prodId] = viewModelScope.launch(coroutineContext) {
                horizontalProductObserver.onHorizontalAddItem(
                    config = config,
                    product = product,
                    widgetConfigList = widgetList,
                    viewModel = this@HPCartVM
                )
            }
            trackAddToCartAction(config.action, config.source)
        }
    }

    private fun trackAddToCartAction(action: HPAddToCartViewV2.Action, source: String?) {
        PricingUtils.getAddToCartEventName(action)?.let { eventName ->
            trackEvent(
                eventName,
                hashMapOf<String, Any>().apply {
                    // Falls back to CART when the widget carries no source.
                    put("source", source ?: "CART")
                }
            )
        }
    }

    /**
     * Only OFFER_DETAILS_BOTTOM_SHEET is handled. The Endpoint string is read from the action
     * data, re-parsed as a JSON object, and appended to the offer details URL.
     */
    private fun handleCartOfferClicked(cta: CTA?) {
        when (cta?.action?.type) {
            "OFFER_DETAILS_BOTTOM_SHEET" -> {
                val endPont = JsonHelper.gson
                    .fromJson(
                        toJsonString(cta?.action?.data),
                        JsonObject::class.java
                    )
                    ?.get("Endpoint")?.asString
                viewModelScope.launch(coroutineContext) {
                    loadingEvent.value = true
                    val response = repository.doGetV2<PopupPOJO>(
                        NetworkConstants.Urls.offerDetailsUrl() + endPont
                    )
                    loadingEvent.value = false
                    // On failure the error's toast is shown if one is present, and no popup opens.
                    if (!response.isSuccess()) {
                        response.error?.errorDetails?.toast?.let {
                            toastMessageEvent.value = it
                        }
                        return@launch
                    }
                    // A popup opens only when the response has a body and the mapper returns data
                    // for it.
                    response.data?.response?.let { modalPopup ->
                        ModalPopupMapper.toPopupData(modalPopup)?.let {
                            modalPopupEvent.value = it
                        }
                    }
                }
            }
        }
    }

    private fun trackErrorShown(type: String) {
        trackEvent("hp_cart_error_message_shown", hashMapOf(Pair("error_type", type)))
    }

    /**
     * The redirect happens only when the banner body has a CTA action, but the tap is tracked
     * either way.
     */
    private fun handleBannerV2Click(config: HPGenericBannerType1WidgetConfig) {
        val action = config.data.body?.cta?.action
        if (action != null) {
            redirectionEvent.value = RedirectionController.Redirection(
                action.type,
                toJsonString(action.data),
                arrayOf("cart"),
                toJsonString(action.extraData)
            )
        }
        trackBannerV2Tap()
    }

    private fun trackBannerV2Tap() {
        trackEvent("hp_cart_bannerV2_tap")
    }

    /**
     * A config without a banner does nothing. Unlike the V2 banner, this click is not tracked.
     */
    private fun handleBannerClick(config: HPBannerWidgetConfig?) {
        val banner = config?.banner ?: return
        redirectionEvent.value = RedirectionController.Redirection(
            banner.actionType,
            toJsonString(banner.actionData),
            arrayOf("cart"),
            toJsonString(banner.extraData)
        )
    }

    /**
     * refreshCart and reloadCart both run the same full reload.
     */
    fun refreshCart() {
        getCartItems()
    }

    fun reloadCart() {
        getCartItems()
    }

    /**
     * First shows the cached items, then loads banners, recommended products, payment options and
     * cart items in parallel. Only the cart items result decides the next step.
     */
    private fun getCartItems() {
        viewModelScope.launch(coroutineContext) {
            val cachedItems = dataSource.getCartItemsList()
            cartItems.clear()
            cartItems.addAll(cachedItems)
            cartItemsLiveData.value = cloneList(cartItems)
            trialPopupEvent.value = null
            checkoutStatusEvent.value = null

            // The cart sections load in parallel; the cart itself comes from the last request
            val jobs = ArrayList<Deferred<*>?>()
            jobs.add(async { dataSource.loadBanners() })
            // The refresh signal fires after the banners load has started and before the other
            // three.
            cartRefreshEvent.value = null
            jobs.add(async { dataSource.loadRecommendedProducts() })
            jobs.add(async { dataSource.loadPaymentOptions() })
            var cart: Cart? = null
            var cartItemsResponse: HPResponse<CartItemsPOJO>? = null
            jobs.add(async {
                cartItemsResponse = dataSource.loadCartItems()
                cart = cartItemsResponse?.data?.response?.cart
            })
            // All four loads are already running, so waiting in order lasts as long as the slowest
            // one. A load that throws fails the whole launch.
            for (job in jobs) {
                job?.await()
            }

            // Without a cart, an ActionRequired error may send the user to an action from the
            // error data. In every other case the cart is shown empty.
            if (cart == null) {
                val errorCode = cartItemsResponse?.error?.errorDetails?.code
                if (ApiCallHandler.getErrorType(errorCode) is ApiCallHandler.ErrorType.ActionRequired) {
                    // The error carries an action to redirect to instead of the cart
                    val errorData = cartItemsResponse?.error?.errorDetails?.data?.asJsonObject
                    val actionJson = toJsonString(errorData?.get("Action"))
                    // An action that fails to parse becomes null, so the code falls through to the
                    // empty cart handling.
                    val action: CTAAction? = if (actionJson != null) {
                        try {
                            GsonProvider.gson.fromJson<CTAAction>(
                                actionJson,
                                object : TypeToken<CTAAction>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    val actionType = action?.type
                    val actionData = toJsonString(action?.data)
                    val extraData = toJsonString(action?.extraData)
                    if (!actionType.isNullOrBlank()) {
                        redirectionEvent.value = RedirectionController.Redirection(
                            actionType,
                            actionData,
                            arrayOf(),
                            extraData
                        )
                        // After this redirect the cached items stay on screen and cartLoadingEvent
                        // is set to true.
                        cartLoadingEvent.value = true
                        return@launch
                    }
                }
                // Clears the cached items shown at the start. An error event is posted only when
                // the error has a non-blank message.
                cartItems.clear()
                cartItemsLiveData.value = cloneList(cartItems)
                checkoutStatusEvent.value = null
                val message = cartItemsResponse?.error?.errorDetails?.message
                if (!message.isNullOrBlank()) {
                    cartErrorEvent.value = cartItemsResponse?.error
                }
                return@launch
            }

            // The location request runs only after the parallel loads, and its CTA is stored
            // before the widgets are built.
            val locationResponse = repository.doGetV2<CartLocationPOJO>(NetworkConstants.Urls.cartLocationUrl())
            dataSource.setLocationCta(locationResponse.data?.response?.cta)
            val discount = cartItemsResponse?.data?.response?.discount
            // cart cannot be smart cast here because the async lambda writes to it, so !! is used
            // after the null check above.
            handleCartSideEffects(cart!!, discount)
            checkAlternateProducts()
        }
    }

    /**
     * Alternate products open the cart error modal. The CART popup is fetched only when there are
     * none and the list is not empty.
     */
    private fun checkAlternateProducts() {
        val alternateProducts = dataSource.getAlternateProducts()
        if (!alternateProducts.isNullOrEmpty()) {
            redirectionEvent.value = RedirectionController.Redirection(
                "CART_ERROR",
                toJsonString(
                    jsonMapOf(
                        "intent_error_products" to dataSource.getAlternateProducts(),
                        "intent_product_source_key" to "MODAL_CART",
                        "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                        "isOpeningCartPageError" to true
                    )
                ),
                arrayOf("cart")
            )
        } else if (cartItems.isNotEmpty()) {
            fetchModalPopupConfig()
        }
    }

    /**
     * Shows the popup configured for CART, if any. Any exception during the request or the mapping
     * is swallowed.
     */
    private fun fetchModalPopupConfig() {
        viewModelScope.launch(coroutineContext) {
            try {
                val response = repository.getModalPopupConfig("CART")
                val modalPopup = response.data?.response
                if (modalPopup != null) {
                    ModalPopupMapper.toPopupData(modalPopup)?.let {
                        modalPopupEvent.value = it
                    }
                }
            } catch (e: Exception) {
                // No popup is shown when it can't be loaded
            }
        }
    }

    /**
     * The data source setters run first because buildCartWidgets reads back through the getters.
     * The current cartItems, still the cached list, are passed in before they are replaced.
     */
    private fun handleCartSideEffects(cart: Cart, discount: CartDiscount?) {
        dataSource.setItems(cart.items)
        dataSource.setSummary(cart.summary)
        dataSource.setCartNudge(cart.nudge)
        dataSource.setCartSiteWideMessage(cart.siteWideMessage)
        dataSource.setCartDiscount(discount)
        val widgets = dataSource.buildCartWidgets(
            dataSource.getItems(),
            dataSource.getCartSummary(),
            dataSource.getRecommendedProducts(),
            cartItems,
            discount,
            this
        )
        cartItems.clear()
        cartItems.addAll(widgets)
        cartItemsBackup.clear()
        cartItemsBackup.addAll(cartItems)
        cartItemsLiveData.value = cloneList(cartItems)

        siteWideMessageEvent.value = dataSource.buildSiteWideMessageData(dataSource.getSiteWideMessage())
        nudgeEvent.value = dataSource.buildNudgeData(dataSource.getNudge())
        checkoutStatusEvent.value = dataSource.buildCheckoutStatus(
            isLoading = false,
            widgets = cartItems,
            cartSummary = dataSource.getCartSummary()
        )

        // A discount page with a success popup opens it as a redirect after the cart is shown.
        discount?.discountPage?.successPopup?.let {
            redirectionEvent.value = RedirectionController.Redirection(
                "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE",
                toJsonString(it),
                arrayOf()
            )
        }

        val source = dataSource.getCartSource()
        val productCount = UserSession.getSignedInUser()?.cartItemCount
        // hp_cart_shown is sent only when the data source has a cart source and the signed-in user
        // has a cart item count.
        if (!source.isNullOrBlank() && productCount != null) {
            trackCartShown(source, productCount)
        }

        // An error type on the summary total is tracked, so each rebuild that has one logs it
        // again.
        val errorType = dataSource.getCartSummary()?.total?.errorType
        if (!errorType.isNullOrBlank()) {
            trackErrorShown(errorType)
        }
    }

    private fun trackCartShown(source: String, productCount: Int) {
        trackEvent(
            "hp_cart_shown",
            hashMapOf(
                Pair("source", source),
                Pair("product_count", productCount)
            )
        )
    }

    /**
     * An action without a type does nothing. Otherwise it redirects with serialized data and extra
     * data and no arguments.
     */
    private fun openCtaAction(action: CTAAction) {
        if (action.type == null) return
        redirectionEvent.value = RedirectionController.Redirection(
            action.type,
            toJsonString(action.data),
            arrayOf(),
            toJsonString(action.extraData)
        )
    }
}
