/*
 * Runs the state behind a cart screen: it loads the cart, turns widget actions into cart, offer
 * and checkout requests, and exposes the results through LiveData and SingleLiveEvent fields that
 * the screen reads through getters. A load starts in getCartItems, reached from onRefresh and
 * refreshCart. It shows the interactor's cached widgets first, awaits the parallel cart requests,
 * stores each part of the response in HPCartInteractor, and then lets updateCartWidgets rebuild
 * the widget list. That list, cartItems, is the shared state every handler edits, and quantity
 * changes are keyed by product id in addToCartJobs. Checkout needs a checkout response stored by
 * onProceedToCheckout or onCheckoutResponse before proceedToCheckout reads it.
 */
package com.elsavo.app.v2.cartv2

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.buildJsonMap
import com.elsavo.app.hpuikit.utilities.buildParams
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.Cart
import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CartItemsPOJO
import com.elsavo.app.v2.beans.CartLocationPOJO
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.DeliveryChargeInfo
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.InfoTag
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.AppModeStore
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.utilities.headersToMap
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2TalreTixConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.cartrail.HpCartRailSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HorizontalSamplingProductObserver
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Fields are declared after the methods but are all initialized during construction in declaration
 * order, so cartItems, the event fields, the repository and interactor set in init, and
 * addToCartJobs all exist before any handler can be called.
 */
