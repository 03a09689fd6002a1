package com.elsavo.app.v2.paymentv2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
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
import com.elsavo.app.v2.checkout.ZaltaVanFailedPopup
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentdueamount.ZaltaVanDueAmountWidgetConfig
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.network.ErrorLogger
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class ZaltaVanV2VM constructor(app : Application) : BaseHPVM <ZaltaVanV2Repository, ZaltaVanV2Interactor>(app) {

    private var application: Application
    init {
        application = app
        repository = ZaltaVanV2Repository(viewModelScope)
        interactor = ZaltaVanV2Interactor(viewModelScope)
    }

    private val visibleWidgetConfigs:MutableList<HPWidgetConfig> = mutableListOf()
    private val widgetConfigs : MutableList<HPWidgetConfig> = mutableListOf()
    private var popupAllowed : Boolean = true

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

    private fun handlePaymentCheckChange(data: HPCheckoutPaymentItemWidgetConfig?, id: String? = null) {

        viewModelScope.launch(coroutineContext) {
            loadingEvent.value = true

            // id is non-null only from selectPaymentInstrument, where data is null. That path
            // leaves the visible list untouched and sends null paymentType and checkboxSelected to
            // the server.
            if(id == null) {

                val currentList = HeaderUtils.copyList(visibleWidgetConfigs)
                // Every payment item sharing the toggled option type takes the new checkbox value,
                // not just the tapped one.
                currentList.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>().forEach { item ->
                    if (item.paymentOption?.paymentOptionType == data?.paymentOption?.paymentOptionType) {
                        item.paymentOption?.checkboxSelected = data?.paymentOption?.checkboxSelected
                    }
                }

                widgetConfigsLiveData.value = currentList
            }
            val paymentDetailsResponseWrapper = repository.updateOrderPaymentDetail(
                orderIds = interactor.paymentInfo?.orders?.map { it.orderId },
                paymentMethodId = interactor.paymentInfo?.paymentInstrument?.paymentMethodId,
                paymentMethodType = interactor.paymentInfo?.paymentInstrument?.paymentMethodType,
                paymentType = data?.paymentOption?.paymentOptionType,
                checkboxSelected = data?.paymentOption?.checkboxSelected
            )

            loadingEvent.value = false

            // On success the fresh details are rendered without tracking. On failure the full
            // details are refetched through resume(true), so the screen returns to server state.
            if(paymentDetailsResponseWrapper.isSuccess()) {
                interactor.setPaymentDetails((paymentDetailsResponseWrapper.data as PaymentDetailsPOJO?)?.response)
                refreshData(false)
            } else {
                resume(true)
            }
        }
    }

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
                popupEvent.value = popupData
                // Set only when an info popup is actually produced. Nothing in this class sets it
                // back to true.
                popupAllowed = false
            }
        } else if("PAYMENT_DUE_POPUP" == actionType) {
            // actionData itself carries a serialized PopupResponse. If parsing fails, the error is
            // printed and no popup is shown.
            var paymentDueTooltip: PopupResponse? = null
            JsonUtils.toJson(actionData)?.let {
                try {
                    paymentDueTooltip = GsonProvider.getGson().fromJson(it, object : TypeToken<PopupResponse?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            paymentDueTooltip?.let { popupResponse -> PopupController.parsePopup(popupResponse)?.let{data -> popupEvent.value = data } }
        } else {
            // Every other action type, including null, is forwarded unchanged as a redirection.
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                actionType = actionType,
                data = JsonUtils.toJson(actionData),
                trackingParams = JsonUtils.toJson(trackingParams)
            )
        }
    }

    private fun handleNudgeClick(data: HPCheckoutPaymentItemWidgetConfig) {
        // The nudge is cleared from the list only when the redirection callback runs for a
        // DISMISS_NUDGE action.
        val action = data.paymentOption?.nudge?.cta?.action
        action?.let { action1 ->
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                actionType = action1.actionType,
                data = HPNetworkUtil.getGson().toJson(action1.actionData),
                trackingParams = HPNetworkUtil.getGson().toJson(action1.trackingParams),
                actionTarget = RedirectionController.ActionTarget(null) { _, _ ->
                    if (action1.actionType == "DISMISS_NUDGE") {
                        clearPaymentOption(data)
                    }
                }
            )
        }
    }

    private fun handleResponseCta() {
        interactor.paymentDetails?.payBillCta?.let { cta ->
            cta.action?.let { action ->
                action.actionType?.let {
                    // An empty action type yields null here, so the CTA does nothing.
                    val actionTypeStr =  HeaderUtils.nonEmptyOrNull(cta.action?.actionType)
                    actionTypeStr?.let {

                        // ENDPOINT actions go through handleEndPoint with the "ORDER_PAYMENT" tag
                        // so that endPointSuccess routes the result back here.
                        if(cta.action?.actionType == "ENDPOINT") {
                            val data = cta.action?.actionData
                            val gson = HPNetworkUtil.getGson()
                            val endPoint = gson.fromJson(data, EndPointData::class.java)
                            handleEndPoint(endPoint, "ORDER_PAYMENT")
                        } else {
                            redirectionEvent.value = RedirectionController.RedirectionAction2(
                                actionType = cta.action?.actionType,
                                data = JsonUtils.toJson(cta.action?.actionData),
                                trackingParams = JsonUtils.toJson(cta.action?.trackingParams)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the status is Success or Failed and responseV2 is present. Any other
     * result, including a failed request, returns false so the caller falls back to its own
     * handling.
     */
    private suspend fun isPaymentHandled(pgGuid: String): Boolean {
        var isHandled = false
        loadingEvent.value = true
        val statusResponseWrapper = repository.getPaymentStatus(pgGuid)
        val paymentStatus = (statusResponseWrapper.data as PaymentStatusResponsePOJO?)?.response

        if(paymentStatus?.toStatus() is PaymentStatusKind.PaymentStatusResult.Success
            && paymentStatus.responseV2 != null) {
            // Dismissing this popup marks the payment completed through PaymentSuccessListener.
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                "SUCCESS_POPUP",
                null,
                HPSuccessPopup.SuccessPopupData(
                    headerText = "Payment successful!",
                    subText = "Your due amount is successfully cleared. You can continue to place the next order!"
                ),
                PaymentSuccessListener(this)
            )
            isHandled = true

        } else if(paymentStatus?.toStatus() is PaymentStatusKind.PaymentStatusResult.Failed
            && paymentStatus.responseV2 != null) {

            val responseV2 = paymentStatus.responseV2 as PaymentStatusResponseV2
            // Retrying from this popup re-runs the pay-bill CTA through PaymentFailedListener.
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                "PAYMENT_FAILED_POPUP",
                null,
                ZaltaVanFailedPopup.ZaltaVanFailedPopupData(
                    headerText = responseV2.text,
                    buttonIcon = DrawableIds.paymentFailedIcon,
                    subText = responseV2.subText,
                    ctaText = responseV2.message
                ),
                PaymentFailedListener(this)
            )
            isHandled = true
        }

        loadingEvent.value = false
        return isHandled
    }

    private fun clearPaymentOption(data: HPCheckoutPaymentItemWidgetConfig?) {
        val currentList = HeaderUtils.copyList(visibleWidgetConfigs)
        currentList.filterIsInstance<HPCheckoutPaymentItemWidgetConfig>().forEach { item ->
            if (item.paymentOption?.paymentOptionType == data?.paymentOption?.paymentOptionType) {
                item.paymentOption?.setNudge(null)
            }
        }
        widgetConfigsLiveData.value = currentList
    }

    /**
     * With isRetryPayment false, the cached details are re-rendered and tracking fires. With true,
     * details are refetched without tracking.
     */
    fun resume(isRetryPayment: Boolean = false) {
        if(isRetryPayment) {

            viewModelScope.launch(coroutineContext) {
                loadingEvent.value = true
                val response = repository.getOrderPaymentDetails(
                    orderIds = interactor.paymentInfo?.orders?.map { it.orderId },
                    paymentMethodId = interactor.paymentInfo?.paymentInstrument?.paymentMethodId,
                    paymentMethodType = interactor.paymentInfo?.paymentInstrument?.paymentMethodType
                )

                val response1 = (response.data as PaymentDetailsPOJO?)?.let {
                    //get the response obj
                    it.response
                }
                loadingEvent.value = false

                if(response1 != null) {
                    interactor.setPaymentDetails(response1)
                    refreshData(false)
                } else {
                    // Reached whenever the response carries no details body, whether or not the
                    // request itself failed.
                    errorEvent.value = response.message()
                }
            }

        } else {
            refreshData(true)
        }
    }

    override fun <T> handleWidgetAction(action: String, data: T) {

        // Unknown actions are ignored. Each branch casts data, so a payload of another type throws
        // ClassCastException.
        when(action) {
            "action_payment_check_change" ->
                handlePaymentCheckChange(data as HPCheckoutPaymentItemWidgetConfig, null)
            "action_tooltip_image_click" ->
                handleNudgeClick(data as HPCheckoutPaymentItemWidgetConfig)
            "action_payment_popup_cta" ->
                handlePaymentPopupClick(data as HPCheckoutPaymentItemWidgetConfig)
        }
    }

    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        // Each JSON field is parsed separately, so one bad field becomes null without blocking the
        // others. Anything else thrown here is printed only in debug mode.
        try {
            val paymentInfoJson = bundle?.getString("DATA")
            interactor.setPaymentInfo(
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
            // Depends on paymentInfo having been parsed from "DATA" first. If that key is missing
            // or unparseable, the instrument from the bundle is dropped as well.
            interactor.paymentInfo?.setPaymentInstrument(
                bundle?.getSerializable("PAYMENT_INSTRUMENT") as? PaymentInstrument
            )
            val jsonStringData = bundle?.getString("PAYMENT_DETAILS_RESPONSE")
            interactor.setPaymentDetails(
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
            // Marks the instrument as fetched only when one came through the bundle.
            interactor.paymentInfo?.setPaymentInstrumentFetched(
                (interactor.paymentInfo?.paymentInstrument) != null
            )
        } catch(e : Exception) {
            e.takeIf { ErrorLogger.isDebugMode() }?.printStackTrace()
        }
    }

    /**
     * Only the "ORDER_PAYMENT" tag set by handleResponseCta is handled here. A positive
     * amountToPay with a chosen instrument hands off to order placement. Otherwise a paymentGuid
     * triggers a status check. A missing amountToPay counts as 0.0, so it takes the second path.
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

                response?.response?.let { response ->

                    if((response.amountToPay ?: 0.0) > 0.0
                        && interactor.paymentInfo?.paymentInstrument != null) {

                        val buildPlaceOrderData = interactor.buildPlaceOrderData(
                            response,
                            interactor.paymentInfo?.paymentInstrument!!
                        )
                        orderPlacedEvent.value = buildPlaceOrderData

                    } else {
                        // With nothing to pay, the guid's status decides the outcome. A popup is
                        // shown if the status resolves, otherwise the guid is emitted and the
                        // payment marked completed.
                        if(response.paymentGuid != null) {

                            val guid = response.paymentGuid.toString()
                            val isHandled = isPaymentHandled(guid)
                            if(!isHandled) {
                                paymentGuidEvent.value = guid
                                setPaymentCompleted(true)
                            }

                        } else {

                            toastEvent.value = HPToastPOJO(
                                ScreenUtils.getString(StringRes.paymentErrorMessage))
                        }
                    }
                }

                // Runs even when the response failed to parse or had no body, so the place-order
                // button state is always recomputed after the call.
                val status = interactor.createPlaceOrderStatus(
                    isOnlineEnabled = interactor.paymentDetails?.isOnlineEnabled == true,
                    paymentInstrument = interactor.paymentInfo?.paymentInstrument,
                    payBillCta = interactor.paymentDetails?.payBillCta,
                    ctaDisabled = interactor.paymentDetails?.isCtaDisabled
                )
                placeOrderStatus.value = status
            }
        } else {
            super.endPointSuccess(successObj, api)
        }
    }

    fun setPaymentCompleted(completed: Boolean) {
        paymentCompleted.value = completed
    }

    /**
     * The due-amount widget is rebuilt before the list so both reflect the same paymentDetails.
     * The place-order status comes last, after the CTA and bottom container.
     */
    private fun refreshData(showData : Boolean) {
        // Recompute due amount widget config from current paymentDetails
        dueAmountConfig.value = interactor.buildDueAmountWidget(this)

        // Generate ordered list from Interactor
        val configs = interactor.createWidgetConfigs(this)

        // Both lists are refilled with the same configs on every refresh. Observers receive a copy
        // made by HeaderUtils.copyList.
        widgetConfigs.clear()
        widgetConfigs.addAll(configs)

        visibleWidgetConfigs.clear()
        visibleWidgetConfigs.addAll(configs)

        widgetConfigsLiveData.value = HeaderUtils.copyList(visibleWidgetConfigs)
        paymentDetailsLiveData.value = interactor.paymentDetails

        // Report the payable amount for tracking
        if(showData) {

            // The amount is sent as text, with null shown as "0.0". For example, an amount of
            // 1250.5 becomes "1250.5".
            trackingEvent.value = mapOf(
                "payment_order_amount" to (interactor.paymentDetails?.toPayObject?.amount ?: 0.0).toString(),
                "show_payment_message_hinting" to interactor.paymentDetails?.showPaymentMethodMessageHinting
            )
        }
        paymentTitle.value = interactor.headerText
        ctaLiveData.value = interactor.paymentDetails?.neftCta

        bottomContainerData.value = interactor.buildBottomContainerData()
        placeOrderStatus.value = interactor.createPlaceOrderStatus(
            isOnlineEnabled = interactor.paymentDetails?.isOnlineEnabled == true,
            paymentInstrument = interactor.paymentInfo?.paymentInstrument,
            payBillCta = interactor.paymentDetails?.payBillCta,
            ctaDisabled = interactor.paymentDetails?.isCtaDisabled
        )
    }
    fun getPaymentDetailsLiveData() : SingleLiveEvent<PaymentDetailsResponse> = paymentDetailsLiveData

    fun updateAmountText() {
        // Uses the same formatting as the tracking amount, so a missing amount shows "0.0".
        amountText.value = (interactor.paymentDetails?.toPayObject?.amount ?: 0.0).toString()
    }

    fun selectPaymentInstrument(paymentInstrument: PaymentInstrument?) {
        interactor.paymentInfo?.setPaymentInstrument(paymentInstrument)
        // Marked fetched even when a null instrument is passed.
        interactor.paymentInfo?.setPaymentInstrumentFetched(true)
        val paymentMethodType = interactor.paymentInfo?.paymentInstrument?.paymentMethodTypeForPromo
        // The promo method type is passed only as a non-null id, so the local checkbox update is
        // skipped and just the server update runs.
        handlePaymentCheckChange(null, paymentMethodType)
    }

    fun handleTagClick() {
        val tagPopupData = interactor.paymentDetails?.tooltipData?.cta
        tagPopupData?.let {
            it.action?.let {
                actionData -> redirectionEvent.value = RedirectionController.RedirectionAction2(
                    actionType = actionData.actionType,
                    data = HPNetworkUtil.getGson().toJson(actionData.actionData),
                    trackingParams = HPNetworkUtil.getGson().toJson(actionData.trackingParams),
                    actionTarget = RedirectionController.ActionTarget(null) { _, _ ->
                        if (actionData.actionType == "DISMISS_NUDGE") {
                            // A DISMISS_NUDGE callback emits null, not false, on the dismiss
                            // event.
                            nudgeDismissEvent.value = null
                        }
                    }
                )
            }
        }
    }

    fun setRepositoryStatus(status: HPPlaceOrderView.Status) {
        // Other statuses do not trigger the pay-bill CTA.
        if (status is HPPlaceOrderView.Status.ENABLED || status is HPPlaceOrderView.Status.DISABLED) {
            handleResponseCta()
        }
    }

    fun showToast(paymentGuidStr: String, msg: String) {
        toastEvent.value = HPToastPOJO(msg)
    }

    /**
     * If the status check does not resolve, the guid is emitted for the screen before completion
     * is flagged.
     */
    fun onPaymentCompleted(paymentGuidStr: String) {
        viewModelScope.launch(coroutineContext) {
            val isHandled = isPaymentHandled(paymentGuidStr)
            if(!isHandled) {
                paymentGuidEvent.value = paymentGuidStr
                setPaymentCompleted(true)
            }
        }
    }

    /**
     * If the status check does not resolve, the toast carries the caller's message and the payment
     * is still flagged completed.
     */
    fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModelScope.launch(coroutineContext) {
            val isHandled = isPaymentHandled(paymentGuidStr)
            if(!isHandled) {
                toastEvent.value = HPToastPOJO(msg)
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
    fun getPopupAllowed() : Boolean = popupAllowed
    fun getOrderPlacedEvent() : SingleLiveEvent<CheckoutPaymentDetails?> = orderPlacedEvent

    /**
     * Holds the ViewModel so that dismissing the popup can flag completion.
     */
    class PaymentSuccessListener(val vm: ZaltaVanV2VM) : HPSuccessPopup.DismissListener {
        override fun onDismiss() {
            vm.setPaymentCompleted(true)
        }
    }

    class PaymentFailedListener(val vm: ZaltaVanV2VM) : ZaltaVanFailedPopup.ActionListener {
        override fun onRetry() {
            vm.handleResponseCta()
        }

        override fun onChooseOther() {
        }
    }

}
