/*
 * Builds and drives the home screen: it assembles a list of widget configs from the server's rail
 * description, publishes snapshots of that list through single-shot live events, and turns widget
 * actions into navigation requests and tracking events. refreshHomePage first shows ConfigFactory
 * defaults, then loads categories and rail metadata, fetches each rail's data in server order and
 * hands the result to the host through a measurer that later swaps it into homeList. fetchHomeData
 * reads the signed-in user and awaits the wallet and notification-status requests that fill
 * interactor.banner and interactor.promo, then publishes the serviceability state. Widget events
 * arrive as string keys in handleHorizontalAction, which casts the payload and dispatches it;
 * add-to-cart taps keep one job per product id and update every rail card that shows that product.
 * Each direct request rebuilds the shared ApiClient headers just before calling the API and logs
 * its outcome through NetworkErrorMapper.
 */
package app.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator.RedirectionParam
import app.action.PopupHandler
import app.base.BaseViewModel
import app.home.banner.HPHomeBannerType1WidgetConfig
import app.home.banner2.HomeBannerType2WidgetConfig
import app.telvidor.ConfigObservable
import app.melneren.ImageUtils
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.model2.CTA
import app.model2.CTAAction
import app.model2.OutcomeState
import app.model2.fromValue
import app.widget.banner.HPBannerWidgetConfig as BannerWidgetConfig
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widgets.BaseConfig
import app.widgets.ConfigFactory
import app.brilavan.BrilaVanConfig
import app.valdania.HPValdaNiaWidgetConfig as ValdaNiaWidgetConfig
import widget.dynamicbanner.HPDynamicBannerWidgetConfig as DynamicBannerWidgetConfig
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.action.ActionNavigator
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.TelviDorConfig
import app.elsavo.utilities.AppUtils
import app.model2.CartUpdateResponse
import app.text.bundleOf
import app.text.toJson
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import kotlinx.coroutines.delay
import app.action.ActionNavigator.ActionRequest
import app.model2.CallToAction
import app.model2.OrderedItemDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.networking.BaseUrlHolder
import com.elsavo.network.NetworkConstants
import app.zaltavan.popup.OrderPaymentViewModel.OrderInfo
import app.zaltavan.popup.OrderPaymentViewModel.PaymentInfo
import app.dorvovel.DorvoVelConfig
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.toSingleValueMap
import app.prefs.PermissionPromptStore
import app.melneren.ScreenUtils as DisplayUtils
import com.elsavo.app.v2.utilities.HeaderUtils.toHeaderMap
import app.model2.BannersData
import app.model2.CategoriesPojo as CategoriesPOJO
import app.model2.FeatureTicker as FeatureTickerPOJO
import app.model2.HomeMetaPojo as HomeMetaPOJO
import app.model2.ProductPOJOV2
import app.model2.Reviews
import app.model2.RewardsPOJO
import com.elsavo.app.v2.utilities.HeaderUtils.headersToMap
import talretix.HPTalreTixConfig as TalreTixConfig
import app.model2.ZaltaVanOptionsPOJO as ZaltaVanOptions
import app.model2.OrderDeliveryStatusAeroBarPOJO as OrderDeliveryStatus
import app.model2.ProductV2
import obtalin.ObtaLinConfig
import app.widget.carousel.CategoryCarouselWidgetConfig as ShopCategorySeeAllConfig
import app.widget.carousel.CategoryCarouselWidgetConfig as CategoryConfig
import com.elsavo.app.v2.beans.NotificationResponse
import app.model2.NotificationStatusPOJO
import payments.zomato.paymentkit.models.PaymentInstrument
import com.google.gson.JsonObject

/**
 * The repository and interactor slots of BaseViewModel hold a HomeSubScreenVM and a HomeScreenVM,
 * which the init block assigns before any method here can run. The interactor also carries state
 * shared across flows, such as wallet, banner, promo and bottomBar.
 */
class HomeViewModel(val app: Application) : BaseViewModel<HomeSubScreenVM, HomeScreenVM>(app) {

    /**
     * The current home sections. Writers clear and refill this list, then publish copyList()
     * snapshots, so observers never hold the list itself. updateProduct, onProductReady and the
     * add-to-cart flow walk it directly to find product cards.
     */
    internal val homeList = Collections.synchronizedList(ArrayList<BaseConfig>())
    /**
     * Exposed as getHomeSectionsLiveData; it gets a fresh snapshot each time homeList is replaced.
     */
    private val homeItemsLive = SingleLiveEvent<List<BaseConfig>>()
    /**
     * Exposed as getDeliveryInfoLiveData. fetchBrilaVanMessage sets it, and clearBanner sets it to
     * null to remove the announcement.
     */
    private val announcement = SingleLiveEvent<BrilaVanConfig>()
    /**
     * Exposed as getRewardsInfoLiveData. It holds the sitewide alert built by fetchSitewideAlert,
     * or null when there is none or it was closed.
     */
    private val alertLiveData = SingleLiveEvent<ValdaNiaWidgetConfig>()
    /**
     * Exposed as getHomeListLiveData. It carries the aerobar items, and null while they load or
     * when the server returns none.
     */
    private val cartItemsLive = SingleLiveEvent<List<BaseConfig>>()
    /**
     * Exposed as getLoadingLiveData. refreshHomePage sets it to true when the promo popup should
     * be shown instead of fetching the popup config.
     */
    private val loadingLive = SingleLiveEvent<Boolean>()
    /**
     * Carries the serviceability OutcomeState published by fetchHomeData; clearPopup sets it to
     * null before fetching again.
     */
    private val cartSummaryLiveData = SingleLiveEvent<OutcomeState>()
    /**
     * Set only when the home rails response has no data, and then holds that response's headers.
     */
    private val headersLiveData = SingleLiveEvent<Map<String, String>>()
    /**
     * A rail-level change stream. Single TelviDorConfig sections are published here after their
     * cards change, and views obtain it through the ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE
     * action.
     */
    private val analytics = ConfigObservable()
    /** The popup to show on the home screen, once its config has loaded. */
    val resultState = SingleLiveEvent<PopupHandler.PopupAction>()
    /**
     * Shared callback for the CTA redirects made by handleCtaClick. When it is called, it stores
     * the isBackPressed flag under the "tab" key in eventParams.
     */
    private val cartEvents = RedirectionParam(null) { status, isBackPressed ->
        eventParams.setValue(
            mapOf("tab" to isBackPressed)
        )
    }

    /**
     * Both objects are bound to viewModelScope, so their coroutines end when the view model is
     * cleared.
     */
    init {
        repository = HomeSubScreenVM(viewModelScope)
        interactor = HomeScreenVM(viewModelScope)
    }

    /**
     * Holds at most one add-to-cart job per product id. A new tap cancels the earlier job, and a
     * job still in its 800 ms wait never reaches the API, so quick repeated taps on one product
     * end in a single request.
     */
    private val addToCartJobs = mutableMapOf<Int, Job>()

