/*
 * Drives a cart screen: it loads the cart and its side data over the network, turns the server
 * cart into a list of widget configs, and pushes list, checkout-button, popup, count and tracking
 * changes out through LiveData and single-shot events. Widget taps arrive as action strings in
 * handleHorizontalAction, which routes them to handlers. Those handlers first update local item
 * state, then call the repository, then either apply the server result or run an alternate-product
 * error flow that retries at the allowed quantity. onCartResponse stores the server cart in the
 * interactor, and widgets, checkout state and tracking are built by reading it back, so the
 * interactor is the shared store between the load, update and checkout paths. Every path mutates
 * cartItems in place and emits cartItems.copyList() afterwards. Add-to-cart coroutines are kept
 * per product id so a newer tap cancels the older request.
 */
package app.cart

import app.action.ActionNavigator
import app.action.PopupHandler
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.brilavan.BrilaVanConfig
import network.HpResponse as ApiResult
import network.NetworkErrorMapper as ApiErrorHandler
import network.RequestHeaders
import app.widget.banner.HPBannerWidgetConfig as BannerWidgetConfig
import cart.widget.CartItemWidgetConfig
import app.cart.summary.CartItemSummaryWidgetConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import app.base.BaseViewModel
import app.text.bundleOf
import app.text.hpMapOf
import app.text.toJson
import banner.widget.GenericBannerType1Config
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.ConfigObservable
import app.telvidor.TelviDorConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model2.Cart
import app.model2.CartItemsPojo as CartItemsResponse
import app.model2.CartUpdateResponse
import app.model2.CheckoutItemsPOJO as CheckoutItemsResponse
import app.model2.DeliveryChargeInfo
import app.model2.ZaltaVanOptionsPOJO as PaymentOptionsResponse
import app.model2.ProductV2
import app.model2.RecentBuysPOJO as RecentBuysResponse
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment as SimilarProductsFragment
import app.networking.ApiClient
import com.elsavo.network.NetworkConstants.Endpoints as ApiUrls
import payments.zomato.paymentkit.models.PaymentInstrument
import app.elsavo.utilities.AppUtils
import app.melneren.ScreenUtils as DisplayUtils
import app.elsavo.utilities.RequestError as ErrorResponse
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.nullIfBlank
import app.elsavo.utilities.toSingleValueMap
import app.elsavo.utilities.AnalyticsTracker
import app.home.updateCounts
import android.os.Bundle
import app.widgets.BaseConfig
import kotlin.math.min

/**
 * Extends BaseViewModel with CartBaseViewModel as the repository type and CartViewModel as the
 * interactor type, matching the calls in init. Members used below such as errorMessage,
 * popupEvent, count, selectedProduct, navigation and error are not declared in this class.
 */
