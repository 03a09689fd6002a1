/*
 * Backs a payment screen that settles an outstanding due amount, keeping fetched payment details
 * in the interactor and rebuilding every screen state from them through refreshData. The bundle
 * seeds the order info, the chosen instrument and the first details response; resume then either
 * renders those details or fetches them again. Widget actions, instrument picks and the pay-bill
 * CTA each call the repository, store the returned details and refresh again. When the placed
 * order needs no online payment, its payment guid is checked through getPaymentStatus, and the
 * outcome is posted as a popup, toast or completion event.
 */
package com.elsavo.app.v2.paymentv2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.popup.ZaltaVanFailedDialog
import com.elsavo.app.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.PaymentDetailsPOJO
import com.elsavo.app.v2.beans.PaymentDetailsResponse
import com.elsavo.app.v2.beans.PaymentStatusResponsePOJO
import com.elsavo.app.v2.beans.PaymentStatusResponseV2
import com.elsavo.app.v2.beans.PlaceOrderResponsePOJO
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentdueamount.ZaltaVanDueAmountWidgetConfig
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.utilities.AppUtils
import com.zomato.commons.helpers.ResourceUtils
import com.elsavo.network.ErrorLogger
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The base class supplies the loading, error, toast, redirection, notification and tracking events
 * that this class posts to, as well as handleEndPoint.
 */
class ZaltaVanV2VM constructor(app : Application) : BaseHPVM <ZaltaVanV2Repository, ZaltaVanV2Interactor>(app) {

    private var application: Application
    init {
        application = app
        // Both collaborators receive viewModelScope before any method runs, and every other method
        // reads interactor.paymentInfo and interactor.paymentDetails as the shared state.
        repository = ZaltaVanV2Repository(viewModelScope)
        interactor = ZaltaVanV2Interactor(viewModelScope)
    }

    /**
     * refreshData fills both lists with the same configs; the check-change and nudge handlers copy
     * visibleWidgetConfigs as the base for their edits.
     */
    private val visibleWidgetConfigs:MutableList<HPWidgetConfig> = mutableListOf()
    private val widgetConfigs : MutableList<HPWidgetConfig> = mutableListOf()
    /**
     * This starts true and is set false once an INFO_POPUP has been parsed and shown; no shown
     * code sets it back to true.
     */
    private var popupAllowed : Boolean = true

    /**
     * Most outputs are SingleLiveEvent, so each value is delivered once, while
     * widgetConfigsLiveData is a plain MutableLiveData that keeps its latest list.
     */
    private val paymentDetailsLiveData = SingleLiveEvent<PaymentDetailsResponse>()
    private val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig?>?>()
    private val bottomContainerData = SingleLiveEvent<ZaltaVanV2Interactor.BottomContainerDataInfo>()
    private val ctaLiveData =SingleLiveEvent<CTA?>()
    private val paymentTitle = SingleLiveEvent<String>()
    private val placeOrderStatus = SingleLiveEvent<HPPlaceOrderView.Status>()
    private val amountText = SingleLiveEvent<String>()
    private val nudgeDismissEvent = SingleLiveEvent<Boolean?>()
    private val orderPlacedEvent = SingleLiveEvent<CheckoutPaymentDetails?>()
    private val paymentGuidEvent = SingleLiveEvent<String?>()
    private val paymentCompleted = SingleLiveEvent<Boolean>()
    private val dueAmountConfig = SingleLiveEvent<ZaltaVanDueAmountWidgetConfig?>()

    companion object {
    }

    /**
     * Mirrors a checkbox change locally, then sends it to the server and redraws from the reply. A
     * null id marks a widget tick: the matching option in a copy of the list takes the new state
     * and is posted at once. selectPaymentInstrument passes a non-null id with null data, so it
     * skips that step and sends null payNowKey and payNow. A successful update replaces
     * paymentDetails and refreshes without tracking; a failed one falls back to resume(true),
     * which fetches the details again.
     */
    private fun handlePaymentCheckChange(data: HPCheckoutPaymentItemWidgetConfig?, id: String? = null) {

        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)