    /**
     * Requests the popup config for the "HOME" screen with interactor.title2 and interactor.count.
     * Nothing is published when the response is missing or PopupHandler cannot turn it into an
     * action.
     */
    private fun fetchPopupConfig() {
        viewModelScope.launch(scopeContext) {
            repository.getPopupConfig("HOME", interactor.title2, interactor.count).data?.response?.let {
                PopupHandler.createPopupAction(it)?.let { resultState.value = it }
            }
        }
    }

    /**
     * Every tracking helper below ends here; params defaults to null for events that have no
     * properties.
     */
    private fun cleverTapTracking(eventName: String, params: Map<String, Any>? = null) {
        trackCleverTapEvent(eventName, params)
    }

    private fun trackSearchBarTap() {
        cleverTapTracking("hp_search_bar_tap", mapOf("source" to "home"))
    }

    /**
     * Shows ConfigFactory's default items at once, so the screen has content while refreshHomePage
     * waits for the network.
     */
    private fun refreshHomeItems() {
        homeList.clear()
        homeList.addAll(ConfigFactory.createDefaultItems(this))
        homeItemsLive.value = homeList.copyList()
    }

    /**
     * Nothing runs without a signed-in user. The wallet and notification requests are suspend
     * calls awaited in turn, so interactor.banner and interactor.promo are filled before the
     * serviceability state is published and before the pincode check.
     */
    private fun fetchHomeData() {
        viewModelScope.launch(scopeContext) {
            val user = SignedInUserStore.signedInUser ?: return@launch
            // cartProductsCount is converted to Int and stored in count; a null count leaves count
            // unchanged.
            user.cartProductsCount?.let { count.value = it.toInt() }
            fetchWalletInformation()
            fetchNotificationStatus()
            // fromValue maps the outlet's serviceabilityStatus to an OutcomeState subtype or to
            // null. The when below handles null by publishing nothing.
            interactor.wallet = fromValue(user.outlet?.serviceabilityStatus)
            when (interactor.wallet) {
                is OutcomeState.OutcomeStateSuccess -> {
                    getCartSummaryLiveData().value = interactor.wallet
                }
                is OutcomeState.OutcomeStateFailure -> {
                    getCartSummaryLiveData().value = interactor.wallet
                }
                is OutcomeState.OutcomeStateEmpty -> {
                    // For Empty, a blank or missing asset url publishes nothing. Otherwise the
                    // state is published only after ImageUtils reports that the image has loaded.
                    val url = user.outlet?.nonServiceabilityAsset?.imagePath
                    if (!url.isNullOrBlank()) {
                        // Publish the state only once the non-serviceability image has loaded
                        ImageUtils.loadImage(app, url) {
                            getCartSummaryLiveData().value = interactor.wallet
                        }
                    }
                }
                // No serviceability status: nothing is published.
                null -> {}
            }
            // Runs for every serviceability outcome, including a missing one.
            checkPincodePopup()
            trackHomeShown()
        }
    }

    private fun trackTestimonialArrowTap() {
        cleverTapTracking("hp_home_testimonial_arrow_tap")
    }

    private fun trackTestimonialScroll() {
        cleverTapTracking("hp_home_testimonial_scroll")
    }

    private fun trackScreen(screen: String) {
        cleverTapTracking(screen, mapOf("source" to "home_screen"))
    }

    /**
     * Both lookups run in one coroutine: the announcement first, then the sitewide alert.
     */
    private fun fetchAnnouncements() {
        viewModelScope.launch(scopeContext) {
            fetchBrilaVanMessage()
            fetchSitewideAlert()
        }
    }

    /**
     * Handles the aerobar CTA. ORDER_PAYMENT opens the payment flow, any other type goes to
     * redirect, and a CTA with no action type does neither. The tap is tracked whenever the CTA
     * has text, even when it has no action.
     */
    private fun handleNotification(cta: CTA?) {
        val actionType = cta?.action?.actionType
        if (cta != null && actionType != null) {
            when (actionType) {
                "ORDER_PAYMENT" -> openPaymentSheet(cta)
                else -> redirect(cta.action)
            }
        }
        cta?.text?.let { trackAerobarCtaTap(it) }
    }

    /**
     * Posts the action as a navigation request; redirectionParam is told when no screen handles
     * it. An action without a type is dropped.
     */
    private fun redirect(action: CTAAction?, redirectionParam: RedirectionParam? = null) {
        val type = action?.actionType ?: return
        navigation.value = ActionRequest(type, action.actionData?.toString(), trackingParams = action.trackingParams?.toString(), callback = redirectionParam)
    }

    /**
     * The Action2 overload of redirect. actionData and trackingParams reach the navigator as their
     * toString() forms, so JSON values travel as text.
     */
    private fun redirect(action: app.model2.Action2?, redirectionParam: RedirectionParam? = null) {
        val type = action?.actionType ?: return
        navigation.value = ActionRequest(type, action.actionData?.toString(), trackingParams = action.trackingParams?.toString(), callback = redirectionParam)
    }

    /**
     * Runs on the announcement close action; setting null removes the announcement.
     */
    private fun clearBanner() {
        announcement.value = null
    }

    private fun clearAlert() {
        alertLiveData.value = null
    }

    private fun trackAlertShown() {
        cleverTapTracking("hp_home_alert_msg_shown", mapOf("msg_type" to "sitewide_msg"))
    }

    /**
     * The message comes from the cached rating metadata, not from a request. A missing or blank
     * message publishes null, which hides any alert already shown. Only an alert that was actually
     * built is tracked.
     */
    private fun fetchSitewideAlert() {
        val alert = RatingMetaCache.getRatingMeta()?.siteWideMessage?.message
        var item: ValdaNiaWidgetConfig? = null
        if (!alert.isNullOrBlank()) {
            item = interactor.createMessageItem(alert, this)
        }
        alertLiveData.value = item
        if (item != null) {
            trackAlertShown()
        }
    }

    /**
     * The banner's action fields are repacked into a CTAAction for redirect. The banner id is
     * converted to Int for the tap event, and a null banner or id skips that step.
     */
    private fun handleBannerClick(config: BannerWidgetConfig?) {
        config?.banner?.let { redirect(CTAAction(it.actionType, it.actionData, it.actionTrackingParams)) }
        config?.banner?.bannerId?.let { trackBannerTap(it.toInt()) }
    }

    private fun handleCarouselClick(config: DynamicBannerWidgetConfig?) {
        config?.banner?.bannerAction?.let { redirect(it) }
    }

    /**
     * Handles the dismiss CTA of a dynamic banner. A DismissBannerListener built from the action,
     * this view model and the config is passed as the redirect callback.
     */
    private fun handleOfferClick(config: DynamicBannerWidgetConfig?) {
        config?.banner?.dismissableCTA?.action?.let { action ->
            redirect(action, redirectionParam = RedirectionParam(null, DismissBannerListener(action, this, config)))
        }
    }

    /**
     * Handles an exigency banner tap: the banner's action fields are repacked the same way as in
     * handleBannerClick, but the tap is tracked as an exigency banner tap.
     */
    private fun handleCategoryClick(config: ExigencyBannerWidgetConfig?) {
        config?.banner?.let { redirect(CTAAction(it.actionType, it.actionData, it.actionTrackingParams)) }
        config?.banner?.bannerId?.let { sendExigencyBannerTap(it.toInt()) }
    }

