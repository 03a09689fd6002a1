/*
 * Runs an order payment popup. It reads order and payment data from the screen bundle, fills in a
 * missing order amount and missing payment options from the repository, and builds the list of
 * checkout widgets that observers draw. Wallet and cash-on-delivery toggles arrive through
 * handleHorizontalAction and recompute the place-order button state. A tap on a ready button sends
 * a pending-payment request, which either hands an online amount to the payment kit or checks the
 * payment status at once. All steps share interactor.paymentInfo and the paymentItems working
 * list, and readScreenSource must run before resume, since resume closes the screen when no
 * payment info is present.
 */
package app.zaltavan.popup

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.checkout.widget.HpCheckoutItemWidgetConfig as HPCheckoutItemWidgetConfig
import app.elsavo.utilities.AppPreferences
import app.zaltavan.popup.OrderPaymentViewModel.PaymentInfo
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.removeItemById
import com.google.gson.reflect.TypeToken as TypeReference
import app.model2.PaymentOptionsResponse
import app.model2.PaymentStatusResponsePOJO
import app.model2.StartPaymentInfo
import app.networking.AppLogger
import app.payment.items.PaymentItemsBuilder
import app.paymentfailed.PaymentFailedWidgetConfig
import app.res.DrawableIds
import app.res.StringRes
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.orderdetails.HPOrderDetailsRepository
import coachmark.CheckoutCoachMarkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import paymentoptions.PayOptionsWidgetConfig
import payments.zomato.paymentkit.models.PaymentInstrument

class ZaltaVanVM(private val app: Application) : BaseViewModel<HPOrderDetailsRepository, OrderPaymentViewModel>(app) {

    /**
     * Becomes an empty string when no outlet id is stored, so requests still get a non-null id.
     */
    private val userId: String get() = AppPreferences.userOutletId?.toString().orEmpty()

    /** The repository's answer read into the app's own model of the same JSON. */
    private inline fun <reified T> Any.readAs(): T = Gson().run { fromJson(toJson(this@readAs), T::class.java) }

    /**
     * Mirror of paymentItems: it is cleared and refilled after every rebuild, item removal or
     * failure insertion, so the two lists hold the same items.
     */
    private val displayedItems = ArrayList<BaseConfig>()
    /**
     * Working list of widgets. The interactor setters change items inside it, and observers only
     * ever receive copies made with copyList.
     */
    private val paymentItems = ArrayList<BaseConfig>()

    val paymentItemsLiveData = MutableLiveData<List<BaseConfig>>()
    /**
     * Set from buildPlaceOrderState after every toggle and after every outcome of a place-order
     * request, and set to LoadingStatus while a request runs.
     */
    val placeOrderStatus = SingleLiveEvent<HPPlaceOrderView.PlaceOrderStatus>()
    val orderGuidLiveData = SingleLiveEvent<String>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val walletDeductionLiveData = SingleLiveEvent<StartPaymentInfo>()
    val paymentGuidLiveData = SingleLiveEvent<String>()
    val messageEvent = SingleLiveEvent<String>()
    val closeScreenLiveData = SingleLiveEvent<Boolean>()

    /**
     * The repository makes the network calls. The interactor holds paymentInfo, source and the
     * widget builders, and both run their work on viewModelScope.
     */
    init {
        repository = HPOrderDetailsRepository(viewModelScope)
        interactor = OrderPaymentViewModel(viewModelScope)
    }

    /**
     * Every analytics event goes through here. Where a source parameter is sent, a missing
     * interactor.source is sent as an empty string.
     */
    private fun cleverTapTracking(event: String, params: Map<String, Any?>) {
        trackCleverTapEvent(event, params)
    }

    private fun trackOrderPaymentShown() {
        cleverTapTracking(
            "hp_order_payment_shown",
            mapOf("source" to (interactor.source ?: ""))
        )
    }

    private fun trackCtaTap(isOnline: Boolean) {
        cleverTapTracking(
            "hp_order_payment_cta_tap",
            mapOf(
                "source" to (interactor.source ?: ""),
                "is_payment_online" to isOnline
            )
        )
    }

    fun trackDismiss() {
        cleverTapTracking(
            "hp_order_payment_dismiss",
            mapOf("source" to (interactor.source ?: ""))
        )
    }

