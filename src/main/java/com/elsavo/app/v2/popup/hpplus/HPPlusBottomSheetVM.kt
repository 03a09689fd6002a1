/*
 * Drives a bottom sheet that shows widgets built from popup data, lets the user pick a payment
 * instrument, places an order through the primary CTA and reacts to the payment's result.
 * bindPopupData must run first, because the place-order, amount and status paths all read the
 * stored popupData. The chosen instrument lives in paymentInfo: selectPaymentInstrument writes it,
 * and postPlaceOrderStatus and endPointSuccess read it. Results reach the screen as one-shot
 * events and widget LiveData, while repository status checks run in viewModelScope.
 */
package com.elsavo.app.v2.popup.hpplus

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.PlaceOrderResponse
import com.elsavo.app.v2.beans.PlaceOrderResponsePOJO
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import com.elsavo.app.v2.paymentv2.ZaltaVanV2Interactor
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheetInteractor
import com.zomato.commons.helpers.ResourceUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.utilities.AppUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.hpuikit.utilities.JsonUtils
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPPlusBottomSheetVM(private val app: Application) :
    BaseHPVM<BaseHPRepository, WidgetBottomSheetInteractor>(app) {

    /**
     * Set only by bindPopupData. Until then the amount methods post "0.0", handlePlaceOrderClick
     * does nothing and selectPaymentInstrument posts no status.
     */
    private var popupData: UniversalListPopupData? = null
    /**
     * Observers get a copy of this list through copyList rather than the held list itself.
     */
    private var widgetConfigs: List<HPWidgetConfig> = mutableListOf()
    val widgetConfigsLiveData = androidx.lifecycle.MutableLiveData<List<HPWidgetConfig>>()

    val actionEvent = SingleLiveEvent<CTAAction?>()
    val placeOrderStatusEvent = SingleLiveEvent<HPPlaceOrderView.Status>()
    val amountEvent = SingleLiveEvent<String?>()
    val paymentDetailsEvent = SingleLiveEvent<CheckoutPaymentDetails>()
    val paymentGuidEvent = SingleLiveEvent<String?>()
    val paymentAmountEvent = SingleLiveEvent<Map<String, String>>()

    /**
     * Repository and interactor are set here, before any method that uses them can run, and the
     * interactor is tied to this view model's scope.
     */
    init {
        setRepository(BaseHPRepository())
        setInteractor(WidgetBottomSheetInteractor(viewModelScope))
    }

    /**
     * Holds the selected instrument across calls, so a later endPointSuccess can pay with what was
     * picked earlier.
     */
    private var paymentInfo: ZaltaVanV2Interactor.ZaltaVanInfo = ZaltaVanV2Interactor.ZaltaVanInfo()


    override fun <T> handleWidgetAction(
        action: String,
        data: T
    ) {
        // Only ACTION_TEXT_CLICK is handled. If its data is not a CTAAction, the cast gives null
        // and a null action is posted.
        when (action) {
            "ACTION_TEXT_CLICK" -> {
                postCtaAction(data as? CTAAction)
            }
        }
    }

    override fun endPointSuccess(
        successObj: JsonObject,
        api: String
    ) {
        // This API name is also the default source that handlePlaceOrderClick uses when the
        // endpoint data has none.
        when (api) {
            "HP_PLUS_BUY_FROM_LANDING_POP_UP" -> {
                val json = JsonUtils.toJson(successObj)
                // If the JSON is missing or cannot be parsed, placeOrderResponse is null and
                // nothing is posted, not even the error toast.
                val placeOrderResponse = json?.let {
                    try {
                        GsonProvider.getGson().fromJson<PlaceOrderResponsePOJO>(
                            it,
                            object : TypeToken<PlaceOrderResponsePOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                placeOrderResponse?.response?.let {
                    // Checkout needs a positive online amount and a chosen instrument. For
                    // example, onlineAmount null counts as 0.0, and 0.0 > 0.0 is false, so the
                    // error toast is shown.
                    if ((it.onlineAmount ?: 0.0) > 0.0 && paymentInfo.paymentInstrument != null) {
                        val details = createCheckoutDetails(
                            it,
                            paymentInfo.paymentInstrument!!
                        )
                        paymentDetailsEvent.postValue(details)
                    } else {
                        toastEvent.postValue(HPToastPOJO(ResourceUtils.getString(R.string.place_order_error)))
                    }
                }
            }
        }
    }

    /**
     * The order id is the payment guid put into a string template, so a null guid becomes the text
     * "null". The name is the amount prefix followed by the amount, e.g. 199.0 gives the prefix
     * plus "199.0". A signed-in user with a phone number is required.
     */
    private fun createCheckoutDetails(
        response: PlaceOrderResponse,
        selectedInstrument: PaymentInstrument
    ): CheckoutPaymentDetails {
        // The payment kit pays the order's payment guid, as the paymentv2 interactor's does.
        return CheckoutPaymentDetails(
            orderId = "${response.paymentGuid}",
            orderType = null,
            paymentToken = null,
            customerName = UserSession.getSignedInUser()?.user?.phoneNumber!!,
            paymentName = WApplication.getAppContext().getString(R.string.amount_prefix) + "${response.onlineAmount}",
            instrument = selectedInstrument
        )
    }

    /**
     * A missing popup or amount is reported as "0.0".
     */
    fun trackPaymentAmount() {
        paymentAmountEvent.postValue(
            mapOf(
                "payment_order_amount" to (popupData?.paymentOptions?.amount ?: 0.0).toString()
            )
        )
    }

    private fun postCtaAction(action: CTAAction?) {
        actionEvent.postValue(action)
    }

    /**
     * Passes this view model as the handler, so widget actions come back through
     * handleWidgetAction. Null data builds from a null widget list.
     */
    fun bindPopupData(data: UniversalListPopupData?) {
        this.popupData = data
        widgetConfigs = interactor.buildWidgetConfigs(
            data?.widgetList, null, this
        )
        widgetConfigsLiveData.postValue(widgetConfigs.copyList())
    }

    /**
     * Posts nothing if the data is null or showPaymentOptions is not exactly true.
     */
    fun postPlaceOrderStatus(
        placeOrderData: UniversalListPopupData?,
        updateDetail: String? = null
    ) {
        placeOrderData?.let {
            if (it.showPaymentOptions != true) {
                return
            }
            val selectedInstrument = paymentInfo.paymentInstrument
            val paymentInstrument = selectedInstrument?.displayText
            // The prompt appears only while no instrument with display text is chosen, and the
            // mode then falls back to "Select Method".
            val paymentPrompt = if (paymentInstrument.isNullOrBlank()) "Choose a payment method to proceed" else ""
            val iconUrl = selectedInstrument?.icon
            val mode = selectedInstrument?.displayText ?: "Select Method"
            // The caller's updateDetail, when not null, is used in place of the instrument's
            // subtitle.
            val paymentHashCode = updateDetail ?: AppUtils.nullIfBlank(selectedInstrument?.subTitle)
            // The row always shows the dropdown and is clickable, so the user can change the
            // instrument at any time.
            val instrumentData = HPPlaceOrderView.PaymentMethodTextData(
                iconUrl,
                "PAY USING",
                mode,
                paymentHashCode,
                dropDownIconVisible = true,
                clickable = true
            )

            val status = HPPlaceOrderView.Status.WITH_PAYMENT_METHOD(
                text = placeOrderData.primaryCTA?.text,
                subText = paymentPrompt,
                paymentData = instrumentData,
                toolTipCTA = null
            )

            placeOrderStatusEvent.postValue(
                status
            )
        }
    }

    fun trackAmountEvent() {
        amountEvent.postValue((popupData?.paymentOptions?.amount ?: 0.0).toString())
    }

    /**
     * A null instrument clears the choice but still marks the instrument as fetched, and the
     * refreshed status then shows the prompt.
     */
    fun selectPaymentInstrument(selectedInstrument: PaymentInstrument?) {
        paymentInfo.paymentInstrument = selectedInstrument
        paymentInfo.paymentInstrumentFetched = true
        postPlaceOrderStatus(popupData)
    }

    fun handlePlaceOrderClick(status: HPPlaceOrderView.PlaceOrderStatus) {
        val ctaAction = popupData?.primaryCTA?.action
        ctaAction?.let {
            // For ENDPOINT actions, actionData is parsed into EndPointData. A parse failure still
            // calls handleEndPoint, with null data and the default source. Any other action type
            // goes to redirection.
            if (it.actionType == "ENDPOINT") {
                val json = JsonUtils.toJson(it.actionData)
                val endPointData = json?.let { jsonString ->
                    try {
                        GsonProvider.getGson().fromJson<EndPointData>(
                            jsonString,
                            object : TypeToken<EndPointData>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                val source = endPointData?.source ?: "HP_PLUS_BUY_FROM_LANDING_POP_UP"
                handleEndPoint(endPointData, source)
            } else {
                handleRedirection(ctaAction)
            }
        }
    }

    /**
     * The guid is forwarded only when the status check does not find a failed payment, because in
     * that case the place-order view has already been reset.
     */
    fun onPaymentCompleted(paymentGuidStr: String) {
        viewModelScope.launch(coroutineContext) {
            if (!isPaymentHandled(paymentGuidStr)) {
                paymentGuidEvent.postValue(paymentGuidStr)
            }
        }
    }

    /**
     * The failure toast is skipped when the status check found the payment failed, since the
     * refreshed view then shows the popup's failedString instead.
     */
    fun onPaymentFailure(
        paymentGuidStr: String,
        msg: String
    ) {
        viewModelScope.launch(coroutineContext) {
            if (!isPaymentHandled(paymentGuidStr)) {
                toastEvent.postValue(HPToastPOJO(msg))
            }
        }
    }

    // Returns true when the payment is reported as failed and the place-order view was refreshed.
    private suspend fun isPaymentHandled(paymentGuidStr: String): Boolean {
        var isFailed = false
        // Loading is shown while the repository fetches the payment status.
        loadingEvent.postValue(true)
        repository.getPaymentStatus(paymentGuidStr).data?.let { response ->
            response.response?.let {
                // A payment counts as failed only when the status maps to Failed and responseV2 is
                // present. Every other outcome, including a missing response, returns false.
                if (it.toStatus() is PaymentStatusKind.PaymentStatusResult.Failed && it.responseV2 != null) {
                    isFailed = true
                    postPlaceOrderStatus(popupData, popupData?.paymentOptions?.failedString)
                }
            }
        }
        loadingEvent.postValue(false)
        return isFailed
    }

    fun showPaymentMessage(paymentGuidStr: String, msg: String) {
        toastEvent.postValue(HPToastPOJO(msg))
    }

}