    /**
     * Redirects with cartEvents as the callback. The banner CTA tap is tracked even when cta or
     * its action is null.
     */
    private fun handleCtaClick(cta: CTA?) {
        cta?.action?.let { redirect(it, redirectionParam = cartEvents) }
        trackBannerCtaTap()
    }

    /**
     * Handles the dismiss CTAs of both home banner types. Each type gets its own listener wrapping
     * the action, the view model and the config. Tracking happens only when an action exists, and
     * any other config type is ignored.
     */
    private fun handleItemClick(config: BaseConfig?) {
        if (config is HPHomeBannerType1WidgetConfig) {
            config.getHomeBanner()?.header?.dismissableCta?.action?.let { action ->
                redirect(action, redirectionParam = RedirectionParam(null, DismissCardListener(action, this, config)))
                trackBannerDismissCtaTap()
            }
        } else if (config is HomeBannerType2WidgetConfig) {
            config.homeBanner?.header?.dismissableCta?.action?.let { action ->
                redirect(action, redirectionParam = RedirectionParam(null, DismissProgressCardListener(action, this, config)))
                trackBannerDismissCtaTap()
            }
        }
    }



    /**
     * Applies a quantity change from a product card in a TelviDor rail. Every card that shows the
     * same product, in any rail, first enters the loading state. The cart API is then called, and
     * the cards get the server's product on success, or the alternate product or the sent product
     * on failure. At the call site, items is homeList.
     */
    private fun handleHorizontalAddToCart(config: HorizontalProductWidgetConfig?, items: List<BaseConfig>) {
        val action = config?.clickListener
        // A text edit in the quantity field stops here, with no job and no tracking; only taps and
        // submits go on.
        if (action is HPAddToCartViewV2.CounterAction.TextChangedAction) return

        if (config == null) return
        val baseProduct = config.product ?: return
        val productId = baseProduct.productId ?: return
        // Cancels the earlier job for this product before the new one is stored under the same id.
        addToCartJobs[productId]?.cancel()
        addToCartJobs[productId] = viewModelScope.launch(scopeContext) {
            val railList = items.filterIsInstance<TelviDorConfig>()

            // The first rail that contains the product supplies clickedConfig, whose availableQty
            // later fills in the server product. If no rail holds the product, the job ends before
            // any card changes.
            val railWithProduct = railList
                .filter { rail -> rail.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()?.any { it.product?.productId == productId } == true }
                .getOrNull(0)

            val clickedConfig = railWithProduct?.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                ?.firstOrNull { it.product?.productId == productId } ?: return@launch

            val clickedProduct = clickedConfig.product ?: return@launch
            val action = config.clickListener
            // Counter taps wait 800 ms, so a following tap can still cancel this job; a submitted
            // typed quantity skips the wait.
            if (action !is HPAddToCartViewV2.CounterAction.InputSubmitAction) delay(800L)

            // Update all rails instantly with new quantity counts
            railList.forEach { rail ->
                rail.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == productId }
                    ?.forEach {
                        it.product = baseProduct
                        // Passing true builds the loading cart state that the card shows while the
                        // request is in flight.
                        it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(true, it)
                        it.errorMessage = config.errorMessage
                    }
                // Only this pass publishes rails to the observable; the passes after the API call
                // change the same config objects without publishing them.
                analytics.publish(rail)
            }

            // preCartQty is the product's cart quantity before this change, and requestedQty is
            // the quantity the card asks for. The retry check in the error branch uses both.
            val gridItem = baseProduct.quantity
            val preCartQty = gridItem?.cartQuantity!!

            val requestedQty = baseProduct?.requiredQty!!

            //api calling
            val response = repository.toCartUpdate(if (requestedQty < 1) {
                repository.deleteFromCartV2(productId, config.source, pageNo = config.pageNo, index = config.index)
            } else {
                repository.addToCartV2(requestedQty, productId, config.source, pageNo = config.pageNo, index = config.index)
            })

            // On success
            if (response.data  is CartUpdateResponse && (response.data as? CartUpdateResponse)!!.response != null) {
                //success case
                val cartResponse = (response.data as? CartUpdateResponse)!!.response
                val product = cartResponse?.product
                // The server product takes the clicked card's available quantity, or 999 when that
                // is null.
                product?.availableQty = clickedProduct.availableQty ?: 999
                railList.forEach { rail ->
                    rail.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == productId }
                        ?.forEach {
                            it.product = product
                            // Passing false ends the loading state on each matching card.
                            it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, it)
                            it.errorMessage = config.errorMessage
                        }
                }
                // When a cart count comes back, updateCounts receives the old and new counts
                // before the user record and the count event take the new value. Without a count,
                // all three stay unchanged.
                val count = cartResponse?.cartCount?.toInt()
                if (count != null) {
                    SignedInUserStore.signedInUser.let { user ->
                        updateCounts(this@HomeViewModel,user?.cartProductsCount,count)
                        user?.cartProductsCount = count
                        getCount().value = count
                    }
                }
                // selectedProduct gets the server product, which is null if the response carries
                // none.
                selectedProduct.value = product
            } else {
                // error case
                val errorMessage = response.hpError?.error
                // interactor.deepCopy turns the error's data into an update that may suggest an
                // alternate product. A non-blank searchQuery on that suggestion marks the case
                // where the CART_ERROR sheet opens instead of a snackbar.
                val trackingData = errorMessage?.data
                val errorUpdate = getInteractor().deepCopy(trackingData as? JsonObject)
                val alternate = errorUpdate?.alternateProductSuggestion
                val hasDynamicProductId = !alternate?.searchQuery.isNullOrBlank()

                if (!hasDynamicProductId) {
                    errorMessage?.message?.let { getSnackbarMessage().value = it }
                }

                // The nudge, or null when there is no suggestion, is stored on the clicked config
                // and copied to every matching card below.
                config.errorMessage = alternate?.errorNudge

                // Cards show the suggested product when there is one, and otherwise the product
                // that was sent.
                val updateItem = alternate?.product ?: baseProduct
                updateItem.let { updateItem ->
                    railList.forEach { rail ->
                        rail.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                            ?.filter { it.product?.productId == productId }
                            ?.forEach {
                                it.product = updateItem
                                it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, it)
                                it.errorMessage = config.errorMessage
                            }
                    }
                    selectedProduct.value = updateItem
                }

                val alternateAvailableQty = alternate?.product?.availableQty
                // Runs the flow again with the alternate's available quantity when the request
                // asked for more than that and the cart did not already hold that amount. With 5
                // requested, 3 available and 1 in the cart, requiredQty becomes 3 and the flow
                // runs again. With 3 already in the cart, it does not run again.
                if (alternateAvailableQty != null && requestedQty > alternateAvailableQty && preCartQty != alternateAvailableQty) {
                    delay(100L)
                    config.product?.requiredQty = alternateAvailableQty
                    //recall api
                    handleHorizontalAddToCart(config, items)
                }

                if (hasDynamicProductId) {
                    // open the cart error nudge with the suggested alternate product
                    delay(100L)
                    // Opens the cart error nudge. The alternate suggestion and the home source
                    // keys are encoded as JSON, and "home" is the only parameter.
                    navigation.value = ActionNavigator.ActionRequest(
                        "CART_ERROR",
                        toJson(
                            bundleOf(
                                "intent_error_products" to listOf(alternate),
                                "intent_product_source_key" to "MODAL_HOME",
                                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_HOME"
                            )
                        ),
                        arrayOf("home")
                    )
                }
            }
        }
        // Runs right after the job is launched, not after the request, for every call that passed
        // the early returns.
        trackAddToCart(config.clickListener)
    }

    /**
     * AppUtils picks the event name for the counter action; when no name comes back, no event is
     * sent.
     */
    private fun trackAddToCart(action: HPAddToCartViewV2.CounterAction?) {
        action?.let { AppUtils.addToCartEventName(it) }?.let { eventName ->
            val cleverTapParams = HashMap<String, Any>()
            cleverTapParams.put("source", "home")
            cleverTapTracking(eventName, cleverTapParams)
        }
    }


    /**
     * Handles a see-all tap on a TelviDor rail. The tap is tracked even when the rail has no
     * see-all action.
     */
    private fun onRailItemClick(config: TelviDorConfig?) {
        config?.seeAllCta?.action?.let { redirect(it) }
        trackRailSeeAllTap()
    }


    /** Runs the see-all CTA of a home rail and tracks the tap. */
    private fun onSeeAllTap(config: DorvoVelConfig?) {
        config?.cta?.action?.let { redirect(it) }
        trackRailSeeAllTap()
    }

    /**
     * Popup order_payment. Fetches the order via order-details using the
     * orderId/orderNumber carried in the CTA's payload. When payment is enabled
     * for the order it fires the aerobar navigation with the payment info;
     * otherwise it shows the order's message, or the request's error message.
     */
    private fun openPaymentSheet(ctaInfo: CallToAction?) {
        viewModelScope.launch(scopeContext) {
            val action = ctaInfo?.action ?: return@launch
            // OrderId and OrderNumber are read from the action's JSON payload. A missing key stays
            // null and is left out of the query.
            var orderId: Int? = action.actionData?.asJsonObject?.get("OrderId")?.asInt
            var orderNumber: String? = action.actionData?.asJsonObject?.get("OrderNumber")?.asString
            // Loading is set back to false at the end, on both the order path and the error path.
            loading.setValue(true)

            val endPoint = NetworkConstants.Endpoints.orderHistoryDetails
            val queryParams = HashMap<String, Any>()
            orderId?.let { queryParams["orderId"] = it }
            orderNumber?.let { queryParams["orderNumber"] = it }
            val error = NetworkErrorMapper
            val headers: ConcurrentHashMap<String, String> =
                RequestHeaders.buildHeaders()
            // As in every request in this class, the headers are rebuilt and stored on the shared
            // ApiClient just before the call.
            ApiClient.headers = headers
            val result: HpResponse<OrderedItemDetails> = try {
                val response =
                    ApiClient.apiService.get(endPoint, queryParams, ApiClient.headers)
                if (response.isSuccessful) {
                    // The body is serialized again and parsed as OrderedItemDetails. A parse
                    // failure gives null data and no error, so the flow below ends with neither
                    // navigation nor a message.
                    val responseJson = Gson().toJson(response.body())
                    val data: OrderedItemDetails? = try {
                        Gson().fromJson<OrderedItemDetails>(
                            responseJson,
                            object : TypeToken<OrderedItemDetails>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                    HpResponse(data, null, toSingleValueMap(response.headers()))
                } else {
                    val errorCode = response.code()
                    val errorBodyStr = response.errorBody()?.string()
                    // An error body is parsed into a RequestError, and an absent body becomes an
                    // empty RequestError. In both cases the error type comes from the status code.
                    val optError =
                        errorBodyStr?.let { Gson().fromJson(it, RequestError::class.java) }
                    val hpError = optError ?: RequestError()
                    hpError.errorCode = error.errorTypeForStatus(errorCode)
                    hpError.requestType = endPoint
                    HpResponse(null, hpError, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                // Any exception during the call or while parsing the error becomes an error
                // response with no headers.
                HpResponse(null, error.errorResponse(endPoint, e), null)
            }

            error.logFailure(endPoint, result.hpError)

            // Extract orderId, orderNumber & payableAmount from the fetched order
            val orderDetails = result.data?.response

            if (orderDetails != null) {
                // The server's order id and number replace the values read from the CTA.
                orderId = orderDetails.orderId
                orderNumber = orderDetails.orderNo
                val payableAmount: Double? = orderDetails.payableAmount
                val paymentEnable = orderDetails.paymentEnabled

                // Only paymentEnabled equal to 1 opens the payment flow; any other value, null
                // included, goes to the state message.
                if (paymentEnable == 1) {
                    val actionType = action.actionType
                    val json =
                        action.trackingParams?.let { Gson().toJson(it) }

                    val order = OrderInfo(orderId, orderNumber, payableAmount)
                    val orders = listOf(order)
                    // bottomBar holds the instrument stored by onAddressSelected, and banner holds
                    // the payment options stored by fetchWalletInformation.
                    val placeInfo = interactor.bottomBar
                    val paymentDetails = interactor.banner
                    // A null isCOD counts as false.
                    val paymentInfo = PaymentInfo(orders, paymentDetails, isCod = orderDetails.isCOD == true)
                    val args =
                        arrayOf<Any?>("aerobar", paymentInfo, placeInfo)

                    navigation.setValue(
                        ActionRequest(
                            actionType,
                            null,
                            args,
                            json,
                            null
                        )
                    )
                } else {
                    // The order's state text is shown as the error message when it is not blank.
                    val enablePaymentFailureMessage = orderDetails.state
                    if (!enablePaymentFailureMessage.isNullOrBlank()) {
                        errorMessage.setValue(orderDetails.state)
                    }
                }
            } else {
                // Only a request error that has a message reaches errorMessage.
                val errorMessage = result.hpError?.error?.message
                errorMessage?.let {
                    this@HomeViewModel.errorMessage.setValue(it)
                }
            }
            loading.setValue(false)
        }
    }

    /**
     * Passes straight through to the tracking helper above.
     */
    private fun track(event: String, props: Map<String, Any>? = null) {
        cleverTapTracking(event, props)
    }

    /** Runs the CTA's action and tracks the tap. */
    private fun onCtaTap(cta: CallToAction?) {
        cta?.action?.let { redirect(it) }
        trackRewardsCtaTap()
    }

    private fun onPrimaryFlow() {
        refreshHomePage()
    }

    private fun onSecondaryFlow() {
        fetchHomeData()
    }

    private fun trackBannerCtaTap() {
        track("hp_home_banner_cta_tap")
    }

    private fun trackBannerDismissCtaTap() {
        track("hp_home_banner_dismiss_cta_tap")
    }

    private fun trackAerobarCtaTap(ctaText: String) {
        track("hp_home_aerobar_cta_tap", mapOf("cta_text" to ctaText))
    }

    private fun trackHomeShown() {
        track("hp_home_shown")
    }

    private fun trackAerobarShown() {
        track("hp_home_aerobar_shown")
    }

    private fun trackBannerTap(bannerId: Int) {
        track("hp_home_banner_tap", mapOf("banner_id" to bannerId))
    }

    private fun trackCartImageTap() {
        cleverTapTracking("hp_cart_image_tap")
    }

    private fun trackCartIconTap() {
        track("hp_cart_icon_tap", mapOf("source" to "home"))
    }

    private fun trackCategoryTap(categoryId: Int) {
        track("hp_home_cat_tap", mapOf("category_id" to categoryId))
    }

    private fun trackSubCategoryTap(categoryId: Int) {
        track("hp_home_sub_cat_tap", mapOf("category_id" to categoryId))
    }

    private fun trackRailSeeAllTap() {
        track("hp_home_rail_see_all_tap", mapOf("source" to "home"))
    }

    private fun trackCategorySeeAllTap(categoryId: Int) {
        track("hp_home_cat_see_all_tap", mapOf("category_id" to categoryId))
    }

    /** Opens the pincode popup when the signed-in user has no pincode yet. */
    private fun checkPincodePopup() {
        val pincode = SignedInUserStore.signedInUser?.outlet?.outletAddress?.zipcode
        if (pincode.isNullOrBlank()) {
            // Runs on every fetchHomeData, so the popup is requested again each time while the
            // pincode stays blank.
            navigation.setValue(ActionRequest("PINCODE_POPUP", null, arrayOf("home"), null, null))
        }
    }


    /**
     * Refreshes the home page: loads the categories and the page metadata, fetches each
     * rail's data in order and publishes the resulting list.
     */
    private fun refreshHomePage() {
        // Without a signed-in user nothing happens: no default items and no aerobar fetch.
        val user = SignedInUserStore.signedInUser ?: return
        refreshHomeItems()
        viewModelScope.launch(scopeContext) {
            val homeItems = ArrayList<BaseConfig>()
            // A missing account or city id ends the coroutine after the defaults are shown, which
            // skips the popup step. The aerobar fetch below still runs.
            val accountId = user.account?.id ?: return@launch
            val cityId = user.outlet?.outletAddress?.cityId ?: return@launch
            // Only visible and active categories are requested, for the user's account and
            // warehouse city.
            val categoryData = (
                repository.apiGet<CategoriesPOJO>(
                    NetworkConstants.Endpoints.categories,
                    hashMapOf<String, Any>(
                        "accountId" to accountId,
                        "warehouseCityId" to cityId,
                        "visibleOnly" to true,
                        "activeOnly" to true
                    )
                ).data?.response
            )
            val categories = categoryData?.categories
            // From the categories, the interactor returns a category item and a subcategory item.
            // Either may be null, and each is added only if a rail asks for it.
            val (categoryItem, subCategoryItem) = interactor.createCategoryItems(categories, this@HomeViewModel)
            val homeMetaResponse = repository.apiGet<HomeMetaPOJO>(NetworkConstants.Endpoints.homeRailsV2, HashMap())
            val railsData = homeMetaResponse.data?.response
            // With no rails data, homeList is replaced by the still-empty homeItems, which removes
            // the default items, and the response headers are published.
            if (railsData == null) {
                homeList.clear()
                homeList.addAll(homeItems)
                getHomeSectionsLiveData().value = homeList.copyList()
                headersLiveData.value = homeMetaResponse.headers
            } else {
                val rails = railsData.rails
                // Rails are handled one after another, and each endpoint rail awaits its own
                // request, so homeItems keeps the server's rail order. A rail whose item comes
                // back null is left out, and unknown rail types are ignored.
                if (rails != null && rails.isNotEmpty()) {
                    for (rail in rails) {
                        when (rail.railType) {
                            "Exigency" -> interactor.createBannerItem(rail.exigencyBanner, this@HomeViewModel)?.let {
                                homeItems.add(it)
                            }
                            "SubCategories" -> if (subCategoryItem != null) {
                                homeItems.add(subCategoryItem)
                            }
                            "Rewards" -> {
                                val endpoint = rail.endPoint
                                // An endpoint rail with a blank endpoint is skipped; otherwise its
                                // endpoint is appended to BaseUrlHolder.baseUrl.
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val rewardsResponse = repository.apiGet<RewardsPOJO>(
                                        BaseUrlHolder.baseUrl + endpoint,
                                        HashMap()
                                    )
                                    interactor.createProductListItem(rewardsResponse.data?.response?.rewardRail, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                        // The rewards rail is tracked only when its item was
                                        // built.
                                        trackRewardsRailShown()
                                    }
                                }
                            }
                            "Categories" -> if (categoryItem != null) {
                                // The category item takes the rail's heading, and the rail's
                                // source as its media url, before it is added.
                                categoryItem.headerText = rail.heading
                                categoryItem.mediaUrl = rail.source
                                homeItems.add(categoryItem)
                            }
                            "Products" -> {
                                val endpoint = rail.endPoint
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val productsResponse = repository.apiGet<ProductPOJOV2>(
                                        BaseUrlHolder.baseUrl + endpoint,
                                        HashMap()
                                    )
                                    interactor.createSection(rail, productsResponse.data?.response?.products, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                    }
                                }
                            }
                            "Testimonials" -> {
                                val endpoint = rail.endPoint
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val reviewsResponse = repository.apiGet<Reviews>(
                                        BaseUrlHolder.baseUrl + endpoint,
                                        HashMap()
                                    )
                                    interactor.createSectionItem(reviewsResponse.data?.response?.testimonials, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                    }
                                }
                            }
                            "FeaturesTicker" -> {
                                val endpoint = rail.endPoint
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val tickerResponse = repository.apiGet<FeatureTickerPOJO>(
                                        BaseUrlHolder.baseUrl + endpoint,
                                        HashMap()
                                    )
                                    interactor.createTileItems(tickerResponse.data?.response?.featureTickers, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                    }
                                }
                            }
                            "Banners" -> {
                                val endpoint = rail.endPoint
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val bannersResponse = repository.apiGet<BannersData>(
                                        BaseUrlHolder.baseUrl + endpoint,
                                        HashMap()
                                    )
                                    interactor.createOffersItem(rail, bannersResponse.data?.response?.banners, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                    }
                                }
                            }
                            "Banner" -> interactor.createCardItem(rail.dynamicBannerData, rail.homeBannerData, this@HomeViewModel)?.let {
                                homeItems.add(it)
                            }
                        }
                    }
                }
                // The rails are not published here. The measurer carries the built list and the
                // card width, and refresh() later swaps it into homeList once the host has sized
                // the cards. itemList and homeItems are the same list. On a 1080 px wide screen
                // itemWidth is 464.
                horizontalItems.value = object : TelviDorConfig.ConfigMeasurer {
                    // 43% of the screen width
                    private val widthPx = (DisplayUtils.getScreenWidth(app) * 0.43f).toInt()
                    private val itemList: List<BaseConfig> = homeItems

                    override val products: List<BaseConfig> = itemList

                    override val itemWidth: Int = widthPx

                    override fun refresh() {
                        homeList.clear()
                        homeList.addAll(homeItems)
                        getHomeSectionsLiveData().value = homeList.copyList()
                    }
                }
            }
            // interactor.promo is set by fetchNotificationStatus. When it asks for the popup and
            // the permission prompt has not been shown, the loading event is raised and the popup
            // config is not fetched.
            if (interactor.promo?.showPopup == true && !PermissionPromptStore.wasShown()) {
                getLoadingLiveData().value = true
            } else {
                fetchPopupConfig()
            }
        }
        // Launched separately from the coroutine above, so aerobars load alongside the rails, even
        // when the account or city is missing.
        fetchAeroBarOrderStatusDelivery()
        // trackingData is reset on every refresh.
        trackingData.value = null
    }

    /**
     * GET request through the shared API client; wraps the parsed body, or the error built
     * from the error body or the exception, together with the response headers.
     */
    private suspend inline fun <reified T> HomeSubScreenVM.apiGet(
        url: String,
        params: HashMap<String, Any>
    ): HpResponse<T> {
        val errorMapper = NetworkErrorMapper
        val headers = RequestHeaders.buildHeaders()
        ApiClient.headers = headers
        val result: HpResponse<T> = try {
            val response = ApiClient.apiService.get(url, params, ApiClient.headers)
            if (!response.isSuccessful) {
                // The error body is read once as text and parsed as a RequestError; an absent body
                // leaves an empty RequestError.
                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                val error = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                    ?: RequestError()
                // The error type always comes from the status code, whatever the error body
                // carried.
                error.errorCode = errorMapper.errorTypeForStatus(response.code())
                error.requestType = url
                HpResponse<T>(null, error, toHeaderMap(response.headers()))
            } else {
                val json = Gson().toJson(response.body())
                // When T is String, the JSON text itself is returned without parsing, so a body of
                // {"a":1} yields the string {"a":1}.
                val data: T? = if (T::class == String::class) {
                    json as T
                } else {
                    try {
                        // A body that does not fit T gives null data and no error, which callers
                        // see the same way as a missing response.
                        Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                }
                HpResponse<T>(data, null, toHeaderMap(response.headers()))
            }
        } catch (e: Exception) {
            // An exception from the call or from error parsing becomes an error response with no
            // headers.
            HpResponse<T>(null, errorMapper.errorResponse(url, e), null)
        }
        // This runs for success, HTTP error and thrown exception alike; only a failure is logged.
        errorMapper.logFailure(url, result.hpError)
        return result
    }


    /**
     * Sent after the announcement is published. It uses the same event name as the sitewide alert,
     * but with msg_type outlet_msg.
     */
    private fun sendHomeAlertShown() {
        val map = HashMap<String, Any>()
        map.put("msg_type", "outlet_msg")
        this.cleverTapTracking("hp_home_alert_msg_shown", map)
    }

    private fun sendExigencyBannerTap(bannerId: Int) {
        val map = HashMap<String, Any>()
        map.put("banner_id", bannerId)
        this.cleverTapTracking("hp_home_exigency_banner_tap", map)
    }

    /**
     * Clears the aerobar list, then loads it again. A non-empty aerobar list is turned into items,
     * published as a snapshot and tracked; every other outcome posts null again.
     */
    private fun fetchAeroBarOrderStatusDelivery() {
        viewModelScope.launch(scopeContext) {
            getHomeListLiveData().postValue(null)
            val url = NetworkConstants.Endpoints.aerobars
            val params = HashMap<String, Any>()
            val headers = RequestHeaders.buildHeaders()
            ApiClient.headers = headers
            val result: HpResponse<OrderDeliveryStatus> = try {
                val response = ApiClient.apiService.get(url, params, ApiClient.headers)
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body())
                    val data: OrderDeliveryStatus? = try {
                        Gson().fromJson<OrderDeliveryStatus>(json, object : TypeToken<OrderDeliveryStatus>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    HpResponse(data, null, headersToMap(response.headers()))
                } else {
                    val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    val requestError = (if (errorBody != null) Gson().fromJson(errorBody, RequestError::class.java) else null)
                        ?: RequestError()
                    // The error type always comes from the HTTP status code, whatever the error
                    // body carried.
                    requestError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    requestError.requestType = url
                    HpResponse(null, requestError, headersToMap(response.headers()))
                }
            } catch (e: Exception) {
                HpResponse(null, NetworkErrorMapper.errorResponse(url, e), null)
            }
            // This runs for every outcome, including success, where result.hpError is null.
            NetworkErrorMapper.logFailure(url, result.hpError)

            val aeroBarList = result.data?.response?.aeroBarList
            if (aeroBarList != null && aeroBarList.isNotEmpty()) {
                val aeroBarItems = getInteractor().buildAeroBarItems(aeroBarList, this@HomeViewModel)
                getHomeListLiveData().postValue(aeroBarItems.copyList())
                trackAerobarShown()
            } else {
                getHomeListLiveData().postValue(null)
            }
        }
    }

    private fun trackRewardsCtaTap() {
        this.cleverTapTracking("hp_home_rewards_cta_tap")
    }

    private fun trackRewardsRailShown() {
        this.cleverTapTracking("hp_home_rewards_rail_shown")
    }

    /**
     * Without an outlet id, it returns before any request and leaves interactor.banner unchanged.
     * Otherwise the payment options response, or null on any failure, replaces interactor.banner,
     * which openPaymentSheet later passes into PaymentInfo.
     */
    internal suspend fun fetchWalletInformation() {
        val outletId = SignedInUserStore.signedInUser?.outlet?.id?.toLong() ?: return
        val interactor = getInteractor()
        val url = NetworkConstants.Endpoints.paymentOptions
        val params = hashMapOf("outletId" to outletId)
        val headers = RequestHeaders.buildHeaders()
        ApiClient.headers = headers
        val result: HpResponse<ZaltaVanOptions> = try {
            val response = ApiClient.apiService.get(url, params, ApiClient.headers)
            if (response.isSuccessful) {
                val json = Gson().toJson(response.body())
                val data: ZaltaVanOptions? = try {
                    Gson().fromJson<ZaltaVanOptions>(json, object : TypeToken<ZaltaVanOptions>() {}.type)
                } catch (e: Exception) {
                    null
                }
                HpResponse(data, null, headersToMap(response.headers()))
            } else {
                val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else null
                val requestError = (if (errorBody != null) Gson().fromJson(errorBody, RequestError::class.java) else null)
                    ?: RequestError()
                requestError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                requestError.requestType = url
                HpResponse(null, requestError, headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HpResponse(null, NetworkErrorMapper.errorResponse(url, e), null)
        }
        NetworkErrorMapper.logFailure(url, result.hpError)
        interactor.banner = result.data?.response
    }

    /**
     * Public entry point that runs refreshHomePage.
     */
    fun reload() {
        this.refreshHomePage()
    }

    /**
     * Returns the aerobar items event, not the home sections.
     */
    fun getHomeListLiveData(): SingleLiveEvent<List<BaseConfig>> {
        return this.cartItemsLive
    }

    /**
     * Returns the announcement event.
     */
    fun getDeliveryInfoLiveData(): SingleLiveEvent<BrilaVanConfig> {
        return this.announcement
    }

    /**
     * Only becoming visible fetches the announcement and the alert again; hiding does nothing.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            this.fetchAnnouncements()
        }
    }

    /**
     * Returns the sitewide alert event.
     */
    fun getRewardsInfoLiveData(): SingleLiveEvent<ValdaNiaWidgetConfig> {
        return this.alertLiveData
    }

    fun onSwitchOutletClick() {
        this.navigation.postValue(ActionNavigator.ActionRequest("SWITCH_OUTLET", params = arrayOf("home")))
    }

    fun getHomeSectionsLiveData(): SingleLiveEvent<List<BaseConfig>> {
        return this.homeItemsLive
    }

    fun getCartSummaryLiveData(): SingleLiveEvent<OutcomeState> {
        return this.cartSummaryLiveData
    }

    fun getLoadingLiveData(): SingleLiveEvent<Boolean> {
        return this.loadingLive
    }

    /**
     * Replaces the product in every matching card of every TelviDor section and rebuilds each
     * card's cart state with its loading flag unchanged. Every section is published, even one with
     * no matching card.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(scopeContext) {
            for (section in homeList.filterIsInstance<TelviDorConfig>()) {
                // Replace the product in every rail item that shows it and rebuild its cart state
                section.categoryList
                    ?.filterIsInstance<HorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == updatedProduct.productId }
                    ?.forEach { item ->
                        item.product = updatedProduct
                        item.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(
                            item.addToCartStatus is HPAddToCartViewV2.CartState.LoadingState,
                            item
                        )
                    }
                analytics.publish(section)
            }
        }
    }

    /**
     * clearPopup also runs fetchHomeData again, so resuming republishes the serviceability state.
     */
    fun onPageResumed() {
        this.clearPopup()
    }

    /**
     * Dispatches widget events. Each key casts the payload with as?, so a payload of the wrong
     * type reaches its handler as null, and the handler then does little beyond tracking. The
     * type1 and type2 banner click keys both go to handleCtaClick, and keys not listed here fall
     * through to the base class.
     */
    override fun <T> handleHorizontalAction(action: String, horizontalItem: T) {
        when (action) {
            "action_exigency_banner_click" -> {
                this.handleCategoryClick(horizontalItem as? ExigencyBannerWidgetConfig)
                return
            }
            "action_home_banner_type2_dismiss_click" -> {
                this.handleItemClick(horizontalItem as? HomeBannerType2WidgetConfig)
                return
            }
            "action_home_banner_type1_click" -> {
                this.handleCtaClick(horizontalItem as? CTA)
                return
            }
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // The live homeList is passed in as the source of rails for the add-to-cart flow.
                this.handleHorizontalAddToCart(horizontalItem as? HorizontalProductWidgetConfig, homeList)
                return
            }
            "action_testimonial_scroll" -> {
                this.trackTestimonialScroll()
                return
            }
            "action_banner_click" -> {
                this.handleBannerClick(horizontalItem as? BannerWidgetConfig)
                return
            }
            "action_home_banner_type2_click" -> {
                this.handleCtaClick(horizontalItem as? CTA)
                return
            }
            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> {
                this.onRailItemClick(horizontalItem as? TelviDorConfig)
                return
            }
            "action_category_click" -> {
                this.handleBannerResult(horizontalItem as? TalreTixConfig)
                return
            }
            "action_announcement_error_close_click" -> {
                this.clearBanner()
                return
            }
            "action_dynamic_banner_click" -> {
                this.handleCarouselClick(horizontalItem as? DynamicBannerWidgetConfig)
                return
            }
            "ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK" -> {
                this.onSeeAllTap(horizontalItem as? DorvoVelConfig)
                return
            }
            "action_announcement_warning_close_click" -> {
                this.clearAlert()
                return
            }
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                // The caller passes a callback that receives the rails observable
                (horizontalItem as? (ConfigObservable) -> Unit)?.invoke(this.analytics)
                return
            }
            "action_testimonial_arrow_tap" -> {
                this.trackTestimonialArrowTap()
                return
            }
            "action_home_banner_type1_dismiss_click" -> {
                this.handleItemClick(horizontalItem as? HPHomeBannerType1WidgetConfig)
                return
            }
            "action_shop_sub_cat_click" -> {
                this.handleOfferResult(horizontalItem as? ObtaLinConfig)
                return
            }
            "action_shop_cat_see_all_click" -> {
                this.handleCategoryResult(horizontalItem as? ShopCategorySeeAllConfig)
                return
            }
            "action_dynamic_banner_dismiss_click" -> {
                this.handleOfferClick(horizontalItem as? DynamicBannerWidgetConfig)
                return
            }
            "action_cta_click" -> {
                this.onCtaTap(horizontalItem as? CTA)
                return
            }
            "action_aero_bar_cta_click" -> {
                this.handleNotification(horizontalItem as? CTA)
                return
            }
        }

        super.handleHorizontalAction(action, horizontalItem)
    }

    /**
     * Requests the cart screen and sends both the cart image tap and the cart icon tap events.
     */
    fun openCart() {
        this.navigation.postValue(ActionNavigator.ActionRequest("CART", params = arrayOf("home")))
        this.trackCartImageTap()
        this.trackCartIconTap()
    }


    fun onProductReady(product: ProductV2?) {
        product?.let {
            viewModelScope.launch(scopeContext) {

                val list = homeList

                // Every matching widget is flagged as notified, but every TelviDorConfig
                // is republished, even one with no match. A null product does nothing.
                val itemList = list.filterIsInstance<TelviDorConfig>()
                for(item in itemList){
                    val baseConfigList = item.categoryList
                    if(baseConfigList!=null){
                        val list =
                            baseConfigList.filterIsInstance<HorizontalProductWidgetConfig>()
                                .filter { filtered -> filtered.product?.productId == it.productId }
                        for(widget in list){
                            widget.isNotified = true
                        }
                    }
                    analytics.publish(item.asConfig())
                }
            }

        }
    }

    /**
     * Handles a category tap from a TalreTix config: it redirects with the category's action and
     * tracks the category id as an Int. Each step is skipped when its value is null.
     */
    fun handleBannerResult(config: TalreTixConfig?) {
        val categoryRedirection = config?.getCategory()
         categoryRedirection?.action?.let {
             redirect(it)
         }

          config?.getCategory()?.id?.let { trackCategoryTap(it.toInt()) }

    }

     /**
      * The instrument is kept on the interactor and passed as the third navigator argument when
      * the payment flow opens.
      */
     fun onAddressSelected(instrument: PaymentInstrument) {
        interactor.bottomBar = instrument
    }

    /**
     * Publishes the error to the error event, null included.
     */
    fun postError(error: RequestError?) {
        if (error != null) {
            error.requestType
        }
        this.error.value = error
    }

    /**
     * Goes through popupEvent rather than navigation, with "home" as the source.
     */
    fun openSearchSuggestions() {
        popupEvent.value = ActionNavigator.ActionRequest(type = "SEARCH_SUGGESTION",params = arrayOf("home"))

        trackSearchBarTap()
    }

    /**
     * Handles a shop category see-all tap: it redirects with the category's action and sends a
     * see-all tap event with the category id.
     */
    fun handleCategoryResult(config: CategoryConfig?) {
        val categoryRedirection = config?.category

        categoryRedirection?.action?.let {
            redirect(it)
        }

        config?.category?.id?.let { trackCategorySeeAllTap(it.toInt()) }


    }

    /**
     * Handles a subcategory tap from an ObtaLin config: it redirects with the subcategory's action
     * and sends a subcategory tap event with its id.
     */
    fun handleOfferResult(config: ObtaLinConfig?) {
        val categoryRedirection = config?.subCategory

        categoryRedirection?.action?.let {
            redirect(it)
        }
        config?.subCategory?.id?.let { trackSubCategoryTap(it.toInt()) }


    }


    /**
     * Tracking only; this does not start a refresh.
     */
    fun onRefreshTapped() {
        cleverTapTracking(
            "hp_home_refresh"
        )
    }

    fun onBellIconTapped() {
        cleverTapTracking(
            "hp_home_bell_icon_tap"
        )
    }

    fun onViewAppeared() {
        clearPending()
    }

    /**
     * Sets sourceText to SWITCH_OUTLET instead of posting a navigation request the way
     * onSwitchOutletClick does.
     */
    fun requestOutletSwitch() {
        sourceText.value = "SWITCH_OUTLET"
    }

    /**
     * The if has no braces, so clearPopup is its body and runs only when isItemInList accepts the
     * text.
     */
    fun onAddressTextChanged(text: String) {
        if(isItemInList(text))
        clearPopup()
    }

    fun refreshAnnouncements() {
        fetchAnnouncements()
    }

    /**
     * A user change reloads only the aerobars.
     */
    fun onUserChanged() {
        fetchAeroBarOrderStatusDelivery()
    }

    fun refreshNotificationStatus() {
        // Refreshes interactor.promo and the badge count without touching other home state.
        viewModelScope.launch(scopeContext) {
            fetchNotificationStatus()
        }
    }

    /**
     * Sends the reset request with pageNumber 1. Its result is only logged, and the status is
     * fetched again afterwards whether or not the reset succeeded.
     */
    fun resetNotificationStatus() {
        viewModelScope.launch(scopeContext) {
            val url = ApiEndpoints.LoginEndpoint.notificationResetUrl()
            val params: MutableMap<String, Any> = hashMapOf<String, Any>().apply {
                put("pageNumber", 1)
            }
            val headers = RequestHeaders.buildHeaders()
            ApiClient.headers = headers
            val result = try {
                val response = ApiClient.apiService.get(url, params, ApiClient.headers)
                if (response.isSuccessful) {
                    // Serialize the body to a JSON string, then parse it as a NotificationResponse
                    val jsonString = com.google.gson.Gson().toJson(response.body())
                    val notificationResponse: NotificationResponse? = try {
                        com.google.gson.Gson().fromJson(
                            jsonString,
                            object : com.google.gson.reflect.TypeToken<NotificationResponse>() {}.type
                        )
                    } catch (e: Exception) { null }
                    HpResponse<NotificationResponse>(data = notificationResponse, hpError = null, headers = toSingleValueMap(response.headers()))
                } else {
                    // Convert errorBody() to a String before passing to Gson().fromJson()
                    val errorBodyString = response.errorBody()?.string()
                    // An error body is parsed into a RequestError, and an absent one becomes an
                    // empty RequestError; the error type then comes from the status code.
                    val errorMap = errorBodyString?.let { com.google.gson.Gson().fromJson(it, RequestError::class.java) } ?: RequestError()
                    errorMap.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    errorMap.requestType = url
                    HpResponse(
                        data = null,
                        hpError = errorMap,
                        headers = toSingleValueMap(response.headers())
                    )
                }
            } catch (e: Exception) {
                val errorMap = NetworkErrorMapper.errorResponse(url, e)
                HpResponse(data = null, hpError = errorMap, headers = null)
            }
            NetworkErrorMapper.logFailure(url, result.hpError)
            fetchNotificationStatus()
        }
    }

    /**
     * Clears the serviceability event, then runs fetchHomeData, which publishes it again and
     * repeats the pincode check.
     */
    fun clearPopup() {
        cartSummaryLiveData.value = null
        fetchHomeData()
    }

    private suspend fun fetchBrilaVanMessage() {
        val res = repository.getAnnouncement("home")
        val pojo = res.data
        val announcementResponse = pojo?.response
        // There is content when either the title or the message is non-blank, so a blank title
        // with a message still builds the item. A null response has neither, so null is published.
        val hasContent = !(announcementResponse?.title.isNullOrBlank() && announcementResponse?.message.isNullOrBlank())
        val config = if (hasContent) {
            interactor.createHeaderItem(announcementResponse, this)
        } else {
            null
        }
        announcement.value = config
        if (config != null) sendHomeAlertShown()
    }

    /**
     * Any failure sets interactor.promo to null. The badge changes only when unseenCount is
     * present, so a failed request leaves the last badge count in place.
     */
    private suspend fun fetchNotificationStatus() {
        val url = ApiEndpoints.LoginEndpoint.notificationStatusUrl()
        val params: MutableMap<String, Any> = hashMapOf()
        val headers = RequestHeaders.buildHeaders()
        ApiClient.headers = headers
        val result = try {
            val response = ApiClient.apiService.get(url, params, ApiClient.headers)
            if (response.isSuccessful) {
                val jsonString = com.google.gson.Gson().toJson(response.body())
                val mutableMap: NotificationStatusPOJO? = try {
                    com.google.gson.Gson().fromJson(
                        jsonString,
                        object : com.google.gson.reflect.TypeToken<NotificationStatusPOJO?>() {}.type
                    )
                } catch (e: Exception) { null }
                HpResponse<NotificationStatusPOJO>(data = mutableMap , hpError = null, headers = toSingleValueMap(response.headers()))
            } else {
                val errorBodyString = response.errorBody()?.string()
                val errorMap = errorBodyString?.let { com.google.gson.Gson().fromJson(it, RequestError::class.java) } ?: RequestError()
                errorMap.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                errorMap.requestType = url
                HpResponse<NotificationStatusPOJO>(
                    data = null,
                    hpError = errorMap,
                    headers = toSingleValueMap(response.headers())
                )
            }
        } catch (e: Exception) {
             val errorMap = NetworkErrorMapper.errorResponse(url, e)
            HpResponse<NotificationStatusPOJO>(data = null, hpError = errorMap, headers = null)
        }
        NetworkErrorMapper.logFailure(url, result.hpError)
        val res = result.data
        interactor.promo = res?.response
        interactor.promo?.unseenCount?.let {
            badgeCount.value = it
        }
    }

    /**
     * Sends the screen impression event with source home_screen.
     */
    fun onScreenImpression() {
        trackScreen("hp_home_screen_impression")
    }

    private fun clearPending() {}

}