    /**
     * The three payment kit response events share one event name and differ only in the "response"
     * value (success, cancelled or failed), each tagged with the payment guid.
     */
    private fun trackPaymentSuccess(paymentGuid: String) {
        cleverTapTracking(
            "hp_payment_kit_response",
            mapOf(
                "source" to "order_payments",
                "response" to "success",
                "payment_guid" to paymentGuid
            )
        )
    }

    private fun trackPaymentCancelled(paymentGuid: String) {
        cleverTapTracking(
            "hp_payment_kit_response",
            mapOf(
                "source" to "order_payments",
                "response" to "cancelled",
                "payment_guid" to paymentGuid
            )
        )
    }

    fun trackTrigger() {
        cleverTapTracking(
            "hp_payment_kit_trigger",
            mapOf("source" to "order_payments")
        )
    }

    fun trackChooseMethod() {
        cleverTapTracking(
            "hp_payment_kit_choose_method",
            mapOf("source" to "order_payments")
        )
    }

    private fun trackPaymentFailed(paymentGuid: String) {
        cleverTapTracking(
            "hp_payment_kit_response",
            mapOf(
                "source" to "order_payments",
                "response" to "failed",
                "payment_guid" to paymentGuid
            )
        )
    }

    /**
     * Fills in whatever paymentInfo lacks, in a fixed order (order amount, then payment options,
     * then the instrument check), before updateUI renders.
     */
    fun resume() {
        val paymentInfo = interactor.paymentInfo
        val orders = paymentInfo?.orders

        // With no payment info or an empty order list, the screen closes with false before any
        // network call is made.
        if (paymentInfo == null || orders.isNullOrEmpty()) {
            errorMessage.value = "Order not found"
            closeScreen(false)
            return
        }

        viewModelScope.launch(scopeContext) {
            // Only the first order is filled in. If its orderAmount is null, the detail is fetched
            // by its id and number, and then its id, number and amount are overwritten with
            // orderId, orderNo and payableAmount from the response.
            val firstOrder = orders[0]

            // Fetch order amount if missing
            if (firstOrder.orderAmount == null) {
                loading.value = true
                val orderDetailResponse =
                    repository.getOrderDetail(firstOrder.orderId, firstOrder.orderNo)
                // If the detail call returns no data, the order is left as it was and an error is
                // shown.
                val orderDetail = orderDetailResponse.first
                if (orderDetail == null) {
                    loading.value = false
                    showGenericError()
                    return@launch
                }
                firstOrder.orderId = orderDetail.orderId
                firstOrder.orderNo = orderDetail.orderNo
                firstOrder.orderAmount = orderDetail.payableAmount
            }

            // Fetch payment options if missing
            if (paymentInfo.paymentOptions == null) {
                loading.value = true
                val paymentOptionResponse = repository.getZaltaVanOptions(userId)
                // readAs runs only on a non-null response, so a failed call leaves paymentOptions
                // null.
                paymentInfo.paymentOptions = paymentOptionResponse.first?.readAs<PaymentOptionsResponse>()
            }

            // Fetch payment instruments if missing
            if (!paymentInfo.paymentInstrumentFetched) {
                // With no instrument from the bundle, loading stays on and updateUI stops early.
                // Rendering happens later, when onPaymentInstrumentSelected marks the instrument
                // as fetched and calls updateUI again.
                loading.value = true
                trackingData.value = null
            }

            updateUI()
        }
    }

    /**
     * Renders only when payment info, a total amount, payment options and a fetched instrument are
     * all present. If any one is missing, the coroutine ends without touching the lists.
     */
    private fun updateUI() {
        viewModelScope.launch(scopeContext) {
            val paymentInfo = interactor.paymentInfo ?: return@launch
            val totalAmount = interactor.totalAmount(paymentInfo.orders) ?: return@launch
            val paymentOptions = paymentInfo.paymentOptions ?: return@launch

            // Ensure payment instrument is fetched
            if (!paymentInfo.paymentInstrumentFetched) return@launch

            loading.value = false
            orderGuidLiveData.value = interactor.buildPaymentTitle()
            loadingLiveData.value = true

            // Both lists start with the same items; observers get paymentItems.copyList() rather
            // than the working list itself.
            val items = interactor.buildOrderItems(totalAmount, paymentInfo, this@ZaltaVanVM)
            displayedItems.clear()
            paymentItems.clear()
            displayedItems.addAll(items)
            paymentItems.addAll(items)
            paymentItemsLiveData.value = paymentItems.copyList()

            // Applies the wallet item's current flags right after the rebuild, so the first button
            // state matches the toggles.
            handleWalletCheckClick(findWalletItem())
            trackOrderPaymentShown()
        }
    }

