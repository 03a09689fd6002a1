package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.beans.CreditPaymentPopupData
import com.elsavo.app.v2.beans.CreditPaymentResponse
import com.elsavo.app.v2.beans.NEFTPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import app.elsavo.utilities.SignedInUserStore
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.PlaceOrderStatus
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.elsavo.network.ErrorLogger
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPCreditPaymentBottomSheetVM(app: Application) :
    BaseHPVM<HPCreditPaymentBottomSheetRepository, BaseHPInteractor>(app) {

    private var paymentInstrument: PaymentInstrument? = null
    private val application = app
    val widgetsEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val placeOrderEvent = SingleLiveEvent<PlaceOrderStatus>()
    val mapEvent = SingleLiveEvent<Map<String, Any>>()
    val checkoutDetailsEvent = SingleLiveEvent<CheckoutPaymentDetails>()
    val payEnabledEvent = SingleLiveEvent<Boolean>()
    val neftPopupEvent = SingleLiveEvent<NEFTPopupData>()

    // Full credit payment details response, which includes the popups for success, pending and failure.
    private var details: CreditPaymentDetailsResponse? = null

    // Tracks which radio button in the credit-options list is currently selected by the user.
    private var selectedIndex: Int = 0
    /**
     * This holds the Kotlin string form of the option amount. It is what sendPaymentOptionAmount
     * and resetPaymentState publish, not the custom amount.
     */
    private var selectedAmount: String = "0"

    // Optional amount entered for the "Custom Amount" option.
    private var customAmount: Double? = null

    // Stores the data needed to build the Credit Option widget items returned from the backend.
    private var popupData: CreditPaymentPopupData? = null

    // Initialize repository and interactor dependencies for this screen.
    init {
        repository = HPCreditPaymentBottomSheetRepository(viewModelScope)
        interactor = BaseHPInteractor()
    }

    // Sets the custom amount based on user input.
    private fun setCustomAmount(price: Double?) {
        customAmount = price
    }

    // Creates the credit payment for the selected amount and emits the details needed for checkout.
    private fun initiatePayBill() {
        viewModelScope.launch(coroutineContext) {
            placeOrderEvent.postValue(PlaceOrderStatus.LoadingStatus)
            // Get the final payment amount based on user selection
            val amount = if (selectedIndex == customIndex) {
                customAmount // If custom option selected then take entered amount
            } else {
                popupData?.paymentOptions?.getOrNull(selectedIndex)?.amount
            }
            // If no amount resolves, no payment request is made and the place order status is restored.
            // This happens when the custom option is selected with no amount entered, or when the
            // index lies outside paymentOptions.
            if (amount == null) placeOrderEvent.postValue(buildPlaceOrderStatus())
            amount?.let { paymentAmount ->
                // Calling backend API to make credit payment
                val responsePojo = repository.makeCreditPayment(paymentAmount)
                if (responsePojo.first != null) {
                    val responseData = responsePojo.first as CreditPaymentResponse?
                    // Prepare payment details needed to open the payment screen: the payment that
                    // the server made, paid by the kit with the picked instrument
                    val paymentDetails = CheckoutPaymentDetails(
                        orderId = responseData?.paymentGuid,
                        orderType = responseData?.serviceType,
                        paymentToken = responseData?.paymentToken,
                        customerName = SignedInUserStore.signedInUser?.user?.phoneNumber,
                        paymentName = paymentInstrument?.displayText,
                        instrument = paymentInstrument!!
                    )
                    // Send an event to the SingleLiveEvent so that the fragment is notified
                    checkoutDetailsEvent.postValue(paymentDetails)
                } else {
                    // Convert payment details into Status object
                    // for enable Place Order status
                    placeOrderEvent.postValue(buildPlaceOrderStatus())
                    // To show the error send an event to the SingleLiveEvent
                    errorEvent.postValue(responsePojo.second)
                }
            }
        }
    }

    // Invoked when a Credit Option is selected
    // If custom index option is selected the there is a separate function for it
    private fun onItemSelected(payload: HPCreditPaymentOptionWidgetConfig?) {
        payload ?: return
        selectedIndex = payload.index
        val newList = buildWidgetConfigs()
        widgetsEvent.postValue(HeaderUtils.copyList(newList))
    }

    // Invoked when the Custom Amount option is selected by the user.
    // This simply updates the stored selectedIndex and refreshes the widget list so that the UI reflects the new selection.
    // The entered custom amount is handled separately via setCustomAmount.
    private fun onCustomItemSelected(payload: HPCreditCustomPaymentOptionWidgetConfig?) {
        payload ?: return
        selectedIndex = payload.index
        val newList = buildWidgetConfigs()
        widgetsEvent.postValue(HeaderUtils.copyList(newList))
    }

    // Reads the credit payment details passed in the bundle
    fun handleArguments(bundle: Bundle?) {
        restoreScreenSource(bundle)
        try {
            val creditPaymentStr = bundle?.getString("credit_payment_data")
            // Using gson to parse the data given as string
            details = try {
                creditPaymentStr?.let {
                    val creditPaymentType = object : TypeToken<CreditPaymentDetailsResponse>() {}.type
                    GsonProvider.gson().fromJson<CreditPaymentDetailsResponse>(it, creditPaymentType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Extracting the Credit Option needed for building the Credit Option radio buttons
            this.popupData = details?.popupData
        } catch (e: Exception) {
            if (ErrorLogger.isLoggingEnabled()) {
                e.printStackTrace()
            }
        }
    }

    // Index of the Custom Amount option
    private var customIndex = -1

    // Builds the List of widget configs based on the PopupData
    // Each config represents a credit-payment option that will be shown in the UI. Each config carries its own index field, which helps the ViewModel know which option a user selected.
    private fun buildWidgetConfigs(): List<HPWidgetConfig> {
        val list = mutableListOf<HPWidgetConfig>()
        popupData?.let { data ->
            data.paymentOptions?.forEachIndexed { index, option ->
                // Option selection logic
                // the custom amount option is marked so
                if (option.isCustom == true) {
                    val config = HPCreditCustomPaymentOptionWidgetConfig(
                        paymentOption = option,
                        minPaymentValue = data.lowerLimit ?: 0.0,
                        maxPaymentValue = data.upperLimit ?: 1e5,
                        minPaymentValueError = data.buttonText,
                        maxPaymentValueError = data.detailsText,
                        isSelected = index == selectedIndex,
                        index = index
                    ).apply { sortOrder = list.size }.apply { vm = this@HPCreditPaymentBottomSheetVM }
                    // Custom option index is stored to identify later
                    customIndex = index
                    list.add(config)
                } else {
                    val config =
                        HPCreditPaymentOptionWidgetConfig(option, index == selectedIndex, index).apply {
                            sortOrder = list.size
                        }.apply { vm = this@HPCreditPaymentBottomSheetVM }
                    list.add(config)
                    // selectedAmount only changes for a titled option. Selecting the custom option
                    // keeps whatever amount the last titled selection left, which is "0" if there
                    // was none.
                    if (index == selectedIndex) selectedAmount = option.amount.toString()
                }
            }
        }
        return list
    }

    // Emits the amount of the selected payment option.
    fun sendPaymentOptionAmount() {
        val map = mapOf<String, Any>("payment_option_amount" to selectedAmount)
        mapEvent.postValue(map)
    }

    fun showToast(toastVal: String?) {
        toastVal?.let {
            //Showing a toast message
            toastEvent.postValue(HPToastPOJO(it))
        }
    }

    // Constructs the place order row from the selected payment instrument.
    // Without a selected instrument, the title falls back to "Select Method" and the row is disabled.
    private fun buildPlaceOrderStatus(): PlaceOrderStatus {
        val iconUrl = paymentInstrument?.icon
        val title = paymentInstrument?.displayText ?: "Select Method"
        // The place order row is enabled only while an instrument is chosen.
        val isEnabled = paymentInstrument != null
        val hperTitleConfig = HPPlaceOrderView.DefaultPaymentMethodPOJO(iconUrl, "PAY USING", title, isEnabled, true)

        // Both builders emit the ready status, which onPlaceOrderClicked routes to initiatePayBill.
        val placeOrderStatus = PlaceOrderStatus.ReadyStatus("", "Pay Bill", "", hperTitleConfig)
        return placeOrderStatus;
    }

    // Disables the payment option when payment is not selected
    private fun updatePayBillStatus(isEnabled: Boolean?) {
        val iconUrl = paymentInstrument?.icon
        val title = paymentInstrument?.displayText ?: "Select Method"
        // A null flag counts as false. The bar is enabled only when the flag is true and an
        // instrument is chosen.
        val isEnabled = isEnabled == true && paymentInstrument != null
        val hperTitleConfig = HPPlaceOrderView.DefaultPaymentMethodPOJO(iconUrl, "PAY USING", title, isEnabled, true)
        val placeOrderStatus =
            PlaceOrderStatus.ReadyStatus("", "Pay Bill", "", hperTitleConfig)
        placeOrderEvent.postValue(placeOrderStatus)
    }

    // Handle data and action based on the action_type
    override fun <T> handleWidgetAction(action: String, payload: T) {
        // Unknown actions are ignored. Because of the safe casts, a mismatched payload arrives as
        // null, and the selection handlers return on null.
        when (action) {
            // Custom amount entered
            "action_custom_payment_amount_update" -> setCustomAmount(payload as? Double)
            // Enabling or disabling the payment option
            "action_pay_bill_enable_status" -> updatePayBillStatus(payload as? Boolean)
            // Custom amount option selected
            "action_custom_item_selected" -> onCustomItemSelected(payload as? HPCreditCustomPaymentOptionWidgetConfig)
            // Normal Selection
            "action_item_selected" -> onItemSelected(payload as? HPCreditPaymentOptionWidgetConfig)
        }
    }

    // Invoked when the user clicks on the Place Order button (Pay Bill button).
    // Triggers the processing of the selected credit payment option.
    fun onPlaceOrderClicked(status: PlaceOrderStatus) {
        // Only these two statuses start a payment. Any other status, such as LOADING while a
        // request runs, is ignored.
        when (status) {
            is PlaceOrderStatus.DefaultStatus -> initiatePayBill()

            is PlaceOrderStatus.ReadyStatus -> initiatePayBill()

            else -> {}
        }
    }

    // Publishes the selected instrument state to the pay bill bar.
    // Invoked whenever a payment instrument is selected.
    fun selectPaymentInstrument(instrument: PaymentInstrument?) {
        paymentInstrument = instrument
        placeOrderEvent.postValue(buildPlaceOrderStatus())
    }

    // Rebuilds the options and clears the selected payment instrument
    fun resetPaymentState() {
        // Rebuild widget list using preserved index
        val configs = buildWidgetConfigs()
        widgetsEvent.postValue(
            HeaderUtils.copyList(configs)
        )
        // Publish tracking map
        val newMap = mapOf<String, Any>("payment_option_amount" to selectedAmount)
        trackingMapEvent.postValue(newMap)
        // Clear chosen instrument
        paymentInstrument = null
        val status = buildPlaceOrderStatus()
        placeOrderEvent.postValue(status)
    }

    // Emits a NEFT popup event to the UI so the fragment can show neft details.
    fun emitNeftPopup() {
        val neftData = details?.neftPopupData
        neftPopupEvent.postValue(neftData)
    }

    // Handles payment status after the user returns from the payment gateway.
    // Fetches the final status from the server and emits the matching success/pending/failure popup.
    fun handlePaymentStatus(paymentGuidStr: String) {
        viewModelScope.launch(coroutineContext) {
            val response =
                repository.getPaymentStatus(paymentGuidStr)
            val statusResponse = response.data?.response

            if (statusResponse != null) {
                // A status other than these three ends the coroutine here, so payEnabledEvent is
                // not emitted for it.
                val popup = when (statusResponse.toStatus()) {
                    PaymentStatusKind.PaymentStatusResult.Success -> details?.successPopup

                    PaymentStatusKind.PaymentStatusResult.Pending -> details?.pendingPopup

                    PaymentStatusKind.PaymentStatusResult.Failed -> details?.failurePopup
                    else -> return@launch
                }
                // If details or the matching popup is null, no popup is shown, but payEnabledEvent
                // still fires.
                popup?.let {
                    val data = HPSuccessPopup.SuccessPopupData(
                        imageStr = it.imageStr,
                        descriptionText = it.descriptionText,
                        descriptionSubText = it.descriptionSubText,
                        dismissCta = it.dismissCta
                    )

                    val action = RedirectionController.RedirectionAction2(
                        "SUCCESS_POPUP", dataPassing = arrayOf<Any>(data)
                    )
                    redirectionEvent.postValue(action)
                }
            } else {
                errorEvent.postValue(response.error)
            }

            // This runs after both the popup branch and the error branch.
            payEnabledEvent.postValue(null)
        }
    }
}
