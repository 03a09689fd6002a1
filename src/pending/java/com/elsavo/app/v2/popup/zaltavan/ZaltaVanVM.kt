/*
 * Drives a payment popup that clears amounts due on orders, from reading its input to closing the
 * screen. setData parses the payment info from the bundle, resume fills in a missing order amount
 * and missing payment options, and updateUI builds the widget list only once the amount, the
 * options and the instrument are all known. Checkbox actions on the checkout item then recompute
 * widget flags and the place-order button status. Placing an order either hands payment to an
 * observer through paymentResult or checks the payment status by id, which shows a success popup
 * or adds failure widgets. The widgets list and interactor.paymentInfo are the state shared by
 * every step, so setData must run before resume.
 */
package com.elsavo.app.v2.popup.zaltavan

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentfailed.ZaltaVanFailedWidgetConfig
import com.elsavo.app.v2.widgets.hppayoptions.HPPayOptionsWidgetConfig
import com.elsavo.network.ErrorLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Every method here reads or writes the same widgets list and interactor.paymentInfo, and most of
 * them post a fresh list from HeaderUtils.copyWidgets(widgets) to the view after changing them.
 */
class ZaltaVanVM(private val app: Application) :
        BaseHPVM<ZaltaVanRepository, ZaltaVanInteractor>(app) {

    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val placeOrderStatus = SingleLiveEvent<HPPlaceOrderView.Status>()
    val paymentGuid = SingleLiveEvent<String>()
    /**
     * Set to true when the widgets are first shown and to false at the start of closeScreen, ahead
     * of closeSignal.
     */
    val closing = SingleLiveEvent<Boolean>()
    val paymentResult = SingleLiveEvent<CheckoutPaymentDetails>()
    val errorMessage = SingleLiveEvent<String>()
    val dueAmountText = SingleLiveEvent<String>()
    /**
     * Carries the isFromPayment flag of the closeScreen call that emitted it.
     */
    val closeSignal = SingleLiveEvent<Boolean>()
    /**
     * Working list that every handler mutates and reads the checkout item from.
     */
    private val widgets = ArrayList<HPWidgetConfig>()
    /**
     * Refilled from widgets after each rebuild, removal or failure insert.
     */
    private val displayedWidgets = ArrayList<HPWidgetConfig>()

    /**
     * Both are created before any handler runs, because every method below dereferences them.
     */
    init {
        repository = ZaltaVanRepository(viewModelScope)
        interactor = ZaltaVanInteractor(viewModelScope)
    }

    private fun findCheckoutItem(): HPCheckoutItemWidgetConfig {
        // Takes the first checkout item in widgets and throws NullPointerException if there is
        // none, so it may only be called after updateUI has filled the list.
        return widgets.firstNotNullOfOrNull { it as? HPCheckoutItemWidgetConfig }!!
    }

    private fun updateUI() {
        viewModelScope.launch(coroutineContext) {
            // Nothing happens unless payment info exists, the summed amount and the payment
            // options are non-null and an instrument was fetched, so the loading indicator set by
            // the caller stays on until all of these hold.
            val info = interactor.paymentInfo ?: return@launch
            val finalAmount = interactor.sumOrderAmounts(info.orders)
            val methodsFetched = interactor.paymentInfo?.paymentInstrumentFetched == true
            if (finalAmount != null && info.paymentOptions != null && methodsFetched) {
                loadingEvent.value = false
                paymentGuid.value = interactor.getDueText()
                closing.value = true
                val list =
                        interactor.buildWidgetConfigs(
                                finalAmount,
                                info,
                                this@ZaltaVanVM
                        )
                widgets.clear()
                displayedWidgets.clear()
                widgets.addAll(list)
                displayedWidgets.addAll(list)
                widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
                // Applies the checkout item's initial wallet and COD flags to the new list and
                // posts the first button status, exactly as a wallet tap would.
                handleWalletCheckClick(findCheckoutItem())
                trackPaymentShown()
            }
        }
    }

    fun updateDueAmount() {
        val info = interactor.paymentInfo
        val finalAmount = interactor.sumOrderAmounts(info?.orders)
        // The template gives the text "null" when there is no info or no sum.
        dueAmountText.value = "$finalAmount"
    }

    fun onInstrumentSelected(instrument: PaymentInstrument?) {
        interactor.paymentInfo?.paymentInstrument = instrument
        // The flag is set even for a null instrument, so a selection always opens the fetched
        // check in updateUI.
        interactor.paymentInfo?.paymentInstrumentFetched = true
        updateUI()
    }

    private fun handleCODCheckClick(checkoutItem: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(coroutineContext) {
            // A COD tap changes only the updating and selected flags, while wallet expansion,
            // visibility and payability stay as they were.
            interactor.setItemsUpdating(checkoutItem.isCODChecked, widgets)
            interactor.setItemsSelected(checkoutItem.isCODEnabled, widgets)
            widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)

            val status = interactor.getPlaceOrderStatus(findCheckoutItem())

            placeOrderStatus.value = status
        }
    }

    private fun handleWalletCheckClick(it: HPCheckoutItemWidgetConfig) {
        viewModelScope.launch(coroutineContext) {
            interactor.setItemsExpanded(it.isWalletChecked, widgets)
            interactor.setItemsVisible(it.isWalletEnabled, widgets)
            interactor.setItemsUpdating(it.isCODChecked, widgets)
            interactor.setItemsSelected(it.isCODEnabled, widgets)
            // The payable state follows the wallet checkbox, and the button status below is
            // computed after it.
            interactor.setPayable(it.isWalletChecked)
            widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)

            val status = interactor.getPlaceOrderStatus(findCheckoutItem())
            placeOrderStatus.value = status
        }
    }

    fun onPlaceOrderClick(status: HPPlaceOrderView.Status) {
        when (status) {
            is HPPlaceOrderView.Status.ENABLED, is HPPlaceOrderView.Status.ACTIVE -> {
                initiatePlaceOrder()
            }
            else -> {}
        }
    }

    private fun initiatePlaceOrder() {
        viewModelScope.launch(coroutineContext) {
            placeOrderStatus.value = HPPlaceOrderView.Status.LOADING
            // Drops the entries that HeaderUtils matches by these two ids before the order is
            // sent.
            HeaderUtils.removeWidget(widgets, 96)
            HeaderUtils.removeWidget(widgets, 97)
            displayedWidgets.clear()
            displayedWidgets.addAll(widgets)
            val list = HeaderUtils.copyWidgets(widgets)
            // Hiding and unselecting are applied to the posted list, not to the widgets field, so
            // each later post from widgets brings the earlier states back.
            interactor.setItemsVisible(isVisible = false, items = list)
            interactor.setItemsSelected(isChecked = false, items = list)
            widgetsLiveData.value = list

            // Waits one second after the list is posted before reading the checkbox flags and
            // sending the request.
            delay(1000L)

            // Online payment needs the wallet both visible and checked, while the COD flag is read
            // on its own and both are passed as read.
            val isOnlinePayment =
                findCheckoutItem().isWalletVisible && findCheckoutItem().isWalletChecked
            val isCodPayment = findCheckoutItem().isCODChecked
            // The userId from the base class is what goes into payingForLastOrder.
            val guid = userId
            val request =
                interactor.buildPlaceOrderRequest(
                    payingForLastOrder = guid,
                    buyNowPayLaterChosen = isOnlinePayment,
                    cashOnDeliveryChosen = isCodPayment,
                    paymentOptions = interactor.paymentInfo?.paymentOptions,
                    ordersList = interactor.paymentInfo?.orders,
                    pageId = interactor.pageId
                )
            val result = repository.placeOrder(request)

            // The repository returns a pair whose second value is the order result and whose first
            // value is the error posted when that result is null.
            val orderPlaceResult = result.second
            if (orderPlaceResult == null) {
                errorEvent.value = result.first
                placeOrderStatus.value = interactor.getPlaceOrderStatus(findCheckoutItem())
                widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
                return@launch
            }

            // A missing payable amount counts as 0.0. For example, 250.0 with an instrument set
            // goes to the payment observer, while 0.0 falls through to the payment id check.
            val payableAmount = orderPlaceResult.payableAmount ?: 0.0
            if (payableAmount > 0 && interactor.paymentInfo?.paymentInstrument != null) {
                val paymentData =
                    interactor.buildPaymentResult(
                        orderPlaceResult,
                        interactor.paymentInfo?.paymentInstrument!!
                    )
                paymentResult.value = paymentData
                trackPaymentCtaTap(true)
                placeOrderStatus.value = interactor.getPlaceOrderStatus(findCheckoutItem())
                widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
                return@launch
            }

            // Without a payment id there is nothing to check, so only a generic toast is shown and
            // the button is restored.
            if (orderPlaceResult.paymentId == null) {
                val text = ScreenUtils.getString(R.string.something_went_wrong)
                toastEvent.value = HPToastPOJO(text = text)
                placeOrderStatus.value = interactor.getPlaceOrderStatus(findCheckoutItem())
                widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
                return@launch
            }
            val paymentGuid = orderPlaceResult.paymentId.toString()
            // A status that isPaymentHandled does not recognise posts the id through errorMessage
            // and closes the screen, but tracking and the button reset below still run in either
            // case.
            val paymentStatus = isPaymentHandled(paymentGuid)
            if (!paymentStatus) {
                errorMessage.value = paymentGuid
                closeScreen(isFromPayment = true)
            }
            trackPaymentCtaTap(false)
            placeOrderStatus.value = interactor.getPlaceOrderStatus(findCheckoutItem())
            widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
        }
    }

    /**
     * A cancel shows only a toast and sends tracking, and the popup stays open.
     */
    fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        toastEvent.value = HPToastPOJO(text = msg)
        trackPaymentCancelled(paymentGuidStr)
    }

    fun onPaymentCompleted(paymentGuidStr: String) {
        // The status check runs in a coroutine, so the success event is tracked before its result
        // is known, and the same holds for onPaymentFailure.
        viewModelScope.launch(coroutineContext) {
            val paymentStatus = isPaymentHandled(paymentGuidStr)
            if (!paymentStatus) {
                errorMessage.value = paymentGuidStr
                closeScreen(isFromPayment = true)
            }
        }
        trackPaymentSuccess(paymentGuidStr)
    }

    fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModelScope.launch(coroutineContext) {
            val paymentStatus = isPaymentHandled(paymentGuidStr)
            if (!paymentStatus) {
                toastEvent.value = HPToastPOJO(text = msg)
                closeScreen(isFromPayment = true)
            }
        }
        trackPaymentFailed(paymentGuidStr)
    }

    /**
     * Returns true only for a success with a due-amount header and a V2 response, or a failure
     * with a V2 response, and every other status returns false.
     */
    private suspend fun isPaymentHandled(paymentGuid: String): Boolean {
        var flag = false
        loadingEvent.value = true
        val paymentStatus = repository.getPaymentStatus(paymentGuid)
        val data = paymentStatus.data

        val paymentStatusData = data?.response
        val status = paymentStatusData?.status
        val responseV2 = paymentStatusData?.responseV2
        val pPI = interactor.paymentInfo
        // A success without hasDueAmountHeader or without responseV2 returns false, so callers
        // treat it like an unknown status and close the screen.
        if (status is PaymentStatusKind.Result.Success &&
                        pPI != null &&
                        pPI.hasDueAmountHeader &&
                        responseV2 != null
        ) {
            redirectionEvent.value =
                    RedirectionController.RedirectionAction(
                            action = "SUCCESS_POPUP",
                            actionData =
                                    arrayOf(
                                            HPSuccessPopup.SuccessPopupData(
                                                    descriptionText = "Payment successful!",
                                                    descriptionSubText =
                                                            "Your due amount is successfully cleared. You can continue to place the next order!"
                                            ),
                                            object : HPSuccessPopup.DismissListener {
                                                // Dismissing the success popup closes the screen
                                                // with isFromPayment set to true.
                                                override fun onDismiss() {
                                                    closeScreen(true)
                                                }
                                            }
                                    )
                    )
            flag = true
        } else if (status is PaymentStatusKind.Result.Failed && responseV2 != null) {
            // Each failed check inserts another failure card at index 0, and nothing here removes
            // an earlier one.
            widgets.add(
                    0,
                    ZaltaVanFailedWidgetConfig(
                            responseV2.text,
                            R.drawable.ic_payment_failed,
                            responseV2.subText,
                            responseV2.message
                    )
            )
            // For delivered pay-on-delivery orders a pay-options card goes right under the failure
            // card, holding the summed order amount.
            if (interactor.paymentInfo?.payingForDeliveredPODOrder == true) {
                val sumOfDeliveredOrders = interactor.sumOrderAmounts(interactor.paymentInfo?.orders)
                widgets.add(1, HPPayOptionsWidgetConfig(sumOfDeliveredOrders))
            }
            displayedWidgets.clear()
            displayedWidgets.addAll(widgets)
            widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
            flag = true
        }
        // Reached on all three outcomes, so the loading indicator set at the start is always
        // cleared.
        loadingEvent.value = false
        return flag
    }

    /**
     * Called from outside, like trackPaymentTrigger and trackPaymentDismiss, and each sends a
     * fixed event name with its source.
     */
    fun trackPaymentChooseMethod() {
        trackCleverTap(
                "hp_payment_kit_choose_method",
                mapOf("source" to "order_payments")
        )
    }

    fun trackPaymentTrigger() {
        trackCleverTap(
                "hp_payment_kit_trigger",
                mapOf("source" to "order_payments")
        )
    }

    /**
     * The three response trackers share one event name and differ only in the response value and
     * the payment id.
     */
    private fun trackPaymentSuccess(paymentGuid: String) {
        trackCleverTap(
                "hp_payment_kit_response",
                mapOf("source" to "order_payments", "response" to "success", "payment_guid" to paymentGuid)
        )
    }

    private fun trackPaymentCancelled(paymentGuid: String) {
        trackCleverTap(
                "hp_payment_kit_response",
                mapOf(
                        "source" to "order_payments",
                        "response" to "cancelled",
                        "payment_guid" to paymentGuid
                )
        )
    }

    private fun trackPaymentFailed(paymentGuid: String) {
        trackCleverTap(
                "hp_payment_kit_response",
                mapOf(
                        "source" to "order_payments",
                        "response" to "failed",
                        "payment_guid" to paymentGuid
                )
        )
    }

    fun showGenericError() {
        val msg = app.getString(R.string.something_went_wrong)
        toastEvent.value = HPToastPOJO(text = msg)
    }

    /**
     * Needs parsed payment info with at least one order, and without it the screen shows "Order
     * not found" and closes with isFromPayment set to false.
     */
    fun resume() {
        val pPI = interactor.paymentInfo
        val oLs = pPI?.orders
        if (pPI != null && !oLs.isNullOrEmpty()) {
            viewModelScope.launch(coroutineContext) {
                // Only the first order is refetched when its amount is missing. If the response
                // has no data, its id and number are kept and its amount stays null.
                var orders = oLs[0]
                if (orders.orderAmount == null) {
                    loadingEvent.value = true
                    val response = repository.getOrderDetails(orders.orderId, orders.orderNo)
                    val data = response.second
                    orders.orderId = data?.orderId ?: orders.orderId
                    orders.orderNo = data?.orderNo ?: orders.orderNo
                    orders.orderAmount = data?.getPayableAmount()
                }
                // Missing options are fetched once, and a failed fetch leaves them null, which
                // keeps updateUI from building the list.
                if (pPI.paymentOptions == null) {
                    loadingEvent.value = true
                    val paymentOptionsResponse = repository.getPaymentOptions()
                    pPI.paymentOptions = paymentOptionsResponse.second
                }
                // Loading is switched on before updateUI because only updateUI's success path
                // switches it off.
                loadingEvent.value = true
                val sOA = interactor.sumOrderAmounts(pPI.orders)
                // The amount is sent as text, so a null sum is tracked as "null".
                trackingMapEvent.value = mapOf("payment_order_amount" to sOA.toString())
                updateUI()
            }
            return
        }
        toastEvent.value = HPToastPOJO(text = "Order not found")
        closeScreen(isFromPayment = false)
    }

    private fun trackPaymentShown() {
        val screenId = interactor.pageId ?: ""

        trackCleverTap(
                "hp_order_payment_shown",
                mapOf("source" to screenId)
        )
    }

    fun trackPaymentDismiss() {
        val screenId = interactor.pageId ?: ""

        trackCleverTap(
                "hp_order_payment_dismiss",
                mapOf("source" to screenId)
        )
    }

    /**
     * Sent with false when the order is settled by a payment id and with true when payment is
     * handed to the payment kit.
     */
    private fun trackPaymentCtaTap(isPaymentOnline: Boolean) {
        val screenId = interactor.pageId ?: ""

        trackCleverTap(
                "hp_order_payment_cta_tap",
                mapOf("source" to screenId, "is_payment_online" to isPaymentOnline)
        )
    }

    /**
     * The JSON under "DATA" is parsed with Gson, and a parse error only prints its stack trace and
     * leaves paymentInfo null, which resume then reports as a missing order.
     */
    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        try {
            interactor.paymentInfo =
                    bundle?.getString("DATA")?.let {
                        var pPI: ZaltaVanInteractor.ZaltaVanInfo? = null
                        try {
                            val type =
                                    object :
                                            TypeToken<ZaltaVanInteractor.ZaltaVanInfo>() {}
                                            .type
                            pPI = GsonProvider.getGson().fromJson(it, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        pPI
                    }
            // The instrument comes from the "PAYMENT_INSTRUMENT" serializable, and the fetched
            // flag is true only when one was found, which lets updateUI build the list without
            // waiting for onInstrumentSelected.
            interactor.paymentInfo?.paymentInstrument =
                    bundle?.getSerializable("PAYMENT_INSTRUMENT") as? PaymentInstrument
            interactor.paymentInfo?.paymentInstrumentFetched =
                    interactor.paymentInfo?.paymentInstrument != null
        } catch (e: Exception) {
            // Errors outside the parse, such as a failing bundle read, are printed only in debug
            // builds.
            if (ErrorLogger.isDebug()) e.printStackTrace()
        }
    }

    fun closeScreen(isFromPayment: Boolean = false) {
        // Observers of closing get 310 ms between closing turning false and the closeSignal that
        // carries isFromPayment.
        viewModelScope.launch(coroutineContext) {
            closing.value = false
            delay(310L)
            closeSignal.value = isFromPayment
        }
    }

    override fun <T> onWidgetAction(action: String, item: T) {
        // Other action strings are ignored, and an item that is not an HPCheckoutItemWidgetConfig
        // makes the cast throw ClassCastException.
        if (action == "action_wallet_check") {
            handleWalletCheckClick(item as HPCheckoutItemWidgetConfig)
        } else if (action == "action_cod_check") {
            handleCODCheckClick(item as HPCheckoutItemWidgetConfig)
        }
    }
}