    /**
     * Takes the first checkout item widget in the working list. It throws NullPointerException
     * when the list has none, so every caller relies on buildOrderItems having produced one.
     */
    private fun findWalletItem(): HPCheckoutItemWidgetConfig =
        paymentItems.filterIsInstance<HPCheckoutItemWidgetConfig>().firstOrNull()!!

    /**
     * Passes four flags of the item into the interactor setters, which update the matching widgets
     * in paymentItems. The button status is then rebuilt from the item as it is read again from
     * the list.
     */
    private fun handleWalletCheckClick(walletItem: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            interactor.setCashOnDeliveryEnabled(walletItem.isWalletChecked, paymentItems)
            interactor.setWalletEnabled(walletItem.isWalletEnabled, paymentItems)
            interactor.setPayNowEnabled(walletItem.isCODChecked, paymentItems)
            interactor.setRetryEnabled(walletItem.isCODEnabled, paymentItems)

            val status = interactor.buildPlaceOrderState(findWalletItem())

            placeOrderStatus.value = status
            if (status is HPPlaceOrderView.PlaceOrderStatus.ReadyStatus &&
                CheckoutCoachMarkManager.hasPendingCoachMark()
            ) {
                refresh.value = null
                return@launch
            }
        }
    }

    /**
     * Like the wallet handler, but changes only the pay-now and retry flags before rebuilding the
     * button status.
     */
    private fun handleCodCheckClick(codItem: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            interactor.setPayNowEnabled(codItem.isCODChecked, paymentItems)
            interactor.setRetryEnabled(codItem.isCODEnabled, paymentItems)

            val status = interactor.buildPlaceOrderState(findWalletItem())
            placeOrderStatus.value = status
        }
    }

    /**
     * Triggered by onPlaceOrderStatus. It shows a loading list, sends the pending payment and
     * then, on every path, restores the button status and republishes the working list.
     */
    private fun initiatePlaceOrder() {
        viewModelScope.launch(scopeContext) {
            placeOrderStatus.value = HPPlaceOrderView.PlaceOrderStatus.LoadingStatus

            // The items with ids 96 and 97 leave the working list for good, so every later copy
            // sent to observers lacks them.
            removeItemById(paymentItems, 96)
            removeItemById(paymentItems, 97)
            displayedItems.clear()
            displayedItems.addAll(paymentItems)
            
            // Wallet and retry are disabled only on the copy, so paymentItems keeps its flags.
            // Each exit below publishes paymentItems.copyList() again, which brings them back.
            val loadingItems = paymentItems.copyList()
            interactor.setWalletEnabled(false, loadingItems)
            interactor.setRetryEnabled(false, loadingItems)
            paymentItemsLiveData.value = loadingItems

            // Holds the loading state for one second before the toggles are read.
            delay(1000)

            val walletItem = findWalletItem()
            // The wallet counts as chosen only when it is both visible and checked. For example,
            // an item that is checked but hidden sends false.
            val walletChecked = walletItem.isWalletVisible && walletItem.isWalletChecked
            val codChecked = walletItem.isCODChecked

            val info = interactor.paymentInfo
            val request = interactor.toCheckoutRequest(
                userId,
                walletChecked,
                codChecked,
                info?.paymentOptions,
                info?.orders,
                interactor.source
            )

            val response = repository.makePendingPayment(request)
            val pendingPayment = response.first
            // When no pending payment comes back, the server error message is shown if there is
            // one, and the button and list are restored.
            if (pendingPayment == null) {
                response.second?.error?.message?.let {
                    errorMessage.value = it
                }
                placeOrderStatus.value = interactor.buildPlaceOrderState(findWalletItem())
                paymentItemsLiveData.value = paymentItems.copyList()
                return@launch
            }

            // Example: an onlineAmount of 120.0 with a stored instrument emits a payment record
            // for the payment kit and stops here. A null onlineAmount counts as 0.0, and an online
            // amount with no instrument also goes on to the guid path.
            if ((pendingPayment.onlineAmount ?: 0.0) > 0) {
                interactor.paymentInfo?.paymentInstrument?.let {
                    walletDeductionLiveData.value = interactor.toPaymentRecord(
                        pendingPayment,
                        it
                    )
                    trackCtaTap(true)
                    placeOrderStatus.value = interactor.buildPlaceOrderState(findWalletItem())
                    paymentItemsLiveData.value = paymentItems.copyList()
                    return@launch
                }
            }

            val paymentGuid = pendingPayment.paymentGuid
            if (paymentGuid == null) {
                errorMessage.value = DialogHelper.getResourceString(StringRes.SOMETHING_WENT_WRONG)
                placeOrderStatus.value = interactor.buildPlaceOrderState(findWalletItem())
                paymentItemsLiveData.value = paymentItems.copyList()
                return@launch
            }

            val paymentGuidStr = paymentGuid.toString()
            // With nothing to pay online, the status is checked at once. A false result publishes
            // the guid and closes the screen as a success, while a true result keeps the popup or
            // failure widget that isPaymentHandled set up.
            if (!isPaymentHandled(paymentGuidStr)) {
                paymentGuidLiveData.value = paymentGuidStr
                closeScreen(true)
            }

            trackCtaTap(false)
            placeOrderStatus.value = interactor.buildPlaceOrderState(findWalletItem())
            paymentItemsLiveData.value = paymentItems.copyList()
        }
    }

    /**
     * Unknown actions are ignored. The cast is unchecked, so data of another type throws
     * ClassCastException.
     */
    override fun <T> handleHorizontalAction(action: String, data: T) {
        when (action) {
            "action_wallet_check" -> handleWalletCheckClick(data as HPCheckoutItemWidgetConfig)
            "action_cod_check" -> handleCodCheckClick(data as HPCheckoutItemWidgetConfig)
        }
    }

    /**
     * Sends false to loadingLiveData first and the close signal 310 ms later. isSuccess reaches
     * observers unchanged.
     */
    fun closeScreen(isSuccess: Boolean) {
        viewModelScope.launch(scopeContext) {
            loadingLiveData.value = false
            delay(310)
            closeScreenLiveData.value = isSuccess
        }
    }

    fun showGenericError() {
        errorMessage.value = app.getString(StringRes.SOMETHING_WENT_WRONG)
    }

    /**
     * Returns true when the status led to a success popup or an inline failure widget, and false
     * otherwise. Every caller then publishes the guid or a message and closes the screen only on
     * false.
     */
    internal suspend fun isPaymentHandled(paymentGuid: String): Boolean {
        loading.value = true

        val response = repository.getPaymentStatus(paymentGuid)
        // If the call returns no data or no response, neither branch below matches and the result
        // is false.
        val paymentStatusRes = response.data?.readAs<PaymentStatusResponsePOJO>()?.response

        val paymentInfo = interactor.paymentInfo

        var isPaymentHandled = true

        when {
            // An approved status shows the success popup only while there is a due amount. An
            // approved status with no due amount returns false.
            paymentStatusRes?.responseV2 != null &&
                    paymentStatusRes.getPaymentStatus() is PaymentItemsBuilder.ResultState.Approved &&
                    paymentInfo != null &&
                    paymentInfo.hasDueAmount -> {
                popupEvent.value = ActionNavigator.ActionRequest(
                    "SUCCESS_POPUP",
                    params = arrayOf(
                        HPSuccessPopup.SuccessPopupData(
                            descriptionText = "Payment successful!",
                            descriptionSubText = "Your due amount is successfully cleared. You can continue to place the next order!"
                        ), DismissListener()
                    )
                )
            }

            paymentStatusRes?.responseV2 != null &&
                    paymentStatusRes.getPaymentStatus() is PaymentItemsBuilder.ResultState.Declined -> {
                // On a decline, the failure widget goes to the top of the list. For
                // cash-on-delivery orders, a pay-options widget carrying the total amount follows
                // it at index 1.
                paymentItems.add(
                    0, PaymentFailedWidgetConfig(
                        titleText = paymentStatusRes.responseV2.text,
                        icon = DrawableIds.PAYMENT_FAILED_ICON,
                        subtitle1Text = paymentStatusRes.responseV2.subText,
                        subtitle2Text = paymentStatusRes.responseV2.message,
                    )
                )

                interactor.paymentInfo?.let {
                    if (it.isCod) {
                        paymentItems.add(
                            1, PayOptionsWidgetConfig(
                                orderAmount = interactor.totalAmount(it.orders)
                            )
                        )
                    }
                }

                displayedItems.clear()
                displayedItems.addAll(paymentItems)
                paymentItemsLiveData.value = paymentItems.copyList()
            }

            else -> isPaymentHandled = false
        }

        loading.value = false
        return isPaymentHandled
    }

    /**
     * The failure event is tracked at once, without waiting for the status check in the coroutine.
     * The message is shown only when that check returns false, and the screen then closes with
     * true.
     */
    fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModelScope.launch(scopeContext) {
            if (!isPaymentHandled(paymentGuidStr)) {
                errorMessage.value = msg
                closeScreen(true)
            }
        }
        trackPaymentFailed(paymentGuidStr)
    }

    /**
     * Success is tracked at once. The guid is published and the screen closes only when the status
     * check returns false.
     */
    fun onPaymentCompleted(paymentGuidStr: String) {
        viewModelScope.launch(scopeContext) {
            if (!isPaymentHandled(paymentGuidStr)) {
                paymentGuidLiveData.value = paymentGuidStr
                closeScreen(true)
            }
        }
        trackPaymentSuccess(paymentGuidStr)
    }

    /**
     * No status check is made here: the message is shown, the event is tracked, and the screen
     * stays open.
     */
    fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        errorMessage.value = msg
        trackPaymentCancelled(paymentGuidStr)
    }

    /**
     * Reads "source" and the "DATA" JSON into interactor.paymentInfo. JSON that cannot be parsed
     * gives null paymentInfo, and resume then closes the screen.
     */
    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        interactor.source = bundle?.getString("source")
        try {
            interactor.paymentInfo = bundle?.getString("DATA")
                ?.let {
                    try {
                        if (PaymentInfo::class == String::class) {
                            it as PaymentInfo
                        } else {
                            Gson().fromJson<PaymentInfo>(it, object : TypeReference<PaymentInfo>() {}.type)
                        }
                    } catch (e: Exception) {
                        null
                    }
                }

            // An extra of another type becomes null through the safe cast. The fetched flag is
            // true only when an instrument is present, so otherwise resume waits for a selection.
            interactor.paymentInfo?.apply {
                paymentInstrument =
                    bundle?.getSerializable("PAYMENT_INSTRUMENT") as? PaymentInstrument
            }

            interactor.paymentInfo?.apply {
                paymentInstrumentFetched = paymentInstrument != null
            }
        } catch (e: Exception) {
            // Any exception is swallowed, and its stack trace is printed only when logging is
            // enabled, so paymentInfo may be only partly filled.
            if (AppLogger.isEnabled) e.printStackTrace()
        }
    }

    /**
     * Marks the instrument as fetched even when it is null, then runs the full updateUI rebuild
     * that resume held back.
     */
    fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        interactor.paymentInfo?.paymentInstrument = paymentInstrument
        interactor.paymentInfo?.paymentInstrumentFetched = true
        updateUI()
    }

    /**
     * Stores the instrument but does not rebuild the list: it only applies the wallet item's flags
     * again and refreshes the button status.
     */
    fun onWalletSelected(paymentInstrument: PaymentInstrument?) {
        interactor.paymentInfo?.paymentInstrument = paymentInstrument
        interactor.paymentInfo?.paymentInstrumentFetched = true
        handleWalletCheckClick(findWalletItem())
    }

    fun clearMessage() {
        messageEvent.value = null
    }

    /**
     * Only the default and ready states start a request. Taps while loading or in any other state
     * are ignored, so a running request does not start a second one.
     */
    fun onPlaceOrderStatus(status: HPPlaceOrderView.PlaceOrderStatus) {
        when (status) {
            is HPPlaceOrderView.PlaceOrderStatus.DefaultStatus,
            is HPPlaceOrderView.PlaceOrderStatus.ReadyStatus -> {
                initiatePlaceOrder()
            }
            else -> {}
        }
    }

    /**
     * Passed with the success popup, so dismissing that popup closes the screen with false.
     */
    inner class DismissListener : HPSuccessPopup.DismissListener {
        override fun onDismiss() {
            closeScreen(false)
        }
    }
}