class CartViewModel2(val app: Application) :
    BaseViewModel<CartBaseViewModel, CartViewModel>(app) {

    // Cart items state
    private val cartItems = ArrayList<BaseConfig>()
    /**
     * Refilled from cartItems only when refresh swaps in a new widget list or the BrilaVanConfig
     * entry is removed. Placeholder loading and the clear paths change cartItems without touching
     * this list.
     */
    private val cartItemsSnapshot = ArrayList<BaseConfig>()
    /**
     * Each path that changes cartItems emits cartItems.copyList() here rather than the field
     * itself.
     */
    val cartItemsLiveData = MutableLiveData<List<BaseConfig>>()

    // Loading state
    val loading2 = SingleLiveEvent<Boolean>()

    // Share cart event
    val shareCartEvent = SingleLiveEvent<String>()

    // Checkout state
    val checkoutState = SingleLiveEvent<HPCartCheckoutView.CartCheckoutStatus>()

    // Empty cart events
    val emptyCartEvent = SingleLiveEvent<Any>()

    // Sheet visibility
    val sheetVisible = SingleLiveEvent<Boolean>()

    // Delivery charge info
    val deliveryChargeInfo = SingleLiveEvent<DeliveryChargeInfo>()

    // Nudge state
    val nudgeState = SingleLiveEvent<HPNudgeView.HPNudgeInfo>()

    /**
     * Only the emission matters; it fires with null when fetchCartItems starts and when a
     * dismissable nudge's action is opened.
     */
    val welvaNorState = SingleLiveEvent<Any>()

    // Horizontal products observable
    private val updater = ConfigObservable()

    /**
     * Repository and interactor are both built on viewModelScope and must be set here, before any
     * handler reads them.
     */
    init {
        setRepository(CartBaseViewModel(viewModelScope))
        setInteractor(CartViewModel(viewModelScope))
    }

    // Add to cart jobs, keyed by product id
    val addToCartJobs: MutableMap<Int, Job> = LinkedHashMap()

    /**
     * Routes widget actions by string; an unknown action falls through and does nothing.
     */
    override fun <T> handleHorizontalAction(action: String, data: T?) {
        when (action) {
            "action_price_breakup_click" -> {
                refreshCartItems()
            }
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // Passes the field list itself, so the handler's parameter and the field refer to
                // the same list.
                handleHorizontalAddToCartClick(data as? HorizontalProductWidgetConfig, cartItems)
            }
            "action_cart_track_add_to_cart" -> {
                trackAddToCart(data as? HPStepperView.CounterChange)
            }
            "action_banner_click" -> {
                handleBannerClick(data as? BannerWidgetConfig)
            }
            "action_bannerV2_click" -> {
                // Hard cast: data of another type throws ClassCastException here, unlike the as?
                // casts, which turn a mismatch into null.
                handleBannerV2Click(data as GenericBannerType1Config)
            }
            "action_delete_item_from_cart" -> {
                handleDeleteItem(data as CartItemWidgetConfig)
            }
            "action_announcement_error_close_click" -> {
                handleBrilaVanCloseClick()
            }
            "action_empty_cart_click" -> {
                handleEmptyCartClick()
            }
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                // Hands the shared updater to the widget's callback, so the widget listens to the
                // same observable that later updater.publish calls feed.
                @Suppress("UNCHECKED_CAST")
                (data as? ((ConfigObservable) -> Unit))?.invoke(updater)
            }
            "action_add_item_to_cart" -> {
                handleAddToCartClick(data as CartItemWidgetConfig)
            }
            "action_delivery_charge_info_click" -> {
                handleDeliveryChargeInfoClick(data as CartItemSummaryWidgetConfig)
            }
        }
    }

    // Track add to cart event
    private fun trackAddToCart(counter: HPStepperView.CounterChange?) {
        // A null counter or an unmapped stepper change yields no event name, and nothing is
        // tracked.
        val event = counter?.let { AppUtils.stepperEventName(it) }
        if (event != null) {
            val props = HashMap<String, Any>()
            props["source"] = "CART"
            cleverTapTracking(event, props)
        }
    }

    // Handle add to cart click
    private fun handleAddToCartClick(data: CartItemWidgetConfig) {
        // Runs the whole update inside one coroutine so that a later tap on the same product can
        // cancel it through addToCartJobs.
        viewModelScope.launch(scopeContext) {
            val cartProduct = data.cartProduct ?: return@launch
            val productId = cartProduct.productId ?: return@launch

            // Cancel existing job
            addToCartJobs[productId]?.cancel()
            // Registers this coroutine's own Job, so that the next call for this product id
            // cancels it at the step above.
            addToCartJobs[productId] = coroutineContext[Job]!!

            // Find cart item
            val cartItem = interactor.findCartItem(productId, cartItems) ?: return@launch
            // The product id is already known to be non-null here because findCartItem matched on
            // it.
            val existingState = interactor.findStepperStatus(cartItem.productId!!, cartItems)

            // Nothing to do if the state did not change
            if (data.addingToCartStatus == existingState) return@launch

            // Both quantities must be present; the !! throws inside the coroutine otherwise.
            // quantity is the count already in the cart, and requiredQty is the count asked for.
            val quantity: Int = cartProduct.quantity?.cartQuantity!!
            val requiredQty: Int = cartProduct.requiredQty!!

            // Update item state
            interactor.updateCartItem(cartItem.productId!!, cartItem, data.addingToCartStatus, data.errorMessage, cartItems)

            // Update UI
            cartItemsLiveData.value = cartItems.copyList()

            // Update checkout button
            val checkoutBtn = interactor.buildCheckoutButton(true, cartItems, interactor.getSummary())
            // The checkout button is rebuilt with the first argument true while the request is in
            // flight; the later rebuilds pass false.
            checkoutState.value = checkoutBtn

            // API call
            val response = repository.toCartUpdate(if (requiredQty >= 1) {
                repository.addToCartV2(data.cartProduct?.requiredQty!!, data.cartProduct?.productId!!, "CART", true)
            } else {
                repository.deleteFromCartV2(data.cartProduct?.productId!!, "CART", true)
            })

            // A null response body is treated as failure, and the error payload is read for an
            // alternate-product suggestion.
            val cartUpdate = response.data?.response
            if (cartUpdate == null) {
                val errorProduct = interactor.deepCopy(response.hpError?.error?.data as? JsonObject)?.alternateProductSuggestion
                // A suggestion counts only when its searchQuery is non-blank. With no suggestion
                // the server's plain message is shown instead, so at most one of the two appears.
                val hasErrorProduct = !errorProduct?.searchQuery.isNullOrBlank()
                if (!hasErrorProduct) {
                    response.hpError?.error?.message?.let {
                        errorMessage.value = it
                    }
                }
                data.errorMessage = null

                // allowedQty is capped by server stock, and a missing suggestion counts as 0.
                // Example: availableQty 3 and requiredQty 5 give allowedQty 3, maxQty 3 and
                // Ready(3, 3, 0).
                val allowedQty = min(errorProduct?.product?.availableQty ?: 0, requiredQty)
                val maxQty = errorProduct?.product?.availableQty ?: 999
                // Example cases: availableQty 0 gives allowedQty 0 and maxQty 0, so Disabled(0).
                // No suggestion gives allowedQty 0 and maxQty 999, so Ready(0).
                val stepperStatus = when {
                    allowedQty > 0 -> HPStepperView.StepperState.Ready(allowedQty, maxQty, 0)
                    maxQty > 0 -> HPStepperView.StepperState.Ready(0)
                    else -> HPStepperView.StepperState.Disabled(allowedQty)
                }
                // Reverts the row to the server's product and the stepper state chosen above, then
                // re-emits the list and a non-loading checkout button.
                interactor.updateCartItem(cartItem.productId!!, errorProduct?.product, stepperStatus, data.errorMessage, cartItems)
                cartItemsLiveData.value = cartItems.copyList()
                val checkout = interactor.buildCheckoutButton(false, cartItems, interactor.getSummary())
                checkoutState.value = checkout
                delay(100)

                // This emits null when there is no suggestion.
                selectedProduct.value = errorProduct?.product
                // Retry with the highest quantity the server allows
                if (errorProduct?.product?.availableQty != null &&
                    requiredQty > errorProduct.product!!.availableQty!! &&
                    quantity != errorProduct.product!!.availableQty!!
                ) {
                    delay(100)
                    data.cartProduct?.requiredQty = errorProduct.product!!.availableQty!!
                    // Drops this coroutine's entry first; otherwise the retry's own cancel step
                    // would cancel this coroutine before it reaches the popup below.
                    addToCartJobs.remove(productId)
                    // The retry reuses the same data object, now carrying the lowered requiredQty.
                    handleAddToCartClick(data)
                }

                // Without a suggestion the flow ends here; with one, a CART_ERROR popup lists it.
                if (!hasErrorProduct) return@launch
                delay(100)
                val bundle = bundleOf(
                    "intent_error_products" to arrayListOf(errorProduct),
                    "intent_product_source_key" to "MODAL_CART",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
                )
                popupEvent.value = ActionNavigator.ActionRequest(
                    type = "CART_ERROR",
                    data = toJson(bundle),
                    params = arrayOf("cart")
                )
                return@launch
            }

            val cart: Cart? = cartUpdate.cartSummary
            if (cart != null) {
                // A returned cart summary rebuilds the whole screen state through onCartResponse.
                onCartResponse(cart)
            } else {
                // Cart is empty
                val cartCount: Int = cartUpdate.cartCount ?: 0
                SignedInUserStore.signedInUser?.cartProductsCount = cartCount
                count.value = cartCount
                cartItems.clear()
                cartItemsLiveData.value = cartItems.copyList()
                checkoutState.value = null
            }
            // The 300 ms pause separates the list update from the selectedProduct and snackbar
            // emissions.
            delay(300)
            selectedProduct.value = cartUpdate.product
            // Blank messages become null through nullIfBlank and show no snackbar.
            cartUpdate.message?.nullIfBlank()?.let {
                snackbarMessage.value = it
            }
        }
    }

    // Handle announcement error close
    private fun handleBrilaVanCloseClick() {
        viewModelScope.launch(scopeContext) {
            // Only the first BrilaVanConfig entry is removed; if there is none, nothing changes.
            val index = cartItems.indexOfFirst { it is BrilaVanConfig }

            if (index != -1) {
                // Clears the stored announcement, which buildWidgets receives through
                // getAddress(), so later widget builds get null for it.
                interactor.setAddress(null)
                cartItems.removeAt(index)
                cartItemsSnapshot.clear()
                cartItemsSnapshot.addAll(cartItems)
                cartItemsLiveData.value = cartItems.copyList()
            }
        }
    }

    private fun handleBannerClick(data: BannerWidgetConfig?) {
        // A null config or banner emits nothing.
        val banner = data?.banner
        banner?.let { b ->
            popupEvent.value = ActionNavigator.ActionRequest(
                type = b.actionType,
                data = toJson(b.actionData),
                params = arrayOf("cart"),
                trackingParams = toJson(b.actionTrackingParams)
            )
        }
    }

    private fun handleBannerV2Click(data: GenericBannerType1Config) {
        // The popup is emitted only when a primary CTA action exists. The tap is tracked even when
        // no action exists.
        data.banner.body?.primaryCTA?.action?.let { action ->
            popupEvent.value = ActionNavigator.ActionRequest(
                type = action.actionType,
                data = toJson(action.actionData),
                params = arrayOf("cart"),
                trackingParams = toJson(action.trackingParams)
            )
        }
        trackBannerTap()
    }

    /**
     * Deletion goes through the add-to-cart path, which calls deleteFromCartV2 when the item's
     * requiredQty is below 1. The delete is tracked right after the coroutine is launched, before
     * the server answers.
     */
    private fun handleDeleteItem(data: CartItemWidgetConfig) {
        handleAddToCartClick(data)
        data.cartProduct?.productId?.let { productId ->
            trackItemDelete(productId)
        }
    }

    private fun handleDeliveryChargeInfoClick(data: CartItemSummaryWidgetConfig) {
        // The delivery slab is emitted even when it is null.
        deliveryChargeInfo.value = data.cartSummary?.dcInfo?.deliverySlab
    }

    private fun handleHorizontalAddToCartClick(
        data: HorizontalProductWidgetConfig?,
        cartItems: List<BaseConfig>
    ) {
        // Typed-but-unsubmitted quantity changes are ignored; only other counter actions send
        // requests.
        if (data?.clickListener is HPAddToCartViewV2.CounterAction.TextChangedAction) return
        if (data == null) return

        val product = data.product ?: return
        val productId = product.productId ?: return

        // Cancel existing job
        addToCartJobs[productId]?.cancel()

        // Create new job
        addToCartJobs[productId] = viewModelScope.launch(scopeContext) {
            // The change is applied only when some TelviDorConfig rail in the list holds this
            // product; the first such rail's item supplies railProduct.
            val railConfigs = cartItems.filterIsInstance<TelviDorConfig>()
            val matchedRailConfig = railConfigs.filter { rail ->
                rail.categoryList
                    ?.filterIsInstance<HorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == product.productId }
                    ?.isEmpty() == false
            }.getOrNull(0)

            val railItem = matchedRailConfig
                ?.categoryList
                ?.filterIsInstance<HorizontalProductWidgetConfig>()
                ?.filter { it.product?.productId == product.productId }
                ?.getOrNull(0) ?: return@launch
            val railProduct = railItem.product ?: return@launch

            // Delay for debounce; a submitted quantity is sent at once
            if (data.clickListener !is HPAddToCartViewV2.CounterAction.InputSubmitAction) {
                // Example: taps at 0, 300 and 600 ms cancel the first two coroutines during this
                // delay, so only the third sends, at about 1400 ms.
                delay(800)
            }

            // Marks every matching rail item as loading with the tapped product. Each rail is
            // published through updater, including rails with no match.
            for (rail in cartItems.filterIsInstance<TelviDorConfig>()) {
                rail.categoryList?.let { list ->
                    list.filterIsInstance<HorizontalProductWidgetConfig>()
                        .filter { it.product?.productId == product.productId }
                        .forEach {
                            it.product = product
                            it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(true, it)
                            it.errorMessage = data.errorMessage
                        }
                }
                updater.publish(rail)
            }

            // Both quantities must be non-null; the !! throws otherwise. The branch mirrors the
            // cart-row path: below 1 deletes, otherwise sets requiredQty.
            val cartQuantity: Int = product.quantity?.cartQuantity!!
            val requiredQty: Int = product.requiredQty!!

            val response = repository.toCartUpdate(if (requiredQty < 1) {
                repository.deleteFromCartV2(
                    productId, data.source, true,
                    pageNo = data.pageNo, index = data.index
                )
            } else {
                repository.addToCartV2(
                    requiredQty, productId, data.source, true,
                    pageNo = data.pageNo, index = data.index
                )
            })

            val cartUpdate = response.data?.response
            if (cartUpdate != null) {
                val updatedProduct = cartUpdate.product
                // The response product takes its stock from the rail's product, or 999 when that
                // is unknown.
                updatedProduct?.availableQty = railProduct.availableQty ?: 999

                for (rail in cartItems.filterIsInstance<TelviDorConfig>()) {
                    rail.categoryList?.let { list ->
                        list.filterIsInstance<HorizontalProductWidgetConfig>()
                            .filter { it.product?.productId == product.productId }
                            .forEach {
                                // Success replaces each matching rail item with the server's
                                // product and clears the loading state.
                                it.product = updatedProduct
                                it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, it)
                                it.errorMessage = data.errorMessage
                            }
                    }
                }

                val cart: Cart? = cartUpdate.cartSummary
                if (cart != null) {
                    onCartResponse(cart)
                } else {
                    // Cart is empty
                    val cartCount: Int = cartUpdate.cartCount ?: 0
                    SignedInUserStore.signedInUser?.cartProductsCount = cartCount
                    count.value = cartCount
                    // The parameter named cartItems hides the field, so the qualified name is
                    // needed to clear the field.
                    this@CartViewModel2.cartItems.clear()
                    cartItemsLiveData.value = this@CartViewModel2.cartItems.copyList()
                    checkoutState.value = null
                }
                delay(300)
                selectedProduct.value = updatedProduct
                return@launch
            }

            // Failure path: same suggestion rules as the cart-row handler, but the suggestion's
            // errorNudge is kept as the item's error message.
            val errorProduct = interactor.deepCopy(response.hpError?.error?.data as? JsonObject)?.alternateProductSuggestion
            val hasErrorProduct = !errorProduct?.searchQuery.isNullOrBlank()
            if (!hasErrorProduct) {
                response.hpError?.error?.message?.let {
                    errorMessage.value = it
                }
            }
            data.errorMessage = errorProduct?.errorNudge
            // Falls back to the tapped product when the server offered no alternative, so the rail
            // still shows a product.
            val shownProduct: ProductV2 = errorProduct?.product ?: product

            for (rail in cartItems.filterIsInstance<TelviDorConfig>()) {
                rail.categoryList?.let { list ->
                    list.filterIsInstance<HorizontalProductWidgetConfig>()
                        .filter { it.product?.productId == product.productId }
                        .forEach {
                            it.product = shownProduct
                            it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, it)
                            it.errorMessage = data.errorMessage
                        }
                }
            }
            delay(100)

            selectedProduct.value = errorProduct?.product
            // Retry with the highest quantity the server allows
            if (errorProduct?.product?.availableQty != null &&
                requiredQty > errorProduct.product!!.availableQty!! &&
                cartQuantity != errorProduct.product!!.availableQty!!
            ) {
                delay(100)
                data.product?.requiredQty = errorProduct.product!!.availableQty!!
                addToCartJobs.remove(productId)
                handleHorizontalAddToCartClick(data, cartItems)
            }

            if (!hasErrorProduct) return@launch
            delay(100)
            val bundle = bundleOf(
                "intent_error_products" to arrayListOf(errorProduct),
                "intent_product_source_key" to "MODAL_CART",
                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
            )
            popupEvent.value = ActionNavigator.ActionRequest(
                type = "CART_ERROR",
                data = toJson(bundle),
                params = arrayOf("cart")
            )
        }

        // Tracking happens as soon as the coroutine is launched, so taps later cancelled by the
        // debounce are still tracked.
        trackAddToCartEvent(data.clickListener)
    }

    private fun trackAddToCartEvent(action: HPAddToCartViewV2.CounterAction?) {
        val event = action?.let { AppUtils.addToCartEventName(it) }
        if (event != null) {
            val props = HashMap<String, Any>()
            // Uses the stored coupon's source when present, otherwise "CART".
            props["source"] = interactor.getCoupon()?.source ?: "CART"
            cleverTapTracking(event, props)
        }
    }

    private fun refreshCartSummary() {
        // Outstanding cart issues take priority; they open the CART_ERROR popup flagged as opening
        // the page, and the popup-config fetch is skipped.
        val offers = interactor.getOffers()
        if (!offers.isNullOrEmpty()) {
            val bundle = bundleOf(
                "intent_error_products" to interactor.getOffers(),
                "intent_product_source_key" to "MODAL_CART",
                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                "isOpeningCartPageError" to true
            )
            popupEvent.value = ActionNavigator.ActionRequest(
                type = "CART_ERROR",
                data = toJson(bundle),
                params = arrayOf("cart")
            )
            return
        }
        // The popup config is fetched only when cartItems holds entries at this moment.
        if (cartItems.isNotEmpty()) {
            fetchModalPopupConfig()
        }
    }

    // Refresh cart items
    private fun refreshCartItems() {
        // Lets the interactor set the first widget's state in place before the list is re-emitted.
        interactor.applyFirstWidgetState(cartItems)
        cartItemsLiveData.value = cartItems.copyList()

        val detailsState = interactor.findFirstCartItem(cartItems)
        // The breakup state after the change picks the event: tax-inclusive tracks show details,
        // tax-exclusive tracks hide details, and any other state tracks nothing.
        if (detailsState == CartItemSummaryWidgetConfig.PriceBreakupState.TaxInclusiveState) {
            trackShowDetails()
        } else if (detailsState == CartItemSummaryWidgetConfig.PriceBreakupState.TaxExclusiveState) {
            trackHideDetails()
        }
    }

    private fun trackScreenEvent(eventName: String) {
        AnalyticsTracker.logEvent(eventName, arrayOf("cart_screen"))
    }

    /**
     * Stores each part of the server cart in the interactor first, because buildWidgets, the nudge
     * and the checkout button read them back through the getters.
     */
    private fun onCartResponse(data: Cart) {
        interactor.setBanner(data.banner)
        interactor.setSections(data.data)
        interactor.setOffers(data.cartIssues)
        interactor.setSummary(data.cartSummary)
        interactor.setNudge(data.nudgeInfo)
        interactor.setDelivery(data.bannerV2)

        // Builds with the current cartItems and this ViewModel as inputs; the result is held until
        // refresh.
        val widgets = interactor.buildWidgets(
            interactor.getSections(),
            interactor.getSummary(),
            interactor.getCoupon(),
            interactor.getAddress(),
            interactor.getBanner(),
            interactor.getDelivery(),
            cartItems,
            this
        )
        // The widget list is not applied here. cartItems and its snapshot are replaced only when
        // the observer calls refresh.
        horizontalItems.value = object : TelviDorConfig.ConfigMeasurer {
            // Rail items are 43% of screen width, truncated. Example: a 1080 px screen gives 464
            // px.
            private val widthPx = (DisplayUtils.getScreenWidth(app) * 0.43f).toInt()
            private val items: List<BaseConfig> = widgets

            override val products: List<BaseConfig> = items

            override val itemWidth: Int = widthPx

            // Replaces cartItems and its snapshot with the built widgets and emits the list.
            override fun refresh() {
                cartItems.clear()
                cartItems.addAll(widgets)
                cartItemsSnapshot.clear()
                cartItemsSnapshot.addAll(cartItems)
                cartItemsLiveData.value = cartItems.copyList()
            }
        }

        val nudge = interactor.toNudgeView(interactor.getNudge())
        nudgeState.value = nudge

        val checkout = interactor.buildCheckoutButton(false, cartItems, interactor.getSummary())
        checkoutState.value = checkout

        // updateCounts receives the stored count before it is overwritten, so it sees both the old
        // and the new value. Nothing changes when the server sends no count.
        data.cartCount?.let { cartCount ->
            val userStore = SignedInUserStore
            updateCounts(this, userStore.signedInUser?.cartProductsCount, cartCount)
            userStore.signedInUser?.cartProductsCount = cartCount
            count.value = cartCount
        }

        val source = interactor.getCartSource()
        val productCount = data.cartCount
        // Tracked only with a non-blank screen source and a known count.
        if (!source.isNullOrBlank() && productCount != null) {
            trackCartShown(source, productCount)
        }

        val checkoutMessage = interactor.getSummary()?.total?.checkoutMessage
        if (!checkoutMessage.isNullOrBlank()) {
            trackErrorMessageShown(checkoutMessage)
        }
    }

    private fun handleEmptyCartClick() {
        emptyCartEvent.value = null
        trackEmptyCartTap()
    }

    // Track methods
    private fun trackBannerTap() {
        cleverTapTracking("hp_cart_bannerV2_tap")
    }

    private fun trackErrorMessageShown(errorType: String) {
        cleverTapTracking("hp_cart_error_message_shown", hashMapOf("error_type" to errorType))
    }

    private fun trackHideDetails() {
        cleverTapTracking("hp_cart_hide_details")
    }

    private fun trackItemDelete(productId: Int) {
        cleverTapTracking("hp_cart_item_delete_tap", hashMapOf("product_id" to productId))
    }

    private fun trackCartShown(source: String, productCount: Int) {
        cleverTapTracking("hp_cart_shown", hashMapOf("source" to source, "product_count" to productCount))
    }

    private fun trackProceedTap() {
        cleverTapTracking("hp_cart_proceed_tap")
    }

    private fun trackShowDetails() {
        cleverTapTracking("hp_cart_show_details")
    }

    private fun cleverTapTracking(eventName: String, props: Map<String, Any?>? = null) {
        trackCleverTapEvent(eventName, props)
    }

    private fun trackEmptyCartConfirm() {
        cleverTapTracking("hp_cart_empty_cart_confirm_tap")
    }

    private fun trackEmptyCartTap() {
        cleverTapTracking("hp_cart_empty_cart_tap")
    }

    /**
     * Any failure leaves resultState unchanged.
     */
    private fun fetchModalPopupConfig() {
        // Only a non-null response that PopupHandler turns into a non-null action reaches
        // resultState.
        viewModelScope.launch(scopeContext) {
            try {
                val response = repository.getPopupConfig("CART")
                response.data?.response?.let { popupData ->
                    PopupHandler.createPopupAction(popupData)?.let { popup ->
                        resultState.value = popup
                    }
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Loads in a fixed sequence: placeholders, then payment options, recent buys, announcement and
     * cart. The first three are stored before onCartResponse because widget and checkout building
     * read them.
     */
    private fun fetchCartItems() {
        viewModelScope.launch(scopeContext) {
            // Shimmer placeholders fill the list while the requests run and clear the checkout
            // button.
            val placeholderItems = interactor.buildShimmerConfigs()
            cartItems.clear()
            cartItems.addAll(placeholderItems)
            cartItemsLiveData.value = cartItems.copyList()
            welvaNorState.value = null
            checkoutState.value = null

            // Payment options
            val paymentInteractor = interactor
            val paymentOptionsUrl = ApiUrls.paymentOptions
            // The outlet id must be present; the !! throws otherwise and ends the whole load
            // before any request.
            val paymentOptionsParams = hashMapOf<String, Any>("outletId" to SignedInUserStore.signedInUser?.outlet?.id!!)
            val paymentOptionsHeaders = RequestHeaders.buildHeaders()
            // Each request writes the shared ApiClient.headers and then passes that same value to
            // the call.
            ApiClient.headers = paymentOptionsHeaders
            val paymentOptions: ApiResult<PaymentOptionsResponse> = try {
                val response = ApiClient.apiService.get(paymentOptionsUrl, paymentOptionsParams, ApiClient.headers)
                if (response.isSuccessful) {
                    // The body is serialised and parsed again to get the typed response. A parse
                    // failure leaves body null with no error attached.
                    val json = Gson().toJson(response.body())
                    var body: PaymentOptionsResponse? = null
                    try {
                        body = Gson().fromJson(json, object : TypeToken<PaymentOptionsResponse>() {}.type)
                    } catch (e: Exception) {
                    }
                    ApiResult(body, null, toSingleValueMap(response.headers()))
                } else {
                    // On a non-success status, the error body is parsed when present, else an
                    // empty ErrorResponse is used. Its code comes from the HTTP status either way.
                    val errorJson = response.errorBody()?.string()
                    val error = (if (errorJson != null) Gson().fromJson(errorJson, ErrorResponse::class.java) else null)
                        ?: ErrorResponse()
                    error.errorCode = ApiErrorHandler.errorTypeForStatus(response.code())
                    error.requestType = paymentOptionsUrl
                    ApiResult(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                // Thrown exceptions such as network failures become an error result instead of
                // ending the coroutine.
                ApiResult(null, ApiErrorHandler.errorResponse(paymentOptionsUrl, e), null)
            }
            ApiErrorHandler.logFailure(paymentOptionsUrl, paymentOptions.hpError)
            // A failed request stores null payment options, which later blocks checkout at the
            // getCheckout() check.
            paymentInteractor.setCheckout(paymentOptions.data?.response)
            trackingData.value = null

            // Recent buys
            val recentBuysUrl = ApiUrls.recentBuysUrl()
            val recentBuysParams = hashMapOf<String, Any>("source" to "CART")
            val recentBuysHeaders = RequestHeaders.buildHeaders()
            ApiClient.headers = recentBuysHeaders
            val recentBuys: ApiResult<RecentBuysResponse> = try {
                val response = ApiClient.apiService.get(recentBuysUrl, recentBuysParams, ApiClient.headers)
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body())
                    var body: RecentBuysResponse? = null
                    try {
                        body = Gson().fromJson(json, object : TypeToken<RecentBuysResponse>() {}.type)
                    } catch (e: Exception) {
                    }
                    ApiResult(body, null, toSingleValueMap(response.headers()))
                } else {
                    val errorJson = response.errorBody()?.string()
                    val error = (if (errorJson != null) Gson().fromJson(errorJson, ErrorResponse::class.java) else null)
                        ?: ErrorResponse()
                    error.errorCode = ApiErrorHandler.errorTypeForStatus(response.code())
                    error.requestType = recentBuysUrl
                    ApiResult(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                ApiResult(null, ApiErrorHandler.errorResponse(recentBuysUrl, e), null)
            }
            ApiErrorHandler.logFailure(recentBuysUrl, recentBuys.hpError)
            // Only the first rail of recent buys is kept as the coupon; an empty or missing list
            // stores null.
            interactor.setCoupon(recentBuys.data?.response?.rails?.getOrNull(0))

            // Announcement
            val announcementInteractor = interactor
            val announcement = repository.getAnnouncement("cart")
            // The announcement response is stored through setAddress and read back by buildWidgets
            // through getAddress().
            announcementInteractor.setAddress(announcement.data?.response)

            // Cart
            val cartUrl = ApiUrls.cartV3
            val cartParams = HashMap<String, Any>()
            val cartHeaders = RequestHeaders.buildHeaders()
            ApiClient.headers = cartHeaders
            val cartResult: ApiResult<CartItemsResponse> = try {
                val response = ApiClient.apiService.get(cartUrl, cartParams, ApiClient.headers)
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body())
                    var body: CartItemsResponse? = null
                    try {
                        body = Gson().fromJson(json, object : TypeToken<CartItemsResponse>() {}.type)
                    } catch (e: Exception) {
                    }
                    ApiResult(body, null, toSingleValueMap(response.headers()))
                } else {
                    val errorJson = response.errorBody()?.string()
                    val error = (if (errorJson != null) Gson().fromJson(errorJson, ErrorResponse::class.java) else null)
                        ?: ErrorResponse()
                    error.errorCode = ApiErrorHandler.errorTypeForStatus(response.code())
                    error.requestType = cartUrl
                    ApiResult(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                ApiResult(null, ApiErrorHandler.errorResponse(cartUrl, e), null)
            }
            ApiErrorHandler.logFailure(cartUrl, cartResult.hpError)

            val cart = cartResult.data?.response?.cart
            if (cart != null) {
                // On success the screen is rebuilt, and then the issue popup or popup config is
                // checked.
                onCartResponse(cart)
                refreshCartSummary()
            } else {
                val errorType = ApiErrorHandler.errorCodeFor(cartResult.hpError?.error?.code)
                // A missing delivery slot opens the slot popup and leaves the placeholders as they
                // are.
                if (errorType is ApiErrorHandler.ErrorCode.DeliverySlotNotSetCode) {
                    popupEvent.value = ActionNavigator.ActionRequest(
                        type = "DELIVERY_SLOTS_POPUP",
                        params = arrayOf<Any>()
                    )
                } else {
                    // Any other failure empties the list and checkout state; the error event fires
                    // only when the server sent a non-blank message.
                    cartItems.clear()
                    cartItemsLiveData.value = cartItems.copyList()
                    checkoutState.value = null
                    val message = cartResult.hpError?.error?.message
                    if (!message.isNullOrBlank()) {
                        error.value = cartResult.hpError
                    }
                }
            }
        }
    }

    /**
     * The "source" extra is kept for the hp_cart_shown event; a missing bundle stores null.
     */
    override fun readScreenSource(bundle: Bundle?) {
        interactor.setCartSource(bundle?.getString("source"))
    }

    fun showCartSheet() {
        sheetVisible.value = true
    }

    /**
     * Checkout goes through only with no stored cart issues. Otherwise the issue popup opens and
     * no request is made.
     */
    fun handleCheckoutClick() {
        val offers = interactor.getOffers()

        if (!offers.isNullOrEmpty()) {
            val bundle = bundleOf(
                "intent_error_products" to interactor.getOffers(),
                "intent_product_source_key" to "MODAL_CART",
                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                "isOpeningCartPageError" to true
            )
            popupEvent.value = ActionNavigator.ActionRequest(
                type = "CART_ERROR",
                data = toJson(bundle),
                params = arrayOf("cart")
            )
        } else {
            loading2.value = true
            // The button shows loading until one of the rebuilds below replaces it.
            checkoutState.value = HPCartCheckoutView.CartCheckoutStatus.CartCheckoutLoading()

            viewModelScope.launch(scopeContext) {
                val checkoutUrl = ApiUrls.checkoutV3
                val checkoutParams = HashMap<String, Any>()
                val checkoutHeaders = RequestHeaders.buildHeaders()
                ApiClient.headers = checkoutHeaders
                val result: ApiResult<CheckoutItemsResponse> = try {
                    val response = ApiClient.apiService.get(checkoutUrl, checkoutParams, ApiClient.headers)
                    if (response.isSuccessful) {
                        val json = Gson().toJson(response.body())
                        var body: CheckoutItemsResponse? = null
                        try {
                            body = Gson().fromJson(json, object : TypeToken<CheckoutItemsResponse>() {}.type)
                        } catch (e: Exception) {
                        }
                        ApiResult(body, null, toSingleValueMap(response.headers()))
                    } else {
                        val errorJson = response.errorBody()?.string()
                        val error = (if (errorJson != null) Gson().fromJson(errorJson, ErrorResponse::class.java) else null)
                            ?: ErrorResponse()
                        error.errorCode = ApiErrorHandler.errorTypeForStatus(response.code())
                        error.requestType = checkoutUrl
                        ApiResult(null, error, toSingleValueMap(response.headers()))
                    }
                } catch (e: Exception) {
                    ApiResult(null, ApiErrorHandler.errorResponse(checkoutUrl, e), null)
                }
                ApiErrorHandler.logFailure(checkoutUrl, result.hpError)
                // Loading ends whatever the result is.
                loading2.value = false

                val checkoutItems = result.data?.response
                // Proceeding needs both a checkout response and the payment options stored by
                // fetchCartItems.
                if (checkoutItems != null && interactor.getCheckout() != null) {
                    val issues = checkoutItems.cart?.cartIssues

                    // Any non-null issue list counts, including an empty one, and opens the error
                    // popup instead of checkout.
                    if (issues != null) {
                        // Has cart issues
                        val bundle = bundleOf(
                            "intent_error_products" to checkoutItems.cart?.cartIssues,
                            "intent_product_source_key" to "MODAL_CART",
                            "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                            "isOpeningCartPageError" to true
                        )
                        popupEvent.value = ActionNavigator.ActionRequest(
                            type = "CART_ERROR",
                            data = toJson(bundle),
                            params = arrayOf("cart")
                        )
                        checkoutState.value = interactor.buildCheckoutButton(false, cartItems, interactor.getSummary())
                    } else {
                        // Proceed to checkout
                        val bundle = bundleOf(
                            "intent_checkout_response" to checkoutItems.cart,
                            "intent_hp_payment_options" to interactor.getCheckout()
                        )
                        // The params carry the instruments stored by onAddressSelected and
                        // onAddressUpdated, which may be null.
                        popupEvent.value = ActionNavigator.ActionRequest(
                            type = "CHECKOUT_DELIVERY_DETAILS",
                            data = toJson(bundle),
                            params = arrayOf("cart", interactor.getUpsell(), interactor.getRecommendation())
                        )

                        // Update checkout button
                        checkoutState.value = interactor.buildCheckoutButton(false, cartItems, interactor.getSummary())
                    }
                } else {
                    checkoutState.value = interactor.buildCheckoutButton(false, cartItems, interactor.getSummary())
                    // The button is restored and the error emitted, even when hpError is null.
                    error.value = result.hpError
                }
            }
        }

        // The tap is tracked in both branches, before any request returns.
        trackProceedTap()
    }

    /**
     * Stores the instrument as the first checkout param and emits null navigation.
     */
    fun onAddressSelected(paymentInstrument: PaymentInstrument?) {
        interactor.setUpsell(paymentInstrument)
        navigation.value = null
    }

    /**
     * Stores the instrument as the second checkout param without emitting anything.
     */
    fun onAddressUpdated(paymentInstrument: PaymentInstrument?) {
        interactor.setRecommendation(paymentInstrument)
    }

    fun handleTrialOffersClick() {
        val action = interactor.getNudge()?.cta?.action

        // The nudge must carry an action with a type; otherwise the tap does nothing.
        if (action?.actionType == null) return

        // A dismissable nudge emits welvaNorState before navigating.
        if (interactor.getNudge()?.isDismissable == true) {
            welvaNorState.value = null
        }

        navigation.value = ActionNavigator.ActionRequest(
            action.actionType,
            action.actionData?.toString(),
            arrayOf(hpMapOf(
                "searchQueryPopup" to true,
                "headerText" to "Trial offers",
                "source" to "MODAL_CART_TRIAL_OFFERS",
                "analyticsSource" to "trial_products",
                "callback" to object : SimilarProductsFragment.DismissCallback {
                    // Dismissing the opened products screen reloads the whole cart.
                    override fun onDismissed() {
                        onRefreshCartItems()
                    }
                }
            )),
            action.trackingParams?.toString()
        )
    }

    fun onRefreshCartItems() {
        fetchCartItems()
    }

    fun reloadCartItems() {
        fetchCartItems()
    }

    fun trackCartImpression() {
        trackScreenEvent("hp_cart_page_impression")
    }

    fun trackShareCart() {
        shareCartEvent.value = "sharing the cart "
    }

    /**
     * Applies an externally changed product to every matching rail item. Items still loading keep
     * that flag, since buildAddToCartStatus gets true for them.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(scopeContext) {
            val railConfigs = cartItems.filterIsInstance<TelviDorConfig>()

            for (railConfig in railConfigs) {
                railConfig.categoryList?.let { list ->
                    list.filterIsInstance<HorizontalProductWidgetConfig>()
                        .filter { it.product?.productId == updatedProduct.productId }
                        .forEach { item ->
                            item.product = updatedProduct
                            item.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(
                                item.addToCartStatus is HPAddToCartViewV2.CartState.LoadingState,
                                item
                            )
                        }
                }
                // Every rail is published, whether or not it held the product.
                updater.publish(railConfig.asConfig())
            }
        }
    }

    fun trackCheckoutTap() {
        trackScreenEvent("hp_cart_checkout_tap")
    }

    /**
     * Sends DELETE to the cart endpoint with the clear flags as query parameters and an empty
     * body.
     */
    fun clearCart() {
        loading2.value = true

        viewModelScope.launch(scopeContext) {
            val cartUrl = ApiUrls.cartV3
            val queryParams = hashMapOf<String, Any>(
                "ClearCart" to true,
                "Source" to "CLEAR_CART_USER"
            )
            val bodyParams = HashMap<String, Any>()
            val headers = RequestHeaders.buildHeaders()
            ApiClient.headers = headers

            val result: ApiResult<CartUpdateResponse> = try {
                val response = ApiClient.apiService.delete(cartUrl, queryParams, bodyParams, ApiClient.headers)
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body())
                    var body: CartUpdateResponse? = null
                    try {
                        body = Gson().fromJson(json, object : TypeToken<CartUpdateResponse>() {}.type)
                    } catch (e: Exception) {
                    }
                    ApiResult(body, null, toSingleValueMap(response.headers()))
                } else {
                    val errorJson = response.errorBody()?.string()
                    val error = (if (errorJson != null) Gson().fromJson(errorJson, ErrorResponse::class.java) else null)
                        ?: ErrorResponse()
                    error.errorCode = ApiErrorHandler.errorTypeForStatus(response.code())
                    error.requestType = cartUrl
                    ApiResult(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                ApiResult(null, ApiErrorHandler.errorResponse(cartUrl, e), null)
            }
            ApiErrorHandler.logFailure(cartUrl, result.hpError)

            // Success is judged by a parsed body. It empties the list, zeroes both the stored and
            // the emitted count, and tracks the confirmation.
            if (result.data != null) {
                cartItems.clear()
                cartItemsLiveData.value = cartItems.copyList()
                checkoutState.value = null
                SignedInUserStore.signedInUser?.cartProductsCount = 0
                count.value = 0
                cartState.value = null
                result.data?.response?.message?.nullIfBlank()?.let {
                    snackbarMessage.value = it
                }
                trackEmptyCartConfirm()
            } else {
                error.value = result.hpError
            }

            // Loading ends on both outcomes.
            loading2.value = false
        }
    }
}