            if(id == null) {

                val currentList = HeaderUtils.copyList(visibleWidgetConfigs)
                // Options are matched by paymentOptionType, so every option that shares the ticked
                // option's type takes its checkbox state.
                currentList.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>().forEach { item ->
                    if (item.paymentOption?.paymentOptionType == data?.paymentOption?.paymentOptionType) {
                        item.paymentOption?.isCheckboxSelected = data?.paymentOption?.isCheckboxSelected
                    }
                }

                widgetConfigsLiveData.postValue(currentList)
            }
            // The option's type is the body's key for its ticked state.
            val paymentDetailsResponseWrapper = repository.updateOrderPaymentDetail(
                orderIDList = interactor.paymentInfo?.orders?.mapNotNull { it.orderId },
                paymentMethodIdStr = interactor.paymentInfo?.paymentInstrument?.paymentMethodId,
                paymentMethodType = interactor.paymentInfo?.paymentInstrument?.paymentMethodType,
                payNowKey = data?.paymentOption?.paymentOptionType,
                payNow = data?.paymentOption?.isCheckboxSelected
            )

            // Loading is cleared before branching, because resume(true) on failure raises it again
            // for its own fetch.
            loadingEvent.postValue(false)

            if(paymentDetailsResponseWrapper.isSuccess()) {
                // A successful wrapper whose data is not a PaymentDetailsPOJO gives null here, and
                // refreshData then builds from empty details.
                interactor.paymentDetails = (paymentDetailsResponseWrapper.data as PaymentDetailsPOJO?)?.response
                refreshData(false)
            } else {
                resume(true)
            }
        }
    }

    /**
     * Routes an option's CTA by actionType: INFO_POPUP and PAYMENT_DUE_POPUP become in-screen
     * popups, and any other type, null included, becomes a redirection with an empty action
     * string.
     */
    private fun handlePaymentPopupClick(data: HPCheckoutPaymentItemWidgetConfig) {
        val info = data.paymentOption?.cta?.action
        val actionType = info?.actionType
        val actionData : JsonElement? = info?.actionData
        val trackingParams : JsonElement? = info?.trackingParams

        if("INFO_POPUP" == actionType) {
            val info = PopupResponse(
                popupType = actionType,
                popupData = actionData,
                trackingParams = JsonUtils.toJson(trackingParams),
            )
            PopupController.parsePopup(info)?.let { popupData ->
                notificationEvent.value = popupData
                // This runs only when parsePopup returns a popup, so an unparsable INFO_POPUP
                // leaves popups allowed.
                popupAllowed = false
            }
        } else if("PAYMENT_DUE_POPUP" == actionType) {
            var paymentDueTooltip: PopupResponse? = null
            // The actionData itself holds a whole PopupResponse. If the JSON does not parse, the
            // exception is printed, the tooltip stays null and nothing is shown.
            JsonUtils.toJson(actionData)?.let {
                try {
                    paymentDueTooltip = GsonProvider.getGson().fromJson(it, object : TypeToken<PopupResponse?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            paymentDueTooltip?.let { popupResponse -> PopupController.parsePopup(popupResponse)?.let{data -> notificationEvent.value = data } }
        } else {
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                action = actionType.orEmpty(),
                actionData = JsonUtils.toJson(actionData),
                trackingParams = JsonUtils.toJson(trackingParams)
            )
        }
    }

    /**
     * The redirection carries a callback, and when the action type is DISMISS_NUDGE that callback
     * removes this option's nudge from the list. A nudge without an action does nothing.
     */
    private fun handleNudgeClick(data: HPCheckoutPaymentItemWidgetConfig) {
        val action = data.paymentOption?.nudge?.cta?.action
        action?.let { action1 ->
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                action = action1.actionType.orEmpty(),
                actionData = HPNetworkUtil.getGson().toJson(action1.actionData),
                trackingParams = HPNetworkUtil.getGson().toJson(action1.trackingParams),
                redirectionParams = RedirectionController.ActionTarget(null) { _, _ ->
                    if (action1.actionType == "DISMISS_NUDGE") {
                        clearPaymentOption(data)
                    }
                }
            )
        }
    }

    /**
     * Runs the pay-bill CTA once it has an action with a non-empty type. ENDPOINT actions are read
     * as EndPointData and sent to handleEndPoint tagged ORDER_PAYMENT, which is the tag
     * endPointSuccess matches to handle the reply. Any other type is sent out as a redirection.
     */
    private fun handleResponseCta() {
        interactor.paymentDetails?.payBillCTA?.let { cta ->
            cta.action?.let { action ->
                action.actionType?.let {
                    val actionTypeStr =  AppUtils.nullIfEmpty(cta.action?.actionType)
                    actionTypeStr?.let {

                        if(cta.action?.actionType == "ENDPOINT") {
                            val data = cta.action?.actionData
                            val gson = HPNetworkUtil.getGson()
                            val endPoint = gson.fromJson(data, EndPointData::class.java)
                            handleEndPoint(endPoint, "ORDER_PAYMENT")
                        } else {
                            redirectionEvent.value = RedirectionController.RedirectionAction2(
                                action = actionTypeStr,
                                actionData = JsonUtils.toJson(cta.action?.actionData),
                                trackingParams = JsonUtils.toJson(cta.action?.trackingParams)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when it has shown a popup. A Success or Failed status that also carries
     * responseV2 is shown as a popup; any other status, a missing responseV2 or a failed fetch
     * (null data) returns false so the caller can fall back. Loading is raised and cleared around
     * the status call.
     */
    private suspend fun isPaymentHandled(pgGuid: String): Boolean {
        var isHandled = false
        loadingEvent.postValue(true)
        val statusResponseWrapper = repository.getPaymentStatus(pgGuid)
        val paymentStatus = (statusResponseWrapper.data as PaymentStatusResponsePOJO?)?.response

        if(paymentStatus?.toStatus() is PaymentStatusKind.PaymentStatusResult.Success
            && paymentStatus.responseV2 != null) {
            // Closing the success popup calls PaymentSuccessListener, which posts paymentCompleted
            // true.
            redirectionEvent.postValue(RedirectionController.RedirectionAction2(
                "SUCCESS_POPUP",
                null,
                arrayOf(
                    HPSuccessPopup.SuccessPopupData(
                        descriptionText = "Payment successful!",
                        descriptionSubText = "Your due amount is successfully cleared. You can continue to place the next order!"
                    ),
                    PaymentSuccessListener(this)
                )
            ))
            isHandled = true

        } else if(paymentStatus?.toStatus() is PaymentStatusKind.PaymentStatusResult.Failed
            && paymentStatus.responseV2 != null) {

            // The cast relies on the Failed branch having just checked that responseV2 is not
            // null.
            val responseV2 = paymentStatus.responseV2 as PaymentStatusResponseV2
            // Retry on this dialog reruns handleResponseCta, which places the order payment again.
            redirectionEvent.postValue(RedirectionController.RedirectionAction2(
                "PAYMENT_FAILED_POPUP",
                null,
                arrayOf(
                    ZaltaVanFailedDialog.PaymentFailedData(
                        title = responseV2.text,
                        icon = x6.DrawableIds.paymentFailed,
                        subtitle1 = responseV2.subText,
                        subtitle2 = responseV2.subCTA?.text
                    ),
                    PaymentFailedListener(this)
                )
            ))
            isHandled = true
        }

        loadingEvent.postValue(false)
        return isHandled
    }

    /**
     * Called from the nudge redirection callback. It uses value rather than postValue, so it must
     * run on the main thread.
     */
    private fun clearPaymentOption(data: HPCheckoutPaymentItemWidgetConfig?) {
        val currentList = HeaderUtils.copyList(visibleWidgetConfigs)
        currentList.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>().forEach { item ->
            if (item.paymentOption?.paymentOptionType == data?.paymentOption?.paymentOptionType) {
                item.paymentOption?.nudge = null
            }
        }
        widgetConfigsLiveData.value = currentList
    }

    /**
     * With false it redraws from paymentDetails already held, for example details from the bundle,
     * and posts tracking. With true it fetches the details again for the same orders and
     * instrument, and posts the wrapper's error when no details come back.
     */
    fun resume(isRetryPayment: Boolean = false) {
        if(isRetryPayment) {

            viewModelScope.launch(coroutineContext) {
                loadingEvent.postValue(true)
                // Unlike the update call, a null orderId is kept in this list rather than dropped.
                val response = repository.getOrderPaymentDetails(
                    orderIds = interactor.paymentInfo?.orders?.map { it.orderId },
                    paymentMethodId = interactor.paymentInfo?.paymentInstrument?.paymentMethodId,
                    paymentMethodType = interactor.paymentInfo?.paymentInstrument?.paymentMethodType
                )

                val response1 = (response.data as PaymentDetailsPOJO?)?.let {
                    //get the response obj
                    it.response
                }
                loadingEvent.postValue(false)

                if(response1 != null) {
                    interactor.paymentDetails = response1
                    refreshData(false)
                } else {
                    errorEvent.postValue(response.error)
                }
            }

        } else {
            refreshData(true)
        }
    }

    /**
     * The action strings are the widget's event names, and any name not listed here is ignored.
     * The data must be an HPCheckoutPaymentItemWidgetConfig, or the cast throws
     * ClassCastException.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {

        when(action) {
            "action_payment_check_change" ->
                handlePaymentCheckChange(data as HPCheckoutPaymentItemWidgetConfig, null)
            "action_tooltip_image_click" ->
                handleNudgeClick(data as HPCheckoutPaymentItemWidgetConfig)
            "action_payment_popup_cta" ->
                handlePaymentPopupClick(data as HPCheckoutPaymentItemWidgetConfig)
        }
    }

    /**
     * Reads three bundle entries: DATA as the order info JSON, PAYMENT_INSTRUMENT as a
     * Serializable, and PAYMENT_DETAILS_RESPONSE as JSON. A JSON entry that fails to parse leaves
     * its field null without stopping the others.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        try {
            val paymentInfoJson = bundle?.getString("DATA")
            interactor.paymentInfo = (
                paymentInfoJson?.let {
                    try {
                        GsonProvider.getGson().fromJson<ZaltaVanV2Interactor.ZaltaVanInfo>(
                            it,
                            object : TypeToken<ZaltaVanV2Interactor.ZaltaVanInfo>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            )
            // This depends on paymentInfo having been set first; if DATA is missing or does not
            // parse, the instrument is dropped through the safe call.
            interactor.paymentInfo?.paymentInstrument = (
                bundle?.getSerializable("PAYMENT_INSTRUMENT") as? PaymentInstrument
            )
            val jsonStringData = bundle?.getString("PAYMENT_DETAILS_RESPONSE")
            interactor.paymentDetails = (
                jsonStringData?.let {
                    try {
                        GsonProvider.getGson().fromJson<PaymentDetailsResponse>(
                            it,
                            object : TypeToken<PaymentDetailsResponse>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            )
            // paymentInstrumentFetched ends up true exactly when the bundle supplied an
            // instrument.
            interactor.paymentInfo?.paymentInstrumentFetched = (
                (interactor.paymentInfo?.paymentInstrument) != null
            )
        } catch(e : Exception) {
            // The outer catch only prints when ErrorLogger reports logging enabled; otherwise the
            // failure is silent.
            e.takeIf { ErrorLogger.isLoggingEnabled() }?.printStackTrace()
        }
    }

    /**
     * Handles the reply to the ORDER_PAYMENT endpoint sent by handleResponseCta. When online
     * payment is needed and an instrument exists, checkout data is posted for the screen to
     * collect payment. Otherwise the returned paymentGuid is checked directly. For example,
     * onlineAmount 0.0 with guid "g1" calls isPaymentHandled("g1"), and when that returns false it
     * posts "g1" and marks completion. Other APIs go to the base handler.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        if(api == "ORDER_PAYMENT") {
            viewModelScope.launch(coroutineContext) {
                val data = JsonUtils.toJson(successObj)
                var response: PlaceOrderResponsePOJO? = null
                data?.let{
                    try {
                        response = GsonProvider.getGson().fromJson(it,object :TypeToken<PlaceOrderResponsePOJO?>(){}.type)
                    } catch ( e : Exception) {
                        e.printStackTrace()
                    }
                }

                // A null onlineAmount counts as 0.0, so it takes the guid path.
                response?.response?.let { response ->

                    if((response.onlineAmount ?: 0.0) > 0.0
                        && interactor.paymentInfo?.paymentInstrument != null) {

                        val buildPlaceOrderData = interactor.buildPlaceOrderData(
                            response,
                            interactor.paymentInfo?.paymentInstrument!!
                        )
                        orderPlacedEvent.postValue(buildPlaceOrderData)

                    } else {
                        if(response.paymentGuid != null) {

                            val guid = response.paymentGuid.toString()
                            val isHandled = isPaymentHandled(guid)
                            if(!isHandled) {
                                paymentGuidEvent.postValue(guid)
                                setPaymentCompleted(true)
                            }

                        } else {

                            // With no online amount and no guid, only a generic place-order error
                            // toast is shown.
                            toastEvent.postValue(HPToastPOJO(
                                ResourceUtils.getString(R.string.place_order_error)))
                        }
                    }
                }

                // The pay button status is posted on every ORDER_PAYMENT reply, including one that
                // failed to parse.
                val status = createPlaceOrderStatus()
                placeOrderStatus.postValue(status)
            }
        } else {
            super.endPointSuccess(successObj, api)
        }
    }

    fun setPaymentCompleted(completed: Boolean) {
        paymentCompleted.postValue(completed)
    }

    /**
     * Rebuilds every screen output from interactor.paymentDetails in one pass. showData is true
     * only from resume(false), so tracking is posted only on that path.
     */
    private fun refreshData(showData : Boolean) {
        // Recompute due amount widget config from current paymentDetails
        dueAmountConfig.postValue(interactor.createDueAmountWidget(this))

        // Generate ordered list from Interactor
        val configs = interactor.createWidgetConfigs(this)

        // Both lists are replaced whole, not merged, so local edits such as a cleared nudge last
        // only until the next refresh.
        widgetConfigs.clear()
        widgetConfigs.addAll(configs)

        visibleWidgetConfigs.clear()
        visibleWidgetConfigs.addAll(configs)

        widgetConfigsLiveData.postValue(HeaderUtils.copyList(visibleWidgetConfigs))
        paymentDetailsLiveData.postValue(interactor.paymentDetails)

        // Report the payable amount for tracking
        if(showData) {

            // A missing amount is reported as "0.0", and hinting is true only when the response
            // field is explicitly true.
            trackingMapEvent.postValue(mapOf(
                "payment_order_amount" to (interactor.paymentDetails?.toPayObject?.amount ?: 0.0).toString(),
                "show_payment_message_hinting" to (interactor.paymentDetails?.showPaymentMethodMessageHinting == true)
            ))
        }
        paymentTitle.postValue(interactor.getHeaderText())
        ctaLiveData.postValue(interactor.paymentDetails?.neftCTA)

        bottomContainerData.postValue(interactor.buildBottomContainerData())
        placeOrderStatus.postValue(createPlaceOrderStatus())
    }

    /**
     * The pay button: with online payment on, the picked method beside the pay-bill CTA's text;
     * without it, the CTA's text alone.
     */
    private fun createPlaceOrderStatus() = interactor.createPlaceOrderStatus(
        isBottomSheetClosed = interactor.paymentDetails?.isOnlineEnabled == true,
        payNowCta = interactor.paymentDetails?.payBillCTA,
        selectedInstrument = interactor.paymentInfo?.paymentInstrument,
        hasToolTipData = interactor.paymentDetails?.tooltipData != null
    )
    /**
     * The getters below return the live objects themselves, so the screen observes exactly what
     * this class posts.
     */
    fun getPaymentDetailsLiveData() : SingleLiveEvent<PaymentDetailsResponse> = paymentDetailsLiveData

    /**
     * Uses value, so it must be called on the main thread; a missing amount shows as "0.0".
     */
    fun updateAmountText() {
        amountText.value = (interactor.paymentDetails?.toPayObject?.amount ?: 0.0).toString()
    }

    /**
     * Stores the picked instrument and marks it fetched before the update call, because
     * handlePaymentCheckChange reads paymentInfo.paymentInstrument for the request.
     */
    fun selectPaymentInstrument(paymentInstrument: PaymentInstrument?) {
        interactor.paymentInfo?.paymentInstrument = paymentInstrument
        interactor.paymentInfo?.paymentInstrumentFetched = true
        val paymentMethodType = interactor.paymentInfo?.paymentInstrument?.paymentMethodTypeForPromo
        handlePaymentCheckChange(null, paymentMethodType)
    }

    /**
     * Redirects through the tooltip's CTA action when one exists. On DISMISS_NUDGE the callback
     * posts null to nudgeDismissEvent.
     */
    fun handleTagClick() {
        val tagPopupData = interactor.paymentDetails?.tooltipData?.cta
        tagPopupData?.let {
            it.action?.let {
                actionData -> redirectionEvent.value = RedirectionController.RedirectionAction2(
                    action = actionData.actionType.orEmpty(),
                    actionData = HPNetworkUtil.getGson().toJson(actionData.actionData),
                    trackingParams = HPNetworkUtil.getGson().toJson(actionData.trackingParams),
                    redirectionParams = RedirectionController.ActionTarget(null) { _, _ ->
                        if (actionData.actionType == "DISMISS_NUDGE") {
                            nudgeDismissEvent.value = null
                        }
                    }
                )
            }
        }
    }

    /**
     * Only ENABLED starts the pay-bill CTA; any other status is ignored.
     */
    fun setRepositoryStatus(status: HPPlaceOrderView.Status) {
        if (status is HPPlaceOrderView.Status.ENABLED) {
            handleResponseCta()
        }
    }

    /**
     * Uses value, so it must be called on the main thread.
     */
    fun showToast(paymentGuidStr: String, msg: String) {
        toastEvent.value = HPToastPOJO(msg)
    }

    /**
     * After a payment returns, the status check decides the outcome. Only when no popup was shown
     * are the guid and completion posted.
     */
    fun onPaymentCompleted(paymentGuidStr: String) {
        viewModelScope.launch(coroutineContext) {
            val isHandled = isPaymentHandled(paymentGuidStr)
            if(!isHandled) {
                paymentGuidEvent.postValue(paymentGuidStr)
                setPaymentCompleted(true)
            }
        }
    }

    /**
     * The failure message is shown only when the status check did not already show a popup.
     */
    fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModelScope.launch(coroutineContext) {
            val isHandled = isPaymentHandled(paymentGuidStr)
            if(!isHandled) {
                toastEvent.postValue(HPToastPOJO(msg))
                setPaymentCompleted(true)
            }
        }
    }

    fun getBottomContainerData() : SingleLiveEvent<ZaltaVanV2Interactor.BottomContainerDataInfo> = bottomContainerData
    fun getAmountText() : SingleLiveEvent<String> = amountText
    fun getPaymentCompleted() : SingleLiveEvent<Boolean> = paymentCompleted
    fun getWidgetConfigsLiveData() : MutableLiveData<List<HPWidgetConfig?>?> = widgetConfigsLiveData
    fun getNudgeDismissEvent() : SingleLiveEvent<Boolean?> = nudgeDismissEvent
    fun getPaymentTitle() : SingleLiveEvent<String> = paymentTitle
    fun getCtaLiveData() : SingleLiveEvent<CTA?> = ctaLiveData
    fun getPaymentGuidEvent() : SingleLiveEvent<String?> = paymentGuidEvent
    fun getPlaceOrderStatus() : SingleLiveEvent<HPPlaceOrderView.Status> = placeOrderStatus
    fun getDueAmountConfig() : SingleLiveEvent<ZaltaVanDueAmountWidgetConfig?> = dueAmountConfig
    /**
     * Read by the screen to decide whether further popups may open after an INFO_POPUP.
     */
    fun getPopupAllowed() : Boolean = popupAllowed
    fun getOrderPlacedEvent() : SingleLiveEvent<CheckoutPaymentDetails?> = orderPlacedEvent

    /**
     * Holds this view model so that closing the success popup marks the payment completed.
     */
    class PaymentSuccessListener(val vm: ZaltaVanV2VM) : HPSuccessPopup.DismissListener {
        override fun onDismiss() {
            vm.setPaymentCompleted(true)
        }
    }

    /**
     * Holds this view model so that Retry on the failed dialog can run the pay-bill CTA again.
     */
    class PaymentFailedListener(val vm: ZaltaVanV2VM) : ZaltaVanFailedDialog.PaymentFailedListener {
        override fun onRetry() {
            vm.handleResponseCta()
        }

        override fun onChooseAnother() {
        }
    }

}
