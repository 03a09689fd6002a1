/*
 * Runs a checkout payment screen by loading the checkout with a GET in resume, sending each
 * payment selection change with a PUT, and rebuilding the widget list from the response held by
 * interactor. Results reach the UI through LiveData and SingleLiveEvent fields, which the getters
 * near the end expose. Two widget lists are kept: displayWidgets holds the last list built from a
 * successful response, and paymentOptionWidgets holds the working list that is published and may
 * be edited before the server replies. initiatePlaceOrder asks the repository to place the order.
 * The result then goes to the payment kit as instrument details, goes out as a guid and URL
 * result, or is checked through isPaymentHandled. Payment kit callbacks also pass through
 * isPaymentHandled, which either shows a failure popup or leaves the caller to report the outcome.
 */
package com.elsavo.app.v2.checkout

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.CheckoutPaymentPOJO
import com.elsavo.app.v2.beans.CheckoutPaymentResponse
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorHandler
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.ErrorLogger
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPCheckoutPaymentVM(app: Application) : BaseHPVM<CheckoutRepository, CheckoutPaymentState>(app) {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this runs before the
     * fields below exist; it only sets the base class's repository and interactor, both tied to
     * viewModelScope.
     */
    init {
        setRepository(CheckoutRepository(viewModelScope))
        interactor = CheckoutPaymentState(viewModelScope)
    }

    private val application = app
    /**
     * Overwritten, with null too, by every isPaymentHandled call; read back through getPaymentGuid
     * when payment errors are reported.
     */
    private var paymentStatusMessage: String? = null
    /**
     * Replaced only after a successful GET or PUT, and copied back into paymentOptionWidgets when
     * a PUT fails.
     */
    private val displayWidgets = mutableListOf<HPWidgetConfig>()
    /**
     * Working list: the checkbox path publishes an edited copy of it before the PUT returns.
     */
    private val paymentOptionWidgets = mutableListOf<HPWidgetConfig>()
    private val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    private val checkoutResponseEvent = SingleLiveEvent<CheckoutPaymentResponse>()
    private val toPayAmountEvent = SingleLiveEvent<String>()
    private val totalAmountEvent = SingleLiveEvent<String>()
    private val paymentInstrumentEvent = SingleLiveEvent<CheckoutPaymentDetails>()
    /**
     * Holds the payment guid, the payment URL and the order id string, in that order, from a
     * place-order reply that carried a guid.
     */
    private val paymentResultEvent = SingleLiveEvent<Triple<String, String?, String?>>()
    /**
     * Holds an order id or payment guid, plus either null or the status message cached by
     * isPaymentHandled.
     */
    private val paymentErrorEvent = SingleLiveEvent<Pair<String, String?>>()
    private val nudgeEvent = SingleLiveEvent<HPNudgeView.Action>()
    private val nudgeVisibilityEvent = SingleLiveEvent<Boolean>()
    private val placeOrderStatusEvent = SingleLiveEvent<HPPlaceOrderView.Status>()
    private val placeOrderMetaEvent = SingleLiveEvent<JsonObject>()

    /**
     * Set true after a COD warning popup is emitted and false after an INFO_POPUP; read through
     * isPopupEnabled.
     */
    private var popupEnabled = true

    /**
     * Returns early when there is no response or no codWarning. Otherwise it turns the warning
     * into JSON and parses it as a PopupResponse. A parse failure prints the stack trace and gives
     * null, so no popup is emitted and popupEnabled stays as it was.
     */
    private fun showCodWarningPopup() {
        val codWarning = interactor.value?.codWarning() ?: return
        val jsonString = JsonUtils.toJson(codWarning)

        val popup: PopupResponse? = if (jsonString != null) {
            try {
                val type = object : TypeToken<PopupResponse>() {}.type
                GsonProvider.gson.fromJson<PopupResponse>(jsonString, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val notification = popup?.let { PopupController.parsePopup(it) }
        notification?.let {
            popupNotificationEvent.value = it
            popupEnabled = true
        }
    }

    private fun refreshNudge() {
        val response = interactor.value
        if (response?.nudge() != null) {
            // A null value on the event clears any nudge shown when the response has none.
            val nudgeState = interactor.nudgeState(interactor.value?.nudge())
            nudgeEvent.value = nudgeState
        } else {
            nudgeEvent.value = null
        }
    }

    /**
     * Has two callers: a checkbox change from a widget passes payment with a null type, and
     * onPaymentInstrumentSelected passes only paymentInstrumentType. Both end in the same PUT and
     * the same rebuild or rollback.
     */
    private fun handlePaymentCheckChange(payment: HPCheckoutPaymentItemWidgetConfig? = null, paymentInstrumentType: String? = null) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.value = true
            // Only a ZPL option that is now checked clears dismissEvent.
            if (payment?.paymentOption()?.paymentOptionType() == "ZPL" &&
                payment?.paymentOption()?.checkboxSelected() == true) {
                dismissEvent.value = null
            }
            // The optimistic update happens only on the checkbox path. In a copy of the working
            // list, every option of the same type takes the new checkbox value, and the copy is
            // published before the request is sent.
            if (paymentInstrumentType == null) {
                val updatedWidgets = HeaderUtils.copyList(paymentOptionWidgets)
                updatedWidgets.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>().forEach { widget ->
                    if (widget.paymentOption()?.paymentOptionType() == payment?.paymentOption()?.paymentOptionType()) {
                        widget.paymentOption()?.setCheckboxSelected(payment?.paymentOption()?.checkboxSelected())
                    }
                }
                widgetsLiveData.value = updatedWidgets
            }

            val path = NetworkConstants.Endpoints.getCheckout()
            val body = HashMap<String, Any>()
            // The body key is the option type and the value is its checkbox state; for example,
            // checking a ZPL option sends {"ZPL": true}, and a null state sends false.
            if (payment != null) {
                body[payment.paymentOption()?.paymentOptionType() ?: ""] =
                    payment.paymentOption()?.checkboxSelected() ?: false
            }
            if (paymentInstrumentType != null) {
                body["PaymentInstrumentType"] = paymentInstrumentType
            }
            val queryParams = HashMap<String, Any>()
            // CheckoutParams are added only when the interactor holds some, for example after
            // restoreScreenSource or an earlier successful response.
            interactor.checkoutParams()?.let { queryParams["CheckoutParams"] = it }

            // PUT the selection and parse the refreshed checkout, mapping failures to an HPError
            val result: HPResponse<CheckoutPaymentPOJO> = try {
                val response = ApiServiceProvider.apiService.put(path, queryParams, body, HashMap<String, String>())
                if (response.isSuccessful) {
                    // The body is serialized back to JSON and parsed into CheckoutPaymentPOJO; a
                    // parse failure prints the stack trace and leaves data null, with no error
                    // attached.
                    val json = HPNetworkUtil.gson.toJson(response.body())
                    val data: CheckoutPaymentPOJO? = try {
                        HPNetworkUtil.gson.fromJson<CheckoutPaymentPOJO>(
                            json,
                            object : TypeToken<CheckoutPaymentPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(response.headers()))
                } else {
                    // The error body is parsed into HPError, falling back to an empty HPError, and
                    // then the status code, URL and error type are filled in; a 404, for example,
                    // gets errorTypeFor(404) and statusCode 404.
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorHandler.errorTypeFor(response.code())
                    error.url = path
                    error.statusCode = response.code()
                    HPResponse<CheckoutPaymentPOJO>(null, error, HeaderUtils.toMap(response.headers()))
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or the parsing becomes an error response with
                // no headers.
                HPResponse(null, NetworkErrorHandler.fromException(path, e), null)
            }

            // Cleared before branching so that loading ends on both success and failure.
            loadingEvent.value = false

            if (result.isSuccess()) {
                val data = result.data
                // setResponse must come first, because the next line reads checkoutParams from the
                // new interactor.value.
                interactor.setResponse(data?.response())
                interactor.setCheckoutParams(interactor.value?.checkoutParams())
                // Both lists are replaced with the same fresh widgets, so this list becomes the
                // new rollback point.
                val widgets = interactor.buildWidgets(this@HPCheckoutPaymentVM)
                displayWidgets.clear()
                displayWidgets.addAll(widgets)
                paymentOptionWidgets.clear()
                paymentOptionWidgets.addAll(widgets)
                val copiedWidgets = HeaderUtils.copyList(paymentOptionWidgets)
                widgetsLiveData.value = copiedWidgets
                checkoutResponseEvent.value = interactor.value
                // These run after the response is stored because each one reads interactor.value:
                // place-order status, COD warning popup, then nudge.
                updateCheckoutState()
                showCodWarningPopup()
                refreshNudge()
            } else {
                // Roll back to the last widgets the server confirmed
                paymentOptionWidgets.clear()
                paymentOptionWidgets.addAll(displayWidgets)
                val copiedWidgets = HeaderUtils.copyList(paymentOptionWidgets)
                widgetsLiveData.value = copiedWidgets
                // The failure is posted to errorEvent, whereas resume posts its failures to
                // repositoryErrorEvent.
                errorEvent.value = result.error
            }
        }
    }

    /**
     * Chooses by the option CTA's action type: INFO_POPUP builds a popup from actionData,
     * PAYMENT_DUE_POPUP treats actionData as a whole popup JSON, and any other type, null
     * included, becomes a redirection.
     */
    private fun handlePaymentPopupClick(payment: HPCheckoutPaymentItemWidgetConfig) {
        val paymentOption = payment.paymentOption()
        val actionType     = paymentOption?.cta()?.action()?.actionType()
        val trackingParams = paymentOption?.cta()?.action()?.trackingParams()
        val actionData     = paymentOption?.cta()?.action()?.actionData()

        if (actionType == "INFO_POPUP") {
            val popup = PopupResponse(actionType, popupData = actionData, trackingParams = JsonUtils.toJson(trackingParams))
            val notification = PopupController.parsePopup(popup)
            notification?.let {
                popupNotificationEvent.value = it
                // After an info popup, isPopupEnabled reports false until a COD warning popup sets
                // it back to true.
                popupEnabled = false
            }
        } else if (actionType == "PAYMENT_DUE_POPUP") {
            val jsonString = JsonUtils.toJson(actionData)
            val popup: PopupResponse? = if (jsonString != null) {
                try {
                    val type = object : TypeToken<PopupResponse>() {}.type
                    GsonProvider.gson.fromJson<PopupResponse>(jsonString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            val notification = popup?.let { PopupController.parsePopup(it) }
            // Unlike the other two popup paths, this one leaves popupEnabled unchanged.
            notification?.let { popupNotificationEvent.value = it }
        } else {
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                actionType = actionType,
                data = JsonUtils.toJson(actionData),
                additionalData = emptyArray(),
                trackingParams = JsonUtils.toJson(trackingParams)
            )
        }
    }

    /**
     * Does nothing when the option's nudge has no CTA action. The redirection carries a callback
     * that later hands control to handleNudgeDismiss for this same option.
     */
    private fun handleTooltipImageClick(payment: HPCheckoutPaymentItemWidgetConfig) {
        val action = payment.paymentOption()?.nudge()?.cta()?.action() ?: return
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            actionType = action.actionType(),
            data = HPNetworkUtil.gson.toJson(action.actionData()),
            additionalData = emptyArray(),
            trackingParams = HPNetworkUtil.gson.toJson(action.trackingParams()),
            actionExtra = RedirectionController.ActionTarget(null) { event, dismissEvent ->
                handleNudgeDismiss(action, this, payment, event, dismissEvent)
            }
        )
    }

    private fun handleNudgeDismiss(
        action: CTAAction,
        vm: HPCheckoutPaymentVM,
        payment: HPCheckoutPaymentItemWidgetConfig,
        event: Any?,
        dismissEvent: Any?
    ) {
        // Only a DISMISS_NUDGE action changes anything: it clears the nudge on the option that
        // opened the tooltip.
        if (action.actionType() == "DISMISS_NUDGE") {
            vm.clearPaymentOptionSelection(payment)
        }
    }

    private fun initiatePlaceOrder() {
        viewModelScope.launch(coroutineContext) {
            // Shows loading on the place-order button before anything else, including the early
            // return below.
            placeOrderStatusEvent.value = HPPlaceOrderView.Status.Loading
            val checkoutParams = interactor.value?.checkoutParams() ?: run {
                toastEvent.value = HPToastPOJO("Something went wrong, please try again")
                return@launch
            }
            // Sends both the checkout params from the current response and those stored in the
            // interactor.
            val (placeOrderData, placeOrderError) = repository.placeOrder(
                checkoutParams,
                interactor.checkoutParams()
            )
            if (placeOrderData == null) {
                // errorEvent gets the error only when it has a message. The two known codes below
                // redirect whether or not it does, and updateCheckoutState then recomputes the
                // button status from the unchanged response.
                if (placeOrderError?.error?.message() != null) {
                    errorEvent.value = placeOrderError
                }
                when (placeOrderError?.error?.code()) {
                    "INVENTORY_NOT_AVAILABLE" ->
                        redirectionEvent.value = RedirectionController.RedirectionAction2(
                            actionType = "CART",
                            additionalData = emptyArray()
                        )
                    "USER_DEVICE_UNVERIFIED" ->
                        redirectionEvent.value = RedirectionController.RedirectionAction2(
                            actionType = "ZPL_OTP_DETAILS",
                            additionalData = emptyArray()
                        )
                }
                updateCheckoutState()
                return@launch
            }
            // A checked ZPL option decides which stored instrument pays for the order.
            val isZplSelected = interactor.value?.paymentOptions()?.any {
                it.paymentOptionType() == "ZPL" && it.checkboxSelected() == true
            } ?: false

            val paymentInstrument = if (isZplSelected) interactor.zplInstrument() else interactor.instrument()

            val paymentGuid = placeOrderData.paymentGuid()
            // Three outcomes follow. With no guid, a positive amount and an instrument, the
            // payment details go to the payment kit. With no guid otherwise, for example an amount
            // of 0.0 or no instrument, the order's payment status is checked. With a guid, the
            // guid, URL and order id are emitted.
            if (paymentGuid.isNullOrBlank()) {
                if ((placeOrderData.amount() ?: 0.0) > 0.0 && paymentInstrument != null) {
                    val paymentDetails = interactor.checkoutPaymentDetails(placeOrderData, paymentInstrument)
                    paymentInstrumentEvent.value = paymentDetails
                    trackOnlinePaymentCta(true)
                    updateCheckoutState()
                } else {
                    // Without an order id there is nothing to check, so a generic order error
                    // toast is shown instead.
                    if (placeOrderData.orderId() == null) {
                        toastEvent.value = HPToastPOJO(ScreenUtils.stringRes(StringRes.order_error))
                        updateCheckoutState()
                        return@launch
                    }
                    val orderId = placeOrderData.orderId().toString()
                    val handled = isPaymentHandled(orderId)
                    // When no failure popup was raised, the order id is reported with a null
                    // message.
                    if (!handled) {
                        paymentErrorEvent.value = Pair(orderId, null)
                    }
                    trackOnlinePaymentCta(false)
                    updateCheckoutState()
                }
            } else {
                paymentResultEvent.value = Triple(
                    paymentGuid,
                    placeOrderData.paymentUrl(),
                    placeOrderData.orderId().toString()
                )
                updateCheckoutState()
            }
        }
    }

    /**
     * Suspends while the payment status is fetched, keeping loading on in the meantime. It returns
     * true, after emitting a PAYMENT_FAILED_POPUP redirection, only when the status maps to Failed
     * and has responseV2 text. In every other case, including a failed request, it returns false
     * and the caller reports the result.
     */
    private suspend fun isPaymentHandled(orderId: String): Boolean {
        loadingEvent.value = true
        val result = repository.getPaymentStatus(orderId)
        val status = result.data?.response()
        paymentStatusMessage = status?.responseV2()?.statusMessage()

        if (status != null
            && status.toStatus() is PaymentStatusKind.PaymentStatusResult.Failed
            && status.responseV2() != null) {
            val responseV2 = status.responseV2()!!
            val popupData = ZaltaVanFailedPopup.ZaltaVanFailedPopupData(
                responseV2.text(),
                DrawableIds.ic_payment_failed,
                responseV2.subText(),
                responseV2.subCta()
            )
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                actionType = "PAYMENT_FAILED_POPUP",
                additionalData = arrayOf(popupData, PaymentFailedCallback())
            )
            loadingEvent.value = false
            return true
        }
        loadingEvent.value = false
        return false
    }

    /**
     * Inner, so that retry can run initiatePlaceOrder again on this view model, starting from the
     * loading status; choosing another method does nothing here.
     */
    inner class PaymentFailedCallback : ZaltaVanFailedPopup.ActionListener {
        override fun onRetry() { initiatePlaceOrder() }
        override fun onChooseOther() {}
    }

    /**
     * DISMISS_NUDGE only hides the nudge. OPEN_PAYMENT_KIT also emits the to-pay amount as a
     * string, for example 250.0 becomes "250.0" and a missing amount "0.0". Other action types are
     * ignored.
     */
    private fun handleNudgeAction(action: CTAAction, vm: HPCheckoutPaymentVM, state: Any?, checkoutData: Any?) {
        when (action.actionType()) {
            "DISMISS_NUDGE" -> vm.nudgeVisibilityEvent.value = null
            "OPEN_PAYMENT_KIT" -> {
                vm.nudgeVisibilityEvent.value = null
                val amount = vm.interactor.value?.toPayObject()?.amount() ?: 0.0
                vm.toPayAmountEvent.value = amount.toString()
            }
        }
    }

    private fun trackCleverTap(eventName: String, properties: Map<String, Any>) { track(eventName, properties) }
    /**
     * The three payment kit outcomes share one event name and differ only in the "response"
     * property.
     */
    private fun trackPaymentCancelled(txnId: String) = trackCleverTap("hp_payment_kit_response", mapOf("source" to "cart", "response" to "cancelled", "payment_guid" to txnId))
    private fun trackPaymentFailed(txnId: String) = trackCleverTap("hp_payment_kit_response", mapOf("source" to "cart", "response" to "failed", "payment_guid" to txnId))
    private fun trackPaymentSuccess(txnId: String) = trackCleverTap("hp_payment_kit_response", mapOf("source" to "cart", "response" to "success", "payment_guid" to txnId))
    private fun trackPlaceOrderTap() = trackCheckoutEvent("hp_place_order_tap")

    /**
     * Sets the nudge to null on every option of the same type in a copy of the working list and
     * publishes that copy; checkbox state is not touched.
     */
    private fun clearPaymentOptionSelection(payment: HPCheckoutPaymentItemWidgetConfig) {
        val updatedWidgets = HeaderUtils.copyList(paymentOptionWidgets)
        updatedWidgets.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>().forEach { widget ->
            if (widget.paymentOption()?.paymentOptionType() == payment.paymentOption()?.paymentOptionType()) {
                widget.paymentOption()?.setNudge(null)
            }
        }
        widgetsLiveData.value = updatedWidgets
    }

    private fun trackCheckoutEvent(eventName: String) = trackScreenEvent(eventName, arrayOf("checkout_screen"))

    /**
     * Works out whether ZPL is selected, the way initiatePlaceOrder does, then passes the response
     * flags and the three stored instruments to summaryMap and publishes the parts of the result.
     */
    private fun updateCheckoutState() {
        val response = interactor.value
        val isZplSelected = response?.paymentOptions()?.any {
            it.paymentOptionType() == "ZPL" && it.checkboxSelected() == true
        } ?: false

        val summary = interactor.summaryMap(
            isZplSelected,
            response?.disabled() == true,
            response?.paymentEnabled() == true,
            response?.message(),
            interactor.instrument(),
            interactor.zplInstrument(),
            interactor.lastUsedInstrument(),
            response?.amount()
        )

        // This cast is not nullable, so summaryMap must put an HPPlaceOrderView.Status under
        // "placeOrderStatus" or this line throws; message and lastUsedPaymentMethod may be missing
        // and become null.
        val status = summary["placeOrderStatus"] as HPPlaceOrderView.Status
        placeOrderStatusEvent.value = status
        val message = summary["message"] as? String
        placeOrderMetaEvent.value = JsonUtils.toJsonObject("message" to message)
        // The stored last-used instrument is overwritten on every call, set to null when the
        // summary has none.
        interactor.setLastUsedInstrument(summary["lastUsedPaymentMethod"] as? PaymentInstrument)
    }

    private fun trackOnlinePaymentCta(isOnline: Boolean) = trackCleverTap("hp_order_payment_cta_tap", mapOf("source" to "cart", "is_payment_online" to isOnline))

    private fun trackCheckoutPageView() = trackPageView("checkout_payment_page")

    private fun trackPageView(pageName: String, properties: Map<String, Any>? = null) = trackEvent(pageName, properties)

    /**
     * Loads the checkout with a GET carrying outletId, the sendPreviousResponse flag and any
     * stored CheckoutParams. It parses and maps errors the same way as the PUT. On success it also
     * emits the total amount and tracks a page view; on failure it emits repositoryErrorEvent and
     * leaves the widgets as they were.
     */
    fun resume(sendPreviousResponse: Boolean = false) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.value = true
            val path = NetworkConstants.Endpoints.getCheckout()
            val params = HashMap<String, Any>().apply {
                this["outletId"] = getUserId()
                this["sendPreviousResponse"] = sendPreviousResponse
                interactor.checkoutParams()?.let { this["CheckoutParams"] = it }
            }

            // GET the checkout and parse it, mapping failures to an HPError
            val result: HPResponse<CheckoutPaymentPOJO> = try {
                val response = ApiServiceProvider.apiService.get(path, params, HashMap<String, String>())
                if (response.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(response.body())
                    val data: CheckoutPaymentPOJO? = try {
                        HPNetworkUtil.gson.fromJson<CheckoutPaymentPOJO>(
                            json,
                            object : TypeToken<CheckoutPaymentPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(response.headers()))
                } else {
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorHandler.errorTypeFor(response.code())
                    error.url = path
                    error.statusCode = response.code()
                    HPResponse<CheckoutPaymentPOJO>(null, error, HeaderUtils.toMap(response.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorHandler.fromException(path, e), null)
            }

            loadingEvent.value = false
            if (result.isSuccess()) {
                val data = result.data
                interactor.setResponse(data?.response())
                interactor.setCheckoutParams(interactor.value?.checkoutParams())
                val widgets = interactor.buildWidgets(this@HPCheckoutPaymentVM)
                displayWidgets.clear()
                displayWidgets.addAll(widgets)
                paymentOptionWidgets.clear()
                paymentOptionWidgets.addAll(widgets)
                widgetsLiveData.value = HeaderUtils.copyList(paymentOptionWidgets)
                checkoutResponseEvent.value = interactor.value
                // A missing to-pay amount is sent as "0.0".
                totalAmountEvent.value = (interactor.value?.toPayObject()?.amount() ?: 0.0).toString()
                updateCheckoutState()
                showCodWarningPopup()
                refreshNudge()
                trackCheckoutPageView()
            } else {
                repositoryErrorEvent.value = result.error
            }
        }
    }

    fun getNudgeVisibilityEvent() = nudgeVisibilityEvent
    fun getTotalAmountEvent() = totalAmountEvent
    fun getNudgeEvent() = nudgeEvent
    fun getPaymentErrorEvent() = paymentErrorEvent
    fun getPlaceOrderMetaEvent() = placeOrderMetaEvent
    fun getPlaceOrderStatusEvent() = placeOrderStatusEvent
    fun isPopupEnabled() = popupEnabled
    /**
     * Returns the status message cached by the last isPaymentHandled call, not a guid value.
     */
    fun getPaymentGuid() = paymentStatusMessage
    fun getPaymentInstrumentEvent() = paymentInstrumentEvent
    fun getPaymentResultEvent() = paymentResultEvent
    fun getCheckoutResponseEvent() = checkoutResponseEvent
    fun getToPayAmountEvent() = toPayAmountEvent
    fun getWidgetsLiveData() = widgetsLiveData

    /**
     * Sends the current to-pay amount as a string, "0.0" when there is none.
     */
    fun updateToPayAmount() { toPayAmountEvent.value = (interactor.value?.toPayObject()?.amount() ?: 0.0).toString() }

    /**
     * A null instrument is ignored. Otherwise the instrument is stored first, and then its promo
     * method type is sent by PUT, with no optimistic widget edit.
     */
    fun onPaymentInstrumentSelected(payment: PaymentInstrument?) {
        payment?.let {
            interactor.setInstrument(it)
            handlePaymentCheckChange(null, it.paymentMethodTypeForPromo)
        }
    }

    fun onPlaceOrderStatusChanged(status: HPPlaceOrderView.Status) {
        // Only ENABLED or Other statuses start an order and record the tap; any other status is
        // ignored.
        if (status is HPPlaceOrderView.Status.ENABLED || status is HPPlaceOrderView.Status.Other) {
            initiatePlaceOrder()
            trackPlaceOrderTap()
        }
    }

    /**
     * The casts are unchecked, so these actions must come with an
     * HPCheckoutPaymentItemWidgetConfig or a ClassCastException is thrown; unknown actions are
     * ignored.
     */
    override fun <T> handleWidgetAction(action: String, widget: T) {
        when (action) {
            "action_payment_popup_cta" -> handlePaymentPopupClick(widget as HPCheckoutPaymentItemWidgetConfig)
            "action_tooltip_image_click" -> handleTooltipImageClick(widget as HPCheckoutPaymentItemWidgetConfig)
            "action_info_click" -> {
                val paymentInfoAction = (widget as HPCheckoutPaymentItemWidgetConfig).paymentOption()?.info()?.action()
                paymentInfoAction?.let { redirect(it) }
            }
            "action_payment_check_change" -> handlePaymentCheckChange(widget as HPCheckoutPaymentItemWidgetConfig)
        }
    }

    fun updateZplInstrument(instrument: PaymentInstrument?) {
        interactor.setZplInstrument(instrument)
        // Also turns off the loading indicator.
        loadingEvent.value = false
    }

    /**
     * Uses the screen-level nudge from the response, not an option's nudge; its callback goes to
     * handleNudgeAction.
     */
    fun handleNudgeClick() {
        val action = interactor.value?.nudge()?.cta()?.action() ?: return
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            actionType = action.actionType(),
            data = HPNetworkUtil.gson.toJson(action.actionData()),
            additionalData = emptyArray(),
            trackingParams = HPNetworkUtil.gson.toJson(action.trackingParams()),
            actionExtra = RedirectionController.ActionTarget(null) { state, checkoutData ->
                handleNudgeAction(action, this, state, checkoutData)
            }
        )
    }

    fun showPaymentMessage(paymentGuidStr: String, msg: String) {
        toastEvent.value = HPToastPOJO(msg)
        trackPaymentCancelled(paymentGuidStr)
    }

    /**
     * Restores the payment instrument, the ZPL instrument and the checkout params from the saved
     * bundle; an exception from any read is logged and skips the setters that follow it.
     */
    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        try {
            interactor.setInstrument(bundle?.getSerializable("intent_hp_payment_instruments") as? PaymentInstrument)
            interactor.setZplInstrument(bundle?.getSerializable("intent_hp_zpl_payment_instruments") as? PaymentInstrument)
            interactor.setCheckoutParams(bundle?.getString("intent_hp_checkout_params"))
        } catch (e: Exception) { ErrorLogger.log(e) }
    }

    /**
     * The success event is tracked right away, because launch returns before the status check
     * completes; without a failure popup, the guid is reported with the freshly cached status
     * message.
     */
    fun onPaymentCompleted(paymentGuidStr: String) {
        viewModelScope.launch(coroutineContext) {
            val handled = isPaymentHandled(paymentGuidStr)
            if (!handled) paymentErrorEvent.value = Pair(paymentGuidStr, getPaymentGuid())
        }
        trackPaymentSuccess(paymentGuidStr)
    }

    /**
     * The failure message is shown as a toast only when isPaymentHandled raised no failure popup.
     */
    fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModelScope.launch(coroutineContext) {
            val handled = isPaymentHandled(paymentGuidStr)
            if (!handled) toastEvent.value = HPToastPOJO(msg)
        }
        trackPaymentFailed(paymentGuidStr)
    }

    /**
     * Same check and report as onPaymentCompleted, but the online-payment tap is tracked inside
     * the coroutine, after the check.
     */
    fun onRupifiCallback(paymentGuidStr: String) {
        viewModelScope.launch(coroutineContext) {
            val handled = isPaymentHandled(paymentGuidStr)
            if (!handled) paymentErrorEvent.value = Pair(paymentGuidStr, getPaymentGuid())
            trackOnlinePaymentCta(true)
        }
    }

    /**
     * Both only record tracking events; neither opens anything itself.
     */
    fun openPaymentMethodChooser() = trackCleverTap("hp_payment_kit_choose_method", mapOf("source" to "cart"))
    fun triggerPaymentKit() = trackCleverTap("hp_payment_kit_trigger", mapOf("source" to "cart"))
}
