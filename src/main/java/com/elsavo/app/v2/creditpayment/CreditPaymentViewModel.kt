package com.elsavo.app.v2.creditpayment

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.formatPrice
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.DefaultPaymentMethodPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.PlaceOrderStatus
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The credit bill payment: it loads the bill's payment details for the amount picked (the amount
 * options, the bill's rows and the NEFT option), asks the payment kit for a method, has the server
 * make the payment and hands it to the kit, and closes once the server says it is paid; an unpaid
 * payment shows the bill's pending or failure pop-up.
 */
class CreditPaymentViewModel(app: Application) :
    BaseHPVM<HPCreditPaymentRepository, HPCreditPaymentInteractor>(app) {

    val toolbarInfoEvent = SingleLiveEvent<HPCreditPaymentInteractor.ToolbarInfo?>()
    val widgetsEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val headerTextEvent = SingleLiveEvent<String?>()
    val placeOrderStatusEvent = SingleLiveEvent<PlaceOrderStatus>()
    val paymentAmountEvent = SingleLiveEvent<Map<String, Any?>>()
    val instrumentEvent = SingleLiveEvent<CheckoutPaymentDetails>()
    val finishEvent = SingleLiveEvent<Boolean>()
    val resetPlaceOrderEvent = SingleLiveEvent<Boolean>()
    val bottomContainerEvent = SingleLiveEvent<HPCreditPaymentInteractor.BottomContainerDataInfo?>()

    private var details: CreditPaymentDetailsResponse? = null
    private var instrument: PaymentInstrument? = null
    private var amount: Double? = null
    private var selectedIndex: Int? = null
    private var customOptionIndex: Int? = null

    init {
        repository = HPCreditPaymentRepository(viewModelScope)
        interactor = HPCreditPaymentInteractor(viewModelScope)
    }

    /** Reads the screen's extras: the details that the route hands in and whether back shows. */
    fun loadArguments(args: Bundle?) {
        restoreScreenSource(args)
        details = try {
            args?.getString("credit_payment_data")?.let {
                HPNetworkUtil.gson.fromJson(it, CreditPaymentDetailsResponse::class.java)
            }
        } catch (e: Exception) {
            null
        }
        interactor.setToolbarInfo(HPCreditPaymentInteractor.ToolbarInfo(args?.getBoolean("show_back_button", true)))
        toolbarInfoEvent.value = interactor.getToolbarInfo()
    }

    /**
     * Asks the server for the bill's details for the amount and method picked; the first load
     * also asks the kit for the default method for that amount.
     */
    fun fetchPaymentDetails(isFirstLoad: Boolean = false) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val response = repository.getCreditDueDetails(
                amount, instrument?.paymentMethodId, instrument?.paymentMethodType, !isFirstLoad, selectedIndex
            )
            loadingEvent.postValue(false)
            val data = response.data?.response ?: details.takeIf { isFirstLoad && response.error == null }
            if (data == null) {
                apiErrorEvent.postValue(response.error)
                return@launch
            }
            details = data
            headerTextEvent.postValue(data.popupData?.title)
            widgetsEvent.postValue(interactor.createPaymentWidgetConfigsFromOptions(data.popupData, data.neftOptionCTA, this@CreditPaymentViewModel))
            if (amount == null) {
                setPaymentDetails(data)
            }
            placeOrderStatusEvent.postValue(buildPlaceOrderStatus())
            if (isFirstLoad) trackingMapEvent.postValue(mapOf("payment_option_amount" to amountText()))
        }
    }

    /** The option picked: its amount is the one paid, and its rows are shown. */
    fun setPaymentDetails(paymentDetails: CreditPaymentDetailsResponse?) {
        val options = details?.popupData?.paymentOptions
        options?.indexOfFirst { it.isSelected == true }?.takeIf { it >= 0 }?.let {
            selectedIndex = it
            amount = options[it].amount
        }
        bottomContainerEvent.postValue(interactor.createBottomContainerData(paymentDetails ?: details))
    }

    /** A tapped amount option: the bill's details are asked again for it, which picks it. */
    override fun <T> handleWidgetAction(action: String, config: T) {
        val option = config as? HPCreditPaymentOptionWidgetConfig
        if (action != "action_item_selected" || option == null) return super.handleWidgetAction(action, config)
        selectedIndex = option.index
        amount = option.paymentOption?.amount
        fetchPaymentDetails()
    }

    fun setCustomOptionIndex(index: Int) {
        customOptionIndex = index
    }

    /** Pays with the method picked; without one, the kit's picker is asked for first. */
    fun onPlaceOrderStatus(status: PlaceOrderStatus) {
        when (status) {
            is PlaceOrderStatus.ReadyStatus -> instrument?.let { pay(it) }
            is PlaceOrderStatus.DefaultStatus -> askForPaymentMethod()
            else -> {}
        }
    }

    fun onDefaultPaymentMethodChanged() = askForPaymentMethod()

    /** The method that the kit gave: the pay button shows it and pays with it. */
    fun selectInstrument(instrument: PaymentInstrument?) {
        this.instrument = instrument
        placeOrderStatusEvent.value = buildPlaceOrderStatus()
    }

    /** No method came from the kit: the button asks for one again. */
    fun selectPaymentMethod(message: String?) {
        instrument = null
        message?.takeIf { it.isNotBlank() }?.let { toastEvent.value = HPToastPOJO(it) }
        placeOrderStatusEvent.value = buildPlaceOrderStatus()
    }

    /** The kit has finished with the payment: the server says whether it is paid. */
    fun onPaymentResult(paymentGuid: String) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val response = repository.getPaymentStatus(paymentGuid)
            loadingEvent.postValue(false)
            val status = response.data?.response
            if (status?.transactionStatus.equals("success", ignoreCase = true)) {
                finishEvent.postValue(true)
                return@launch
            }
            // Unpaid: the bill's pending or failure pop-up, as the credit payment sheet shows it; the bar pays again.
            val popup = when (status?.toStatus()) {
                PaymentStatusKind.PaymentStatusResult.Pending -> details?.pendingPopup
                PaymentStatusKind.PaymentStatusResult.Failed -> details?.failurePopup
                else -> null
            }
            popup?.let {
                val data = HPSuccessPopup.SuccessPopupData(imageStr = it.imageStr, descriptionText = it.descriptionText,
                    descriptionSubText = it.descriptionSubText, dismissCta = it.dismissCta)
                redirectionEvent.postValue(RedirectionController.RedirectionAction2("SUCCESS_POPUP", dataPassing = arrayOf<Any>(data)))
            } ?: errorEvent.postValue(response.error)
            resetPlaceOrderEvent.postValue(true)
            placeOrderStatusEvent.postValue(buildPlaceOrderStatus())
        }
    }

    private fun askForPaymentMethod() {
        paymentAmountEvent.value = mapOf("payment_option_amount" to amountText())
    }

    private fun pay(instrument: PaymentInstrument) {
        placeOrderStatusEvent.value = PlaceOrderStatus.LoadingStatus
        viewModelScope.launch(coroutineContext) {
            val (payment, error) = repository.makeCreditPayment(amount, instrument.paymentMethodId, instrument.paymentMethodType)
            if (payment?.paymentGuid.isNullOrBlank()) {
                errorEvent.postValue(error)
                placeOrderStatusEvent.postValue(buildPlaceOrderStatus())
                return@launch
            }
            instrumentEvent.postValue(
                CheckoutPaymentDetails(
                    orderId = payment?.paymentGuid,
                    orderType = payment?.serviceType,
                    paymentToken = payment?.paymentToken,
                    customerName = SignedInUserStore.signedInUser?.user?.phoneNumber,
                    paymentName = instrument.displayText,
                    instrument = instrument
                )
            )
        }
    }

    private fun amountText(): String = amount?.toString().orEmpty()

    private fun buildPlaceOrderStatus(): PlaceOrderStatus {
        val instrument = instrument ?: return PlaceOrderStatus.DefaultStatus("Select payment method")
        return PlaceOrderStatus.ReadyStatus(
            grandTotal = amount?.let { "₹" + it.formatPrice() }.orEmpty(),
            limitExceedStr = "",
            defaultPaymentMethodPOJO = DefaultPaymentMethodPOJO(
                instrument.icon, "PAY USING", instrument.displayText, true, true
            )
        )
    }
}
