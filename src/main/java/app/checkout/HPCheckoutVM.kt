/*
 * Drives the checkout screen in two steps: a delivery step built by loadCheckoutData and a payment
 * step built by applyCheckoutData, both from state held in the CheckoutSectionsBuilder interactor.
 * The current sections live in items and are emitted as copies through itemsLiveData, while
 * one-off results go out through the SingleLiveEvent fields and popupEvent. Widget taps arrive
 * through handleHorizontalAction, adjust the payment item at items[1] and call placeOrder to
 * recompute the place order state. Placing an order calls the repository, then either hands the
 * order to the payment kit through orderResult or checks the payment status; preference changes
 * reload the signed-in user into SignedInUserStore.
 */
package app.checkout

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.melneren.ImageUtils
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.RequestError as ErrorResponse
import app.elsavo.utilities.RatingMetaCache
import com.zomato.commons.helpers.ResourceUtils
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toSingleValueMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.checkout.HPCheckoutRepository
import com.elsavo.network.HPApiService
import network.HpResponse as ApiResult
import network.NetworkErrorMapper as NetworkErrorHandler
import network.RequestHeaders
import app.action.ActionNavigator.ActionRequest
import app.action.ActionNavigator.RedirectionParam
import app.action.PopupHandler
import app.text.bundleOf as jsonObjectOf
import app.text.addValueSafely
import app.text.toJson
import app.widgets.BaseConfig
import whatsappstatus.HPWhatsappNotificationStatusWidgetConfig as WhatsappNotificationStatusWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import app.popup.HPConfirmationDialog
import app.popup.ZaltaVanFailedDialog
import app.popup.HardInvoiceConsentDialog
import app.popup.HardInvoiceSuccessDialog
import app.base.BaseViewModel
import app.model2.CheckoutCart
import app.model2.DeliveryPackage
import app.model2.ZaltaVanOptionsPOJO
import app.model2.OverDueResponse
import app.model2.PaymentOptionsResponse
import app.model2.StartPaymentInfo
import app.model2.SwitchState
import app.model2.SignedInUserResponse2
import retrofit2.Response
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.networking.AppLogger as CrashLogger
import com.elsavo.network.NetworkConstants
import payments.zomato.paymentkit.models.PaymentInstrument
import coachmark.CheckoutCoachMarkManager
import x6.DrawableIds
import x6.StringIds
import app.checkout.deliveryitem.DeliveryItemWidgetConfig as HPCheckoutDeliveryItemWidgetConfig
import seltetro.SelteTroConfig
import app.checkout.widget.HpCheckoutItemWidgetConfig as HPCheckoutItemWidgetConfig
import app.model2.CheckoutItems
import com.elsavo.app.v2.beans.ZaltaVanOptions
import com.google.gson.JsonObject as CategoryModel