class HPCartV3VM(private val app: Application) :
    BaseHPVM<BaseHPRepository, HPCartInteractor>(app) {

    private fun trackEmptyCartTap() {
        trackEvent("hp_cart_empty_cart_tap")
    }

    /**
     * Routes action strings sent by cart widgets to their handlers. The three hard casts (as)
     * throw ClassCastException if params is another type. A failed safe cast (as?) yields null,
     * which the offer, product, customise and action handlers ignore. onSelectedView instead falls
     * back to STANDARD and reloads, and onStepperTrack passes the null on to ResponseParser.
     */
    override fun <T> onActionDispatch(action: String, params: T) {
        when (action) {

            "action_cart_offer_text_clicked" ->
                onOfferClick(params as? CTA)

            "action_add_item_to_cart_v2" ->
                onAddToCartClick(params as HPCartV2ItemWidgetConfig)

            "action_category_click_v2" ->
                onCategoryClick(params as HPCartV2TalreTixConfig)

            "ACTION_HORIZONTAL_CLICK" ->
                openHorizontalProductDetails(params as? HPHorizontalProductWidgetConfig)

            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" ->
                onHorizontalAddToCart(params as? HPHorizontalProductWidgetConfig, cartItems)

            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" ->
                (params as? (HorizontalProductObserver) -> Unit)?.invoke(horizontalProductObserver)

            "ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE" ->
                (params as? (HorizontalSamplingProductObserver) -> Unit)
                    ?.invoke(horizontalSamplingObserver)

            "action_on_offer_click" ->
                onOfferClick(params as? CTA)

            "action_on_add_to_cart_click" ->
                onSamplingAddToCart(params as? HpSamplingWidgetConfig, cartItems)

            "action_cart_tab_click" ->
                onSelectedView(params as? SelectedView)

            "action_cart_track_add_to_cart" ->
                onStepperTrack(params as? HPStepperView.AddToCartStatus)

            "ACTION_CUSTOMISE_ITEM_CLICK" ->
                onActionCustomise(params as? CTAAction)

            "action_on_offers_cta_click" ->
                handleActionClick(params as? CTAAction)

            "ACTION_HEADING_CLICK" ->
                onSamplingRailClick(params as? CTA)
        }
    }

    /**
     * Toggles a category section. The new state is the opposite of the clicked config's state, and
     * it is applied only to the first category widget in cartItems whose category equals the
     * clicked one. For example, a clicked config reporting expanded = true makes the matching
     * widget collapse.
     */
    private fun onCategoryClick(config: HPCartV2TalreTixConfig) {
        val expanded = !config.isExpanded()
        for (item in cartItems) {
            if (item !is HPCartV2TalreTixConfig) {
                continue
            }
            if (item.getCategory() == config.getCategory()) {
                item.setExpanded(expanded)
                break
            }
        }
        // The screen gets a new list from copyList rather than cartItems itself, so later edits to
        // cartItems do not change a list the observer already holds.
        cartItemsLiveData.m(copyList(cartItems))
    }

    /**
     * Asks the repository for the popup configured for the CART page and shows it when
     * PopupController can parse one. Any exception is swallowed, so a missing or failing popup
     * never affects the cart. It is only called from checkAlternateProducts, when there are no
     * alternate products and the cart has widgets.
     */
    private fun fetchModalPopupConfig() {
        viewModelScope.launch(coroutineContext) {
            try {
                val response = getRepository().getPopupConfig("CART")
                response.body?.getData()?.let {
                    PopupController.parsePopup(it)?.let { popupInfo ->
                        getNotificationEvent().m(popupInfo)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Full cart load. The pincode check runs synchronously before the coroutine, so its redirect
     * can be emitted before any cart data. Calls are not deduplicated: each call to onRefresh or
     * refreshCart starts its own load that writes to cartItems.
     */
    private fun getCartItems() {
        checkPincode()
        viewModelScope.launch(coroutineContext) {
            // The cart mode is recorded only while the interactor reports the cart as not loaded.
            // Later comparisons of getCartMode with AppModeStore.getAppMode, in updateCartWidgets,
            // clearCart and onActionClick, decide whether the user's cart count is updated.
            if (!getInteractor().isCartLoaded()) {
                getInteractor().setCartMode(AppModeStore.getAppMode())
                getInteractor().setCartLoaded(true)
            }
            // The widgets the interactor already holds are rendered at once, so the screen shows
            // the previous cart while the requests below are in flight.
            val snapshot = getInteractor().getCartWidgets()
            cartItems.clear()
            cartItems.addAll(snapshot)
            cartItemsLiveData.m(copyList(cartItems))
            trialNudgeEvent.m(null)
            checkoutStatusEvent.m(null)
            // The cart requests run in parallel and are all awaited before the cart is rendered
            val jobs = ArrayList<Deferred<Unit>>()
            jobs.add(async { fetchCartDiscountPage() })
            getCartReloadEvent().m(null)
            jobs.add(async { fetchPaymentOptions() })
            jobs.add(async { fetchDeliveryCharge() })
            var cart: Cart? = null
            var cartResponse: HPResponse<CartItemsPOJO>? = null
            var isCartFetched = false
            // The cart response is written into local variables from inside the async block. They
            // are read only after every job has been awaited, so the code below always sees the
            // finished values. An exception in any async child is rethrown by await and ends this
            // launch before rendering.
            jobs.add(async {
                val response = getRepository().getCartItems()
                cartResponse = response
                isCartFetched = response.isSuccess()
                cart = response.body?.getData()?.getCart()
            })
            for (job in jobs) {
                job.await()
            }

            // The empty-cart state and the postback params are stored even when the request
            // failed, in which case both become null. The postback params kept in AppModeStore are
            // later sent by clearCart.
            getInteractor().setEmptyCartState(cartResponse?.body?.getData()?.getEmptyCartState())
            AppModeStore.setPostbackParams(cartResponse?.body?.getData()?.getCartDiscount()?.getPostbackParams())
            val errorType = NetworkErrorMapper.getErrorType(cartResponse?.error?.error?.getCode())
            // An ActionRequired error carries an "Action" object in its data. It is parsed into a
            // CTAAction, and if that action has a type, the user is redirected and the load stops.
            // If the action is missing, unparseable or has a blank type, the code falls through to
            // the generic failure handling below.
            if (!isCartFetched && errorType is NetworkErrorMapper.ErrorType.ActionRequired) {
                val errorData = cartResponse?.error?.error?.getData()?.asJsonObject
                val actionJson = toJsonString(errorData?.get("Action"))
                val errorAction: CTAAction? = if (actionJson != null) {
                    try {
                        GsonProvider.getGson()
                            .fromJson<CTAAction>(actionJson, object : TypeToken<CTAAction>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val actionType = errorAction?.getActionType()
                val actionData = toJsonString(errorAction?.getActionData())
                val trackingData = toJsonString(errorAction?.getTrackingParams())
                if (!actionType.isNullOrBlank()) {
                    getRedirectionEvent().m(
                        RedirectionController.Redirection(
                            actionType,
                            actionData,
                            emptyArray<Any?>(),
                            trackingData
                        )
                    )
                    // pageRefreshEvent is the event exposed as getCartLoading, and it gets null
                    // here before the launch returns without rendering.
                    pageRefreshEvent.m(null)
                    return@launch
                }
            }
            // On any other failure the load stops after the cached widgets were shown. An error
            // event is raised only when the server sent a non-blank message, so a failure without
            // a message is silent.
            if (!isCartFetched) {
                val message = cartResponse?.error?.error?.getMessage()
                if (!message.isNullOrBlank()) {
                    getErrorEvent().m(cartResponse?.error)
                }
                return@launch
            }

            // The location request runs after the parallel jobs, not among them, because it is
            // issued only once the cart fetch has succeeded. A failed location call does not stop
            // the load; it only leaves the location CTA null.
            val url = NetworkConstants.Endpoints.getCartLocationUrl()
            val params = HashMap<String, Any>()
            val locationResponse: HPResponse<CartLocationPOJO> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .get(url, params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    // A successful body is written back to JSON and parsed again as
                    // CartLocationPOJO. If that parse fails, the response has a null body and a
                    // null error, and the location CTA simply becomes null.
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                    val body: CartLocationPOJO? = try {
                        HPNetworkUtil.getGson()
                            .fromJson<CartLocationPOJO>(json, object : TypeToken<CartLocationPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(
                        body = body,
                        error = null,
                        headers = headersToMap(apiResponse.headers())
                    )
                } else {
                    val errorBody = apiResponse.errorBody()?.string()
                    val error = errorBody?.let {
                        // This fromJson is inside the outer try, so an error body that is not
                        // valid HPError JSON ends in the catch below and is reported as a network
                        // error for this URL.
                        HPNetworkUtil.getGson().fromJson(it, HPError::class.java)
                    } ?: HPError()
                    error.errorCode = NetworkErrorMapper.getErrorCode(apiResponse.code())
                    error.requestType = url
                    error.errorCodeInt = apiResponse.code()
                    HPResponse(
                        body = null,
                        error = error,
                        headers = headersToMap(apiResponse.headers())
                    )
                }
            } catch (e: Exception) {
                HPResponse(
                    body = null,
                    error = NetworkErrorMapper.getNetworkError(url, e),
                    headers = null
                )
            }

            // The location CTA stored here is read later by onProceedToCheckout and
            // proceedToCheckout to decide whether phone or location steps must come before
            // checkout.
            getInteractor().setLocationCta(locationResponse.body?.getData()?.getLocationCta())
            getInteractor().setDeliveryInfo(cart?.getDeliveryInfo())
            val discount = cartResponse?.body?.getData()?.getCartDiscount()
            val info = cartResponse?.body?.getData()?.getAppModeInfo()
            val samplingDiscount = cartResponse?.body?.getData()?.getSamplingDiscount()
            val tag = cartResponse?.body?.getData()?.getInfoTag()
            cartCtaEvent.m(cartResponse?.body?.getData()?.getCta())
            // The order matters: updateCartWidgets replaces cartItems, and checkAlternateProducts
            // then checks whether that new list is empty before asking for the page popup.
            updateCartWidgets(cart, discount, info, samplingDiscount, tag)
            checkAlternateProducts()
        }
    }

    private suspend fun fetchCartDiscountPage() {
    }

    private suspend fun fetchPaymentOptions() {
    }

    private suspend fun fetchDeliveryCharge() {
    }

    /**
     * Opens product details only when the product has a background color. Without one, nothing
     * happens, not even tracking. The "cart" label and the background color travel as extra
     * redirect arguments, and the product id and source go in the JSON data.
     */
    private fun openHorizontalProductDetails(config: HPHorizontalProductWidgetConfig?) {
        if (config == null) return
        val product = config.getProduct()
        if (product != null && product.getBackgroundColor() != null) {
            getRedirectionEvent().m(
                RedirectionController.Redirection(
                    "PRODUCT_DETAILS",
                    toJsonString(
                        buildJsonMap(
                            "ProductId" to config.getProduct()?.getProductId(),
                            "Source" to config.getSource()
                        )
                    ),
                    arrayOf<Any?>(
                        "cart",
                        config.getProduct()?.getBackgroundColor()
                    )
                )
            )
            // A product with no id is tracked with -1 rather than skipped.
            trackProductTap(
                config.getProduct()?.getProductId() ?: -1
            )
        }
    }

    private fun trackProductTap(productId: Int) {
        trackEvent(
            "hp_product_tap",
            hashMapOf("product_id" to productId, "source" to "cart")
        )
    }

    /**
     * Alternate products take precedence: if the interactor holds any, the CART_ERROR screen opens
     * with them and the isOpeningCartPageError flag. Otherwise the page popup is fetched, but only
     * when cartItems is not empty. The error screen and the popup are therefore never both
     * triggered by one load.
     */
    private fun checkAlternateProducts() {
        val alternateProducts = getInteractor().getAlternateProducts()
        if (!alternateProducts.isNullOrEmpty()) {
            getRedirectionEvent().m(
                RedirectionController.Redirection(
                    "CART_ERROR",
                    toJsonString(
                        buildJsonMap(
                            "intent_error_products" to getInteractor().getAlternateProducts(),
                            "intent_product_source_key" to "MODAL_CART",
                            "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                            "isOpeningCartPageError" to true
                        )
                    ),
                    arrayOf<Any?>("cart")
                )
            )
        } else {
            if (cartItems.isNotEmpty()) {
                fetchModalPopupConfig()
            }
        }
    }

    private fun trackCartError(errorType: String) {
        trackEvent("hp_cart_error_message_shown", hashMapOf("error_type" to errorType))
    }

    /**
     * Only CTAs with an action type do anything. OFFER_DETAILS_BOTTOM_SHEET loads the offer
     * details from the server and shows them as a popup. Every other type is forwarded as a plain
     * redirection with its data and tracking params serialized to JSON strings.
     */
    private fun onOfferClick(cta: CTA?) {
        cta?.getActionData()?.getActionType()?.let {
            if (it == "OFFER_DETAILS_BOTTOM_SHEET") {
                val actionJson = toJsonString(cta.getActionData()?.getActionData())
                val obj = HPNetworkUtil.getGson().fromJson(actionJson, JsonObject::class.java)
                // The "Endpoint" value from the CTA's action data is appended to the offer details
                // base URL to form the request URL.
                val endpoint = obj?.get("Endpoint")?.asString
                viewModelScope.launch(coroutineContext) {
                    // Loading is switched on here and switched off as the first step of
                    // handlePopupResponse, which every branch of the request below reaches.
                    loadingStateEvent.m(true)

                    val url = NetworkConstants.Endpoints.getOfferDetailsUrl() + endpoint
                    val headers: HashMap<String, String> = hashMapOf()
                    val params = hashMapOf<String, Any>()

                    val response: HPResponse<PopupPOJO> = try {
                        val apiResponse = ApiServiceProvider.getApiService()
                            .get(url, params, headers)

                        if (apiResponse.isSuccessful) {
                            // As in the other direct requests, the body is written back to JSON
                            // and parsed into the target type. A parse failure gives a response
                            // with neither body nor error.
                            val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                            val body: PopupPOJO? = try {
                                HPNetworkUtil.getGson()
                                    .fromJson<PopupPOJO>(json, object : TypeToken<PopupPOJO>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            HPResponse(
                                body = body,
                                error = null,
                                headers = headersToMap(apiResponse.headers())
                            )
                        } else {

                            val errorBody = apiResponse.errorBody()?.string()

                            val error =
                                errorBody
                                    ?.let {
                                        HPNetworkUtil.getGson()
                                            .fromJson(it, HPError::class.java)
                                    } ?: HPError()

                            error.errorCode =
                                NetworkErrorMapper.getErrorCode(apiResponse.code())

                            error.requestType = url

                            error.errorCodeInt = apiResponse.code()

                            HPResponse(
                                body = null,
                                error = error,
                                headers = headersToMap(apiResponse.headers())
                            )
                        }
                    } catch (e: Exception) {

                        val error =
                            NetworkErrorMapper.getNetworkError(url, e)

                        HPResponse(
                            body = null,
                            error = error,
                            headers = null
                        )
                    }

                    // Success, HTTP error and thrown exception all end here, so the loading state
                    // always ends.
                    handlePopupResponse(response)
                }

            } else {
                getRedirectionEvent().m(
                    RedirectionController.Redirection(
                        cta.getActionData()?.getActionType(),
                        toJsonString(cta.getActionData()?.getActionData()),
                        emptyArray<Any?>(),
                        toJsonString(cta.getActionData()?.getTrackingParams())
                    )
                )
            }
        }
    }

    /**
     * Ends the loading state first, then shows a parsed popup on success or the server's toast on
     * failure. A success whose data is missing or unparseable, or a failure without a toast, shows
     * nothing.
     */
    private fun handlePopupResponse(response: HPResponse<PopupPOJO>) {
        loadingStateEvent.m(false)
        if (response.isSuccess()) {
            response.body?.getData()?.let {
                PopupController.parsePopup(it)?.let { notification ->
                    getNotificationEvent().m(notification)
                }
            }
        } else {
            response.error?.error?.getToast()?.let {
                getToastEvent().m(it)
            }
        }
    }

    /**
     * Sampling rail headings behave exactly like offer text clicks.
     */
    private fun onSamplingRailClick(cta: CTA?) {
        onOfferClick(cta)
    }

    /**
     * Switching tabs changes the app mode globally in AppModeStore, with STANDARD when the tab
     * gives no action, and then reloads the whole cart in that mode.
     */
    private fun onSelectedView(view: SelectedView?) {
        val action = view?.getAction() ?: "STANDARD"
        AppModeStore.setAppMode(action)
        refreshCart()
    }


    /**
     * ResponseParser decides the analytics event name from the input action. A null name means the
     * action is not tracked, and a missing source is reported as CART.
     */
    private fun onAddToCartTracking(action: HPAddToCartViewV2.Action?, source: String?) {
        val analyticsName = ResponseParser.getAddToCartEventName(action)
        if (analyticsName != null) {
            val map = HashMap<String, Any?>()
            map["source"] = (source ?: "CART")
            trackEvent(analyticsName, map)
        }
    }

    /**
     * Same pattern for stepper changes, except that the source is always CART.
     */
    private fun onStepperTrack(status: HPStepperView.AddToCartStatus?) {
        val source = ResponseParser.getStepperEventName(status)
        if (source != null) {
            val map = HashMap<String, Any?>()
            map["source"] = "CART"
            trackEvent(source, map)
        }
    }

    /**
     * Applies a stepper change from a cart item. A new tap on the same product id cancels the
     * previous job. Because that job waits 500 ms before sending, rapid taps are debounced: taps
     * at 0 ms and 300 ms cancel the first job during its delay, and only the second sends, at
     * about 800 ms.
     */
    private fun onAddToCartClick(config: HPCartV2ItemWidgetConfig) {
        val product = config.getProduct() ?: return
        val productId = product.getProductId() ?: return
        addToCartJobs[productId]?.cancel()
        addToCartJobs[productId] = viewModelScope.launch(coroutineContext) {
            // Nothing happens if the product is no longer among the cart widgets.
            val cartProduct = getInteractor().findProduct(product.getProductId(), cartItems)
                ?: return@launch
            val stepperState = getInteractor().getStepperState(cartProduct.getProductId()!!, cartItems)
            // If the tapped state equals the state the interactor derives from cartItems, nothing
            // changed. The checkout status is settled with false and no request is made.
            if (config.getStepperState() == stepperState) {
                checkoutStatusEvent.m(
                    getInteractor().getCheckoutStatus(false, cartItems, getInteractor().getCartSummary())
                )
                return@launch
            }
            product.getQuantityInfo()?.getCurrent()!!
            val quantity = product.getSelectedQuantity()!!
            // getCheckoutStatus is called with true before the request and with false on every
            // path that settles it below.
            checkoutStatusEvent.m(
                getInteractor().getCheckoutStatus(true, cartItems, getInteractor().getCartSummary())
            )
            delay(500)
            // A selected quantity below 1 removes the item, and anything else sets the quantity.
            // For example, stepping from 1 to 0 calls removeFromCart, and stepping from 2 to 3
            // calls updateCart with 3.
            val response = if (quantity < 1) {
                getRepository().removeFromCart(
                    config.getProduct()?.getProductId()!!,
                    "CART",
                    true,
                    pageSource = config.getPageSource(),
                    trackingId = config.getProduct()?.getTrackingId()
                )
            } else {
                getRepository().updateCart(
                    config.getProduct()?.getSelectedQuantity()!!,
                    config.getProduct()?.getProductId()!!,
                    "CART",
                    true,
                    pageSource = config.getPageSource(),
                    meta = config.getProduct()?.getMeta(),
                    trackingId = config.getProduct()?.getTrackingId()
                )
            }

            // Missing data means the update failed, whether from an HTTP error, a network error or
            // an unparseable body. The error data is then read as a cart update error that may
            // carry a suggestion.
            if (response.body?.getData() == null) {
                val errorData = getInteractor().parseCartUpdateError(response.error?.error?.getData())
                val suggestion = errorData?.getSuggestion()
                // With neither a suggestion message nor a suggestion action, the generic error is
                // shown. The stepper is restored to the product's current quantity from its
                // quantity info, with minimum 0, so the widget goes back to the server's last
                // known count.
                if (suggestion?.getMessage().isNullOrBlank() &&
                    suggestion?.getAction()?.getActionType() == null
                ) {
                    getAddToCartErrorEvent().m(response.error)
                    val stepper = HPStepperView.State.Count(
                        config.getProduct()?.getQuantityInfo()?.getCurrent(),
                        minQuantity = 0
                    )
                    getInteractor().updateProductWidget(
                        cartProduct.getProductId(),
                        config.getProduct(),
                        stepper,
                        config.getCategoryKey(),
                        cartItems
                    )
                    cartItemsLiveData.m(copyList(cartItems))
                    getUpdatedProductEvent().m(config.getProduct())
                    checkoutStatusEvent.m(
                        getInteractor().getCheckoutStatus(false, cartItems, getInteractor().getCartSummary())
                    )
                    return@launch
                }
                // The suggested product drives the new stepper. The quantity is capped at what is
                // available, and a missing availability counts as 0 for the quantity but 999 for
                // the maximum. For example, requesting 5 with 3 available gives Count(3, 3, 0).
                // With 0 available it gives Unavailable(0), and with no suggested product it gives
                // Add.
                config.setStepperState(null)
                val availableQuantity = suggestion?.getProduct()?.getAvailableQuantity() ?: 0
                val newQuantity = Math.min(availableQuantity, quantity)
                val maxQuantity = suggestion?.getProduct()?.getAvailableQuantity() ?: 999
                val state: HPStepperView.State = if (newQuantity > 0) {
                    HPStepperView.State.Count(newQuantity, maxQuantity, 0)
                } else if (maxQuantity > 0) {
                    HPStepperView.State.Add
                } else {
                    HPStepperView.State.Unavailable(newQuantity)
                }
                getInteractor().updateProductWidget(
                    cartProduct.getProductId(),
                    suggestion?.getProduct(),
                    state,
                    config.getCategoryKey(),
                    cartItems
                )
                cartItemsLiveData.m(copyList(cartItems))
                checkoutStatusEvent.m(
                    getInteractor().getCheckoutStatus(false, cartItems, getInteractor().getCartSummary())
                )
                // The updated-product event is emitted 100 ms after the list and checkout status
                // are handed over.
                delay(100)
                getUpdatedProductEvent().m(suggestion?.getProduct())
                // A suggested action wins over a suggested message. Without either, the flow ends
                // after the widget update.
                if (suggestion?.getAction()?.getActionType() != null) {
                    redirect(suggestion?.getAction())
                    return@launch
                }
                if (suggestion?.getMessage().isNullOrBlank()) {
                    return@launch
                }
                delay(100)
                // A suggestion message opens the CART_ERROR screen with this single suggestion as
                // the error product. Unlike the other CART_ERROR redirections, it does not set
                // isOpeningCartPageError.
                getRedirectionEvent().m(
                    RedirectionController.Redirection(
                        "CART_ERROR",
                        toJsonString(
                            buildJsonMap(
                                "intent_error_products" to arrayListOf(suggestion),
                                "intent_product_source_key" to "MODAL_CART",
                                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
                            )
                        ),
                        arrayOf<Any?>("cart")
                    )
                )
                return@launch
            }

            // The branch above returns whenever the body or its data is null, so the non-null
            // assertions here rely on that check.
            val cart = response.body!!.getData()!!.getCart()
            val discount = response.body!!.getData()!!.getCartDiscount()
            val info = response.body!!.getData()!!.getAppModeInfo()
            val samplingDiscount = response.body!!.getData()!!.getSamplingDiscount()
            val tag = response.body!!.getData()!!.getInfoTag()
            updateCartWidgets(cart, discount, info, samplingDiscount, tag)
            cartCtaEvent.m(response.body!!.getData()!!.getCta())
            // The postback params from this response replace the stored ones, so the next
            // clearCart sends the latest value.
            AppModeStore.setPostbackParams(discount?.getPostbackParams())
            getDiscountMessageEvent().m(discount?.getDiscountMessage())
            getDiscountDetailsEvent().m(discount?.getDiscountDetails())
            getSamplingDiscountMessageEvent().m(samplingDiscount?.getDiscountMessage())
            getSamplingDiscountDetailsEvent().m(samplingDiscount?.getDiscountDetails())
            // The updated product and any server message are handed over 300 ms after the cart
            // widgets are rebuilt.
            delay(300)
            getUpdatedProductEvent().m(response.body!!.getData()!!.getProduct())
            response.body!!.getData()!!.getMessage()?.let {
                getToastEvent().m(HPToastPOJO(it))
            }
        }
    }

    /**
     * Quantity changes from a horizontal product rail. INPUT_BOX_EDIT input is ignored here. The
     * same addToCartJobs map is shared with cart items, so a rail tap and a cart tap for the same
     * product id cancel each other's pending job. Tracking fires for each accepted tap at once,
     * without waiting for the result.
     */
    private fun onHorizontalAddToCart(
        config: HPHorizontalProductWidgetConfig?,
        items: List<HPWidgetConfig>
    ) {
        if (config?.getInputType() is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
        val product = config?.getProduct() ?: return
        val productId = product.getProductId() ?: return
        addToCartJobs[productId]?.cancel()
        addToCartJobs[productId] = viewModelScope.launch(coroutineContext) {
            addProductToCart(items, config, product)
        }
        onAddToCartTracking(config.getInputType(), config.getSource())
    }

    /**
     * Same per-product cancellation for sampling widgets, with the product taken from the widget's
     * home banner data and no tracking.
     */
    private fun onSamplingAddToCart(
        config: HpSamplingWidgetConfig?,
        items: List<HPWidgetConfig>
    ) {
        val product = config?.getHomeBannerData()?.getProductV2() ?: return
        val productId = product.getProductId() ?: return
        addToCartJobs[productId]?.cancel()
        addToCartJobs[productId] = viewModelScope.launch(coroutineContext) {
            addSamplingProductToCart(items, config, product)
        }
    }

    private suspend fun addProductToCart(
        items: List<HPWidgetConfig>,
        config: HPHorizontalProductWidgetConfig,
        product: ProductV2
    ) {
    }

    private suspend fun addSamplingProductToCart(
        items: List<HPWidgetConfig>,
        config: HpSamplingWidgetConfig,
        product: ProductV2
    ) {
    }

    /**
     * A null action is ignored, and a non-null one is handled like any offers CTA.
     */
    private fun onActionCustomise(action: CTAAction?) {
        action?.let { handleActionClick(it) }
    }

    /**
     * Redirects only when the action has a type. Its data and tracking params are serialized with
     * toJsonString.
     */
    private fun handleActionClick(action: CTAAction?) {
        if (action != null && action.getActionType() != null) {
            getRedirectionEvent().m(
                RedirectionController.Redirection(
                    action.getActionType(),
                    toJsonString(action.getActionData()),
                    emptyArray<Any?>(),
                    toJsonString(action.getTrackingParams())
                )
            )
        }
    }

    /**
     * Properties default to null, so events such as the empty-cart taps are sent with no
     * properties.
     */
    private fun trackEvent(eventName: String, properties: Map<String, Any?>? = null) {
        track(eventName, properties)
    }

    /**
     * Opens the delivery slot picker as a step that cannot be cancelled, with payload
     * {"Source":"api_error","IsCancelable":false}. It is used when a checkout error maps to
     * DeliverySlotUnavailable.
     */
    private fun showDeliverySlotChange() {
        val payload = JsonObject()
        payload.addProperty("Source", "api_error")
        payload.addProperty("IsCancelable", false)
        getRedirectionEvent().m(
            RedirectionController.Redirection(
                "CHANGE_DELIVERY_SLOT",
                toJsonString(payload),
                emptyArray<Any?>()
            )
        )
    }

    /**
     * Continues checkout from the checkout response stored in the interactor. It needs both a
     * response body and payment options, and otherwise it goes to the error branch at the end.
     */
    private fun proceedToCheckout() {
        val checkoutResponse = getInteractor().getCheckoutResponse()
        if (checkoutResponse.body != null && getInteractor().getPaymentOptions() != null) {
            val alternateProducts = getInteractor().getCheckoutResponse().body
                ?.getData()?.getCheckoutCart()?.getAlternateProducts()
            // Alternate products returned by checkout open the CART_ERROR screen instead of
            // continuing.
            if (!alternateProducts.isNullOrEmpty()) {
                getRedirectionEvent().m(
                    RedirectionController.Redirection(
                        "CART_ERROR",
                        toJsonString(
                            buildJsonMap(
                                "intent_error_products" to getInteractor().getCheckoutResponse().body
                                    ?.getData()?.getCheckoutCart()?.getAlternateProducts(),
                                "intent_product_source_key" to "MODAL_CART",
                                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                                "isOpeningCartPageError" to true
                            )
                        ),
                        arrayOf<Any?>("cart")
                    )
                )
            } else {
                // A CHECKOUT popup, when configured, is shown instead of moving on. If the popup
                // request fails, nothing further happens in this coroutine.
                viewModelScope.launch(coroutineContext) {
                    val response = getRepository().getPopupConfig("CHECKOUT")
                    if (response.isSuccess()) {
                        val popupInfo = response.body?.getData()?.let { PopupController.parsePopup(it) }
                        if (popupInfo != null) {
                            getNotificationEvent().m(popupInfo)
                        } else {
                            val actionType = getInteractor().getLocationCta()?.getActionData()?.getActionType()
                            // Unlike onProceedToCheckout, which only handles ADD_PHONE_NUMBER
                            // before the request, this step also redirects for VERIFY_LOCATION and
                            // ADD_LOCATION, and then stops before the delivery details screen.
                            when (actionType) {
                                "ADD_PHONE_NUMBER", "VERIFY_LOCATION", "ADD_LOCATION" -> {
                                    val locationAction = getInteractor().getLocationCta()?.getActionData()
                                    val actionData = locationAction?.getActionData()
                                    val trackingData = locationAction?.getTrackingParams()
                                    getRedirectionEvent().m(
                                        RedirectionController.Redirection(
                                            actionType,
                                            toJsonString(actionData),
                                            emptyArray<Any?>(),
                                            toJsonString(trackingData)
                                        )
                                    )
                                    return@launch
                                }
                            }
                            // The delivery details screen gets the checkout data and payment
                            // options as JSON. The amount and token from the interactor are passed
                            // as extra arguments.
                            getRedirectionEvent().m(
                                RedirectionController.Redirection(
                                    "CHECKOUT_DELIVERY_DETAILS",
                                    toJsonString(
                                        buildJsonMap(
                                            "intent_checkout_response" to getInteractor().getCheckoutResponse().body?.getData(),
                                            "intent_hp_payment_options" to getInteractor().getPaymentOptions()
                                        )
                                    ),
                                    arrayOf<Any?>(
                                        "cart",
                                        getInteractor().getCheckoutAmount(),
                                        getInteractor().getCheckoutToken()
                                    )
                                )
                            )
                        }
                    }
                }
                // The status is settled right after the coroutine is launched, not after the popup
                // request completes.
                checkoutStatusEvent.m(
                    getInteractor().getCheckoutStatus(false, cartItems, getInteractor().getCartSummary())
                )
            }
        } else {
            // Reached when either the body or the payment options are missing. A delivery slot
            // error opens the slot picker, and any other error settles the checkout status and
            // raises the error event.
            val errorCode = getInteractor().getCheckoutResponse().error?.error?.getCode()
            if (NetworkErrorMapper.getErrorType(errorCode) is NetworkErrorMapper.ErrorType.DeliverySlotUnavailable) {
                showDeliverySlotChange()
            } else {
                checkoutStatusEvent.m(
                    getInteractor().getCheckoutStatus(false, cartItems, getInteractor().getCartSummary())
                )
                getErrorEvent().m(getInteractor().getCheckoutResponse().error)
            }
        }
    }

    /**
     * Screen events from this screen are always tagged with "cart_screen".
     */
    private fun trackCartScreenEvent(eventName: String) {
        trackScreenEvent(eventName, arrayOf("cart_screen"))
    }

    /**
     * Stores each part of a cart response in the interactor and rebuilds the widget list from it.
     * Categories, summary and tabs are read back from the interactor rather than taken from the
     * arguments. The builder also receives the current cartItems before they are replaced.
     */
    private fun updateCartWidgets(
        cart: Cart?,
        discount: CartDiscount?,
        info: AppModeInfo?,
        samplingDiscount: CartDiscount?,
        tag: InfoTag?
    ) {
        getInteractor().setProducts(cart?.getProducts())
        getInteractor().setCategories(cart?.getCategories())
        getInteractor().setCartSummary(cart?.getCartSummary())
        getInteractor().setTabs(cart?.getTabs())
        getInteractor().setCartDiscount(discount)
        getInteractor().setAppModeInfo(info)
        getInteractor().setSamplingDiscount(samplingDiscount)
        val widgets = getInteractor().buildCartWidgets(
            getInteractor().getCategories(),
            getInteractor().getCartSummary(),
            getInteractor().getTabs(),
            cartItems,
            discount,
            samplingDiscount,
            tag,
            this
        )
        cartItems.clear()
        cartItems.addAll(widgets)
        cartItemsSnapshot.clear()
        cartItemsSnapshot.addAll(cartItems)
        cartItemsLiveData.m(copyList(cartItems))
        siteWideMessageEvent.m(getInteractor().getSiteWideMessageInfo(getInteractor().getSiteWideMessage()))
        nudgeEvent.m(getInteractor().getNudgeInfo(getInteractor().getNudge()))
        // A cart without a title shows the heading "Your cart".
        headingEvent.m(cart?.getTitle() ?: "Your cart")
        // A null cart means the cart is empty, and the checkout status is cleared. The signed-in
        // user's cart count is changed, to 0 or to the item count, only when the current app mode
        // equals the mode recorded on first load, so a cart loaded in another mode does not
        // overwrite the count.
        if (cart == null) {
            if (getInteractor().getCartMode() == AppModeStore.getAppMode()) {
                UserSession.getSignedInUser()?.setCartProductsCount(0)
                getCartCountEvent().m(0)
            }
            cartEmptyEvent.m(true)
            checkoutStatusEvent.m(null)
        } else {
            checkoutStatusEvent.m(
                getInteractor().getCheckoutStatus(false, cartItems, getInteractor().getCartSummary())
            )
            cartEmptyEvent.m(false)
            if (getInteractor().getCartMode() == AppModeStore.getAppMode()) {
                UserSession.getSignedInUser()?.setCartProductsCount(cart.getItemCount())
                getCartCountEvent().m(cart.getItemCount())
            }
        }
        // A success popup from the discount page is shown every time this runs with one present,
        // including after quantity updates.
        val successPopup = discount?.getCartDiscountPage()?.getSuccessPopup()
        if (successPopup != null) {
            getRedirectionEvent().m(
                RedirectionController.Redirection(
                    "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE",
                    toJsonString(successPopup),
                    emptyArray<Any?>()
                )
            )
        }
        // Cart-shown tracking needs a non-blank page source and a signed-in user whose count is
        // known. The count is read after the update above, so it reflects this cart when the modes
        // matched.
        val pageSource = getInteractor().getPageSource()
        val productCount = UserSession.getSignedInUser()?.getCartProductsCount()
        if (!pageSource.isNullOrBlank() && productCount != null) {
            trackCartShown(pageSource, productCount)
        }
        // A non-blank error text on the summary total is tracked as a cart error, using that text
        // as the error type.
        val totalError = getInteractor().getCartSummary()?.getTotal()?.getError()
        if (!totalError.isNullOrBlank()) {
            trackCartError(totalError)
        }
    }

    private fun trackCartShown(source: String, productCount: Int) {
        trackEvent("hp_cart_shown", hashMapOf("source" to source, "product_count" to productCount))
    }

    private fun trackProceedTap() {
        trackEvent("hp_cart_proceed_tap")
    }

    /**
     * Only for an active session: a signed-in user whose outlet has no pincode gets the pincode
     * popup. The exception is an onboarding status of "Initiated", where the popup is skipped.
     */
    private fun checkPincode() {
        if (ElsaVoManager.getSessionState() !is ElsaVoManager.SessionState.Active) {
            return
        }
        val pincode = UserSession.getSignedInUser()?.getOutletDetails()?.getAddressInfo()?.getPincode()
        if (pincode.isNullOrBlank()) {
            val status = UserSession.getSignedInUser()?.getOutletDetails()?.getOnboardingStatus()
            if (status != "Initiated") {
                getRedirectionEvent().m(
                    RedirectionController.Redirection(
                        "PINCODE_POPUP",
                        null,
                        arrayOf<Any?>("home")
                    )
                )
            }
        }
    }

    private fun trackEmptyCartConfirmTap() {
        trackEvent("hp_cart_empty_cart_confirm_tap")
    }

    /**
     * The widget list the screen renders and the shared state all handlers edit. Each add, remove
     * or clear on it is followed by handing a copyList copy to cartItemsLiveData.
     */
    private val cartItems: MutableList<HPWidgetConfig> = mutableListOf()
    private val cartItemsSnapshot: MutableList<HPWidgetConfig> = mutableListOf()

    fun getCartItemsLiveData(): MutableLiveData<List<HPWidgetConfig>?> = cartItemsLiveData
    fun getCartEmpty(): SingleLiveEvent<Boolean?> = cartEmptyEvent
    /**
     * The cart loading getter returns pageRefreshEvent, the same event given null by
     * resetCartLoading and by the ActionRequired path of getCartItems.
     */
    fun getCartLoading(): SingleLiveEvent<Boolean?> = pageRefreshEvent
    fun getTrialNudgeEvent(): SingleLiveEvent<Boolean?> = trialNudgeEvent
    fun getCartCta(): SingleLiveEvent<CTA?> = cartCtaEvent
    fun getLoadingState(): SingleLiveEvent<Boolean?> = loadingStateEvent
    fun getCheckoutStatus(): SingleLiveEvent<HPCartCheckoutView.Status?> = checkoutStatusEvent
    fun getPopup(): SingleLiveEvent<PopupResponse?> = popupEvent
    fun getDeliveryCharge(): SingleLiveEvent<DeliveryChargeInfo?> = deliveryChargeEvent
    fun getNudge(): SingleLiveEvent<HPNudgeView.NudgeInfo?> = nudgeEvent
    fun getSiteWideMessage(): SingleLiveEvent<HPSiteWideMessageView.HPSiteWideMessageInfo?> =
        siteWideMessageEvent
    fun getHeading(): SingleLiveEvent<String?> = headingEvent

    /**
     * Public entry for offer CTAs; an action without a type is ignored.
     */
    fun onOffersCtaClick(action: CTAAction) {
        handleActionClick(action)
    }

    fun resetCartLoading() {
        pageRefreshEvent.m(null)
    }

    /**
     * Stores the instrument and then signals a payment update with null. onPaymentMethodSelected
     * uses a different setter and raises no event.
     */
    fun onPaymentInstrumentSelected(instrument: PaymentInstrument?) {
        getInteractor().setPaymentInstrument(instrument)
        getPaymentUpdateEvent().m(null)
    }

    /**
     * Handles actions from the cart's own buttons and from server responses. DELETE_CART and CART
     * fire their tracking params first. DELETE_CART clears the cart. CART may switch the app mode
     * and then reloads.
     */
    fun onActionClick(action: CTAAction?) {
        action?.let {
            when (it.getActionType()) {
                "DELETE_CART" -> {

                    toJsonString(action.getTrackingParams())?.let {
                        AnalyticsTracker.trackEvents(it)
                    }
                    clearCart()
                }

                "CART" -> {
                    toJsonString(action.getTrackingParams())?.let {
                        AnalyticsTracker.trackEvents(it)
                    }
                    // The cart loading event is compared against the mode in effect before any
                    // AppMode from this action is applied below.
                    if (getInteractor().getCartMode() == AppModeStore.getAppMode()) {
                        getCartLoadingEvent().m(null)
                    }
                    // Extract and persist app mode if present in action data
                    val actionJsonStr = toJsonString(
                        action.getActionData()
                    )
                    val actionJson: JsonObject? = if (actionJsonStr != null) {
                        try {
                            GsonProvider.getGson()
                                .fromJson<JsonObject>(actionJsonStr, object : TypeToken<JsonObject>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    // If the action data holds "AppMode", that value becomes the global app mode
                    // before reloading, for example "STANDARD". A missing key, or a value that
                    // cannot be read as a string (that exception is swallowed), leaves the mode
                    // unchanged, and the cart still reloads.
                    actionJson?.let { json ->
                        var mode: String? = null
                        try {
                            if (json.has("AppMode")) {
                                json.get("AppMode")?.asString?.let { value ->
                                    mode = value
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                        mode?.let { value ->
                            AppModeStore.setAppMode(value)
                        }
                    }
                    refreshCart()
                }

                "CHECKOUT_DELIVERY_DETAILS" -> {
                    viewModelScope.launch(coroutineContext) {
                        handleCheckoutDeliveryDetails(action)
                    }
                }

                else -> {
                    // Any other action type becomes a redirection. Here data and tracking are
                    // serialized with Gson's toJson, which turns a null value into the text
                    // "null". The attached callback does nothing.
                    getRedirectionEvent().m(
                        RedirectionController.Redirection(
                            action.getActionType(),
                            HPNetworkUtil.getGson().toJson(action.getActionData()),
                            emptyArray<Any?>(),
                            HPNetworkUtil.getGson().toJson(action.getTrackingParams()),
                            RedirectionController.RedirectionCallback(null) { _, _ -> }
                        )
                    )
                }
            }
        }
    }

    private suspend fun handleCheckoutDeliveryDetails(action: CTAAction) {
    }

    fun onPaymentMethodSelected(instrument: PaymentInstrument?) {
        getInteractor().setSelectedPaymentInstrument(instrument)
    }

    /**
     * Acts only when the nudge's title has an action type. A dismissable nudge clears the trial
     * nudge event first. The similar-products screen receives a dismiss callback that reloads the
     * cart, so items added there appear when it closes.
     */
    fun onNudgeClick() {
        val action = getInteractor().getNudge()
            ?.getTitleV2()
            ?.getActionData()
        if (action?.getActionType() != null) {
            getInteractor().getNudge()?.let {
                if (it.getIsDismissable() == true) {
                    trialNudgeEvent.m(null)
                }
            }
            redirect(
                action,
                buildParams(
                    "searchQueryPopup" to true,
                    "headerText" to "Trial offers",
                    "source" to "MODAL_CART_TRIAL_OFFERS",
                    "analyticsSource" to "trial_products",
                    "callback" to object : HPSimilarProductsFragment.DismissCallback {
                        override fun onDismissed() {
                            refreshCart()
                        }
                    }
                )
            )
        }
    }

    /**
     * Shows the confirmation popup held by the interactor. The actual clearing happens later
     * through a DELETE_CART action in onActionClick.
     */
    fun onEmptyCartClick() {
        popupEvent.m(getInteractor().getEmptyCartPopup())
        trackEmptyCartTap()
    }

    /**
     * The STANDARD_TO_EXPRESS_MOVE response is parsed as ResponseActionPOJO, and its action is run
     * through onActionClick. A CART action can therefore switch the app mode and reload. Other
     * APIs and unparseable bodies fall to the base class or do nothing.
     */
    override fun onEndPointSuccess(successObj: JsonObject, api: String) {
        if (api == "STANDARD_TO_EXPRESS_MOVE") {
            val value = toJsonString(successObj)
            val actionPOJO: ResponseActionPOJO? = if (value != null) {
                try {
                    GsonProvider.getGson()
                        .fromJson<ResponseActionPOJO>(value, object : TypeToken<ResponseActionPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }

            actionPOJO?.getData()?.getAction()?.let(::onActionClick)
        } else {
            super.onEndPointSuccess(successObj, api)
        }
    }

    /**
     * The payment details popup receives the whole cart summary serialized to JSON.
     */
    fun onPaymentDetailsClick() {
        val detailsJson = toJsonString(
            getInteractor().getCartSummary()
        )
        getRedirectionEvent().m(
            RedirectionController.Redirection(
                "PAYMENT_DETAILS_POPUP",
                detailsJson,
                emptyArray<Any?>()
            )
        )
    }

    /**
     * Redirects with tracking data only; no action data is sent.
     */
    fun onActionTrackSubmit(actionType: String, trackingData: String?) {
        getRedirectionEvent().m(
            RedirectionController.Redirection(
                actionType,
                null,
                emptyArray<Any?>(),
                trackingData
            )
        )
    }

    fun onRefresh() {
        getCartItems()
    }

    /**
     * Sends both a cart screen event and an impression tagged with the Screen event type and the
     * Cart page type.
     */
    fun onScreenImpression() {
        trackCartScreenEvent("hp_cart_page_impression")
        AnalyticsTracker.trackImpression(
            ImpressionData(
                screenType = ResponseParser.EventType.Screen.value,
                cartPageSource = ResponseParser.PageType.Cart.value
            )
        )
    }

    /**
     * Alternate products and a pending ADD_PHONE_NUMBER location step are handled before any
     * request is made. The phone step returns early, so it is the only path that skips
     * trackProceedTap at the end.
     */
    fun onProceedToCheckout() {
        val alternateProducts = getInteractor().getAlternateProducts()
        if (!alternateProducts.isNullOrEmpty()) {
            getRedirectionEvent().m(
                RedirectionController.Redirection(
                    "CART_ERROR",
                    toJsonString(
                        buildJsonMap(
                            "intent_error_products" to getInteractor().getAlternateProducts(),
                            "intent_product_source_key" to "MODAL_CART",
                            "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                            "isOpeningCartPageError" to true
                        )
                    ),
                    arrayOf<Any?>("cart")
                )
            )
        } else {
            val actionType = getInteractor().getLocationCta()?.getActionData()?.getActionType()
            if (actionType == "ADD_PHONE_NUMBER") {
                val locationAction = getInteractor().getLocationCta()?.getActionData()
                val actionData = locationAction?.getActionData()
                val trackingData = locationAction?.getTrackingParams()
                getRedirectionEvent().m(
                    RedirectionController.Redirection(
                        actionType,
                        toJsonString(actionData),
                        emptyArray<Any?>(),
                        toJsonString(trackingData)
                    )
                )
                return
            }
            // Loading and the IN_PROGRESS status are set before the request. The checkout response
            // is then stored in the interactor before proceedToCheckout runs, because
            // proceedToCheckout reads it from there.
            loadingStateEvent.m(true)
            checkoutStatusEvent.m(HPCartCheckoutView.Status.IN_PROGRESS())
            viewModelScope.launch(coroutineContext) {
                val interactor = getInteractor()
                val url = NetworkConstants.Endpoints.getCheckoutUrl()
                val params = HashMap<String, Any>()
                val response: HPResponse<CheckoutItemsPOJO> = try {
                    val apiResponse = ApiServiceProvider.getApiService()
                        .get(url, params, HashMap<String, String>())
                    if (apiResponse.isSuccessful) {
                        val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                        val body: CheckoutItemsPOJO? = try {
                            HPNetworkUtil.getGson()
                                .fromJson<CheckoutItemsPOJO>(json, object : TypeToken<CheckoutItemsPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(
                            body = body,
                            error = null,
                            headers = headersToMap(apiResponse.headers())
                        )
                    } else {
                        val errorBody = apiResponse.errorBody()?.string()
                        val error = errorBody?.let {
                            // A malformed error body makes this fromJson throw inside the try, so
                            // it is reported as a network error for the checkout URL.
                            HPNetworkUtil.getGson().fromJson(it, HPError::class.java)
                        } ?: HPError()
                        error.errorCode = NetworkErrorMapper.getErrorCode(apiResponse.code())
                        error.requestType = url
                        error.errorCodeInt = apiResponse.code()
                        HPResponse(
                            body = null,
                            error = error,
                            headers = headersToMap(apiResponse.headers())
                        )
                    }
                } catch (e: Exception) {
                    HPResponse(
                        body = null,
                        error = NetworkErrorMapper.getNetworkError(url, e),
                        headers = null
                    )
                }
                interactor.setCheckoutResponse(response)
                loadingStateEvent.m(false)
                proceedToCheckout()
            }
        }
        trackProceedTap()
    }

    /**
     * Rebuilds the offers widget from an updated discount page and swaps it in at the position of
     * the first HPCartOffersWidgetConfig. For example, in [header, offers, item] the new widget
     * goes back to index 1. With no offers widget in the list, or a null result from the builder,
     * nothing changes.
     */
    fun updateCartDiscountPage(updatedDiscountPage: CartDiscountPage) {
        val bannerList = updatedDiscountPage.getBannerDataList()
        val activeBannerIndex = updatedDiscountPage.getActiveBannerIndex()
        val currentWidgetType = updatedDiscountPage.getType()
        val stripOfferBranding = updatedDiscountPage.getOfferTitle()
        val trailing = updatedDiscountPage.getOfferTitleSecondaryCta()
        val stripOfferBrandingMediaUrl = updatedDiscountPage.getOfferTitleMediaUrl()

        val cartDiscountPageConfig = getInteractor().buildCartOffersWidget(
            bannerList,
            currentWidgetType,
            activeBannerIndex,
            stripOfferBranding,
            stripOfferBrandingMediaUrl,
            trailing,
            this
        )
        val oldIndex = cartItems.indexOfFirst { it is HPCartOffersWidgetConfig }
        if (oldIndex != -1 && cartDiscountPageConfig != null) {
            cartItems.removeAt(oldIndex)
            cartItems.add(oldIndex, cartDiscountPageConfig)
            cartItemsLiveData.m(copyList(cartItems))
        }
    }

    /**
     * Same in-place swap for the first HpCartRailSamplingWidgetConfig, built from the updated
     * sampling page.
     */
    fun updateSamplingPage(updatedSamplingPage: CartDiscountPage) {
        val bannerList = updatedSamplingPage.getBannerDataList()
        val currentWidgetType = updatedSamplingPage.getType()
        val config = getInteractor().buildSamplingWidget(
            bannerList,
            currentWidgetType,
            updatedSamplingPage,
            this
        )
        val oldIndex = cartItems.indexOfFirst { it is HpCartRailSamplingWidgetConfig }
        if (oldIndex != -1 && config != null) {
            cartItems.removeAt(oldIndex)
            cartItems.add(oldIndex, config)
            cartItemsLiveData.m(copyList(cartItems))
        }
    }

    /**
     * Accepts a checkout result obtained elsewhere and continues exactly as if onProceedToCheckout
     * had fetched it.
     */
    fun onCheckoutResponse(checkoutOutput: HPResponse<CheckoutItemsPOJO>) {
        getInteractor().setCheckoutResponse(checkoutOutput)
        proceedToCheckout()
    }

    fun onCheckoutClickTracking() {
        trackCartScreenEvent("hp_cart_checkout_tap")
    }

    /**
     * Pushes a product changed elsewhere into the horizontal rails in cartItems. A rail entry
     * matches only when both its product id and its image path equal the updated product's. The
     * list itself is not handed to cartItemsLiveData; rails learn of the change through
     * horizontalProductObserver instead.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(coroutineContext) {
            val horizontalProductRails = cartItems.filterIsInstance<HPTelviDorWidgetConfig>()
            horizontalProductRails.forEach { config ->
                config.getProducts()?.let { products ->
                    val matchedProducts = products.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        .filter { productConfig ->
                            productConfig.getProduct()?.getProductId() == updatedProduct.getProductId() &&
                                    productConfig.getProduct()?.getImagePath() == updatedProduct.getImagePath()
                        }
                    matchedProducts.forEach { productConfig ->
                        productConfig.setProduct(updatedProduct)
                        // The state is rebuilt from the new product, while keeping whether the
                        // entry was showing progress.
                        productConfig.setState(
                            HPHorizontalProductWidgetConfig.buildState(
                                productConfig.getState() is HPAddToCartViewV2.State.PROGRESS,
                                productConfig
                            )
                        )
                    }
                }
                // Each rail's action is published, including rails with no matching product or no
                // product list.
                horizontalProductObserver.publish(config.getAction())
            }
        }
    }

    /**
     * Empties the cart with a DELETE carrying ClearCart and source CLEAR_CART_USER. The postback
     * params stored by the last cart fetch or update are added when present. Loading is switched
     * off at the end on both the success and the failure path.
     */
    fun clearCart() {
        loadingStateEvent.m(true)
        viewModelScope.launch(coroutineContext) {
            val endPoint = NetworkConstants.Endpoints.getCartUrl()

            val clearCartBody = hashMapOf<String, Any?>(
                "ClearCart" to true,
                "Source" to "CLEAR_CART_USER"
            )

            val params = hashMapOf<String, Any?>().apply {
                AppModeStore.getPostbackParams()?.let {
                    put("PostbackParams", it)
                }
            }

            val response: HPResponse<CartUpdatePOJO> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .delete(
                        endPoint,
                        params,
                        clearCartBody,
                        HashMap<String, String>()
                    )

                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                    val body: CartUpdatePOJO? = try {
                        HPNetworkUtil.getGson()
                            .fromJson<CartUpdatePOJO>(json, object : TypeToken<CartUpdatePOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(
                        body = body,
                        error = null,
                        headers = headersToMap(apiResponse.headers())
                    )
                } else {
                    val errorBody = apiResponse.errorBody()?.string()
                    val error = errorBody?.let {
                        HPNetworkUtil.getGson().fromJson(it, HPError::class.java)
                    } ?: HPError()
                    error.errorCode = NetworkErrorMapper.getErrorCode(apiResponse.code())
                    error.requestType = endPoint
                    error.errorCodeInt = apiResponse.code()

                    HPResponse(
                        body = null,
                        error = error,
                        headers = headersToMap(apiResponse.headers())
                    )
                }
            } catch (e: Exception) {
                HPResponse(
                    body = null,
                    error = NetworkErrorMapper.getNetworkError(endPoint, e),
                    headers = null
                )
            }

            // A null body, whether from an HTTP error, a network error or a 2xx body that failed
            // to parse, is treated as failure. In the parse case the error event receives a null
            // error.
            if (response.body != null) {
                cartItems.clear()
                cartItemsLiveData.m(copyList(cartItems))
                checkoutStatusEvent.m(null)
                val discount = response.body!!.getData()?.getCartDiscount()
                getDiscountMessageEvent().m(discount?.getDiscountMessage())
                getDiscountDetailsEvent().m(discount?.getDiscountDetails())
                AppModeStore.setPostbackParams(discount?.getPostbackParams())
                val samplingDiscount = response.body!!.getData()?.getSamplingDiscount()
                getSamplingDiscountMessageEvent().m(samplingDiscount?.getDiscountMessage())
                getSamplingDiscountDetailsEvent().m(samplingDiscount?.getDiscountDetails())
                // The count is reset only when the current app mode equals the recorded cart mode,
                // as in updateCartWidgets. refreshCart then starts a full reload, so the emptied
                // list is replaced by what the server now returns.
                if (getInteractor().getCartMode() == AppModeStore.getAppMode()) {
                    UserSession.getSignedInUser()?.setCartProductsCount(0)
                    getCartCountEvent().m(0)
                }
                getCartLoadingEvent().m(null)
                refreshCart()
                response.body!!.getData()?.getMessage()?.let {
                    getToastEvent().m(HPToastPOJO(it))
                }
                trackEmptyCartConfirmTap()
            } else {
                getErrorEvent().m(response.error)
            }
            loadingStateEvent.m(false)
        }
    }

    /**
     * Same entry as onRefresh; every call starts a new getCartItems load.
     */
    fun refreshCart() {
        getCartItems()
    }

    private val cartItemsLiveData = MutableLiveData<List<HPWidgetConfig>?>()
    private val cartEmptyEvent = SingleLiveEvent<Boolean?>()
    private val cartCtaEvent = SingleLiveEvent<CTA?>()
    private val loadingStateEvent = SingleLiveEvent<Boolean?>()
    private val cartErrorTextEvent = SingleLiveEvent<String?>()
    private val checkoutStatusEvent = SingleLiveEvent<HPCartCheckoutView.Status?>()
    private val popupEvent = SingleLiveEvent<PopupResponse?>()
    private val pageRefreshEvent = SingleLiveEvent<Boolean?>()
    private val deliveryChargeEvent = SingleLiveEvent<DeliveryChargeInfo?>()
    private val nudgeEvent = SingleLiveEvent<HPNudgeView.NudgeInfo?>()
    private val headingEvent = SingleLiveEvent<String?>()
    private val siteWideMessageEvent =
        SingleLiveEvent<HPSiteWideMessageView.HPSiteWideMessageInfo?>()
    private val trialNudgeEvent = SingleLiveEvent<Boolean?>()

    private val horizontalProductObserver = HorizontalProductObserver()
    private val horizontalSamplingObserver = HorizontalSamplingProductObserver()

    /**
     * The repository and interactor are both bound to viewModelScope and set here, before any
     * handler can call getRepository or getInteractor.
     */
    init {
        setRepository(BaseHPRepository(viewModelScope))
        setInteractor(HPCartInteractor(viewModelScope))
    }

    /**
     * Maps a product id to its latest quantity-change job. Entries are overwritten, never removed,
     * and cancelling a job that has already finished has no effect.
     */
    private val addToCartJobs = mutableMapOf<Int, Job?>()

    /**
     * Removes every observer registered through the two observer-request actions in
     * onActionDispatch.
     */
    fun onDestroyObservers() {
        horizontalProductObserver.deleteObservers()
        horizontalSamplingObserver.deleteObservers()
    }
}
