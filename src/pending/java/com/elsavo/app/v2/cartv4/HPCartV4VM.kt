/*
 * Runs the cart screen. It loads cart details, cart location, payment options and recent buys
 * through HPCartV4Repository, builds a page state from them with HPCartV4Interactor, and hands the
 * results to its LiveData and SingleLiveEvent fields through m. One mutable list, widgetConfigs,
 * holds the shown widgets. Loads, quantity changes, category toggles and nudge dismissals all
 * change that list in place and then pass it to widgetConfigsLiveData, while pageStateHolder keeps
 * the state of the latest render. Widget taps arrive as action strings in handleWidgetAction and
 * fan out to the add-to-cart, offer, popup and redirection handlers. Checkout runs
 * handleCheckoutClick, then the checkout-items fetch, then proceedToCheckout, which needs both the
 * checkout response and the payment options that only a full page load fetches.
 */
package com.elsavo.app.v2.cartv4

import android.app.Application
import android.os.Bundle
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
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.jsonObjectOf
import com.elsavo.app.hpuikit.utilities.paramsOf
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDetailsPOJO
import com.elsavo.app.v2.beans.CartDetailsResponse
import com.elsavo.app.v2.beans.CartLocationResponse
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.EmptyCartState
import com.elsavo.app.v2.beans.ZaltaVanOptionsPOJO
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupHelper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.AppUtils
import com.elsavo.app.v2.utilities.CartModeStore
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.getOutletId
import com.elsavo.app.v2.utilities.shallowCopy
import com.elsavo.app.v2.utilities.toHeaderMap
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2TalreTixConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryinfo.GarreLiaInfoWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HorizontalSamplingProductObserver
import com.elsavo.network.HPApiClient
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import com.zomato.ui.atomiclib.data.tooltip.ToolTipData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The repository and interactor are created in init and read back through getRepository and
 * getInteractor by nearly every method below, so both must be set before any cart work runs.
 */
