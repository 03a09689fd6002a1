/*
 * Runs the checkout payment screen: it loads payment info from the server, has the interactor
 * build the widget list, and exposes that list, amounts, nudge, popups and place-order status as
 * live data and one-shot events. resume fetches with a GET. Instrument changes and checkbox taps
 * resend with a PUT through handlePaymentCheckChange. Both paths store the response and its
 * checkoutParams on the interactor, rebuild the widgets, then refresh the place-order status, the
 * response popup and the nudge, in that order. initiatePlaceOrder sends the order and routes the
 * result to the payment kit, an online payment, or a status check through isPaymentHandled. Shared
 * state lives on the interactor: checkoutResponse, checkoutParams, the selected and initial
 * instruments, and the selected option config.
 */
package com.elsavo.app.v2.checkout

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.CheckoutPaymentPOJO
import com.elsavo.app.v2.beans.CheckoutPaymentResponse
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.copyOf
import com.elsavo.app.v2.utilities.toMap
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.ErrorLogger
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * loadingEvent, errorEvent, toastEvent, notificationEvent, redirectionEvent, payloadMapEvent,
 * userId, redirect and the track helpers are not declared here, so they come from BaseHPVM or its
 * supertypes.
 */
class HPCheckoutPaymentV2VM(app: Application) : BaseHPVM<CheckoutRepository, CheckoutInteractor>(app) {

    private val application = app

    /**
     * The list as last built from a successful response; a failed PUT restores checkoutWidgets
     * from it.
     */
    private val displayWidgets = ArrayList<HPWidgetConfig>()
    /**
     * The working list behind widgetsLiveData; updatePaymentConfigs and dismissNudge edit configs
     * taken from it without a server call.
     */
    private val checkoutWidgets = ArrayList<HPWidgetConfig>()
    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val checkoutResponseEvent = SingleLiveEvent<CheckoutPaymentResponse?>()
    val amountText = SingleLiveEvent<String>()
    val totalAmountEvent = SingleLiveEvent<String>()
    val payOrderResult = SingleLiveEvent<CheckoutPaymentDetails?>()
    /**
     * Holds paymentGuid, paymentToken and orderId as text, in that order, set by
     * initiatePlaceOrder when the server returns a payment guid.
     */
    val paymentCompletionEvent = SingleLiveEvent<Triple<String?, String?, String?>?>()
    /**
     * The first value is a payment guid or order id; the second is the paymentStatusMessage from
     * the status check just run, or null on the offline order path.
     */
    val paymentErrorEvent = SingleLiveEvent<Pair<String?, String?>?>()
    val nudgeEvent = SingleLiveEvent<HPNudgeView.NudgeData?>()
    /**
     * In this class it is only ever set to null, from handleNudgeClick, so the emission itself is
     * the signal.
     */
    val popupDismissEvent = SingleLiveEvent<Boolean?>()
    val placeOrderStatusEvent = SingleLiveEvent<HPPlaceOrderView.Status>()

    /**
     * Overwritten by every isPaymentHandled call with the responseV2 sourcePage; it becomes null
     * when the check returns no data.
     */
    var paymentStatusMessage: String? = null
        private set

    /**
     * Starts true, is set to true when a response popup is shown and to false when an INFO_POPUP
     * is shown; this class only writes it.
     */
    var popupPending: Boolean = true
        private set

    init {
        // Both are created on viewModelScope before any public method can run, so later calls can
        // use repository and interactor without null checks.
        repository = CheckoutRepository(viewModelScope)
        interactor = CheckoutInteractor(viewModelScope)
    }

