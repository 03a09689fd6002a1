package app.checkout

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.melneren.ImageUtils
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.ErrorResponse
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.ResourceUtils
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.headersToMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.checkout.HPCheckoutRepository
import com.elsavo.network.HPApiService
import network.ApiResult
import network.NetworkErrorHandler
import network.RequestHeaders
import app.action.ActionNavigator.ActionRequest
import app.action.ActionNavigator.RedirectionParam
import app.action.PopupHandler
import app.text.jsonObjectOf
import app.text.putValue
import app.text.toJsonString
import app.widgets.BaseConfig
import whatsappstatus.WhatsappNotificationStatusWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.payment.items.PaymentResult
import app.popup.HPConfirmationDialog
import app.popup.ZaltaVanFailedDialog
import app.popup.HardInvoiceConsentDialog
import app.popup.HardInvoiceSuccessDialog
import app.base.BaseViewModel
import app.model2.CheckoutCart
import app.model2.DeliveryPackage
import app.model2.ZaltaVanOptionsPOJO
import app.model2.OverDuePojo
import app.model2.PaymentOptionsResponse
import app.model2.StartPaymentInfo
import app.model2.WhatsAppStatus
import retrofit2.Response
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.networking.CrashLogger
import unnamed.PaymentKit.PaymentInstrument
import coachmark.CheckoutCoachMarkManager
import x6.DrawableIds
import x6.StringIds
import app.checkout.deliveryitem.DeliveryItemWidgetConfig as HPCheckoutDeliveryItemWidgetConfig
import seltetro.SelteTroConfig
import app.checkout.widget.HpCheckoutItemWidgetConfig as HPCheckoutItemWidgetConfig
import app.model2.CheckoutItems
import com.elsavo.app.v2.beans.ZaltaVanOptions
import com.google.gson.JsonObject as CategoryModel
import com.google.gson.reflect.TypeToken as a_2