class HPCartV4VM(app: Application) :
    BaseHPVM<HPCartV4Repository, HPCartV4Interactor>(app) {

    /**
     * Set only by restoreScreenSource from the bundle's "actionSource" string. It stays null when
     * the bundle or that key is missing.
     */
    var actionSource: String? = null
        private set
    /**
     * The state from the most recent buildCartPageState call. updateCartPage replaces it on each
     * render. The checkout, tooltip, error-product, trial-offer and payment-detail paths all read
     * it, so they act on the latest render and not on any pending request.
     */
    private var pageStateHolder = HPCartV4Interactor.CartPageStateHolder()
    /**
     * The one widget list behind the page. It is cleared and refilled but never reassigned, so the
     * same object is passed to buildCartPageState, the interactor lookups and the add-to-cart
     * handlers. Each change is followed by handing widgetConfigs.shallowCopy() to
     * widgetConfigsLiveData.
     */
    private val widgetConfigs = mutableListOf<HPWidgetConfig>()
    /**
     * The running load from getCartPageData. A new load cancels it first, so two loads do not both
     * keep going past their next suspension point.
     */
    private var cartFetchJob: Job? = null
    /**
     * The delayed topNudge removal from handleTopNudgeDismiss. changeCartView cancels it before it
     * empties the list.
     */
    private var topNudgeJob: Job? = null
    var pageStateEvent = SingleLiveEvent<HPCartV4Interactor.CartHeaderState>()
        private set
    var bottomSectionStateEvent = SingleLiveEvent<HPCartV4Interactor.CartPageBottomSectionStateHolder>()
        private set
    val cartLoadingEvent = SingleLiveEvent<Boolean>()
    val emptyCartStateEvent = SingleLiveEvent<EmptyCartState>()
    val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val checkoutStatusEvent = SingleLiveEvent<HPCartCheckoutView.Status>()
    val progressEvent = SingleLiveEvent<Boolean>()
    val emptyCartPopupEvent = SingleLiveEvent<PopupResponse>()
    val trialOffersEvent = SingleLiveEvent<Boolean>()
    private val horizontalProductObserver = HorizontalProductObserver()
    val cartPageOpenedEvent = SingleLiveEvent<Boolean>()
    private val application = app
    /**
     * Pending requests keyed by product id. handleAddToCartClick and handleHorizontalAddToCart
     * both use this map, so a new request for an id from either handler cancels the pending one
     * for that id from the other.
     */
    private val addToCartJobs = mutableMapOf<Int, Job>()
    private val horizontalSamplingProductObserver = HorizontalSamplingProductObserver()
    /**
     * A separate map for sampling banners, so a sampling add never cancels a cart-item or rail
     * request for the same product id, and those never cancel it.
     */
    private val samplingAddToCartJobs = mutableMapOf<Int, Job>()
    private val pendingJobs = mutableMapOf<Int, Job>()
    val tooltipEvent = SingleLiveEvent<ToolTipData>()

    init {
        setRepository(HPCartV4Repository(viewModelScope))
        setInteractor(HPCartV4Interactor(viewModelScope))
    }

    /**
     * Restores the base screen source first and then reads actionSource. A null bundle gives a
     * null actionSource.
     */
    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)

        actionSource = bundle?.getString("actionSource")
    }

    /**
     * Decides the checkout bar state from pageStateHolder.widgets, not from widgetConfigs.
     * hasAnyConfig is true when widgets is null or non-empty. For example, null widgets still get
     * a computed status, while an empty list clears both the status and the tooltip with null.
     */
    private fun updateCheckoutStatus(isResuming: Boolean) {
        val hasAnyConfig = pageStateHolder.widgets?.isEmpty() != true

        if (hasAnyConfig) {
            checkoutStatusEvent.m(
                getInteractor().getCheckoutStatus(
                    false,
                    widgetConfigs,
                    pageStateHolder.bottomSectionState?.cartSummary
                )
            )
            // The double negation means this runs only when isResuming is true. updateCartPage
            // passes its showTooltip here, and only getCartPageData sets that, to its pageLoading.
            // So only full loads with printHardInvoice enabled in the fetched config pass the
            // stored tooltip.
            if (!isResuming.not()) {
                val invoiceConfig = GetConfigTask.getConfig()?.printHardInvoice
                if (invoiceConfig?.isEnabled == true) {
                    tooltipEvent.m(pageStateHolder.tooltipData)
                }
            }
        } else {
            checkoutStatusEvent.m(null)
            tooltipEvent.m(null)
        }
    }

    /**
     * The interactor's empty-cart state goes out only when widgets is a non-null empty list. A
     * null widgets and a non-empty list both send null.
     */
    private fun updateEmptyCartState() {
        val isEmptyCart = pageStateHolder.widgets?.isEmpty() == true

        emptyCartStateEvent.m(
            if (isEmptyCart) {
                getInteractor().getEmptyCartState()
            } else null
        )
    }

    /**
     * Stores the empty-cart state and popup of this response in the interactor, null when the
     * response or its cartPage is missing. It is called only from getCartPageData, just before
     * updateCartPage renders the same response.
     */
    private fun updateInteractorState(response: CartDetailsResponse?) {
        getInteractor().setEmptyCartState(response?.cartPage?.emptyCartState)
        getInteractor().setCartPopup(response?.cartPage?.popup)
    }

    /**
     * Renders a cart response. It rebuilds pageStateHolder, refills widgetConfigs, then hands out
     * the header, bottom section, cart count, empty-cart state and checkout status in that order.
     * keepWidgets false first empties and publishes the list, so the builder gets an empty list.
     * With keepWidgets true the builder gets the current configs. source and showTooltip are
     * passed only from getCartPageData.
     */
    private fun updateCartPage(
        response: CartDetailsResponse?,
        keepWidgets: Boolean = false,
        location: CartLocationResponse? = null,
        source: String? = null,
        showTooltip: Boolean = false
    ) {
        // A reload whose source is "CHECKBOX" keeps the interactor's checkbox flag. Any other
        // source resets the flag from the response, and it becomes unchecked when the response has
        // no checkbox.
        if (source != "CHECKBOX") {
            getInteractor().setCheckboxChecked(
                response?.cartPage?.checkoutContainer?.checkbox?.isChecked ?: false
            )
        }
        // Clearing happens only when widgets are not to be kept and some exist. The empty list is
        // published before the build, so old widgets are gone from the LiveData while the new
        // state is built.
        if (!keepWidgets && widgetConfigs.isNotEmpty()) {
            widgetConfigs.clear()
            widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
        }
        // The builder receives the response, the location, the current list, the cart page name
        // and this ViewModel. It returns the header, bottom section, widgets, tooltip and error
        // products that the rest of this class reads.
        pageStateHolder = getInteractor().buildCartPageState(
            response,
            location,
            widgetConfigs,
            AppUtils.PageName.Cart.value,
            this
        )
        // The builder's widgets replace the list contents. A null widgets leaves the list empty,
        // yet updateCheckoutStatus still computes a status in that case because it checks
        // pageStateHolder.widgets.
        widgetConfigs.clear()
        pageStateHolder.widgets?.let { widgetConfigs.addAll(it) }
        widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
        pageStateEvent.m(pageStateHolder.headerState)
        bottomSectionStateEvent.m(pageStateHolder.bottomSectionState)
        // The signed-in user's cartCount follows itemCount and becomes null for a null response.
        // With no signed-in user the assignment is skipped, but the cart-count event is still
        // given the count.
        UserSession.getSignedInUser()?.cartCount = response?.itemCount
        getCartCountEvent().m(response?.itemCount)
        updateEmptyCartState()
        updateCheckoutStatus(showTooltip)
    }

    /**
     * Only the two cart-changing endpoints are handled. The page is rendered again from the
     * repository's cached details and location with keepWidgets true, so a failed popup or plan
     * addition leaves the last stored cart on screen. Other endpoint names are ignored here.
     */
    override fun endPointFailure(error: HPError?, api: String) {
        if (api == "CART_POP_UP" || api == "PLAN_ADDITION_FROM_CART") {
            updateCartPage(getRepository().getCartDetails(), true, getRepository().getCartLocation())
        }
    }

    /**
     * Routes endpoint responses by name, and names not listed go to the base class. The
     * cart-returning branches store the parsed response in the repository before rendering, so
     * later renders from the cache (endPointFailure and the add-to-cart paths) start from it.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        when (api) {
            "CART_POP_UP", "PLAN_ADDITION_FROM_CART" -> {
                // JSON that fails to parse gives a null pojo. The resulting null response is still
                // stored with setCartDetails and passed to updateCartPage.
                val json = successObj.toJsonString()
                val pojo: CartDetailsPOJO? = if (json != null) {
                    try {
                        GsonProvider.getGson().fromJson(json, object : TypeToken<CartDetailsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
                val response = pojo?.response
                getRepository().setCartDetails(response)
                updateCartPage(response, true, getRepository().getCartLocation())
                // This popup is read from expressCartPage or standardCartPage according to the app
                // mode, not from the cartPage.popup that updateInteractorState stores.
                showCartPopupFromResponse(response)
            }

            "STANDARD_TO_EXPRESS_MOVE" -> {
                val json = successObj.toJsonString()
                val pojo: ResponseActionPOJO? = if (json != null) {
                    try {
                        GsonProvider.getGson().fromJson(json, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
                // Only the nested data.action is used, and it goes through
                // handlePopupCallbackEvents as if a popup button had sent it. A DELETE_CART or
                // CART action here therefore clears or reloads the cart.
                val response = pojo?.data?.action
                if (response != null) {
                    handlePopupCallbackEvents(response)
                }
            }

            "SEE_DETAILS_ENDPOINT" -> {
                val json = successObj.toJsonString()
                val pojo: CartDetailsPOJO? = if (json != null) {
                    try {
                        GsonProvider.getGson().fromJson(json, object : TypeToken<CartDetailsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
                val response = pojo?.response
                getRepository().setCartDetails(response)
                updateCartPage(response, true, getRepository().getCartLocation())
                // The response's own action, if any, is opened as a redirection only after the
                // render.
                response?.action?.also { cta ->
                    openCtaAction(cta)
                }
            }

            else -> super.endPointSuccess(successObj, api)
        }
    }

    /**
     * Stores the instrument, which may be null, and then gives the selection event null as its
     * payload.
     */
    fun onPaymentInstrumentSelected(instrument: PaymentInstrument?) {
        getInteractor().setSelectedPaymentInstrument(instrument)
        getPaymentInstrumentSelectedEvent().m(null)
    }

    /**
     * Full cart load. pageLoading shows shimmer, fetches payment options, and lets updateCartPage
     * show the invoice tooltip and the error popup. fetchRecentBuys adds a recent-buys call,
     * loadWidgetsWithDefaultData becomes keepWidgets, and ordersListUnit becomes the source, where
     * "CHECKBOX" keeps the checkbox flag. For example, changeCartView calls this with false: no
     * shimmer, no payment-options fetch, but recent buys are fetched.
     */
    fun getCartPageData(
        pageLoading: Boolean = true,
        fetchRecentBuys: Boolean = true,
        loadWidgetsWithDefaultData: Boolean = false,
        ordersListUnit: String? = null
    ) {
        // The pincode check runs apart from the load and may send its own redirect before the load
        // starts.
        checkPincode()
        cartFetchJob?.cancel()
        cartFetchJob = viewModelScope.launch(coroutineContext) {
            // The interactor's mode is copied from CartModeStore only on the first load. Later
            // loads keep it even if the store changes, and the "CART" popup branch compares the
            // two.
            if (!getInteractor().isSelectedModeInitialised()) {
                getInteractor().setSelectedMode(
                    CartModeStore.getCartMode()
                )
                getInteractor().setSelectedModeInitialised(true)
            }
            // Shimmer placeholders replace the list. They stay on screen until updateCartPage
            // swaps them out, or until an error stops the load.
            if (pageLoading) {
                val shimmerWidgets = getInteractor().getShimmerWidgets()
                widgetConfigs.clear()
                widgetConfigs.addAll(shimmerWidgets)
                widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
            }
            val deferredCalls = arrayListOf<Deferred<Unit>?>()
            // Payment options are fetched inline and complete before the cart calls start. An HTTP
            // failure, an exception or an unparseable body all leave data null, so
            // setPaymentOptions gets null and proceedToCheckout later takes its error branch.
            if (pageLoading) {
                val interactor = getInteractor()
                getRepository()
                val url = NetworkConstants.Urls.getPaymentOptionsUrl()
                // Precondition: getOutletId() is non-null. Otherwise !! throws
                // NullPointerException inside this coroutine before the cart calls run.
                val params = hashMapOf<String, Any>("outletId" to getOutletId()!!)
                val errorMapper = NetworkErrorMapper
                val response: HPResponse<ZaltaVanOptionsPOJO> = try {
                    val result = HPApiClient.getApiService().get(url, params, HashMap<String, String>())
                    if (result.isSuccessful) {
                        val gson = HPNetworkUtil.getGson()
                        val json = gson.toJson(result.body())
                        val body: ZaltaVanOptionsPOJO? = try {
                            gson.fromJson(json, object : TypeToken<ZaltaVanOptionsPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(body, null, result.headers().toHeaderMap())
                    } else {
                        // On HTTP failure the error body, if any, is parsed into HPError, or an
                        // empty HPError is used. Its error, url and statusCode are then set from
                        // the response code. For example, a 500 with no body gives an HPError
                        // carrying errorMapper.getError(500) and statusCode 500.
                        val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                        val hpError = (if (errorJson != null) {
                            HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                        } else null) ?: HPError()
                        hpError.error = errorMapper.getError(result.code())
                        hpError.url = url
                        hpError.statusCode = result.code()
                        HPResponse(null, hpError, result.headers().toHeaderMap())
                    }
                } catch (e: Exception) {
                    // A network or parsing exception becomes an error response that has no
                    // headers.
                    HPResponse(null, errorMapper.getExceptionError(url, e), null)
                }
                interactor.setPaymentOptions(response.data?.paymentOptions)
                // The loaded event is given null whether or not options were found.
                getPaymentOptionsLoadedEvent().m(null)
            }

            // Both fetches start with async before either is awaited, so they can overlap. Each
            // result lands in its local pair once its call returns.
            var cartDetails: Pair<CartDetailsResponse?, HPError?>? = null
            deferredCalls.add(async { cartDetails = getRepository().fetchCartDetails() })
            var cartLocation: Pair<CartLocationResponse?, HPError?>? = null
            deferredCalls.add(async { cartLocation = getRepository().fetchCartLocation() })
            for (deferred in deferredCalls) {
                deferred?.await()
            }

            // When handleErrorState reports a stop, the load ends before any render. Shimmer or
            // the earlier widgets stay in the list, and recent buys and tracking are skipped.
            if (handleErrorState(cartDetails, cartLocation)) {
                return@launch
            }
            updateInteractorState(cartDetails?.first)
            updateCartPage(
                cartDetails?.first,
                loadWidgetsWithDefaultData,
                cartLocation?.first,
                ordersListUnit,
                pageLoading
            )
            // The error modal or cart popup comes only on full loads, and only after the render,
            // so errorProducts and widgetConfigs already reflect this response.
            if (pageLoading) {
                handleCartErrorPopup(cartDetails?.first?.popup)
            }

            // Recent buys are fetched after the first render, so the cart is shown without waiting
            // for them.
            if (fetchRecentBuys) {
                val recentBuysResponse = getRepository().fetchRecentBuys()
                getInteractor().setRecentBuys(
                    recentBuysResponse.first?.railsResponse?.rails
                )
            }
            // A second render with keepWidgets true runs whenever the interactor has recent buys.
            // That includes ones stored by an earlier load when fetchRecentBuys is false. This
            // render leaves showTooltip at false.
            if (!getInteractor().getRecentBuys().isNullOrEmpty()) {
                updateCartPage(cartDetails?.first, true, cartLocation?.first, ordersListUnit)
            }
            // Tracking runs only on loads that passed handleErrorState.
            trackCartPageEvent(cartDetails?.first?.itemCount)
        }
    }

    /**
     * getCartPageData with its defaults: shimmer, payment options and recent buys. Unlike
     * refreshCartPage it keeps the repository session and cache and sends no cartPageOpenedEvent.
     */
    fun refreshCart() {
        getCartPageData(true)
    }

    fun handleCtaAction(action: CTAAction) {
        openCtaAction(action)
    }

    /**
     * Sends a widget action string to its handler, and the payload type is fixed per action.
     * "action_add_item_to_cart_v2" and "action_category_click_v2" use as, so any other type, or
     * null, throws ClassCastException or NullPointerException. The others use as? and pass null on
     * a mismatch. The two observable actions take a lambda with receiver and call it on this
     * ViewModel's observer. Unknown actions do nothing.
     */
    override fun <T : Any> handleWidgetAction(
        action: String,
        t: T?
    ) {
        when (action) {
            "ACTION_CUSTOMISE_ITEM_CLICK" -> {
                handleCustomiseItemClick(t as? CTAAction)
            }

            "ACTION_HORIZONTAL_CLICK" -> {
                openProductDetails(t as? HPHorizontalProductWidgetConfig)
            }

            "action_add_item_to_cart_v2" -> {
                handleAddToCartClick(t as HPCartV2ItemWidgetConfig)
            }

            "WIDGET_BODY_CLICK" -> {
                openCtaAction(t as? CTAAction)
            }

            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                handleHorizontalAddToCart(t as? HPHorizontalProductWidgetConfig, widgetConfigs)
            }

            "action_cart_track_add_to_cart" -> {
                trackCartAddToCart(t as? HPStepperView.AddingToCartStatus)
            }

            "ACTION_TOP_NUDGE_DISMISS" -> {
                handleTopNudgeDismiss(t as? GarreLiaInfoWidgetConfig)
            }

            "action_category_click_v2" -> {
                toggleTalreTix(t as HPCartV2TalreTixConfig)
            }

            "action_on_offer_click" -> {
                handleCartOffer(t as? CTA)
            }

            "ACTION_BINARY_ADD_TO_CART" -> {
                handleBinaryAddToCart(t as? HpProductCard1WidgetConfig)
            }

            "action_on_add_to_cart_click" -> {
                handleSamplingAddToCart(t as? HpSamplingWidgetConfig, widgetConfigs)
            }

            "action_cart_offer_text_clicked" -> {
                handleCartOffer(t as? CTA)
            }

            "ACTION_SUB_2_CLICK" -> {
                openCtaAction(t as? CTAAction)
            }

            "ACTION_HEADING_CLICK" -> {
                handleHeadingClick(t as? CTA)
            }

            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                (t as? HorizontalProductObserver.() -> Unit)?.invoke(
                    horizontalProductObserver
                )
            }

            "ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE" -> {
                (t as? HorizontalSamplingProductObserver.() -> Unit)?.invoke(
                    horizontalSamplingProductObserver
                )
            }

            "BODY_CLICK" -> {
                openCtaAction(t as? CTAAction)
            }

            "action_on_offers_cta_click" -> {
                openCtaAction(t as? CTAAction)
            }
        }
    }

    /**
     * The new flag is the inverse of the tapped config's flag. It is applied to the first
     * HPCartV2TalreTixConfig in the list with the same categoryId. For example, a tapped collapsed
     * category sets isExpanded true on that entry. The list is published again even when no entry
     * matches.
     */
    private fun toggleTalreTix(config: HPCartV2TalreTixConfig) {
        val isExpanded = !config.isExpanded
        for (widget in widgetConfigs) {
            if (widget !is HPCartV2TalreTixConfig) {
                continue
            }
            if (widget.categoryId == config.categoryId) {
                widget.isExpanded = isExpanded
                break
            }
        }
        widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
    }

    /**
     * Conversion runs in a new coroutine. A null response, or a popup that PopupHelper.toPopupInfo
     * turns into null, shows nothing.
     */
    private fun showCartPopup(response: PopupResponse?) {
        viewModelScope.launch(coroutineContext) {
            response?.let { PopupHelper.toPopupInfo(it) }?.let {
                getPopupEvent().m(it)
            }
        }
    }

    /**
     * Redirects only when the product has a detailsUrl. The params JSON carries ProductId and
     * Source, and the args carry "cart" and the URL. The tap is tracked with -1 when the product
     * id is null.
     */
    private fun openProductDetails(config: HPHorizontalProductWidgetConfig?) {
        if (config == null) {
            return
        }
        if (config.product?.detailsUrl != null) {
            val params = paramsOf(
                "ProductId" to config.product?.id,
                "Source" to config.source
            ).toJsonString()
            getRedirectionEvent().m(
                RedirectionController.RedirectionInfo(
                    "PRODUCT_DETAILS",
                    params,
                    arrayOf<Any?>("cart", config.product?.detailsUrl)
                )
            )
            trackProductTap(config.product?.id ?: -1)
        }
    }

    /**
     * Logged with the product id and the fixed source "cart" through logEvent.
     */
    private fun trackProductTap(productId: Int) {
        trackEvent("hp_product_tap", hashMapOf<String, Any>("product_id" to productId, "source" to "cart"))
    }

    /**
     * Logs only when AppUtils maps the stepper status to an event name, always with source CART.
     */
    private fun trackCartAddToCart(status: HPStepperView.AddingToCartStatus?) {
        val eventName = AppUtils.getStepperEventName(status)
        if (eventName != null) {
            trackEvent(eventName, hashMapOf<String, Any>().apply {
                put("source", "CART")
            })
        }
    }

    /**
     * Handles a stepper change on a cart item. It debounces per product, sends addToCart or
     * updateCart, and then either renders the returned cart, rolls the stepper back, or applies
     * the server's suggestion. A missing product or id returns before any job starts.
     */
    private fun handleAddToCartClick(config: HPCartV2ItemWidgetConfig) {
        val product = config.product ?: return
        val productId = product.id ?: return
        // The cancel plus the 500 ms delay below mean that taps on one product less than 500 ms
        // apart send only the last request, because the earlier job is cancelled while it waits.
        addToCartJobs[productId]?.cancel()
        addToCartJobs[productId] = viewModelScope.launch(coroutineContext) {
            // The product is looked up in the current list inside the job, so a product that left
            // the list in the meantime ends the job without a request.
            val currentProduct = getInteractor().findProduct(product.id, widgetConfigs) ?: return@launch
            val stepperState = getInteractor().getStepperState(currentProduct.id!!, widgetConfigs)
            // When the tapped config's stepperState equals what getStepperState reports for this
            // product in the list, the job ends without a request or a status change.
            if (config.stepperState == stepperState) {
                return@launch
            }
            // Both quantities come from the product captured at tap time, and !! throws if either
            // is null.
            val previousQuantity = product.quantity?.value!!
            val quantity = product.cartQuantity!!
            // The status is computed with true while the request is pending. Each path after the
            // request computes it again with false, either directly or through updateCartPage.
            checkoutStatusEvent.m(
                getInteractor().getCheckoutStatus(
                    true,
                    widgetConfigs,
                    pageStateHolder.bottomSectionState?.cartSummary
                )
            )
            delay(500L)

            // A previous quantity below 1 goes through addToCart. Otherwise the cart quantity is
            // sent to updateCart as the new quantity.
            val response = if (previousQuantity < 1) {
                getRepository().addToCart(
                    config.product?.id!!,
                    "CART",
                    true,
                    widgetSource = config.source,
                    listingId = config.product?.listingId,
                    checkoutParams = getInteractor().getCheckoutParams(),
                    isExpressDelivery = getInteractor().isExpressDelivery()
                )
            } else {
                getRepository().updateCart(
                    config.product?.cartQuantity!!,
                    config.product?.id!!,
                    "CART",
                    true,
                    widgetSource = config.source,
                    meta = config.product?.meta,
                    listingId = config.product?.listingId,
                    checkoutParams = getInteractor().getCheckoutParams(),
                    isExpressDelivery = getInteractor().isExpressDelivery()
                )
            }

            val updatedCart = response.data?.response
            // A null cart means failure. The error data is parsed for a suggestion, and the
            // outcome depends on whether that suggestion carries a message or an action type.
            if (updatedCart == null) {
                val errorData = getInteractor().parseCartUpdateError(response.error?.error?.data)
                val suggestion = errorData?.suggestion
                // With no message and no action type, the add-to-cart error is shown and the
                // stepper is reset to the product's previous quantity with minimum 0. The entry is
                // updated in the list and the original product is handed to the updated-product
                // event.
                if (suggestion?.message.isNullOrBlank() && suggestion?.action?.type == null) {
                    getAddToCartErrorEvent().m(response.error)
                    val resetState = HPStepperView.StepperState.Count(
                        config.product?.quantity?.value,
                        minQuantity = 0
                    )
                    getInteractor().updateProductState(
                        currentProduct.id,
                        config.product,
                        resetState,
                        config.position,
                        widgetConfigs
                    )
                    widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
                    getUpdatedProductEvent().m(config.product)
                    checkoutStatusEvent.m(
                        getInteractor().getCheckoutStatus(
                            false,
                            widgetConfigs,
                            pageStateHolder.bottomSectionState?.cartSummary
                        )
                    )
                    return@launch
                }

                // With a suggestion, the pending state is cleared and the stepper is set from the
                // suggested product's maxQuantity.
                config.pendingState = null
                val maxQuantity = suggestion?.product?.maxQuantity ?: 0
                // Example: maxQuantity 3 and requested 5 give allowed 3, so Count(3, 3, 0).
                // maxQuantity null gives allowed min(0, 5) = 0 with limit 999, so AddButton.
                // maxQuantity 0 gives allowed 0 with limit 0, so OutOfStock(0).
                val allowedQuantity = Math.min(maxQuantity, quantity)
                val maxLimit = suggestion?.product?.maxQuantity ?: 999
                val newState = if (allowedQuantity > 0) {
                    HPStepperView.StepperState.Count(allowedQuantity, maxLimit, 0)
                } else if (maxLimit > 0) {
                    HPStepperView.StepperState.AddButton
                } else {
                    HPStepperView.StepperState.OutOfStock(allowedQuantity)
                }
                // The suggested product, not the tapped one, becomes the product of the list entry
                // at config.position.
                getInteractor().updateProductState(
                    currentProduct.id,
                    suggestion?.product,
                    newState,
                    config.position,
                    widgetConfigs
                )
                widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
                checkoutStatusEvent.m(
                    getInteractor().getCheckoutStatus(
                        false,
                        widgetConfigs,
                        pageStateHolder.bottomSectionState?.cartSummary
                    )
                )
                delay(100L)

                // A suggestion's action type takes precedence over its message. A message alone
                // opens the CART_ERROR modal after another 100 ms.
                getUpdatedProductEvent().m(suggestion?.product)
                if (suggestion?.action?.type != null) {
                    performCtaAction(suggestion.action)
                    return@launch
                }
                if (suggestion?.message.isNullOrBlank()) {
                    return@launch
                }
                delay(100L)

                // The modal gets the single suggestion as its error-product list, with the same
                // modal and alternate-rail keys as the page-level error path.
                val params = paramsOf(
                    "intent_error_products" to listOf(suggestion),
                    "intent_product_source_key" to "MODAL_CART",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
                ).toJsonString()
                getRedirectionEvent().m(
                    RedirectionController.RedirectionInfo("CART_ERROR", params, arrayOf<Any?>("cart"))
                )
            } else {
                // On success the returned cart is cached and rendered. Cart and extra discount
                // texts are then read from its widget sections, and the cart discount info is also
                // stored in CartModeStore.
                getRepository().setCartDetails(updatedCart)
                updateCartPage(updatedCart, true, getRepository().getCartLocation())
                val sections = getInteractor().getWidgetSections(updatedCart)
                val cartDiscount = getInteractor().getCartDiscount(sections)
                val extraDiscount = getInteractor().getExtraDiscount(sections)
                CartModeStore.setDiscountInfo(cartDiscount?.info)
                getCartDiscountTitleEvent().m(cartDiscount?.title)
                getCartDiscountSubtitleEvent().m(cartDiscount?.subtitle)
                getExtraDiscountTitleEvent().m(extraDiscount?.title)
                getExtraDiscountSubtitleEvent().m(extraDiscount?.subtitle)
                // The updated-product event and the optional toast follow 300 ms after the render.
                delay(300L)

                getUpdatedProductEvent().m(updatedCart.product)
                val message = updatedCart.message
                if (message != null) {
                    getToastEvent().m(HPToastPOJO(message))
                }
            }
        }
    }

    /**
     * Shows the pending checkout status with true and passes the card's action to handleCtaAction.
     * Nothing here computes the status again with false, so it changes only on a later render or
     * status call.
     */
    private fun handleBinaryAddToCart(config: HpProductCard1WidgetConfig?) {
        val action = config?.data?.action ?: return
        checkoutStatusEvent.m(
            getInteractor().getCheckoutStatus(
                true,
                widgetConfigs,
                pageStateHolder.bottomSectionState?.cartSummary
            )
        )
        handleCtaAction(action)
    }

    /**
     * Every tracking helper below ends here or in the base class's trackPageEvent or
     * trackScreenEvent.
     */
    private fun trackEvent(eventName: String, eventMap: Map<String, Any>? = null) {
        logEvent(eventName, eventMap)
    }

    /**
     * OFFER_DETAILS_BOTTOM_SHEET fetches a popup from the base URL plus the "Endpoint" string in
     * the action data, with progress shown around the call. A failure shows the error's toast if
     * present, and a success shows the converted popup. Any other type becomes a plain
     * redirection. A null cta, action or type does nothing.
     */
    private fun handleCartOffer(cta: CTA?) {
        val actionType = cta?.action?.type ?: return
        if (actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
            val endpointJson = HPNetworkUtil.getGson()
                .fromJson(cta.action?.data.toJsonString(), JsonObject::class.java)
            val endpoint = endpointJson?.get("Endpoint")?.asString
            viewModelScope.launch(coroutineContext) {
                progressEvent.m(true)
                getRepository()
                val url = NetworkConstants.Urls.getBaseUrl() + endpoint
                val params = HashMap<String, Any>()
                val errorMapper = NetworkErrorMapper
                val response: HPResponse<PopupPOJO> = try {
                    val result = HPApiClient.getApiService().get(url, params, HashMap<String, String>())
                    if (result.isSuccessful) {
                        val gson = HPNetworkUtil.getGson()
                        val json = gson.toJson(result.body())
                        val body: PopupPOJO? = try {
                            gson.fromJson(json, object : TypeToken<PopupPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(body, null, result.headers().toHeaderMap())
                    } else {
                        val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                        val hpError = (if (errorJson != null) {
                            HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                        } else null) ?: HPError()
                        hpError.error = errorMapper.getError(result.code())
                        hpError.url = url
                        hpError.statusCode = result.code()
                        HPResponse(null, hpError, result.headers().toHeaderMap())
                    }
                } catch (e: Exception) {
                    HPResponse(null, errorMapper.getExceptionError(url, e), null)
                }
                // Progress is cleared before the result is checked, so both outcomes hide it.
                progressEvent.m(false)
                if (!response.isSuccess) {
                    response.error?.error?.toast?.let {
                        getToastEvent().m(it)
                    }
                    return@launch
                }
                response.data?.popup?.let { popup ->
                    PopupHelper.toPopupInfo(popup)?.let {
                        getPopupEvent().m(it)
                    }
                }
            }
        } else {
            getRedirectionEvent().m(
                RedirectionController.RedirectionInfo(
                    cta.action?.type,
                    cta.action?.data.toJsonString(),
                    emptyArray(),
                    cta.action?.customData.toJsonString()
                )
            )
        }
    }

    /**
     * The same flow as handleCartOffer for the heading action, written out separately, so a change
     * to one does not reach the other.
     */
    private fun handleHeadingClick(cta: CTA?) {
        val actionType = cta?.action?.type ?: return
        if (actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
            val endpointJson = HPNetworkUtil.getGson()
                .fromJson(cta.action?.data.toJsonString(), JsonObject::class.java)
            val endpoint = endpointJson?.get("Endpoint")?.asString
            viewModelScope.launch(coroutineContext) {
                progressEvent.m(true)
                getRepository()
                val url = NetworkConstants.Urls.getBaseUrl() + endpoint
                val params = HashMap<String, Any>()
                val errorMapper = NetworkErrorMapper
                val response: HPResponse<PopupPOJO> = try {
                    val result = HPApiClient.getApiService().get(url, params, HashMap<String, String>())
                    if (result.isSuccessful) {
                        val gson = HPNetworkUtil.getGson()
                        val json = gson.toJson(result.body())
                        val body: PopupPOJO? = try {
                            gson.fromJson(json, object : TypeToken<PopupPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(body, null, result.headers().toHeaderMap())
                    } else {
                        val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                        val hpError = (if (errorJson != null) {
                            HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                        } else null) ?: HPError()
                        hpError.error = errorMapper.getError(result.code())
                        hpError.url = url
                        hpError.statusCode = result.code()
                        HPResponse(null, hpError, result.headers().toHeaderMap())
                    }
                } catch (e: Exception) {
                    HPResponse(null, errorMapper.getExceptionError(url, e), null)
                }
                progressEvent.m(false)
                if (!response.isSuccess) {
                    response.error?.error?.toast?.let {
                        getToastEvent().m(it)
                    }
                    return@launch
                }
                response.data?.popup?.let { popup ->
                    PopupHelper.toPopupInfo(popup)?.let {
                        getPopupEvent().m(it)
                    }
                }
            }
        } else {
            getRedirectionEvent().m(
                RedirectionController.RedirectionInfo(
                    cta.action?.type,
                    cta.action?.data.toJsonString(),
                    emptyArray(),
                    cta.action?.customData.toJsonString()
                )
            )
        }
    }

    /**
     * A null action is dropped here, and openCtaAction also drops actions without a type.
     */
    private fun handleCustomiseItemClick(action: CTAAction?) {
        if (action != null) {
            openCtaAction(action)
        }
    }

    /**
     * Returns true when the load must stop, checking in this order. First, missing details with an
     * ActionRequired error whose Action has a type redirect to that action and reset
     * cartLoadingEvent. Next, missing details report the details error. Last, missing location
     * reports the location error. For example, good details with a failed location give the
     * location error and true, while both failing report only the details error.
     */
    private fun handleErrorState(
        cartDetails: Pair<CartDetailsResponse?, HPError?>?,
        cartLocation: Pair<CartLocationResponse?, HPError?>?
    ): Boolean {
        val errorMapper = NetworkErrorMapper
        val errorType = errorMapper.getErrorType(cartDetails?.second?.error?.code)
        val hasCartDetails = cartDetails?.first != null
        val hasCartLocation = cartLocation?.first != null
        if (!hasCartDetails && errorType is NetworkErrorMapper.ErrorType.ActionRequired) {
            // The Action object is read from error.data. A missing Action, unparseable JSON or a
            // blank type falls through to the generic error below.
            val actionJson = cartDetails?.second?.error?.data?.asJsonObject?.get("Action").toJsonString()
            val action: CTAAction? = if (actionJson != null) {
                try {
                    GsonProvider.getGson().fromJson(actionJson, object : TypeToken<CTAAction>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            val actionType = action?.type
            val actionData = action?.data.toJsonString()
            val customData = action?.customData.toJsonString()
            if (!actionType.isNullOrBlank()) {
                getRedirectionEvent().m(
                    RedirectionController.RedirectionInfo(actionType, actionData, emptyArray(), customData)
                )
                cartLoadingEvent.m(null)
                return true
            }
        }
        if (!hasCartDetails) {
            getErrorEvent().m(cartDetails?.second)
            return true
        }
        if (!hasCartLocation) {
            getErrorEvent().m(cartLocation?.second)
            return true
        }
        return false
    }

    /**
     * Uses the widget's source, or "CART" when that is null, and logs only when AppUtils gives an
     * event name.
     */
    private fun trackHorizontalAddToCart(action: HPAddToCartViewV2.Action?, source: String?) {
        val eventName = AppUtils.getAddToCartEventName(action)
        if (eventName != null) {
            trackEvent(eventName, hashMapOf<String, Any>().apply {
                put("source", source ?: "CART")
            })
        }
    }

    /**
     * Ignores input-box edits. Otherwise it sends addToCart for the rail product through the
     * shared addToCartJobs map. On success it caches and renders the cart, computes the status
     * against the given list, and notifies the rail observer for config.widgetId. On failure it
     * shows the add-to-cart error. The tap is tracked at once, before and whatever the request's
     * outcome.
     */
    private fun handleHorizontalAddToCart(
        config: HPHorizontalProductWidgetConfig?,
        widgets: List<HPWidgetConfig>
    ) {
        if (config?.action is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) {
            return
        }
        if (config != null) {
            val productId = config.product?.id
            if (productId != null) {
                addToCartJobs[productId]?.cancel()
                addToCartJobs[productId] = viewModelScope.launch(coroutineContext) {
                    val response = getRepository().addToCart(
                        productId,
                        config.source ?: "CART",
                        true,
                        checkoutParams = getInteractor().getCheckoutParams(),
                        isExpressDelivery = getInteractor().isExpressDelivery()
                    )
                    val updatedCart = response.data?.response
                    if (updatedCart != null) {
                        getRepository().setCartDetails(updatedCart)
                        updateCartPage(updatedCart, true, getRepository().getCartLocation())
                        checkoutStatusEvent.m(
                            getInteractor().getCheckoutStatus(
                                false,
                                widgets,
                                pageStateHolder.bottomSectionState?.cartSummary
                            )
                        )
                        horizontalProductObserver.notifyProductChanged(config.widgetId)
                    } else {
                        getAddToCartErrorEvent().m(response.error)
                    }
                }
                trackHorizontalAddToCart(config.action, config.source)
            }
        }
    }

    /**
     * The same flow as the rail path, keyed by the banner product's id in samplingAddToCartJobs,
     * always with source CART and with no tracking. A config with no banner product id does
     * nothing.
     */
    private fun handleSamplingAddToCart(
        config: HpSamplingWidgetConfig?,
        widgets: List<HPWidgetConfig>
    ) {
        if (config != null) {
            val productId = config.bannerData?.product?.id
            if (productId != null) {
                samplingAddToCartJobs[productId]?.cancel()
                samplingAddToCartJobs[productId] = viewModelScope.launch(coroutineContext) {
                    val response = getRepository().addToCart(
                        productId,
                        "CART",
                        true,
                        checkoutParams = getInteractor().getCheckoutParams(),
                        isExpressDelivery = getInteractor().isExpressDelivery()
                    )
                    val updatedCart = response.data?.response
                    if (updatedCart != null) {
                        getRepository().setCartDetails(updatedCart)
                        updateCartPage(updatedCart, true, getRepository().getCartLocation())
                        checkoutStatusEvent.m(
                            getInteractor().getCheckoutStatus(
                                false,
                                widgets,
                                pageStateHolder.bottomSectionState?.cartSummary
                            )
                        )
                        horizontalSamplingProductObserver.notifySamplingProductChanged(config.widgetId)
                    } else {
                        getAddToCartErrorEvent().m(response.error)
                    }
                }
            }
        }
    }

    /**
     * Error products from the rendered state take precedence and open the CART_ERROR modal with
     * isOpeningCartPageError. The cart popup shows only when there are no error products and the
     * list has widgets, so an empty cart gets no popup.
     */
    private fun handleCartErrorPopup(popup: PopupResponse?) {
        if (!pageStateHolder.errorProducts.isNullOrEmpty()) {
            val params = paramsOf(
                "intent_error_products" to pageStateHolder.errorProducts,
                "intent_product_source_key" to "MODAL_CART",
                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                "isOpeningCartPageError" to true
            ).toJsonString()
            getRedirectionEvent().m(
                RedirectionController.RedirectionInfo("CART_ERROR", params, arrayOf<Any?>("cart"))
            )
        } else if (widgetConfigs.isNotEmpty()) {
            showCartPopup(popup)
        }
    }

    /**
     * A null action or one without a type does nothing. Otherwise data and customData go into the
     * redirection as JSON strings.
     */
    private fun openCtaAction(action: CTAAction?) {
        if (action?.type != null) {
            getRedirectionEvent().m(
                RedirectionController.RedirectionInfo(
                    action.type,
                    action.data.toJsonString(),
                    emptyArray(),
                    action.customData.toJsonString()
                )
            )
        }
    }

    /**
     * Express app mode reads expressCartPage's popup, and any other mode reads standardCartPage's.
     * A null popup shows nothing.
     */
    private fun showCartPopupFromResponse(response: CartDetailsResponse?) {
        val popup = if (AppUtils.getAppMode() == AppUtils.AppMode.Express) {
            response?.expressCartPage?.cartPopup
        } else {
            response?.standardCartPage?.cartPopup
        }
        if (popup != null) {
            PopupHelper.toPopupInfo(popup)?.let {
                getPopupEvent().m(it)
            }
        }
    }

    /**
     * Ignores the passed config and uses the first GarreLiaInfoWidgetConfig in the list. With
     * autoDismissTime above 0 (for example 3000) the topNudge is removed 3000 ms later and the
     * list is published again. A value of 0 or a missing value does nothing. The job is kept in
     * topNudgeJob so changeCartView can cancel it.
     */
    private fun handleTopNudgeDismiss(config: GarreLiaInfoWidgetConfig?) {
        val deliveryInfoConfig = widgetConfigs
            .filterIsInstance<GarreLiaInfoWidgetConfig>()
            .getOrNull(0)
        val dismissDelay = deliveryInfoConfig?.data?.topNudge?.autoDismissTime ?: 0L
        if (dismissDelay > 0L) {
            topNudgeJob = viewModelScope.launch(coroutineContext) {
                delay(dismissDelay)
                deliveryInfoConfig?.data?.topNudge = null
                widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
            }
        }
    }

    private fun trackProceedTap() {
        trackEvent("hp_cart_proceed_tap")
    }

    private fun trackCartEvent(eventName: String, eventMap: Map<String, Any>?) {
        trackPageEvent(eventName, eventMap)
    }

    /**
     * item_count falls back to 0 when the response had no count.
     */
    private fun trackCartPageEvent(itemCount: Int?) {
        trackCartEvent("cart_page", hashMapOf<String, Any>("item_count" to (itemCount ?: 0)))
    }

    private fun trackEmptyCartConfirmTap() {
        trackEvent("hp_cart_empty_cart_confirm_tap")
    }

    private fun trackEmptyCartTap() {
        trackEvent("hp_cart_empty_cart_tap")
    }

    /**
     * Screen events carry the single screen name "cart_screen".
     */
    private fun trackCartScreenEvent(eventName: String) {
        trackScreenEvent(eventName, arrayOf("cart_screen"))
    }

    /**
     * Runs only for an active ElsaVoManager session. A blank or missing pincode sends the pincode
     * popup with "home" as its argument unless the outlet's onboarding status is "Initiated", and
     * a missing status counts as not Initiated.
     */
    private fun checkPincode() {
        if (ElsaVoManager.getSessionState() !is ElsaVoManager.SessionState.Active) {
            return
        }
        val pincode = UserSession.getSignedInUser()?.outlet?.address?.pincode
        if (pincode.isNullOrBlank()) {
            val onboardingStatus = UserSession.getSignedInUser()?.outlet?.onboardingStatus
            if (onboardingStatus != "Initiated") {
                getRedirectionEvent().m(
                    RedirectionController.RedirectionInfo(
                        "PINCODE_POPUP",
                        args = arrayOf<Any?>("home")
                    )
                )
            }
        }
    }

    /**
     * Stores the chosen mode, or "STANDARD" when the view or its type is null. It then drops
     * recent buys and the nudge timer, empties the list, and reloads without shimmer or payment
     * options, so checkout keeps the payment options of an earlier full load. The interactor's
     * selected mode is not changed here.
     */
    fun changeCartView(view: SelectedView?) {
        CartModeStore.setCartMode(
            view?.type ?: "STANDARD"
        )
        getInteractor().setRecentBuys(null)
        topNudgeJob?.cancel()
        widgetConfigs.clear()
        widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
        getCartPageData(false)
    }

    /**
     * Has three outcomes. Error products open CART_ERROR. An ADD_PHONE_NUMBER checkout CTA
     * redirects and returns before tracking. Otherwise progress and IN_PROGRESS are shown, and
     * checkout items are fetched, stored and passed to proceedToCheckout. trackProceedTap runs on
     * the first and third paths, on the third before the fetch ends.
     */
    fun handleCheckoutClick() {
        if (!pageStateHolder.errorProducts.isNullOrEmpty()) {
            val params = paramsOf(
                "intent_error_products" to pageStateHolder.errorProducts,
                "intent_product_source_key" to "MODAL_CART",
                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                "isOpeningCartPageError" to true
            ).toJsonString()
            getRedirectionEvent().m(
                RedirectionController.RedirectionInfo("CART_ERROR", params, arrayOf<Any?>("cart"))
            )
        } else {
            val actionType = getInteractor().getCheckoutCta()?.action?.type
            val isPhoneVerificationRequired = actionType == "ADD_PHONE_NUMBER"

            if (isPhoneVerificationRequired) {
                val action = getInteractor().getCheckoutCta()?.action
                getRedirectionEvent().m(
                    RedirectionController.RedirectionInfo(
                        actionType,
                        action?.data.toJsonString(),
                        emptyArray(),
                        action?.customData.toJsonString()
                    )
                )
                return
            }

            progressEvent.m(true)
            checkoutStatusEvent.m(HPCartCheckoutView.Status.IN_PROGRESS())

            viewModelScope.launch(coroutineContext) {
                val interactor = getInteractor()
                getRepository()
                val url = NetworkConstants.Urls.getCheckoutItemsUrl()
                val params = HashMap<String, Any>()
                // CheckoutParams is sent only when the interactor has some, so the request may go
                // out with no params.
                val checkoutParams = getInteractor().getCheckoutParams()
                if (checkoutParams != null) {
                    params["CheckoutParams"] = checkoutParams
                }
                val errorMapper = NetworkErrorMapper
                val response: HPResponse<CheckoutItemsPOJO> = try {
                    val result = HPApiClient.getApiService().get(url, params, HashMap<String, String>())
                    if (result.isSuccessful) {
                        val gson = HPNetworkUtil.getGson()
                        val json = gson.toJson(result.body())
                        val body: CheckoutItemsPOJO? = try {
                            gson.fromJson(json, object : TypeToken<CheckoutItemsPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(body, null, result.headers().toHeaderMap())
                    } else {
                        val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                        val hpError = (if (errorJson != null) {
                            HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                        } else null) ?: HPError()
                        hpError.error = errorMapper.getError(result.code())
                        hpError.url = url
                        hpError.statusCode = result.code()
                        HPResponse(null, hpError, result.headers().toHeaderMap())
                    }
                } catch (e: Exception) {
                    HPResponse(null, errorMapper.getExceptionError(url, e), null)
                }
                // Failed responses are stored too, and proceedToCheckout then sees null data and
                // takes its error branch.
                interactor.setCheckoutResponse(response)

                // Progress is cleared before proceedToCheckout, so its popups and redirects come
                // with progress off.
                progressEvent.m(false)
                proceedToCheckout()
            }
        }

        trackProceedTap()
    }

    private fun resetCartSession() {
        getRepository().resetSession()
    }

    private fun clearCartCache() {
        getRepository().clearCache()
    }

    /**
     * Detaches every observer from both rail observers.
     */
    fun removeObservers() {
        horizontalProductObserver.deleteObservers()
        horizontalSamplingProductObserver.deleteObservers()
    }

    fun trackImpression() {
        trackCartScreenEvent("hp_cart_page_impression")
        AnalyticsTracker.logImpression(
            ImpressionData(
                type = AppUtils.ImpressionType.Screen.value,
                pageName = AppUtils.PageName.Cart.value
            )
        )
    }

    fun getNudgeData(nudge: Nudge?) = getInteractor().buildNudgeData(nudge)

    /**
     * Takes a checkout response fetched elsewhere through the same proceedToCheckout checks,
     * without the progress or IN_PROGRESS steps of handleCheckoutClick.
     */
    fun onCheckoutItemsFetched(checkoutOutput: HPResponse<CheckoutItemsPOJO>) {
        getInteractor().setCheckoutResponse(checkoutOutput)
        proceedToCheckout()
    }

    /**
     * Applies an updated product to each rail item matched by both id and packSize. Its
     * add-to-cart data is rebuilt, keeping whether its state was PROGRESS. Each rail is notified,
     * including rails with no match, and widgetConfigsLiveData is not given the list here.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(coroutineContext) {
            widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>().forEach { railConfig ->
                railConfig.products
                    ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter {
                        it.product?.id == updatedProduct.id &&
                            it.product?.packSize == updatedProduct.packSize
                    }
                    ?.forEach { productConfig ->
                        productConfig.product = updatedProduct
                        productConfig.addToCartData = HPHorizontalProductWidgetConfig.buildAddToCartData(
                            productConfig.addToCartState is HPAddToCartViewV2.State.PROGRESS,
                            productConfig
                        )
                    }
                horizontalProductObserver.notifyProductChanged(railConfig.widgetId)
            }
        }
    }

    fun resetLoadingState() {
        cartLoadingEvent.m(null)
    }

    fun onPaymentInstrumentUpdated(instrument: PaymentInstrument?) {
        getInteractor().setUpdatedPaymentInstrument(instrument)
    }

    /**
     * Continues only when both the checkout response data and the payment options are present.
     * Payment options come only from loads with pageLoading true, so a failed payment-options
     * fetch sends even a good checkout response to the error branch.
     */
    private fun proceedToCheckout() {
        if (getInteractor().getCheckoutResponse().data != null && getInteractor().getPaymentOptions() != null) {
            val unservicebleItems = getInteractor().getCheckoutResponse().data
                ?.response?.cart?.errorProducts

            // Only a non-empty errorProducts list opens the error modal. Null or empty lets
            // checkout continue.
            if (!unservicebleItems.isNullOrEmpty()) {
                // The modal uses the checkout response's error products, not the ones from the
                // last page render.
                val items = getInteractor().getCheckoutResponse().data?.response?.cart?.errorProducts
                val params = paramsOf(
                    "intent_error_products" to items,
                    "intent_product_source_key" to "MODAL_CART",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                    "isOpeningCartPageError" to true
                ).toJsonString()
                getRedirectionEvent().m(
                    RedirectionController.RedirectionInfo("CART_ERROR", params, arrayOf<Any?>("cart"))
                )
            } else {
                // The CHECKOUT popup check runs in its own coroutine. The status below is computed
                // and handed out right away, without waiting for it. A failed popup fetch ends
                // with no redirect at all.
                viewModelScope.launch(coroutineContext) {
                    val popupResponse = getRepository().fetchPopup("CHECKOUT")
                    if (popupResponse.isSuccess) {
                        val popup = popupResponse.data?.popup
                        // A popup that converts takes precedence over both the verification
                        // redirect and checkout.
                        val redirectionState = if (popup != null) PopupHelper.toPopupInfo(popup) else null

                        if (redirectionState != null) {
                            getPopupEvent().m(redirectionState)
                        } else {
                            val ctaText = getInteractor().getCheckoutCta()?.action?.type

                            // These CTA types send the user to a verification or location step
                            // instead of checkout, using the CTA's data and customData.
                            // ADD_PHONE_NUMBER is also checked before the fetch in
                            // handleCheckoutClick.
                            val verificationActions = listOf(
                                "ADD_PHONE_NUMBER",
                                "COMPLETE_ONBOARDING_SETUP",
                                "VERIFY_LOCATION",
                                "GET_RES_LOCATION_DETAILS",
                                "ADD_LOCATION"
                            )

                            if (ctaText in verificationActions) {
                                val action = getInteractor().getCheckoutCta()?.action
                                val url = action?.data
                                val message = action?.customData

                                getRedirectionEvent().m(
                                    RedirectionController.RedirectionInfo(
                                        ctaText,
                                        url.toJsonString(),
                                        emptyArray(),
                                        message.toJsonString()
                                    )
                                )
                            } else {
                                // The delivery-details step gets the checkout response and payment
                                // options as JSON. Its args carry "cart" plus the selected and
                                // updated payment instruments, either of which may be null.
                                val params = paramsOf(
                                    "intent_checkout_response" to getInteractor().getCheckoutResponse().data?.response,
                                    "intent_hp_payment_options" to getInteractor().getPaymentOptions()
                                ).toJsonString()

                                getRedirectionEvent().m(
                                    RedirectionController.RedirectionInfo(
                                        "CHECKOUT_DELIVERY_DETAILS",
                                        params,
                                        arrayOf<Any?>(
                                            "cart",
                                            getInteractor().getSelectedPaymentInstrument(),
                                            getInteractor().getUpdatedPaymentInstrument()
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                val result = getInteractor().getCheckoutStatus(
                    false,
                    this.widgetConfigs,
                    pageStateHolder.bottomSectionState?.cartSummary
                )

                checkoutStatusEvent.m(result)
            }
        } else {
            // DeliverySlotUnavailable opens the non-cancelable slot picker. Any other case
            // computes the status again and reports the stored error. That error is null when only
            // the payment options were missing.
            when (
                NetworkErrorMapper.getErrorType(getInteractor().getCheckoutResponse().error?.error?.code)
            ) {
                is NetworkErrorMapper.ErrorType.DeliverySlotUnavailable -> {
                    showChangeDeliverySlot()
                }

                else -> {
                    val result = getInteractor().getCheckoutStatus(
                        false,
                        this.widgetConfigs,
                        pageStateHolder.bottomSectionState?.cartSummary
                    )

                    checkoutStatusEvent.m(result)

                    getErrorEvent().m(
                        getInteractor().getCheckoutResponse().error
                    )
                }
            }
        }
    }

    /**
     * Returns the holder itself, which the next updateCartPage replaces.
     */
    fun getCartPageStateHolder(): HPCartV4Interactor.CartPageStateHolder {
        return pageStateHolder
    }

    /**
     * Hands the interactor's empty-cart popup to emptyCartPopupEvent, then tracks the tap.
     */
    fun onEmptyCartTap() {
        emptyCartPopupEvent.m(
            getInteractor().getEmptyCartPopup()
        )
        trackEmptyCartTap()
    }

    /**
     * Handles an action returned from a popup, and a null action does nothing. DELETE_CART and
     * CART first send customData to AnalyticsTracker when it serializes. DELETE_CART then clears
     * the cart, and CART reloads it fully.
     */
    fun handlePopupCallbackEvents(action: CTAAction?) {
        if (action != null) {
            when (action.type) {
                "DELETE_CART" -> {
                    val trackingData = action.customData.toJsonString()
                    if (trackingData != null) {
                        AnalyticsTracker.trackActionData(trackingData)
                    }
                    clearCart()
                }

                "CART" -> {
                    val trackingData = action.customData.toJsonString()
                    if (trackingData != null) {
                        AnalyticsTracker.trackActionData(trackingData)
                    }

                    // Checked before AppMode below changes CartModeStore, so the cart-updated
                    // event depends on whether the interactor's mode matched the stored mode
                    // before this action.
                    if (getInteractor().getSelectedMode() == CartModeStore.getCartMode()) {
                        getCartUpdatedEvent().m(null)
                    }

                    val urlParams = action.data.toJsonString()
                    val params: JsonObject? = if (urlParams != null) {
                        try {
                            GsonProvider.getGson().fromJson(urlParams, object : TypeToken<JsonObject>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null

                    // An "AppMode" string in the action data switches the stored mode. A missing
                    // value, or one that cannot be read as a string, keeps the mode. The refresh
                    // runs either way.
                    if (params != null) {
                        val appMode = try {
                            if (params.has("AppMode")) {
                                params.get("AppMode")?.asString
                            } else null
                        } catch (e: Exception) {
                            null
                        }

                        if (appMode != null) {
                            CartModeStore.setCartMode(appMode)
                        }
                    }

                    refreshCartPage()
                }

                "CHECKOUT_DELIVERY_DETAILS" -> {
                    // Opened from a new coroutine rather than directly.
                    viewModelScope.launch(coroutineContext) {
                        openCtaAction(action)
                    }

                    return
                }

                else -> {
                    // Other types are serialized with gson.toJson, not toJsonString, and carry an
                    // ActionCallback whose lambda does nothing.
                    val gson = HPNetworkUtil.getGson()
                    val ctaAction = RedirectionController.RedirectionInfo(
                        action.type,
                        gson.toJson(action.data),
                        emptyArray(),
                        gson.toJson(action.customData),
                        RedirectionController.ActionCallback(null) { _, _ -> }
                    )

                    getRedirectionEvent().m(ctaAction)
                }
            }
        }
    }

    /**
     * Runs only when the bottom-section nudge has a CTA with a type. When dismissOnClick is true,
     * trialOffersEvent is given null first. The CTA then runs with extra JSON, including a dismiss
     * callback that fully reloads the cart page.
     */
    fun handleTrialOffers() {
        val cartDetailsAction = pageStateHolder.bottomSectionState?.nudge?.cta?.action

        if (cartDetailsAction?.type != null) {
            if (pageStateHolder.bottomSectionState?.nudge?.dismissOnClick == true) {
                trialOffersEvent.m(null)
            }

            performCtaAction(
                cartDetailsAction,
                jsonObjectOf(
                    "searchQueryPopup" to true,
                    "headerText" to "Trial offers",
                    "source" to "MODAL_CART_TRIAL_OFFERS",
                    "analyticsSource" to "trial_products",
                    "callback" to object : HPSimilarProductsFragment.DismissCallback {
                        override fun onDismissed() {
                            refreshCartPage()
                        }
                    }
                )
            )
        }
    }

    /**
     * A seeDetailsConfig in the cart summary takes precedence and redirects with its action.
     * Otherwise the summary itself goes to PAYMENT_DETAILS_POPUP as JSON, with "cart" and the
     * checkout params as args and the summary's customData.
     */
    fun openPaymentDetails() {
        val cartSummary = pageStateHolder.bottomSectionState?.cartSummary
        val seeDetailsConfig = pageStateHolder.bottomSectionState?.cartSummary?.seeDetailsConfig
        if (seeDetailsConfig != null) {
            getRedirectionEvent().m(
                RedirectionController.RedirectionInfo(
                    seeDetailsConfig.action?.type,
                    seeDetailsConfig.action?.data.toJsonString(),
                    emptyArray(),
                    seeDetailsConfig.action?.customData.toJsonString()
                )
            )
        } else {
            val customData = pageStateHolder.bottomSectionState?.cartSummary?.customData
            getRedirectionEvent().m(
                RedirectionController.RedirectionInfo(
                    "PAYMENT_DETAILS_POPUP",
                    cartSummary.toJsonString(),
                    arrayOf<Any?>("cart", getInteractor().getCheckoutParams()),
                    customData.toJsonString()
                )
            )
        }
    }

    /**
     * The order matters: the opened event, then the repository session reset and cache clear, then
     * a full load with shimmer and payment options, so the load does not start from cached data.
     */
    fun refreshCartPage() {
        cartPageOpenedEvent.m(true)
        resetCartSession()
        clearCartCache()
        getCartPageData(
            pageLoading = true
        )
    }

    fun trackCheckoutTap() {
        trackCartScreenEvent("hp_cart_checkout_tap")
    }

    /**
     * Shows progress and deletes the cart with the current checkout params and delivery mode.
     * Progress is cleared at the end on both the success and the error path.
     */
    fun clearCart() {
        progressEvent.m(true)
        viewModelScope.launch(coroutineContext) {
            val deleteCartResponse = getRepository().deleteCart(
                getInteractor().getCheckoutParams(),
                getInteractor().isExpressDelivery()
            )

            // Success is judged only by non-null data. The list is emptied and the checkout status
            // is set to null before the discount texts are read from the delete response.
            if (deleteCartResponse.data != null) {
                widgetConfigs.clear()
                widgetConfigsLiveData.m(widgetConfigs.shallowCopy())
                checkoutStatusEvent.m(null)

                val giftCardAmount = getInteractor().getWidgetSections(
                    deleteCartResponse.data?.response
                )

                val giftCardInfo = getInteractor().getCartDiscount(
                    giftCardAmount
                )

                getCartDiscountTitleEvent().m(
                    giftCardInfo?.title
                )
                getCartDiscountSubtitleEvent().m(
                    giftCardInfo?.subtitle
                )
                CartModeStore.setDiscountInfo(
                    giftCardInfo?.info
                )

                val cartDiscount = getInteractor().getExtraDiscount(
                    giftCardAmount
                )

                getExtraDiscountTitleEvent().m(
                    cartDiscount?.title
                )
                getExtraDiscountSubtitleEvent().m(
                    cartDiscount?.subtitle
                )

                getCartUpdatedEvent().m(null)
                // refreshCartPage starts a new full load, which replaces the emptied list. The
                // toast and tracking below run as soon as it starts, not after it finishes.
                refreshCartPage()

                deleteCartResponse.data?.response?.message?.let { message ->
                    getToastEvent().m(
                        HPToastPOJO(message)
                    )
                }
                trackEmptyCartConfirmTap()
            } else {
                getErrorEvent().m(
                    deleteCartResponse.error
                )
            }
            progressEvent.m(false)
        }
    }

    /**
     * Opens the slot picker as not cancelable, marked with source api_error and carrying the
     * current checkout params.
     */
    private fun showChangeDeliverySlot() {
        val params = JsonObject().apply {
            addProperty("Source", "api_error")
            addProperty("IsCancelable", false)
            addProperty("CheckoutParams", getInteractor().getCheckoutParams())
        }
        getRedirectionEvent().m(
            RedirectionController.RedirectionInfo(
                "CHANGE_DELIVERY_SLOT",
                params.toJsonString(),
                emptyArray()
            )
        )
    }

    companion object
}