class HPCheckoutVM(private val app: Application) :
    BaseViewModel<HPCheckoutRepository, CheckoutSectionsBuilder>(app) {
    /**
     * Pending WhatsApp preference update; updateWhatsAppStatus cancels it before starting a new
     * one, so only the latest toggle is sent.
     */
    private var checkoutJob: Job? = null
    /**
     * Current section list: the item sections after loadCheckoutData, the payment sections after
     * applyCheckoutData. Handlers change its configs in place and then emit items.copyList(),
     * never the list itself.
     */
    private val items = ArrayList<BaseConfig>()
    val itemsLiveData = MutableLiveData<List<BaseConfig>>()
    /**
     * Carries the CTA state set by placeOrder and initiatePlaceOrder.
     */
    val placeOrderStatus = SingleLiveEvent<HPPlaceOrderView.PlaceOrderStatus>()
    val paymentMessage = SingleLiveEvent<JsonObject>()
    val orderResult = SingleLiveEvent<StartPaymentInfo>()
    val paymentGuid = SingleLiveEvent<String>()
    val analyticsData = SingleLiveEvent<Any?>()
    val clearSignal = SingleLiveEvent<Any?>()
    val deliveryDetails =
        SingleLiveEvent<HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState>()
    val nudge = SingleLiveEvent<HPNudgeView.HPNudgeInfo>()
    val nudgeDismissSignal = SingleLiveEvent<Any?>()
    val outletStatus = SingleLiveEvent<OverDueResponse?>()
    val deliverySlots = SingleLiveEvent<DeliveryPackage?>()
    /**
     * Both collaborators get viewModelScope; the interactor holds the cart, payment options and
     * instruments for the life of the view model.
     */
    init {
        setRepository(HPCheckoutRepository(viewModelScope))
        setInteractor(CheckoutSectionsBuilder(viewModelScope))
    }

    /**
     * Restores the payment step's inputs from the screen arguments. Each JSON piece is parsed
     * inside its own try, so a malformed piece turns into null without dropping the others, and
     * the outer catch only logs.
     */
    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        var whatsAppNotificationFlag: Boolean? = null
        try {
            // A missing or unparsable action data string gives null, and every piece read from it
            // is then null as well.
            val actionData = bundle?.getString("KEY_ACTION_DATA")?.let {
                try {
                    parseJson<JsonObject>(it)
                } catch (e: Exception) {
                    null
                }
            }

            // Values inside the action data are JSON strings that are parsed a second time into
            // their models.
            val checkoutResponse = actionData?.let {
                try {
                    if (it.has("intent_checkout_response")) {
                        it.get("intent_checkout_response")?.asString?.let { json ->
                            parseJson<CheckoutCart>(json)
                        }
                    } else null
                } catch (e: Exception) {
                    null
                }
            }

            val paymentOptions = actionData?.let {
                try {
                    if (it.has("intent_hp_payment_options")) {
                        it.get("intent_hp_payment_options")?.asString?.let { json ->
                            parseJson<PaymentOptionsResponse>(json)
                        }
                    } else null
                } catch (e: Exception) {
                    null
                }
            }

            // as? gives null for a missing extra or for one of another type.
            val primaryPaymentInstrument = bundle?.getSerializable("intent_hp_payment_instruments") as? PaymentInstrument
            val secondaryPaymentInstrument = bundle?.getSerializable("intent_hp_zpl_payment_instruments") as? PaymentInstrument

            // The status comes in the action data, where the delivery details put it. Checking has
            // keeps the flag null when it is absent, so a missing key is not treated as false.
            if (actionData?.has("INTENT_HP_WHATSAPP_NOTIFICATION_STATUS") == true) {
                whatsAppNotificationFlag = actionData.get("INTENT_HP_WHATSAPP_NOTIFICATION_STATUS").asBoolean
            }

            // Interactor state changes only when both the cart and the payment options parsed;
            // otherwise it keeps what it had.
            if (checkoutResponse != null && paymentOptions != null) {
                interactor.checkoutItems = CheckoutItems(cart = checkoutResponse)
                interactor.paymentOptions = paymentOptions
                interactor.primaryPaymentMethod = primaryPaymentInstrument
                interactor.selectedPaymentMethod = secondaryPaymentInstrument
                interactor.paymentEnabled = whatsAppNotificationFlag
            }

        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    // Gson parsing of the given JSON into T; a String target is returned as is
    private inline fun <reified T> parseJson(json: String?): T? =
        if (T::class == String::class) {
            json as T
        } else {
            try {
                // The anonymous TypeToken subclass keeps the full generic type of T for Gson, and
                // any parse failure returns null instead of throwing.
                Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                null
            }
        }

    // Runs an API call with the shared headers and wraps the outcome into an ApiResult
    private inline fun <reified T> executeRequest(
        url: String,
        call: (HPApiService) -> Response<*>
    ): ApiResult<T> {
        val errorHandler = NetworkErrorHandler
        val headers = RequestHeaders.buildHeaders()
        // Headers are stored on the shared client before the call runs, and the call lambda reads
        // them back from ApiClient.headers.
        ApiClient.headers = headers
        val result: ApiResult<T> = try {
            val response = call(ApiClient.apiService)
            if (response.isSuccessful) {
                // The body is written back to JSON and read as T, so only its JSON shape has to
                // match T; when parsing fails the result has null data and a null error.
                val data = parseJson<T>(Gson().toJson(response.body()))
                ApiResult<T>(data, null, toSingleValueMap(response.headers()))
            } else {
                // A missing or unparsable error body falls back to an empty ErrorResponse, whose
                // code is then taken from the HTTP status and whose request type is the url.
                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                val error = (if (errorJson != null) Gson().fromJson(errorJson, ErrorResponse::class.java) else null)
                    ?: ErrorResponse()
                error.errorCode = errorHandler.errorTypeForStatus(response.code())
                error.requestType = url
                ApiResult<T>(null, error, toSingleValueMap(response.headers()))
            }
        } catch (e: Exception) {
            // A thrown exception becomes an error result with no headers.
            ApiResult<T>(null, errorHandler.errorResponse(url, e), null)
        }
        // Runs for every outcome, with a null error after a successful response.
        errorHandler.logFailure(url, result.hpError)
        return result
    }

    /**
     * Null properties are sent as an empty map.
     */
    private fun track(eventName: String, properties: Map<String, Any>? = null) {
        trackCleverTapEvent(eventName, properties ?: HashMap())
    }

    fun trackPaymentKitChooseMethod() {
        track("hp_payment_kit_choose_method", hashMapOf("source" to "cart"))
    }
    fun trackPaymentKitTrigger() {
        track("hp_payment_kit_trigger", hashMapOf("source" to "cart"))
    }

    private fun trackScreenEvent(event: String) {
        AnalyticsTracker.logEvent(event, arrayOf("checkout_screen"))
    }
    fun trackCheckoutImpression() {
        trackScreenEvent("hp_checkout_page_impression")
    }

    private fun trackOrderPaymentCta(isOnline: Boolean) {
        track("hp_order_payment_cta_tap", hashMapOf("source" to "cart", "is_payment_online" to isOnline))
    }
    /**
     * A null flag leaves its key out: (true, null, false) sends wallet_flag true and credits_flag
     * false, with no cod_flag.
     */
    private fun trackPlaceOrderCta(
        isWalletChecked: Boolean?,
        isCODChecked: Boolean?,
        isCHEQChecked: Boolean?
    ) {
        val properties = HashMap<String, Any>()
        isWalletChecked?.let {
            properties["wallet_flag"] = it
        }
        isCODChecked?.let {
            properties["cod_flag"] = it
        }
        isCHEQChecked?.let {
            properties["credits_flag"] = it
        }
        track("hp_checkout_pay_place_order", properties)
    }

    private fun trackDeliveryDetailsShown(itemCount: String, deliveryCount: String) {
        track("hp_checkout_deldet_shown", hashMapOf("item_count" to itemCount, "delivery_count" to deliveryCount))
    }

    private fun trackDeliveryProceedTap() {
        track("hp_checkout_deldet_proceed_tap")
    }

    private fun trackPaymentDetailsShown() {
        track("hp_checkout_paydet_shown")
    }

    private fun trackPaymentSuccess(paymentGuid: String) {
        track(
            "hp_payment_kit_response",
            hashMapOf("source" to "cart", "response" to "success", "payment_guid" to paymentGuid)
        )
    }

    private fun trackPaymentFailed(paymentGuid: String) {
        track(
            "hp_payment_kit_response",
            hashMapOf("source" to "cart", "response" to "failed", "payment_guid" to paymentGuid)
        )
    }

    private fun trackPaymentCancelled(paymentGuid: String) {
        track(
            "hp_payment_kit_response",
            hashMapOf("source" to "cart", "response" to "cancelled", "payment_guid" to paymentGuid)
        )
    }

    /**
     * Opens the stored nudge's CTA action; with no nudge or no action it does nothing.
     */
    fun resolveRedirection() {
        val action = interactor.nudgeResponse?.nudge?.cta?.action
        if (action != null) {
            val actionType = action.actionType
            val data = Gson().toJson(action.actionData)
            val trackingParams = Gson().toJson(action.trackingParams)
            // Runs after the redirection: OPEN_PAYMENT_KIT dismisses the nudge and raises
            // clearSignal, DISMISS_NUDGE only dismisses the nudge, and any other type leaves both
            // alone.
            val onRedirect: (Any?, Any?) -> Unit = { _, _ ->
                val redirectType = action.actionType
                if (redirectType == "OPEN_PAYMENT_KIT") {
                    nudgeDismissSignal.setValue(null)
                    clearSignal.setValue(null)
                } else if (redirectType == "DISMISS_NUDGE") {
                    nudgeDismissSignal.setValue(null)
                }
            }
            popupEvent.setValue(
                ActionRequest(actionType, data, emptyArray(), trackingParams, RedirectionParam(null, onRedirect))
            )
        }
    }

    fun setCheckoutResponse(checkoutResponse: CheckoutItems) {
        interactor.checkoutItems = checkoutResponse
        loadCheckoutData()
    }

    /**
     * Shows the delivery step: replaces items with the item sections, emits the ready delivery
     * details, tracks the counts and asks for the announcement. It does nothing until a cart is
     * set.
     */
    fun loadCheckoutData() {
        if (interactor.checkoutItems == null) return

        val itemsConfig = interactor.buildItemSections(interactor.checkoutItems!!, this)
        items.clear()
        items.addAll(itemsConfig)
        itemsLiveData.setValue(items.copyList())

        val deliveryState = interactor.buildDeliveryDetails(
            false,
            interactor.checkoutItems?.cart?.cartSummary
        )
        deliveryDetails.setValue(deliveryState)
        val deliverySummary =
            interactor.checkoutItems
                ?.cart
                ?.cartSummary?.total

        val itemCount = deliverySummary?.itemCount
        val deliveryCount = deliverySummary?.deliveryCount
        // The impression is tracked only when both counts are present.
        if (itemCount != null && deliveryCount != null) {
            trackDeliveryDetailsShown(itemCount, deliveryCount)
        }
        handleOutletStatusMessage()
    }
    @Suppress("UNCHECKED_CAST")
    override fun <T> handleHorizontalAction(action: String, payload: T?) {
        when (action) {

            "action_wallet_check" ->
                handleWalletCheckClick(payload as HPCheckoutItemWidgetConfig)

            "action_view_items_click" ->
                handleViewItemsClick(payload as HPCheckoutDeliveryItemWidgetConfig)

            "action_print_hard_invoice_status_change" ->
                updateSelteTro(payload as Boolean)

            "ACTION_ZPL_CTA_CLICK" ->
                handleZplCta(payload as HPCheckoutItemWidgetConfig)

            "action_cod_check" ->
                handleCODCheckClick(payload as HPCheckoutItemWidgetConfig)

            "action_delivery_slot_click" ->
                handleDeliverySlotClick(payload as HPCheckoutDeliveryItemWidgetConfig)

            "ACTION_ZPL_CHECK" ->
                handleZPLCheckClick(payload as HPCheckoutItemWidgetConfig)

            "ACTION_WHATS_APP_NOTIFICATION_STATUS_CHANGE" ->
                handleWhatsAppNotificationStatusChange(payload as Boolean)
        }
    }

    /**
     * Only a response with a nudge replaces nudgeResponse and emits; otherwise the earlier nudge
     * stays in place for resolveRedirection.
     */
    private fun handleHPNudge() {
        viewModelScope.launch(scopeContext) {
            val response = repository.fetchNudgeData().first

            if (response?.nudge != null) {
                interactor.nudgeResponse = response
                val nudgeInfo = interactor.buildNudgeViewData(response)
                nudge.setValue(nudgeInfo)
            }
        }
    }

    /**
     * A blank or missing message emits null, so observers can clear the status.
     */
    private fun handleOutletStatusMessage() {
        viewModelScope.launch(scopeContext) {
            val responseType = repository.getAnnouncement("checkout_dedt")
            val pojo = responseType.data?.response
            if (!pojo?.message.isNullOrBlank()) {
                outletStatus.setValue(pojo)
            } else {
                outletStatus.setValue(null)
            }

        }
    }

    /**
     * Places the order. The CTA shows loading and the emitted copy has its payment toggles
     * disabled while the request runs; after any outcome the state is recomputed and items is
     * emitted again.
     */
    private fun initiatePlaceOrder() {
        viewModelScope.launch(scopeContext) {
            placeOrderStatus.setValue(HPPlaceOrderView.PlaceOrderStatus.LoadingStatus)

            val itemsCopy = items.copyList()
            // Only the first payment item in the copy, if there is one, is disabled.
            itemsCopy.filterIsInstance<HPCheckoutItemWidgetConfig>()
                .getOrNull(0)
                ?.let {
                    it.isWalletEnabled = false
                    it.isCODEnabled = false
                    it.isZPLEnabled = false
                }
            itemsLiveData.setValue(itemsCopy)


            // The wallet counts only when it is both visible and checked.
            val isWalletSelected =
                paymentItemOf().isWalletVisible &&
                        paymentItemOf().isWalletChecked
            val codChecked = paymentItemOf().isCODChecked
            val orderRequest = interactor.buildOutletRequest(
                AppUtils.getOutletIdOrDefault(),
                isWalletSelected,
                codChecked,
                interactor.paymentEnabled,
                interactor.paymentOptions
            )

            val response = repository.placeOrder(orderRequest)
            val placeOrderResponse = response.first

            // On failure the error message shows only when the error asks for it, and an
            // INVENTORY_NOT_AVAILABLE code also opens CART.
            if (placeOrderResponse == null) {
                val error = response.second
                error?.error?.message?.let {
                    if (response.second?.error?.showMessage == true)
                        errorMessage.setValue(it)
                }
                if (response.second?.error?.code == "INVENTORY_NOT_AVAILABLE") {
                    popupEvent.setValue(ActionRequest("CART", params = emptyArray()))
                }
            } else {
                // The instrument follows the ZPL check: selectedPaymentMethod with ZPL checked,
                // primaryPaymentMethod without it.
                val paymentInstrument =
                    if (paymentItemOf().isZPLChecked) {
                        interactor.selectedPaymentMethod
                    } else {
                        interactor.primaryPaymentMethod
                    }
                val paymentGuid = placeOrderResponse.paymentGuid
                // A positive online amount with a known instrument hands off to the payment kit.
                // With no online amount and no payment guid the order counts as failed. Otherwise
                // the payment status is checked, and errorMessage4 carries the id (paymentGuid) only when no
                // failure popup was shown.
                if ((placeOrderResponse.onlineAmount ?: 0.0) > 0 && paymentInstrument != null) {
                    val startPaymentInfo = interactor.buildPaymentResponse(
                        placeOrderResponse,
                        paymentInstrument
                    )
                    orderResult.setValue(startPaymentInfo)
                    trackOrderPaymentCta(true)
                } else if (paymentGuid == null) {
                    val placeOrderFailureMessage = ResourceUtils.getString(
                        StringIds.placeOrderFailed
                    )
                    errorMessage.setValue(placeOrderFailureMessage)
                } else {
                    val paymentId = paymentGuid.toString()
                    val paymentStatusHandled = isPaymentHandled(paymentId)
                    if (!paymentStatusHandled) {
                        this@HPCheckoutVM.paymentGuid.setValue(paymentId)
                    }
                    trackOrderPaymentCta(false)
                }
                // With a wallet payment method in use, the signed-in user is fetched again and
                // stored; the Gson round trip converts the response into SignedInUserResponse2.
                if (interactor.walletPaymentMethod != null) {
                    val signedInUserResponse =
                        repository.signInUserV2()

                    signedInUserResponse.data?.response?.let {
                        SignedInUserStore.saveSignedInUser(Gson().fromJson(Gson().toJson(it), SignedInUserResponse2::class.java))
                    }
                }
            }

            // No showMessage and no wallet method are passed here, so the result has no message
            // key, and only placeOrderStatus is used.
            val placeOrderState = interactor.buildPlaceOrderStatuses(
                paymentItemOf(),
                lastUsedPaymentMethod = interactor.primaryPaymentMethod,
                selectedPaymentMethod = interactor.selectedPaymentMethod
            )
            placeOrderStatus.setValue(placeOrderState["placeOrderStatus"] as HPPlaceOrderView.PlaceOrderStatus)
            itemsLiveData.setValue(items.copyList())
        }
    }

    private fun trackPlaceOrderTap() {
        trackScreenEvent("hp_place_order_tap")
    }

    /**
     * A failed request leaves paymentOptions null, and applyCheckoutData then returns without
     * rebuilding the sections.
     */
    private fun refreshPaymentOptions() {
        viewModelScope.launch(scopeContext) {
            val interactor = interactor
            val url = ApiEndpoints.paymentOptionsUrl()
            val queryParams = HashMap<String, Any>()
            val result = executeRequest<ZaltaVanOptionsPOJO>(url) {
                it.get(url, queryParams, ApiClient.headers)
            }
            interactor.paymentOptions = result.data?.response
            applyCheckoutData()
        }
    }

    /**
     * The widget's status string changes at once, and the popups follow once the header images are
     * preloaded. Turning on opens the consent popup; turning off submits OFF and shows the success
     * popup directly.
     */
    private fun updateSelteTro(enabled: Boolean) {
        items.filterIsInstance<SelteTroConfig>()
            .getOrNull(0)
            ?.statusStr = if (enabled) "ON" else "OFF"
        itemsLiveData.setValue(items.copyList())

        val cache = RatingMetaCache
        val modal = cache.ratingMeta?.printHardInvoice?.successModalPopUp
        val consentPopup = cache.ratingMeta?.printHardInvoice?.consentPopup

        // both popups are shown only once their header images are loaded
        ImageUtils.preloadImages(
            app,
            listOfNotNull(modal?.headerImage, consentPopup?.headerImage)
        ) {
            val successData = HardInvoiceSuccessDialog.HPPrintHardInvoiceSuccessData(
                modal?.text,
                modal?.headerImage,
                modal?.dismissCTA
            )

            // Dismissing the success popup sets the widget back to OFF.
            val successListener = object : HardInvoiceSuccessDialog.SuccessListener {
                override fun onDismiss() {
                    items.filterIsInstance<SelteTroConfig>()
                        .getOrNull(0)
                        ?.statusStr = "OFF"
                    itemsLiveData.setValue(items.copyList())
                }
            }

            val successDialogRequest = ActionRequest(
                "PRINT_HARD_INVOICE_SUCCESS_POPUP",
                params = arrayOf(
                    successData,
                    successListener
                )
            )

            val consentData = HardInvoiceConsentDialog.HPPrintHardInvoiceConsentData(
                consentPopup?.heading,
                consentPopup?.subHeading,
                consentPopup?.headerImage,
                consentPopup?.positiveCTAText,
                consentPopup?.negativeCTAText
            )

            val consentListener = object : HardInvoiceConsentDialog.ConsentListener {
                // Positive consent submits OFF and shows the success popup; negative consent
                // restores the widget to ON and submits ON.
                override fun onPositiveClick() {
                    submitPrintHardInvoiceStatus("OFF", "checkout_dedt")
                    popupEvent.setValue(successDialogRequest)
                }

                override fun onNegativeClick() {
                    items.filterIsInstance<SelteTroConfig>()
                        .getOrNull(0)
                        ?.statusStr = "ON"
                    itemsLiveData.setValue(items.copyList())
                    submitPrintHardInvoiceStatus("ON", "checkout_dedt")
                }
            }

            val consentDialogRequest = ActionRequest(
                "PRINT_HARD_INVOICE_CONSENT_POPUP",
                params = arrayOf(
                    consentData,
                    consentListener
                )
            )


            if (enabled) {
                popupEvent.setValue(consentDialogRequest)
            } else {
                submitPrintHardInvoiceStatus("OFF", "checkout_dedt")
                popupEvent.setValue(successDialogRequest)
            }
        }
    }

    /**
     * Posts the hard invoice preference. On an error it shows the message and skips the user
     * refresh; otherwise it reloads the signed-in user, so later item sections read the new
     * preference.
     */
    private fun submitPrintHardInvoiceStatus(status: String, source: String) {
        viewModelScope.launch {
            val url = NetworkConstants.Endpoints.preferences
            val customData = hashMapOf("PrintHardInvoice" to status, "Source" to source)
            val queryParams = HashMap<String, Any>()
            val response = executeRequest<JsonObject>(url) {
                it.post(url, queryParams, customData, ApiClient.headers)
            }
            if (response.hpError != null) {
                response.hpError.error?.message?.let { errorMessage.setValue(it) }
                return@launch
            }
            repository.signInUserV2().data?.response?.let {
                        SignedInUserStore.saveSignedInUser(Gson().fromJson(Gson().toJson(it), SignedInUserResponse2::class.java))
                    }
        }
    }

    /**
     * Debounces WhatsApp preference updates: each call cancels the previous job and waits 400 ms,
     * so a switch turned on and then off within that window posts only off.
     */
    private fun updateWhatsAppStatus(status: Boolean) {
        checkoutJob?.cancel()
        checkoutJob = viewModelScope.launch(scopeContext) {
            delay(400)
            val whatsappStatus = SwitchState.format(status)
            val url = NetworkConstants.Endpoints.preferences
            val customData = hashMapOf(
                "WhatsappNotificationStatus" to whatsappStatus,
                "Source" to "checkout_dedt"
            )
            val queryParams = HashMap<String, Any>()
            val response = executeRequest<JsonObject>(url) {
                it.post(url, queryParams, customData, ApiClient.headers)
            }
            // An error shows its message and skips both the snackbar and the user refresh.
            if (response.hpError != null) {
                response.hpError.error?.message?.let { errorMessage.setValue(it) }
                return@launch
            }
            // The snackbar shows only when notifications are turned on.
            if (status) {
                snackbarMessage.setValue("You will be notified on Whatsapp.")
            }
            repository.signInUserV2().data?.response?.let {
                        SignedInUserStore.saveSignedInUser(Gson().fromJson(Gson().toJson(it), SignedInUserResponse2::class.java))
                    }
        }
    }

    /**
     * Sets the widget status at once. Turning off first asks for confirmation: confirm posts false
     * and keeps the widget off, while cancel posts true and turns it back on. Turning on posts
     * true without a popup.
     */
    private fun handleWhatsAppNotificationStatusChange(isEnabled: Boolean) {
        val status = isEnabled

        val whatsappItem =
            items.filterIsInstance<WhatsappNotificationStatusWidgetConfig>()
                .getOrNull(0)

        whatsappItem?.status = status

        if (!status) {
            val confirmationData = HPConfirmationDialog.HPConfirmationData(
                "Before you proceed...", "Are you sure you want to miss order updates on WhatsApp?",
                "Yes, I'm sure", "No, Cancel"
            )
            val confirmationListener: HPConfirmationDialog.ConfirmationListener =
                object : HPConfirmationDialog.ConfirmationListener {
                    override fun onConfirmClicked() {
                        updateWhatsAppStatus(false)
                        items.filterIsInstance<WhatsappNotificationStatusWidgetConfig>()
                            .getOrNull(0)
                            ?.status = false
                        itemsLiveData.setValue(items.copyList())
                    }

                    override fun onCancel() {
                        updateWhatsAppStatus(true)
                        items.filterIsInstance<WhatsappNotificationStatusWidgetConfig>()
                            .getOrNull(0)
                            ?.status = true
                        itemsLiveData.setValue(items.copyList())
                    }
                }

            val confirmationPopup = ActionRequest(
                "CONFIRMATION_POPUP",
                params = arrayOf(confirmationData, confirmationListener)
            )


            popupEvent.setValue(confirmationPopup)
        } else {
            updateWhatsAppStatus(true)
        }

    }

    private fun handleDeliverySlotClick(item: HPCheckoutDeliveryItemWidgetConfig) {
        // Emits the tapped item's package, which may be null, on deliverySlots.
        deliverySlots.setValue(item.deliveryPackage)
    }

    private fun handleViewItemsClick(item: HPCheckoutDeliveryItemWidgetConfig) {
        // A tapped item without a package does nothing; otherwise the package goes to the popup as
        // JSON, and its tracking params are logged when present.
        val pkg = item.deliveryPackage ?: return
        val dataString = Gson().toJson(pkg)

        val intentRequest = ActionRequest(
            "DELIVERY_PRODUCTS_POPUP",
            dataString,
            emptyArray()
        )
        popupEvent.setValue(intentRequest)
        pkg.trackingParams?.let { AnalyticsTracker.tracking(it) }


        trackDeliveryViewItemTap()
    }

    private fun trackDeliveryViewItemTap() {
        track("hp_checkout_deldet_view_item_tap")
    }

    fun onWalletRechargeResult(action: String?) {
        // Only the WALLET_RECHARGE result refreshes the payment options.
        if (action == "WALLET_RECHARGE") {
            refreshPaymentOptions()
        }
    }

    /**
     * Relies on the layout from buildPaymentSections, with the header at index 0 and the payment
     * item at index 1. It is valid only after applyCheckoutData has filled items, since with the
     * item sections or an empty list the index or the cast throws.
     */
    private fun paymentItemOf(): HPCheckoutItemWidgetConfig =
        items[1] as HPCheckoutItemWidgetConfig
    /**
     * The given message shows only when the status check did not show its own failure popup;
     * tracking fires at once, before the check completes.
     */
    fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModelScope.launch(scopeContext) {
            if (!isPaymentHandled(paymentGuidStr)) {
                errorMessage.setValue(msg)
            }
        }
        trackPaymentFailed(paymentGuidStr)
    }

    fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        // The cancellation message always shows, and no status check runs.
        errorMessage.setValue(msg)
        trackPaymentCancelled(paymentGuidStr)
    }

    /**
     * Stores the instrument chosen for ZPL, clears the loading that handleZPLCheckClick started,
     * and recomputes with showMessage true so the change message can show.
     */
    fun onDefaultPaymentSelected(instrument: PaymentInstrument?) {
        interactor.selectedPaymentMethod = instrument
        loading.setValue(false)
        placeOrder(true)
    }

    fun onPaymentCompleted(paymentGuidStr: String) {
        viewModelScope.launch(scopeContext) {
            // paymentGuid is emitted only when no failure popup was shown for it.
            val isHandled = isPaymentHandled(paymentGuidStr)
            if (!isHandled) {
                paymentGuid.setValue(paymentGuidStr)
            }
        }
        trackPaymentSuccess(paymentGuidStr)
    }

    // Shows the payment failed popup when the payment ended as failed; true if it was shown
    private suspend fun isPaymentHandled(paymentId: String): Boolean {
        // Loading covers the status request and is cleared before returning on every path.
        loading.setValue(true)
        val approveResponse = repository.getPaymentStatus(paymentId)
        var isHandled = false
        val paymentStatus =
            approveResponse.data
                ?.response

        // Only a Failed status that carries its details shows the popup and returns true. Any
        // other status, or a null response, returns false and leaves the message to the caller.
        if (paymentStatus != null && paymentStatus.toStatus() is PaymentStatusKind.PaymentStatusResult.Failed
            && paymentStatus.responseV2 != null
        ) {
            val paymentFailedPOJO = paymentStatus.responseV2!!

            val failedData = ZaltaVanFailedDialog.PaymentFailedData(
                paymentFailedPOJO
                    .text,
                DrawableIds.paymentFailed,
                paymentFailedPOJO
                    .subText,
                paymentFailedPOJO
                    .subCTA?.text
            )
            // Retry from the popup runs initiatePlaceOrder again.
            val adapter = RetryCallbackAdapter(this)
            val paymentFailedPopup = ActionRequest(
                "PAYMENT_FAILED_POPUP",
                params = arrayOf(failedData, adapter)
            )
            popupEvent.setValue(paymentFailedPopup)
            isHandled = true
        }
        loading.setValue(false)
        return isHandled
    }

    fun handlePlaceOrderStatus(status: HPPlaceOrderView.PlaceOrderStatus) {
        // Only DefaultStatus and ReadyStatus place an order; taps in LoadingStatus or
        // LimitExceededStatus are ignored.
        if (status is HPPlaceOrderView.PlaceOrderStatus.DefaultStatus ||
            status is HPPlaceOrderView.PlaceOrderStatus.ReadyStatus
        ) {
            initiatePlaceOrder()
            trackPlaceOrderTap()
            // Hidden options send null, so their flag is left out of the event.
            trackPlaceOrderCta(
                paymentItemOf().let {  if (it.isWalletVisible) it.isWalletChecked else null},
                paymentItemOf().let {  if (it.isCODVisible) it.isCODChecked else null},
                paymentItemOf().let {  if (it.isCreditVisible) it.isCreditChecked else null })

        }
    }

    fun resetClearSignal() {
        clearSignal.setValue(null)
    }

    /**
     * Recomputes the place order state from the payment item, passing refresh as showMessage. The
     * message is wrapped in a JSON object and emitted even when null, and walletPaymentMethod
     * takes the map's lastUsedPaymentMethod, which is null when the order needs no online payment
     * or is blocked by credit.
     */
    private fun placeOrder(refresh: Boolean?) {
        itemsLiveData.setValue(items.copyList())
        val placeOrderState = interactor.buildPlaceOrderStatuses(
            paymentItemOf(),
            refresh,
            interactor.primaryPaymentMethod,
            interactor.selectedPaymentMethod,
            interactor.walletPaymentMethod
        )
        val status = placeOrderState["placeOrderStatus"] as HPPlaceOrderView.PlaceOrderStatus
        placeOrderStatus.setValue(status)
        val message = placeOrderState["message"] as? String
        paymentMessage.setValue(jsonObjectOf("message" to message))
        interactor.walletPaymentMethod = placeOrderState["lastUsedPaymentMethod"] as? PaymentInstrument
        // A ready CTA with a pending coach mark asks the screen to refresh.
        if (status is HPPlaceOrderView.PlaceOrderStatus.ReadyStatus && CheckoutCoachMarkManager.hasPendingCoachMark()) {
            this.refresh.setValue(null)
        }
    }

    /**
     * Keeps the toggles consistent: COD is enabled only when it is available and ZPL is unchecked,
     * ZPL only when it is visible and COD is unchecked, and a toggle that becomes disabled is also
     * unchecked. COD is settled first, so the ZPL rule sees the updated COD check.
     */
    private fun handleWalletCheckClick(item: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            val checked = item.isWalletChecked

            paymentItemOf().isWalletChecked = checked

            val isCODEnabled = paymentItemOf().isCODAvailable() && !paymentItemOf().isZPLChecked

            if (!isCODEnabled) {
                paymentItemOf().isCODChecked = false
            }

            paymentItemOf().isCODEnabled = isCODEnabled

            val isZPLEnabled = paymentItemOf().isZPLVisible && !paymentItemOf().isCODChecked

            if (!isZPLEnabled) {
                paymentItemOf().isZPLChecked = false
            }

            paymentItemOf().isZPLEnabled = isZPLEnabled

            placeOrder(true)
        }
    }

    /**
     * Proceeds from the delivery step, but only from the Ready state: it shows loading, waits 600
     * ms, then either shows the configured popup or opens payment details, and returns to Ready
     * afterwards even on error. The payment tracking params and the proceed tap are logged on
     * every call.
     */
    fun handleCheckoutDeliveryDetailsClick(
        status: HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState
    ) {
        if (status is HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState.Ready) {
            var deliveryState = interactor.buildDeliveryDetails(
                true,
                interactor.checkoutItems?.cart?.cartSummary
            )
            deliveryDetails.setValue(deliveryState)

            viewModelScope.launch(scopeContext) {
                delay(600)
                val popupResponse =
                    repository.getPopupConfig("CHECKOUT")
                if (popupResponse.isSuccess()) {
                    val popupContainer = popupResponse.data
                    val popupPojo = popupContainer?.response

                    val resolvedPopup = popupPojo?.let {
                        PopupHandler.createPopupAction(it)
                    }

                    if (resolvedPopup != null) {
                        resultState.setValue(resolvedPopup)

                    } else {
                        // The WhatsApp status travels in this action data, and readScreenSource
                        // reads it back under the same key; it is left out when the widget or its
                        // status is absent.
                        val actionData = jsonObjectOf(
                            "intent_checkout_response" to interactor.checkoutItems?.cart,
                            "intent_hp_payment_options" to interactor.paymentOptions
                        )
                        items.filterIsInstance<WhatsappNotificationStatusWidgetConfig>()
                            .getOrNull(0)
                            ?.status?.let {
                                actionData.addValueSafely(
                                    "INTENT_HP_WHATSAPP_NOTIFICATION_STATUS",
                                    it
                                )
                            }
                        val paymentActionRequest = ActionRequest(
                            "CHECKOUT_PAYMENT_DETAILS",
                            toJson(actionData),
                            arrayOf("checkout_dedt", interactor.primaryPaymentMethod, interactor.selectedPaymentMethod)
                        )
                        popupEvent.setValue(paymentActionRequest)
                    }
                } else {
                    popupResponse.error?.error?.message?.let {
                        errorMessage.setValue(it)
                    }
                }

                deliveryState = interactor.buildDeliveryDetails(
                    false,
                    interactor.checkoutItems?.cart?.cartSummary
                )
                deliveryDetails.setValue(deliveryState)
            }
        }
        interactor.checkoutItems?.cart?.paymentTrackingParams?.let { AnalyticsTracker.tracking(it) }
        trackDeliveryProceedTap()
    }

    fun applyCheckoutData() {
        // Shows the payment step and needs both the cart and the payment options.
        // selectedPaymentMethod is passed as the builder's primaryPaymentMethod argument, so ZPL
        // is visible only when that instrument is set.
        if (interactor.checkoutItems == null ||
            interactor.paymentOptions == null
        ) {
            return
        }
        val itemsConfig = interactor.buildPaymentSections(
            interactor.checkoutItems!!,
            interactor.paymentOptions!!,
            interactor.selectedPaymentMethod,this
        )
        items.clear()
        items.addAll(itemsConfig)

        itemsLiveData.setValue(items.copyList())

        // ZPL starts checked only when it is visible, COD is unchecked and both instruments have
        // the same id.
        paymentItemOf().isZPLChecked =
            paymentItemOf().isZPLVisible && !paymentItemOf().isCODChecked &&
                    interactor.primaryPaymentMethod?.paymentMethodId == interactor.selectedPaymentMethod?.paymentMethodId

        // false means no payment message on first display.
        placeOrder(false)

        handleHPNudge()
        trackPaymentDetailsShown()
    }

    /**
     * Checking COD unchecks and disables ZPL; unchecking COD enables ZPL again when it is visible.
     */
    private fun handleCODCheckClick(item: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            val checked = item.isCODChecked

            paymentItemOf().isCODChecked = checked

            val isEnable = paymentItemOf().isZPLVisible && !paymentItemOf().isCODChecked

            if (!isEnable) {
                paymentItemOf().isZPLChecked = false
            }

            paymentItemOf().isZPLEnabled = isEnable

            placeOrder(true)

        }
    }

    private fun handleZplCta(item: HPCheckoutItemWidgetConfig) {
        val action =
            item.getZaltaVanOptions()
                ?.payLaterV2
                ?.cta
                ?.action

        // Does nothing when the pay later CTA has no action type.
        val actionType = action?.actionType ?: return

        popupEvent.setValue(
            ActionRequest(
                actionType,
                toJson(action.actionData),
                emptyArray(),
                toJson(action.trackingParams)
            )
        )
    }

    /**
     * Checking ZPL unchecks and disables COD, starts loading and emits analyticsData instead of
     * recomputing; onDefaultPaymentSelected clears that loading and recomputes. Unchecking ZPL
     * recomputes right away.
     */
    private fun handleZPLCheckClick(item: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            val updatedChecked = item.isZPLChecked

            paymentItemOf().isZPLChecked = updatedChecked
            val isCODEnabled = paymentItemOf().isCODAvailable() && !paymentItemOf().isZPLChecked

            if (!isCODEnabled) {
                paymentItemOf().isCODChecked = false
            }

            paymentItemOf().isCODEnabled = isCODEnabled

            if (paymentItemOf().isZPLChecked) {
                loading.setValue(true)
                analyticsData.setValue(null)
            } else {
                placeOrder(true)
            }
        }
    }

    fun selectPaymentInstrument(info: PaymentInstrument?) {
        // A null instrument is ignored. With the new primary instrument, ZPL stays checked only
        // when it is visible, COD is unchecked and the ids match; COD is then enabled only when it
        // is available and ZPL is unchecked.
        if (info == null) return
        interactor.primaryPaymentMethod = info
        val isZPLChecked = paymentItemOf().isZPLVisible && !paymentItemOf().isCODChecked &&
                interactor.primaryPaymentMethod?.paymentMethodId == interactor.selectedPaymentMethod?.paymentMethodId
        if (!isZPLChecked) {
            paymentItemOf().isZPLChecked = false
        }
        paymentItemOf().isZPLChecked = isZPLChecked
        val isCODEnabled = paymentItemOf().isCODAvailable() && !paymentItemOf().isZPLChecked
        if (!isCODEnabled) {
            paymentItemOf().isCODChecked = false
        }
        paymentItemOf().isCODEnabled = isCODEnabled
        placeOrder(false)
    }













    /**
     * Connects the payment failed popup to this view model: retry places the order again, and
     * choosing another does nothing.
     */
    class RetryCallbackAdapter(private val viewModel: HPCheckoutVM):
        ZaltaVanFailedDialog.PaymentFailedListener{
        override fun onRetry() {
            viewModel.initiatePlaceOrder()
        }
        override fun onChooseAnother() {}
    }
    /**
     * These empty subclasses only supply a type argument to TypeToken.
     */
    class ConfigTypeToken : TypeToken<CategoryModel>()
    class PrimaryConfigTypeToken : TypeToken<CategoryModel>()
    class SecondaryConfigTypeToken : TypeToken<CategoryModel>()
    class PaymentOptionsTypeToken : TypeToken<PaymentOptionsResponse>()
    class CheckoutItemsTypeToken : TypeToken<CheckoutItems>()
    class ResponseTypeToken : TypeToken<ZaltaVanOptions>()
}