class HPCheckoutVM(private val app: Application) :
    BaseViewModel<HPCheckoutRepository, CheckoutSectionsBuilder>(app) {
    private var checkoutJob: Job? = null
    private val items = ArrayList<BaseConfig>()
    private val itemsLiveData = MutableLiveData<List<BaseConfig>>()
    private val placeOrderStatus = SingleLiveEvent<HPPlaceOrderView.Status>()
    private val paymentMessage = SingleLiveEvent<JsonObject>()
    private val orderResult = SingleLiveEvent<StartPaymentInfo>()
    private val errorMessage4 = SingleLiveEvent<String>()
    private val clearSignal = SingleLiveEvent<Any?>()
    private val deliveryDetails =
        SingleLiveEvent<HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState>()
    private val nudge = SingleLiveEvent<HPNudgeView.NudgeInfo>()
    private val nudgeDismissSignal = SingleLiveEvent<Any?>()
    private val outletStatus = SingleLiveEvent<OverDuePojo?>()
    private val deliverySlots = SingleLiveEvent<DeliveryPackage?>()
    init {
        setRepository(HPCheckoutRepository(viewModelScope))
        setInteractor(CheckoutSectionsBuilder(viewModelScope))
    }

    /**
     * Any parse failure yields null instead of throwing. The builder is filled only when both the
     * cart and the payment options parse. Otherwise it is left unchanged.
     */
    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        var whatsAppNotificationFlag: Boolean? = null
        try {
            val actionData = bundle?.getString("KEY_ACTION_DATA")?.let {
                try {
                    parseJson<JsonObject>(it)
                } catch (e: Exception) {
                    null
                }
            }

            val checkoutResponse = actionData?.let {
                try {
                    if (it.has("intent_checkout_response")) {
                        it.t("intent_checkout_response")?.asString?.let { json ->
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
                        it.t("intent_hp_payment_options")?.asString?.let { json ->
                            parseJson<PaymentOptionsResponse>(json)
                        }
                    } else null
                } catch (e: Exception) {
                    null
                }
            }

            // `as?` gives null when the extra is missing or not a PaymentInstrument.
            val primaryPaymentInstrument = bundle?.getSerializable("intent_hp_payment_instruments") as? PaymentInstrument
            val secondaryPaymentInstrument = bundle?.getSerializable("intent_hp_zpl_payment_instruments") as? PaymentInstrument

            // Checking containsKey keeps the flag null when the extra is absent, so a missing key
            // is not treated as false.
            if (bundle != null && bundle.containsKey("INTENT_HP_WHATSAPP_NOTIFICATION_STATUS")) {
                whatsAppNotificationFlag = bundle.getBoolean("INTENT_HP_WHATSAPP_NOTIFICATION_STATUS", false)
            }

            if (checkoutResponse != null && paymentOptions != null) {
                builder().setCheckoutItems(checkoutResponse)
                builder().setPaymentOptions(paymentOptions)
                builder().setPrimaryPaymentMethod(primaryPaymentInstrument)
                builder().setSelectedPaymentMethod(secondaryPaymentInstrument)
                builder().setPaymentEnabled(whatsAppNotificationFlag)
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
        val headers = RequestHeaders.getHeaders()
        // The shared headers are set on ApiClient before every call.
        ApiClient.setHeaders(headers)
        val result: ApiResult<T> = try {
            val response = call(ApiClient.getService())
            if (response.isSuccessful) {
                // The body is serialized back to JSON and parsed into T, so a body that does not
                // fit T produces null data without an error.
                val data = parseJson<T>(Gson().toJson(response.body()))
                ApiResult<T>(data, null, headersToMap(response.headers()))
            } else {
                // A missing or unparsable error body falls back to an empty ErrorResponse. It is
                // then stamped with the mapped HTTP status and the url.
                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                val error = (if (errorJson != null) Gson().fromJson(errorJson, ErrorResponse::class.java) else null)
                    ?: ErrorResponse()
                error.setStatus(errorHandler.mapStatusCode(response.code()))
                error.setUrl(url)
                ApiResult<T>(null, error, headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            // Thrown exceptions become an error result with no headers.
            ApiResult<T>(null, errorHandler.fromException(url, e), null)
        }
        // Called for every result, including successes, where the error is null.
        errorHandler.logError(url, result.getError())
        return result
    }

    private fun track(eventName: String, properties: Map<String, Any>? = null) {
        trackEvent(eventName, properties)
    }

    fun trackPaymentKitChooseMethod() {
        track("hp_payment_kit_choose_method", hashMapOf("source" to "cart"))
    }
    fun trackPaymentKitTrigger() {
        track("hp_payment_kit_trigger", hashMapOf("source" to "cart"))
    }

    private fun trackScreenEvent(event: String) {
        logEvent(event, arrayOf("checkout_screen"))
    }
    fun trackCheckoutImpression() {
        trackScreenEvent("hp_checkout_page_impression")
    }

    private fun trackOrderPaymentCta(isOnline: Boolean) {
        track("hp_order_payment_cta_tap", hashMapOf("source" to "cart", "is_payment_online" to isOnline))
    }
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

    fun resolveRedirection() {
        val action = builder().getNudgeResponse()?.getNudge()?.getCta()?.getAction()
        // Does nothing when the stored nudge has no CTA action.
        if (action != null) {
            val actionType = action.getActionType()
            val data = Gson().toJson(action.getActionData())
            val trackingParams = Gson().toJson(action.getTrackingParams())
            // OPEN_PAYMENT_KIT dismisses the nudge and emits the clear signal. DISMISS_NUDGE only
            // dismisses the nudge, and other types do nothing here.
            val onRedirect: (Any?, Any?) -> Unit = { _, _ ->
                val redirectType = action.getActionType()
                if (redirectType == "OPEN_PAYMENT_KIT") {
                    nudgeDismissSignal.setValue(null)
                    clearSignal.setValue(null)
                } else if (redirectType == "DISMISS_NUDGE") {
                    nudgeDismissSignal.setValue(null)
                }
            }
            actionLiveData().setValue(
                ActionRequest(actionType, data, emptyArray(), trackingParams, RedirectionParam(null, onRedirect))
            )
        }
    }

    fun setCheckoutResponse(checkoutResponse: CheckoutCart) {
        builder().setCheckoutItems(checkoutResponse)
        loadCheckoutData()
    }

    fun loadCheckoutData() {
        // Returns early until a cart has been set. Only the item sections are built here, not the
        // payment sections.
        if (builder().getCheckoutItemsOrNull() == null) return

        val itemsConfig = builder().buildItemSections(builder().getCheckoutItemsOrNull()!!, this)
        items.clear()
        items.addAll(itemsConfig)
        itemsLiveData.setValue(items.copyList())

        val deliveryState = builder().buildDeliveryDetails(
            false,
            builder().getCheckoutItemsOrNull()?.getCart()?.getDeliveryDetails()
        )
        deliveryDetails.setValue(deliveryState)
        val deliverySummary =
            builder().getCheckoutItemsOrNull()
                ?.getCart()
                ?.getDeliveryDetails()?.getSummary()

        val itemCount = deliverySummary?.getItemCount()
        val deliveryCount = deliverySummary?.getDeliveryCount()
        // The delivery event is tracked only when both counts are present.
        if (itemCount != null && deliveryCount != null) {
            trackDeliveryDetailsShown(itemCount, deliveryCount)
        }
        handleOutletStatusMessage()
    }
    /**
     * Each payload is cast to the type its action expects, and a mismatch throws
     * ClassCastException. Unknown actions are ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> dispatchAction(action: String, payload: T?) {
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

    private fun handleHPNudge() {
        viewModelScope.launch(exceptionHandler()) {
            val response = repository().fetchNudge().first

            // The nudge is stored and shown only when the response contains one.
            if (response?.getNudge() != null) {
                builder().setNudgeResponse(response)
                val nudgeInfo = builder().buildNudgeViewData(response)
                nudge.setValue(nudgeInfo)
            }
        }
    }

    private fun handleOutletStatusMessage() {
        viewModelScope.launch(exceptionHandler()) {
            val responseType = repository().fetchOverDue("checkout_dedt")
            val pojo = responseType.getData()?.getOverDue()
            // A blank message or a missing response emits null.
            if (!pojo?.getMessage().isNullOrBlank()) {
                outletStatus.setValue(pojo)
            } else {
                outletStatus.setValue(null)
            }

        }
    }

    private fun initiatePlaceOrder() {
        viewModelScope.launch(exceptionHandler()) {
            placeOrderStatus.setValue(HPPlaceOrderView.Status.LoadingStatus)

            val itemsCopy = items.copyList()
            // Disables the wallet, COD and ZPL toggles on the first payment item in the emitted
            // list while the order request runs. The items are emitted again at the end of this
            // coroutine.
            itemsCopy.filterIsInstance<HPCheckoutItemWidgetConfig>()
                .getOrNull(0)
                ?.let {
                    it.setWalletEnabled(false)
                    it.setCODEnabled(false)
                    it.setZPLEnabled(false)
                }
            itemsLiveData.setValue(itemsCopy)


            val isWalletSelected =
                paymentItemOf().isWalletVisible() &&
                        paymentItemOf().isWalletChecked()
            val codChecked = paymentItemOf().isCODChecked()
            val orderRequest = builder().buildOutletRequest(
                getOutletIdOrDefault(),
                isWalletSelected,
                codChecked,
                builder().getWalletPaymentMethod(),
                builder().getPaymentOptions()
            )

            val response = repository().placeOrder(orderRequest)
            val placeOrderResponse = response.first

            if (placeOrderResponse == null) {
                val error = response.second
                error?.getError()?.getMessage()?.let {
                    if (response.second?.getError()?.getShowMessage() == true)
                        errorLiveData().setValue(it)
                }
                // When inventory is no longer available the user is sent back to the cart, whether
                // or not a message was shown.
                if (response.second?.getError()?.getCode() == "INVENTORY_NOT_AVAILABLE") {
                    actionLiveData().setValue(ActionRequest("CART", args = emptyArray()))
                }
            } else {
                val paymentInstrument =
                    if (paymentItemOf().isZPLChecked()) {
                        builder().getSelectedPaymentMethod()
                    } else {
                        builder().getPrimaryPaymentMethod()
                    }
                val paymentGuid = placeOrderResponse.getPaymentGuid()
                // A positive online amount with a known instrument hands off to the payment kit.
                // With no online amount and no payment guid the order counts as failed. Otherwise
                // the payment status is checked, and errorMessage4 carries the id only when no
                // failure popup was shown.
                if ((placeOrderResponse.getOnlineAmount() ?: 0.0) > 0 && paymentInstrument != null) {
                    val startPaymentInfo = builder().buildPaymentResponse(
                        placeOrderResponse,
                        paymentInstrument
                    )
                    orderResult.setValue(startPaymentInfo)
                    trackOrderPaymentCta(true)
                } else if (paymentGuid == null) {
                    val placeOrderFailureMessage = ResourceUtils.getString(
                        StringIds.placeOrderFailed
                    )
                    errorLiveData().setValue(placeOrderFailureMessage)
                } else {
                    val paymentId = paymentGuid.toString()
                    val paymentStatusHandled = isPaymentHandled(paymentId)
                    if (!paymentStatusHandled) {
                        errorMessage4.setValue(paymentId)
                    }
                    trackOrderPaymentCta(false)
                }
                // When a wallet method is set, the signed-in user is fetched again and stored
                // after the order.
                if (builder().getWalletPaymentMethod() != null) {
                    val signedInUserResponse =
                        repository().fetchSignedInUser()

                    signedInUserResponse.getData()?.getAccount()?.let {
                        SignedInUserStore.update(it)
                    }
                }
            }

            // Runs after both success and failure, so the button always leaves LoadingStatus.
            val placeOrderState = builder().buildPlaceOrderState(
                paymentItemOf(),
                primaryPaymentMethod = builder().getPrimaryPaymentMethod(),
                selectedPaymentMethod = builder().getSelectedPaymentMethod()
            )
            placeOrderStatus.setValue(placeOrderState["placeOrderStatus"] as HPPlaceOrderView.Status)
            itemsLiveData.setValue(items.copyList())
        }
    }

    private fun trackPlaceOrderTap() {
        trackScreenEvent("hp_place_order_tap")
    }

    private fun refreshPaymentOptions() {
        viewModelScope.launch(exceptionHandler()) {
            val interactor = builder()
            val url = ApiEndpoints.paymentOptionsUrl()
            val queryParams = HashMap<String, Any>()
            val result = executeRequest<ZaltaVanOptionsPOJO>(url) {
                it.get(url, queryParams)
            }
            // On failure the options become null, and applyCheckoutData then returns without
            // rebuilding.
            interactor.setPaymentOptions(result.getData()?.getPaymentOptions())
            applyCheckoutData()
        }
    }

    private fun updateSelteTro(enabled: Boolean) {
        items.filterIsInstance<SelteTroConfig>()
            .getOrNull(0)
            ?.setStatus(if (enabled) "ON" else "OFF")
        itemsLiveData.setValue(items.copyList())

        val cache = RatingMetaCache
        val modal = cache.getRatingMeta()?.getPrintHardInvoice()?.getSuccessModalPopUp()
        val consentPopup = cache.getRatingMeta()?.getPrintHardInvoice()?.getConsentPopup()

        // both popups are shown only once their header images are loaded
        ImageUtils.preloadImages(
            app,
            listOfNotNull(modal?.getHeaderImage(), consentPopup?.getHeaderImage())
        ) {
            val successData = HardInvoiceSuccessDialog.SuccessData(
                modal?.getText(),
                modal?.getHeaderImage(),
                modal?.getDismissCTA()
            )

            val successListener = object : HardInvoiceSuccessDialog.SuccessListener {
                override fun onDismiss() {
                    // Dismissing the success popup leaves the item at "OFF".
                    items.filterIsInstance<SelteTroConfig>()
                        .getOrNull(0)
                        ?.setStatus("OFF")
                    itemsLiveData.setValue(items.copyList())
                }
            }

            val successDialogRequest = ActionRequest(
                "PRINT_HARD_INVOICE_SUCCESS_POPUP",
                args = arrayOf(
                    successData,
                    successListener
                )
            )

            val consentData = HardInvoiceConsentDialog.ConsentData(
                consentPopup?.getHeading(),
                consentPopup?.getSubHeading(),
                consentPopup?.getHeaderImage(),
                consentPopup?.getPositiveCTAText(),
                consentPopup?.getNegativeCTAText()
            )

            val consentListener = object : HardInvoiceConsentDialog.ConsentListener {
                override fun onPositiveClick() {
                    submitPrintHardInvoiceStatus("OFF", "checkout_dedt")
                    actionLiveData().setValue(successDialogRequest)
                }

                override fun onNegativeClick() {
                    items.filterIsInstance<SelteTroConfig>()
                        .getOrNull(0)
                        ?.setStatus("ON")
                    itemsLiveData.setValue(items.copyList())
                    submitPrintHardInvoiceStatus("ON", "checkout_dedt")
                }
            }

            val consentDialogRequest = ActionRequest(
                "PRINT_HARD_INVOICE_CONSENT_POPUP",
                args = arrayOf(
                    consentData,
                    consentListener
                )
            )


            // Turning printing on asks for consent first. A positive answer submits "OFF" and
            // shows the success popup, while a negative answer puts the item back to "ON" and
            // submits "ON". Turning printing off submits "OFF" and shows the success popup
            // directly.
            if (enabled) {
                actionLiveData().setValue(consentDialogRequest)
            } else {
                submitPrintHardInvoiceStatus("OFF", "checkout_dedt")
                actionLiveData().setValue(successDialogRequest)
            }
        }
    }

    private fun submitPrintHardInvoiceStatus(status: String, source: String) {
        viewModelScope.launch {
            val url = ApiEndpoints.updatePreferencesUrl()
            val customData = hashMapOf("PrintHardInvoice" to status, "Source" to source)
            val queryParams = HashMap<String, Any>()
            val response = executeRequest<JsonObject>(url) {
                it.post(url, queryParams, customData)
            }
            // A failed update shows the server message, when present, and skips fetching the user
            // again.
            if (!response.isSuccessful()) {
                response.getError()?.getError()?.getMessage()?.let { errorLiveData().setValue(it) }
                return@launch
            }
            repository().fetchSignedInUser().getData()?.getAccount()?.let {
                SignedInUserStore.update(it)
            }
        }
    }

    private fun updateWhatsAppStatus(status: Boolean) {
        // Cancelling the pending job and waiting 400 ms means quick toggles send only the last
        // status. A confirm or cancel from the popup also replaces any request still waiting.
        checkoutJob?.cancel()
        checkoutJob = viewModelScope.launch(exceptionHandler()) {
            delay(400)
            val whatsappStatus = WhatsAppStatus.fromBoolean(status)
            val url = ApiEndpoints.updatePreferencesUrl()
            val customData = hashMapOf(
                "WhatsappNotificationStatus" to whatsappStatus,
                "Source" to "checkout_dedt"
            )
            val queryParams = HashMap<String, Any>()
            val response = executeRequest<JsonObject>(url) {
                it.post(url, queryParams, customData)
            }
            if (!response.isSuccessful()) {
                response.getError()?.getError()?.getMessage()?.let { errorLiveData().setValue(it) }
                return@launch
            }
            // The toast is shown only when notifications are turned on.
            if (status) {
                toastLiveData().setValue("You will be notified on Whatsapp.")
            }
            repository().fetchSignedInUser().getData()?.getAccount()?.let {
                SignedInUserStore.update(it)
            }
        }
    }

    private fun handleWhatsAppNotificationStatusChange(b: Boolean) {
        val status = b

        val whatsappItem =
            items.filterIsInstance<WhatsappNotificationStatusWidgetConfig>()
                .getOrNull(0)

        // The item is updated before any popup is shown, but the list is only re-emitted from the
        // popup callbacks.
        whatsappItem?.setStatus(status)

        // Turning notifications off needs confirmation. Confirm sends false, while cancel restores
        // true and sends true again. Turning them on sends true at once.
        if (!status) {
            val confirmationData = HPConfirmationDialog.ConfirmationData(
                "Before you proceed...", "Are you sure you want to miss order updates on WhatsApp?",
                "Yes, I'm sure", "No, Cancel"
            )
            val confirmationListener: HPConfirmationDialog.ConfirmationListener =
                object : HPConfirmationDialog.ConfirmationListener {
                    override fun onConfirmClicked() {
                        updateWhatsAppStatus(false)
                        items.filterIsInstance<WhatsappNotificationStatusWidgetConfig>()
                            .getOrNull(0)
                            ?.setStatus(false)
                        itemsLiveData.setValue(items.copyList())
                    }

                    override fun onCancel() {
                        updateWhatsAppStatus(true)
                        items.filterIsInstance<WhatsappNotificationStatusWidgetConfig>()
                            .getOrNull(0)
                            ?.setStatus(true)
                        itemsLiveData.setValue(items.copyList())
                    }
                }

            val confirmationPopup = ActionRequest(
                "CONFIRMATION_POPUP",
                args = arrayOf(confirmationData, confirmationListener)
            )


            actionLiveData().setValue(confirmationPopup)
        } else {
            updateWhatsAppStatus(true)
        }

    }

    private fun handleDeliverySlotClick(item: HPCheckoutDeliveryItemWidgetConfig) {
        deliverySlots.setValue(item.getDeliveryPackage())
    }

    private fun handleViewItemsClick(item: HPCheckoutDeliveryItemWidgetConfig) {
        // Nothing happens when the item has no delivery package.
        val pkg = item.getDeliveryPackage() ?: return
        val dataString = Gson().toJson(pkg)

        val intentRequest = ActionRequest(
            "DELIVERY_PRODUCTS_POPUP",
            dataString,
            emptyArray()
        )
        actionLiveData().setValue(intentRequest)
        pkg.getTrackingParams()?.let { AnalyticsTracker.tracking(it) }


        trackDeliveryViewItemTap()
    }

    private fun trackDeliveryViewItemTap() {
        track("hp_checkout_deldet_view_item_tap")
    }

    fun onWalletRechargeResult(action: String?) {
        // Only a WALLET_RECHARGE result reloads payment options.
        if (action == "WALLET_RECHARGE") {
            refreshPaymentOptions()
        }
    }

    /**
     * Assumes the payment item sits at index 1 of `items`, which holds once applyCheckoutData has
     * built the sections. With fewer than two items this throws IndexOutOfBoundsException, and a
     * different type there throws ClassCastException.
     */
    private fun paymentItemOf(): HPCheckoutItemWidgetConfig =
        items[1] as HPCheckoutItemWidgetConfig
    fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        // The message is shown only if no failure popup was raised. The failure is tracked at
        // once, without waiting for the status check.
        viewModelScope.launch(exceptionHandler()) {
            if (!isPaymentHandled(paymentGuidStr)) {
                errorLiveData().setValue(msg)
            }
        }
        trackPaymentFailed(paymentGuidStr)
    }

    fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        // Shown without a payment status check.
        errorLiveData().setValue(msg)
        trackPaymentCancelled(paymentGuidStr)
    }

    fun onDefaultPaymentSelected(instrument: PaymentInstrument?) {
        builder().setSelectedPaymentMethod(instrument)
        // Hides the loader raised when ZPL was checked.
        loaderLiveData().setValue(false)
        placeOrder(true)
    }

    fun onPaymentCompleted(paymentGuidStr: String) {
        // The success is tracked at once, and the status check runs afterwards.
        viewModelScope.launch(exceptionHandler()) {
            val isHandled = isPaymentHandled(paymentGuidStr)
            if (!isHandled) {
                errorMessage4.setValue(paymentGuidStr)
            }
        }
        trackPaymentSuccess(paymentGuidStr)
    }

    // Shows the payment failed popup when the payment ended as failed; true if it was shown
    private suspend fun isPaymentHandled(paymentId: String): Boolean {
        // The loader stays visible for the duration of the status fetch and is hidden before
        // returning.
        loaderLiveData().setValue(true)
        val approveResponse = repository().fetchPaymentStatus(paymentId)
        var isHandled = false
        val paymentStatus =
            approveResponse.getData()
                ?.getPaymentStatus()

        // Only a Completed.Failed status that carries info shows the popup and returns true. Any
        // other status, or a null response, returns false and leaves the message to the caller.
        if (paymentStatus != null && paymentStatus.getStatus() is PaymentResult.Completed.Failed
            && paymentStatus.getInfo() != null
        ) {
            val paymentFailedPOJO = paymentStatus.getInfo()!!

            val failedData = ZaltaVanFailedDialog.PaymentFailedData(
                paymentFailedPOJO
                    .getTitle(),
                DrawableIds.paymentFailed,
                paymentFailedPOJO
                    .getSubtitle1(),
                paymentFailedPOJO
                    .getSubtitle2()
            )
            val adapter = RetryCallbackAdapter(this)
            val paymentFailedPopup = ActionRequest(
                "PAYMENT_FAILED_POPUP",
                args = arrayOf(failedData, adapter)
            )
            actionLiveData().setValue(paymentFailedPopup)
            isHandled = true
        }
        loaderLiveData().setValue(false)
        return isHandled
    }

    fun handlePlaceOrderStatus(status: HPPlaceOrderView.Status) {
        // Only DefaultStatus and ReadyStatus start an order. A tap while initiatePlaceOrder has
        // set LoadingStatus starts nothing.
        if (status is HPPlaceOrderView.Status.DefaultStatus ||
            status is HPPlaceOrderView.Status.ReadyStatus
        ) {
            initiatePlaceOrder()
            trackPlaceOrderTap()
            trackPlaceOrderCta(
                paymentItemOf().let {  if (it.isWalletVisible()) it.isWalletChecked() else null},
                paymentItemOf().let {  if (it.isCODVisible()) it.isCODChecked() else null},
                paymentItemOf().let {  if (it.isCreditVisible()) it.isCreditChecked() else null })

        }
    }

    fun resetClearSignal() {
        clearSignal.setValue(null)
    }

    /**
     * Places no order. It recomputes the place-order button state from the payment item and
     * instruments, emits the status and message, and stores the returned last-used method for the
     * next call.
     */
    private fun placeOrder(refresh: Boolean?) {
        itemsLiveData.setValue(items.copyList())
        val placeOrderState = builder().buildPlaceOrderState(
            paymentItemOf(),
            refresh,
            builder().getPrimaryPaymentMethod(),
            builder().getSelectedPaymentMethod(),
            builder().getLastUsedPaymentMethod()
        )
        val status = placeOrderState["placeOrderStatus"] as HPPlaceOrderView.Status
        placeOrderStatus.setValue(status)
        val message = placeOrderState["message"] as? String
        paymentMessage.setValue(jsonObjectOf("message" to message))
        builder().setLastUsedPaymentMethod(placeOrderState["lastUsedPaymentMethod"] as? PaymentInstrument)
        // The coach mark is requested only when the button is ready and CheckoutCoachMarkManager
        // still has one pending.
        if (status is HPPlaceOrderView.Status.ReadyStatus && CheckoutCoachMarkManager.isCoachMarkPending()) {
            coachMarkLiveData().setValue(null)
        }
    }

    private fun handleWalletCheckClick(item: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(exceptionHandler()) {
            val checked = item.isWalletChecked()

            paymentItemOf().setWalletChecked(checked)

            // COD and ZPL exclude each other. COD is recomputed first, and ZPL is then derived
            // from the resulting COD state, so this order must be kept.
            val isCODEnabled = paymentItemOf().isCODAvailable() && !paymentItemOf().isZPLChecked()

            if (!isCODEnabled) {
                paymentItemOf().setCODChecked(false)
            }

            paymentItemOf().setCODEnabled(isCODEnabled)

            val isZPLEnabled = paymentItemOf().isZPLVisible() && !paymentItemOf().isCODChecked()

            if (!isZPLEnabled) {
                paymentItemOf().setZPLChecked(false)
            }

            paymentItemOf().setZPLEnabled(isZPLEnabled)

            placeOrder(true)
        }
    }

    fun handleCheckoutDeliveryDetailsClick(
        status: HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState
    ) {
        if (status is HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState.Ready) {
            var deliveryState = builder().buildDeliveryDetails(
                true,
                builder().getCheckoutItemsOrNull()?.getCart()?.getDeliveryDetails()
            )
            deliveryDetails.setValue(deliveryState)

            // After a 600 ms pause a server popup, if one exists, takes priority over opening
            // payment details. In every case the delivery details are rebuilt without the loading
            // flag at the end of this coroutine.
            viewModelScope.launch(exceptionHandler()) {
                delay(600)
                val popupResponse =
                    repository().fetchPopup("CHECKOUT")
                if (popupResponse.isSuccessful()) {
                    val popupContainer = popupResponse.getData()
                    val popupPojo = popupContainer?.getPopup()

                    val resolvedPopup = popupPojo?.let {
                        PopupHandler.from(it)
                    }

                    if (resolvedPopup != null) {
                        popupLiveData().setValue(resolvedPopup)

                    } else {
                        // Uses the same keys that readScreenSource looks for in KEY_ACTION_DATA.
                        // The WhatsApp status is added only when the item exists and has a status.
                        val actionData = jsonObjectOf(
                            "intent_checkout_response" to builder().getCheckoutItemsOrNull(),
                            "intent_hp_payment_options" to builder().getPaymentOptions()
                        )
                        items.filterIsInstance<WhatsappNotificationStatusWidgetConfig>()
                            .getOrNull(0)
                            ?.getStatus()?.let {
                                putValue(
                                    actionData,
                                    "INTENT_HP_WHATSAPP_NOTIFICATION_STATUS",
                                    it
                                )
                            }
                        val paymentActionRequest = ActionRequest(
                            "CHECKOUT_PAYMENT_DETAILS",
                            toJsonString(actionData),
                            arrayOf("checkout_dedt", builder().getPrimaryPaymentMethod(), builder().getSelectedPaymentMethod())
                        )
                        actionLiveData().setValue(paymentActionRequest)
                    }
                } else {
                    popupResponse.getError()?.getError()?.getMessage()?.let {
                        errorLiveData().setValue(it)
                    }
                }

                deliveryState = builder().buildDeliveryDetails(
                    false,
                    builder().getCheckoutItemsOrNull()?.getCart()?.getDeliveryDetails()
                )
                deliveryDetails.setValue(deliveryState)
            }
        }
        // Runs for every status, not only Ready.
        builder().getCheckoutItemsOrNull()?.getCart()?.getTrackingParams()?.let { AnalyticsTracker.tracking(it) }
        trackDeliveryProceedTap()
    }

    fun applyCheckoutData() {
        // Needs both a cart and payment options. Without either, the items and button state are
        // left as they are.
        if (builder().getCheckoutItemsOrNull() == null ||
            builder().getPaymentOptions() == null
        ) {
            return
        }
        val itemsConfig = builder().buildCheckoutSections(
            builder().getCheckoutItemsOrNull()!!,
            builder().getPaymentOptions()!!,
            builder().getSelectedPaymentMethod(),this
        )
        items.clear()
        items.addAll(itemsConfig)

        itemsLiveData.setValue(items.copyList())

        // ZPL starts checked only when it is visible, COD is unchecked, and the primary and
        // selected instruments share an id. Two null ids compare equal, so with no instrument on
        // either side ZPL is checked whenever it is visible and COD is off.
        paymentItemOf().setZPLChecked(
            paymentItemOf().isZPLVisible() && !paymentItemOf().isCODChecked() &&
                    builder().getPrimaryPaymentMethod()?.getId() == builder().getSelectedPaymentMethod()?.getId()
        )

        placeOrder(false)

        // The nudge is fetched only after the payment sections exist, so a resolved CTA can act on
        // them.
        handleHPNudge()
        trackPaymentDetailsShown()
    }

    private fun handleCODCheckClick(item: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(exceptionHandler()) {
            val checked = item.isCODChecked()

            paymentItemOf().setCODChecked(checked)

            // ZPL is enabled only while it is visible and COD is unchecked, and disabling it also
            // unchecks it.
            val isEnable = paymentItemOf().isZPLVisible() && !paymentItemOf().isCODChecked()

            if (!isEnable) {
                paymentItemOf().setZPLChecked(false)
            }

            paymentItemOf().setZPLEnabled(isEnable)

            placeOrder(true)

        }
    }

    private fun handleZplCta(item: HPCheckoutItemWidgetConfig) {
        val action =
            item.getPaymentOptions()
                ?.getZplInfo()
                ?.getCta()
                ?.getAction()

        // Nothing happens unless the ZPL CTA has an action type.
        val actionType = action?.getActionType() ?: return

        actionLiveData().setValue(
            ActionRequest(
                actionType,
                toJsonString(action.getActionData()),
                emptyArray(),
                toJsonString(action.getTrackingParams())
            )
        )
    }

    private fun handleZPLCheckClick(item: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(exceptionHandler()) {
            val updatedChecked = item.isZPLChecked()

            paymentItemOf().setZPLChecked(updatedChecked)
            val isCODEnabled = paymentItemOf().isCODAvailable() && !paymentItemOf().isZPLChecked()

            if (!isCODEnabled) {
                paymentItemOf().setCODChecked(false)
            }

            paymentItemOf().setCODEnabled(isCODEnabled)

            // Checking ZPL opens the payment kit with the loader on. onDefaultPaymentSelected
            // later hides the loader and refreshes the button state. Unchecking ZPL only refreshes
            // the state.
            if (paymentItemOf().isZPLChecked()) {
                loaderLiveData().setValue(true)
                openPaymentKitLiveData().setValue(null)
            } else {
                placeOrder(true)
            }
        }
    }

    fun selectPaymentInstrument(info: PaymentInstrument?) {
        // A null instrument leaves everything unchanged.
        if (info == null) return
        builder().setPrimaryPaymentMethod(info)
        // Same ZPL rule as in applyCheckoutData, applied after the primary instrument changes. COD
        // is then derived from the new ZPL state.
        val isZPLChecked = paymentItemOf().isZPLVisible() && !paymentItemOf().isCODChecked() &&
                builder().getPrimaryPaymentMethod()?.getId() == builder().getSelectedPaymentMethod()?.getId()
        if (!isZPLChecked) {
            paymentItemOf().setZPLChecked(false)
        }
        paymentItemOf().setZPLChecked(isZPLChecked)
        val isCODEnabled = paymentItemOf().isCODAvailable() && !paymentItemOf().isZPLChecked()
        if (!isCODEnabled) {
            paymentItemOf().setCODChecked(false)
        }
        paymentItemOf().setCODEnabled(isCODEnabled)
        placeOrder(false)
    }

    fun getClearSignal(): SingleLiveEvent<Any?> = clearSignal

    fun getItemsLiveData(): MutableLiveData<List<BaseConfig>> = itemsLiveData

    fun getNudgeDismissSignal(): SingleLiveEvent<Any?> = nudgeDismissSignal

    fun getNudge(): SingleLiveEvent<HPNudgeView.NudgeInfo> = nudge

    fun getDeliverySlots(): SingleLiveEvent<DeliveryPackage?> = deliverySlots

    fun getErrorMessage4(): SingleLiveEvent<String> = errorMessage4

    fun getOutletStatus(): SingleLiveEvent<OverDuePojo?> = outletStatus

    fun getPaymentMessage(): SingleLiveEvent<JsonObject> = paymentMessage

    fun getPlaceOrderStatus(): SingleLiveEvent<HPPlaceOrderView.Status> = placeOrderStatus

    fun getOrderResult(): SingleLiveEvent<StartPaymentInfo> = orderResult

    fun getDeliveryDetails(): SingleLiveEvent<HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState> =
        deliveryDetails


    class RetryCallbackAdapter(private val viewModel: HPCheckoutVM):
        ZaltaVanFailedDialog.PaymentFailedListener{
        override fun onRetry() {
            // Retrying runs the place-order flow again.
            viewModel.initiatePlaceOrder()
        }
        /**
         * Choosing another method takes no action here.
         */
        override fun onChooseAnother() {}
    }
    /**
     * These empty subclasses only supply a type argument to a_2.
     */
    class ConfigTypeToken : a_2<CategoryModel>()
    class PrimaryConfigTypeToken : a_2<CategoryModel>()
    class SecondaryConfigTypeToken : a_2<CategoryModel>()
    class PaymentOptionsTypeToken : a_2<PaymentOptionsResponse>()
    class CheckoutItemsTypeToken : a_2<CheckoutItems>()
    class ResponseTypeToken : a_2<ZaltaVanOptions>()
}