    /**
     * Runs after every successful GET or PUT, not from a tap. It turns the response popup into a
     * PopupResponse by a JSON round trip. A null JSON, a parse failure (printed) or a null result
     * from parsePopup shows nothing and leaves popupPending unchanged.
     */
    private fun handleCODWarningPopupClick() {
        val data = interactor.checkoutResponse ?: return
        if (data.popup != null) {
            val json = JsonUtils.toJson(data.popup)
            val popupResponse: PopupResponse? = if (json != null) {
                try {
                    GsonProvider.gson.fromJson(json, object : TypeToken<PopupResponse>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            val uiData = popupResponse?.let { PopupController.parsePopup(it) }
            if (uiData != null) {
                notificationEvent.value = uiData
                popupPending = true
            }
        }
    }

    /**
     * A response without a nudge publishes null, which clears a nudge shown for an earlier
     * response.
     */
    private fun updateNudge() {
        if (interactor.checkoutResponse?.nudge != null) {
            interactor.checkoutResponse?.nudge?.let {
                val state = interactor.nudgeViewState(it)
                nudgeEvent.value = state
            }
        } else {
            nudgeEvent.value = null
        }
    }

    /**
     * s is the selected instrument's promo type and is sent as PaymentInstrumentType. The selected
     * option config adds one query entry keyed by its option type, or by an empty key if the type
     * is null, with its checkbox state defaulting to false. For example, a checked ZPL option
     * gives ZPL=true. CheckoutParams go in the PUT body.
     */
    private fun handlePaymentCheckChange(s: String?) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.value = true
            val url = NetworkConstants.Endpoints.paymentInfo

            val reqParam = HashMap<String, Any?>()
            interactor.selectedConfig?.let {
                reqParam[it.paymentOption?.paymentOptionType ?: ""] = it.paymentOption?.checkboxSelected ?: false
            }
            if (s != null) reqParam["PaymentInstrumentType"] = s
            val paymentInstrument: PaymentInstrument? = interactor.selectedInstrument
            paymentInstrument?.paymentMethodId?.let { reqParam["PaymentMethodId"] = it }
            paymentInstrument?.paymentMethodType?.let { reqParam["PaymentMethodType"] = it }

            val postParams = HashMap<String, Any?>()
            interactor.checkoutParams?.let { postParams["CheckoutParams"] = it }

            // On success the body is re-serialized and parsed into CheckoutPaymentPOJO; a parse
            // failure leaves data null. An error response becomes an HPError, either parsed from
            // the error body or empty, then stamped with the mapped status, URL and raw code. A
            // malformed error body throws inside the try, so it reaches the exception branch and
            // is mapped there.
            val result: HPResponse<CheckoutPaymentPOJO> = try {
                val resp = ApiServiceProvider.apiService.put(url, postParams, reqParam, HashMap<String, String>())
                if (resp.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(resp.body())
                    val parsed: CheckoutPaymentPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<CheckoutPaymentPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(parsed, null, resp.headers().toMap())
                } else {
                    var err: HPError? = null
                    val errStr = resp.errorBody()?.string()
                    if (errStr != null) {
                        err = HPNetworkUtil.gson.fromJson(errStr, HPError::class.java)
                    }
                    if (err == null) err = HPError()
                    err.errorCode = NetworkErrorMapper.mapStatusCode(resp.code())
                    err.requestType = url
                    err.errorCodeInt = resp.code()
                    HPResponse(null, err, resp.headers().toMap())
                }
            } catch (e: Exception) {
                    HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
                }
            // Loading is turned off before either branch, so a failure does not leave the loader
            // showing.
            loadingEvent.value = false

            if (!result.isSuccess) {
                // Roll the shown list back to the last loaded widgets
                checkoutWidgets.clear()
                // The interactor's checkoutResponse and checkoutParams stay as they were, so the
                // next request reuses the last accepted params.
                checkoutWidgets.addAll(displayWidgets)
                widgetsLiveData.value = checkoutWidgets.copyOf()
                errorEvent.value = result.error
                return@launch
            }

            val data = result.data
            // A null data still replaces the stored response, and checkoutParams follow it; each
            // later request therefore echoes the params from the latest server reply.
            interactor.checkoutResponse = data?.response
            interactor.checkoutParams = interactor.checkoutResponse?.checkoutParams

            // Both lists are reset to the same freshly built widgets, so the rollback point moves
            // forward only on success.
            val built = interactor.buildWidgets(this@HPCheckoutPaymentV2VM)
            displayWidgets.clear()
            displayWidgets.addAll(built)
            checkoutWidgets.clear()
            checkoutWidgets.addAll(built)
            widgetsLiveData.value = checkoutWidgets.copyOf()

            checkoutResponseEvent.value = interactor.checkoutResponse
            // Status is computed before the popup and nudge. Unlike resume, this path leaves
            // totalAmountEvent alone and logs no page view.
            updatePlaceOrderStatus()
            handleCODWarningPopupClick()
            updateNudge()
        }
    }

    /**
     * Copies the tapped option's checkbox state onto every payment config of the same option type
     * and publishes the list. It then decides whether the server must be asked again. If the
     * tapped type is ZPL, or the selected instrument has the same method id as the initial one, no
     * PUT is sent unless the initial instrument is a wallet of the subtype tested below. Two null
     * instruments compare equal, so that first branch is taken. Any other case resends with the
     * selected instrument's promo type.
     */
    private fun updatePaymentConfigs(itemConfig: HPCheckoutPaymentItemWidgetConfig?) {
        val currentList = checkoutWidgets.copyOf()
        val paymentConfigs = currentList.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>()
        paymentConfigs.forEach { config ->
            if (config.paymentOption?.paymentOptionType == itemConfig?.paymentOption?.paymentOptionType) {
                config.paymentOption?.apply {
                    checkboxSelected = itemConfig?.paymentOption?.checkboxSelected
                }
            }
        }

        widgetsLiveData.value = currentList

        if (itemConfig?.paymentOption?.paymentOptionType == "ZPL" ||
            interactor.initialInstrument?.paymentMethodId == interactor.selectedInstrument?.paymentMethodId
        ) {
            val checkboxList = currentList.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>()
            val isZomatoCreditSelected = checkboxList.any {
                it.paymentOption?.paymentOptionType == "ZPL" && it.paymentOption?.checkboxSelected == true
            }

            // A checked ZPL option anywhere in the list clears the payload map, and no request is
            // sent.
            if (isZomatoCreditSelected ||
                (itemConfig?.paymentOption?.paymentOptionType == "ZPL" && itemConfig?.paymentOption?.checkboxSelected == true)
            ) {
                payloadMapEvent.value = null
            } else if ((interactor.initialInstrument?.paymentMethodType == "wallet") &&
                interactor.initialInstrument?.paymentMethodSubtype == "zomato_credit_line"
            ) {
                // Dropping the selected instrument makes the PUT carry no PaymentInstrumentType
                // and no method params. The return skips the amount update, because the reply will
                // rebuild everything.
                interactor.selectedInstrument = null
                handlePaymentCheckChange(null)
                return
            } else {
                val amount = interactor.checkoutResponse?.toPayObject?.amount
                // With no request sent, the total comes from the current response; for example, an
                // amount of 250.0 publishes "250.0", and a missing amount publishes "0".
                totalAmountEvent.value = amount?.toString() ?: "0"
            }
        } else {
            handlePaymentCheckChange(interactor.selectedInstrument?.paymentMethodTypeForPromo)
        }
    }

    /**
     * Routes the option's CTA by action type. INFO_POPUP builds a popup from the action data, with
     * the tracking params as JSON. PAYMENT_DUE_POPUP expects the action data itself to be a whole
     * popup response and parses it; on a parse failure nothing is shown. Any other type, null
     * included, becomes a redirection.
     */
    private fun handlePaymentPopupClick(config: HPCheckoutPaymentItemWidgetConfig) {
        val cta = config.paymentOption?.cta
        val type = cta?.action?.actionType
        val data = cta?.action?.actionData
        val trackingParams = cta?.action?.trackingParams

        when (type) {
            "INFO_POPUP" -> {
                val response = PopupResponse(
                    popupType = type,
                    popupData = data,
                    trackingParams = JsonUtils.toJson(trackingParams)
                )
                val uiData = PopupController.parsePopup(response)
                if (uiData != null) {
                    notificationEvent.value = uiData
                    popupPending = false
                }
            }
            "PAYMENT_DUE_POPUP" -> {
                val json = JsonUtils.toJson(data)
                val response: PopupResponse? = if (json != null) {
                    try {
                        GsonProvider.gson.fromJson(json, object : TypeToken<PopupResponse>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
                val uiData = response?.let { PopupController.parsePopup(it) }
                if (uiData != null) {
                    notificationEvent.value = uiData
                }
            }
            else -> {
                redirectionEvent.value = RedirectionController.RedirectionAction(
                    type,
                    JsonUtils.toJson(data),
                    arrayOf(),
                    JsonUtils.toJson(trackingParams)
                )
            }
        }
    }

    /**
     * Redirects through the option's own nudge action. Only a DISMISS_NUDGE callback removes that
     * nudge, and it does so locally through dismissNudge, with no request.
     */
    private fun handleTooltipImageClick(config: HPCheckoutPaymentItemWidgetConfig) {
        val action = config.paymentOption?.nudge?.cta?.action
        if (action != null) {
            val redirection = RedirectionController.RedirectionAction(
                action.actionType,
                HPNetworkUtil.gson.toJson(action.actionData),
                arrayOf(),
                HPNetworkUtil.gson.toJson(action.trackingParams),
                RedirectionController.ActionCallback(null) { _, _ ->
                    if (action.actionType == "DISMISS_NUDGE") {
                        dismissNudge(config)
                    }
                }
            )
            redirectionEvent.value = redirection
        }
    }

    /**
     * The stored config decides the checkbox parameter of every later PUT until another one is
     * chosen.
     */
    fun selectPaymentOptionConfig(config: HPCheckoutPaymentItemWidgetConfig) {
        interactor.selectedConfig = config
    }

    /**
     * Handles the screen-level nudge, not the per-option nudges. OPEN_PAYMENT_KIT also publishes
     * the amount text, falling back to "0.0" as updateAmountText does.
     */
    fun handleNudgeClick() {
        val action = interactor.checkoutResponse?.nudge?.cta?.action
        if (action != null) {
            val redirection = RedirectionController.RedirectionAction(
                action.actionType,
                HPNetworkUtil.gson.toJson(action.actionData),
                arrayOf(),
                HPNetworkUtil.gson.toJson(action.trackingParams),
                RedirectionController.ActionCallback(null) { _, _ ->
                    when (action.actionType) {
                        "DISMISS_NUDGE" -> {
                            popupDismissEvent.value = null
                        }
                        "OPEN_PAYMENT_KIT" -> {
                            popupDismissEvent.value = null
                            val amount = interactor.checkoutResponse?.toPayObject?.amount
                            amountText.value = (amount ?: 0.0).toString()
                        }
                    }
                }
            )
            redirectionEvent.value = redirection
        }
    }

    /**
     * Shows the message and logs a cancelled response with no status check.
     */
    fun showPaymentError(paymentGuidStr: String, msg: String) {
        toastEvent.value = HPToastPOJO(msg)
        trackPaymentKitCancelled(paymentGuidStr)
    }

    /**
     * Tracking runs at once, before the launched status check finishes. If the check shows no
     * failure popup, paymentErrorEvent carries the guid and the message that check just stored.
     */
    fun onPaymentCompleted(paymentGuidStr: String) {
        viewModelScope.launch(coroutineContext) {
            val handled = isPaymentHandled(paymentGuidStr)
            if (!handled) paymentErrorEvent.value = Pair(paymentGuidStr, paymentStatusMessage)
        }
        trackPaymentKitSuccess(paymentGuidStr)
    }

    /**
     * Any exception while reading the bundle is logged, and checkoutParams keep their previous
     * value.
     */
    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        try {
            interactor.checkoutParams = bundle?.getString("intent_hp_checkout_params")
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    /**
     * The toast appears only when the status check has not already shown the failed popup.
     */
    fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModelScope.launch(coroutineContext) {
            val handled = isPaymentHandled(paymentGuidStr)
            if (!handled) toastEvent.value = HPToastPOJO(msg)
        }
        trackPaymentKitFailed(paymentGuidStr)
    }

    /**
     * Unlike the other payment callbacks, tracking here waits inside the coroutine until the
     * status check is done.
     */
    fun onRupifiCallback(paymentGuidStr: String) {
        viewModelScope.launch(coroutineContext) {
            val handled = isPaymentHandled(paymentGuidStr)
            if (!handled) paymentErrorEvent.value = Pair(paymentGuidStr, paymentStatusMessage)
            trackPaymentOnlineCta(true)
        }
    }

    // Shows the payment failed popup when the status check reports a failure; returns whether it did
    private suspend fun isPaymentHandled(paymentGuidStr: String): Boolean {
        // loadingEvent stays on for the whole status request. The result is false when there is no
        // response, no responseV2, or a status other than Failed, so callers fall back to their
        // own error events.
        loadingEvent.value = true
        val result = repository.getPaymentStatus(paymentGuidStr)
        val statusData = result.data
        val responseBeans = statusData?.response
        paymentStatusMessage = responseBeans?.responseV2?.sourcePage
        var handled = false
        if (responseBeans != null) {
            val status = responseBeans.toStatus()
            var text: String? = null
            var subText: String? = null
            var message: String? = null
            if (responseBeans.responseV2 != null) {
                text = responseBeans.responseV2!!.text
                subText = responseBeans.responseV2!!.subText
                message = responseBeans.responseV2!!.message
            }
            if (status is PaymentStatusKind.PaymentStatusResult.Failed && responseBeans.responseV2 != null) {
                val data = ZaltaVanFailedPopup.ZaltaVanFailedPopupData(
                    text,
                    DrawableIds.paymentFailed,
                    subText,
                    message
                )
                // The popup gets its data plus a PaymentFailedCallback, so a retry from the popup
                // places the order again.
                val action = RedirectionController.RedirectionAction(
                    "PAYMENT_FAILED_POPUP",
                    null,
                    arrayOf(data, PaymentFailedCallback())
                )
                redirectionEvent.value = action
                handled = true
            }
        }
        loadingEvent.value = false
        return handled
    }

    /**
     * Inner so that onRetry can reach initiatePlaceOrder on this view model; onChooseOther does
     * nothing here.
     */
    private inner class PaymentFailedCallback : ZaltaVanFailedPopup.ActionListener {
        override fun onChooseOther() {}
        override fun onRetry() {
            initiatePlaceOrder()
        }
    }

    private fun initiatePlaceOrder() {
        viewModelScope.launch(coroutineContext) {
            // Loading is shown before the request, and every later branch recomputes the
            // status.
            placeOrderStatusEvent.value = HPPlaceOrderView.Status.Loading
            val placeOrderParams = interactor.checkoutResponse?.placeOrderParams
            // Without a loaded response there is nothing to send, so a fixed toast is shown and
            // the button status is restored.
            if (placeOrderParams == null) {
                toastEvent.value = HPToastPOJO("Something went wrong, please try again")
                updatePlaceOrderStatus()
                return@launch
            }
            val checkoutParams = interactor.checkoutParams
            val instrument: PaymentInstrument? = interactor.selectedInstrument
            // p pairs the order response with an error wrapper, and exactly one of them is read
            // below: the response when present, otherwise the error.
            val p = repository.placeOrder(
                placeOrderParams,
                checkoutParams,
                instrument?.paymentMethodId,
                instrument?.paymentMethodType
            )
            val response = p.first
            if (response == null) {
                // A toast error is shown first. Only two codes also redirect:
                // INVENTORY_NOT_AVAILABLE to the cart, USER_DEVICE_UNVERIFIED to ZPL_OTP_DETAILS.
                // Other codes only restore the status.
                if (p.second?.error?.toast != null) errorEvent.value = p.second
                if (p.second?.error?.code != null) {
                    when (p.second?.error?.code) {
                        "INVENTORY_NOT_AVAILABLE" -> {
                            val redirection = RedirectionController.RedirectionAction("CART", null, arrayOf())
                            redirectionEvent.value = redirection
                        }
                        "USER_DEVICE_UNVERIFIED" -> {
                            val redirection = RedirectionController.RedirectionAction("ZPL_OTP_DETAILS", null, arrayOf())
                            redirectionEvent.value = redirection
                        }
                    }
                }
                updatePlaceOrderStatus()
                return@launch
            }

            // A payment guid means the payment kit must finish the payment, so the screen receives
            // guid, token and order id.
            if (!response.paymentGuid.isNullOrBlank()) {
                paymentCompletionEvent.value = Triple(
                    response.paymentGuid,
                    response.paymentToken,
                    response.orderId.toString()
                )
                updatePlaceOrderStatus()
            } else {
                // A null amountDue counts as 0.0. For example, amountDue 120.0 with an instrument
                // selected builds payment details for an online payment, while amountDue 0.0
                // treats the order as placed and checks its status.
                val isOnlinePayment = (response.amountDue ?: 0.0) > 0.0
                val selectedInstrument = interactor.selectedInstrument
                if (isOnlinePayment && selectedInstrument != null) {
                    val paymentDetails = interactor.buildPaymentDetails(response, selectedInstrument)
                    payOrderResult.value = paymentDetails
                    trackPaymentOnlineCta(true)
                    updatePlaceOrderStatus()
                } else {
                    val orderIdStr = if (response.orderId != null) response.orderId.toString() else null
                    if (response.orderId == null) {
                        // With no order id there is nothing to check, so the placeOrderError
                        // string is shown instead.
                        val errorMsg = ScreenUtils.getString(StringRes.placeOrderError)
                        toastEvent.value = HPToastPOJO(errorMsg)
                        updatePlaceOrderStatus()
                        return@launch
                    }
                    // The order id serves as the status lookup key. If no failure popup appears,
                    // paymentErrorEvent carries the order id with a null message.
                    val isHandled = orderIdStr?.let { isPaymentHandled(it) } ?: false
                    if (!isHandled) paymentErrorEvent.value = Pair(orderIdStr, null)
                    trackPaymentOnlineCta(false)
                    updatePlaceOrderStatus()
                }
            }
        }
    }

    /**
     * Removes the nudge from every payment config whose option type matches, then publishes the
     * edited list without a server call.
     */
    private fun dismissNudge(itemConfig: HPCheckoutPaymentItemWidgetConfig?) {
        val currentList = checkoutWidgets.copyOf()
        val paymentConfigs = currentList.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>()
        paymentConfigs.forEach { config ->
            if (config.paymentOption?.paymentOptionType == itemConfig?.paymentOption?.paymentOptionType) {
                config.paymentOption?.nudge = null
            }
        }
        widgetsLiveData.value = currentList
    }

    private fun trackPaymentPageView() = trackPageAnalytics("checkout_payment_page", null)

    fun trackPaymentKitTrigger() = trackCleverTap("hp_payment_kit_trigger", mapOf("source" to "cart"))

    /**
     * true is sent from the online-payment branch and from onRupifiCallback; false is sent from
     * the offline order branch.
     */
    private fun trackPaymentOnlineCta(isOnline: Boolean) {
        trackCleverTap("hp_order_payment_cta_tap", mapOf("source" to "cart", "is_payment_online" to isOnline))
    }

    fun trackPaymentKitChooseMethod() = trackCleverTap("hp_payment_kit_choose_method", mapOf("source" to "cart"))

    private fun trackPaymentKitSuccess(paymentGuidStr: String) {
        trackCleverTap("hp_payment_kit_response", mapOf("source" to "cart", "response" to "success", "payment_guid" to paymentGuidStr))
    }

    private fun trackPaymentKitFailed(paymentGuidStr: String) {
        trackCleverTap("hp_payment_kit_response", mapOf("source" to "cart", "response" to "failed", "payment_guid" to paymentGuidStr))
    }

    private fun trackPaymentKitCancelled(paymentGuidStr: String) {
        trackCleverTap("hp_payment_kit_response", mapOf("source" to "cart", "response" to "cancelled", "payment_guid" to paymentGuidStr))
    }

    private fun trackPlaceOrderTap() = trackScreenEvent("hp_place_order_tap")

    private fun trackScreenEvent(eventName: String) {
        trackEventValues(eventName, "checkout_screen")
    }

    /**
     * A missing response makes both flags false. buildPlaceOrderStatus must return a Status under
     * the placeOrderStatus key, because the non-null cast throws otherwise.
     */
    private fun updatePlaceOrderStatus() {
        val result = interactor.buildPlaceOrderStatus(
            interactor.checkoutResponse?.isOnlineEnabled ?: false,
            interactor.checkoutResponse?.paymentEnabled ?: false,
            interactor.checkoutResponse?.paymentCTAText,
            interactor.selectedInstrument,
            interactor.checkoutResponse?.hidePaymentErrorText
        )["placeOrderStatus"] as HPPlaceOrderView.Status
        placeOrderStatusEvent.value = result
    }

    /**
     * initialInstrument keeps the first non-null instrument passed to either setter, and later
     * calls never replace it. updatePaymentConfigs compares against it. Every call then resends
     * the payment info.
     */
    fun setPaymentInstrument(paymentInstrument: PaymentInstrument?) {
        if (interactor.initialInstrument == null) {
            interactor.initialInstrument = paymentInstrument
        }
        interactor.selectedInstrument = paymentInstrument
        handlePaymentCheckChange(paymentInstrument?.paymentMethodTypeForPromo)
    }

    fun setPaymentInstrumentWithoutTag(paymentInstrument: PaymentInstrument?) {
        if (interactor.initialInstrument == null) {
            interactor.initialInstrument = paymentInstrument
        }
        interactor.selectedInstrument = paymentInstrument
        // Loading is cleared first; handlePaymentCheckChange turns it on again when its coroutine
        // starts.
        loadingEvent.value = false
        handlePaymentCheckChange(paymentInstrument?.paymentMethodTypeForPromo)
    }

    fun updateAmountText() {
        // A missing amount shows as "0.0".
        amountText.value = (interactor.checkoutResponse?.toPayObject?.amount ?: 0.0).toString()
    }

    /**
     * For every action listed here, config must be an HPCheckoutPaymentItemWidgetConfig, because
     * the cast throws otherwise; unknown actions are ignored. A check change stores the config
     * before updatePaymentConfigs, because a resulting PUT reads it.
     */
    override fun <T> handleWidgetAction(action: String, config: T) {
        when (action) {
            "action_payment_check_change" -> {
                val itemConfig = config as HPCheckoutPaymentItemWidgetConfig
                selectPaymentOptionConfig(itemConfig)
                updatePaymentConfigs(itemConfig)
            }
            "action_payment_popup_cta" -> {
                val itemConfig = config as HPCheckoutPaymentItemWidgetConfig
                handlePaymentPopupClick(itemConfig)
            }
            "action_info_click" -> {
                val itemConfig = config as HPCheckoutPaymentItemWidgetConfig
                val ctaAction = itemConfig.paymentOption?.info?.action
                // An option without an info action does nothing.
                if (ctaAction != null) redirect(ctaAction)
            }
            "action_tooltip_image_click" -> {
                val itemConfig = config as HPCheckoutPaymentItemWidgetConfig
                handleTooltipImageClick(itemConfig)
            }
        }
    }

    /**
     * Loads the payment info with a GET. outletId is the base userId, sendPreviousResponse carries
     * forceRefresh, and CheckoutParams travel as a query parameter here rather than in the body as
     * in the PUT.
     */
    fun resume(forceRefresh: Boolean = false) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.value = true
            val url = NetworkConstants.Endpoints.paymentInfo

            val reqParam = HashMap<String, Any?>()
            reqParam["outletId"] = userId
            reqParam["sendPreviousResponse"] = forceRefresh
            interactor.checkoutParams?.let { reqParam["CheckoutParams"] = it }

            val result: HPResponse<CheckoutPaymentPOJO> = try {
                val resp = ApiServiceProvider.apiService.get(url, reqParam, HashMap<String, String>())
                if (resp.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(resp.body())
                    val parsed: CheckoutPaymentPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<CheckoutPaymentPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(parsed, null, resp.headers().toMap())
                } else {
                    var err: HPError? = null
                    val errStr = resp.errorBody()?.string()
                    if (errStr != null) {
                        err = HPNetworkUtil.gson.fromJson(errStr, HPError::class.java)
                    }
                    if (err == null) err = HPError()
                    err.errorCode = NetworkErrorMapper.mapStatusCode(resp.code())
                    err.requestType = url
                    err.errorCodeInt = resp.code()
                    HPResponse(null, err, resp.headers().toMap())
                }
            } catch (e: Exception) {
                    HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
                }
            loadingEvent.value = false

            if (!result.isSuccess) {
                // A failed load leaves both widget lists and the interactor state untouched and
                // only reports the error.
                errorEvent.value = result.error
                return@launch
            }

            val data = result.data
            interactor.checkoutResponse = data?.response
            interactor.checkoutParams = interactor.checkoutResponse?.checkoutParams

            val built = interactor.buildWidgets(this@HPCheckoutPaymentV2VM)
            displayWidgets.clear()
            displayWidgets.addAll(built)
            checkoutWidgets.clear()
            checkoutWidgets.addAll(built)
            widgetsLiveData.value = checkoutWidgets.copyOf()

            checkoutResponseEvent.value = interactor.checkoutResponse

            val amount = interactor.checkoutResponse?.toPayObject?.amount
            // Unlike the PUT path, a load always republishes the total, with 0.0 giving "0.0", and
            // logs the page view after the status, popup and nudge updates.
            totalAmountEvent.value = (amount ?: 0.0).toString()

            updatePlaceOrderStatus()
            handleCODWarningPopupClick()
            updateNudge()
            trackPaymentPageView()
        }
    }

    fun onPlaceOrderStatusChanged(status: HPPlaceOrderView.Status) {
        // Only ENABLED and Clickable start an order; a tap in any other status, such as Loading,
        // is ignored, so the order is not sent twice while one is pending.
        if (status is HPPlaceOrderView.Status.ENABLED || status is HPPlaceOrderView.Status.Clickable) {
            initiatePlaceOrder()
            trackPlaceOrderTap()
        }
    }
}
