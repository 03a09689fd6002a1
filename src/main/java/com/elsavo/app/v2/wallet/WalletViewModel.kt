/*
 * Drives the wallet top-up screen from one payment-options fetch, whose reply fills the wallet,
 * toolbar, bottom container and a widget list built in three parts. The typed amount enables
 * proceeding. The screen sets payableAmount separately, and that value is the one checked against
 * the limits, shown and recharged. Choosing a method stores the instrument and makes the pay bar
 * ready; tapping the bar asks the server for a recharge order and posts it for the payment kit,
 * whose result shows a toast, restores the bar or, on success, refetches the wallet.
 */
package com.elsavo.app.v2.wallet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.elsavo.utilities.SignedInUserStore
import app.wallet.WalletRepository
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.DefaultPaymentMethodPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.PlaceOrderStatus
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.elsavo.app.v2.beans.Wallet
import com.elsavo.app.v2.beans.ZaltaVanOptionsResponse
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The wallet top-up screen (HPWalletDetailActivity): the wallet from the payment options, its
 * top-up amounts, filters and entries, the amount typed, checked against the wallet's limits, a
 * method from the payment kit for it, the recharge order made on the server and handed to the kit.
 */
class WalletViewModel(app: Application) : BaseHPVM<WalletRepository, WalletInteractor>(app) {

    /**
     * The shown list, built as header, filter and entry configs in that order; unlike the one-shot
     * events, it keeps its last value.
     */
    val transactionConfigs = MutableLiveData<List<HPWidgetConfig>>()
    val walletEvent = SingleLiveEvent<Wallet?>()
    val proceedEnabledEvent = SingleLiveEvent<Boolean>()
    val inlineMessageEvent = SingleLiveEvent<String>()
    val topUpRailEvent = SingleLiveEvent<com.elsavo.app.v2.beans.WalletTopUpRail>()
    val toolbarEvent = SingleLiveEvent<QuickLinksToolbarData?>()
    val bottomContainerEvent = SingleLiveEvent<WalletInteractor.BottomContainerDataInfo?>()
    val paymentRequestEvent = SingleLiveEvent<CheckoutPaymentDetails>()
    val paymentOptionAmountBEvent = SingleLiveEvent<Map<String, Any>>()
    val orderStatusEvent = SingleLiveEvent<PlaceOrderStatus>()
    val statusDismissedEvent = SingleLiveEvent<Boolean>()

    /**
     * Null until the first reply; with no wallet there are no limits, and top-up counts as active.
     */
    private var wallet: Wallet? = null
    private var amount: Double = 0.0
    private var payableAmount: Double = 0.0
    private var amountEdited = false
    /**
     * Null means no method has been chosen, which makes buildStatus ask for one.
     */
    private var instrument: PaymentInstrument? = null
    private var headerConfigs: List<HPWidgetConfig> = emptyList()
    private var filterConfigs: List<HPWidgetConfig> = emptyList()
    private var entryConfigs: List<HPWidgetConfig> = emptyList()

    init {
        repository = WalletRepository(viewModelScope)
        interactor = WalletInteractor(viewModelScope)
    }

    /** Loads the wallet; the top-up amounts show as placeholders until it comes. */
    fun fetchWallet(showLoader: Boolean) {
        // Set at once, so even a refetch shows placeholders first; a failed fetch leaves them
        // showing.
        transactionConfigs.value = interactor.createPlaceholderConfigs()
        viewModelScope.launch(coroutineContext) {
            if (showLoader) loadingEvent.postValue(true)
            val (response, error) = repository.getPaymentOptions(ZaltaVanOptionsResponse::class.java)
            // The loader is turned off before the result is checked, so the error path hides it
            // too.
            loadingEvent.postValue(false)
            if (response == null) {
                apiErrorEvent.postValue(error)
                return@launch
            }
            interactor.paymentOptions = response
            wallet = response.wallet
            toolbarEvent.postValue(response.toolbarData)
            walletEvent.postValue(response.wallet)
            bottomContainerEvent.postValue(interactor.buildBottomContainerInfo(response))
            // asV2 re-reads each list through Gson as the widgets' v2 beans; a missing list gives
            // no configs.
            headerConfigs = interactor.createTopUpConfigs(asV2(response.wallet?.walletTopUpRail), this@WalletViewModel)
            filterConfigs = interactor.createFilterConfigs(asV2(response.wallet?.walletFilters), this@WalletViewModel)
            entryConfigs = interactor.createTransactionConfigs(asV2(response.wallet?.walletEntries?.filterNotNull()), this@WalletViewModel)
            transactionConfigs.postValue(headerConfigs + filterConfigs + entryConfigs)
            // Rechecked because the new wallet may turn top-up off: an amount of 500 with
            // isWalletTopupActive false disables proceeding.
            proceedEnabledEvent.postValue(isAmountAllowed(amount))
        }
    }

    /** A top-up amount adds to the field; a filter is picked, or cleared when it was picked. */
    override fun <T> handleWidgetAction(action: String, config: T) {
        when (config) {
            is HPWalletFreqAmountWidgetConfig -> config.walletTopUpRail?.let { topUpRailEvent.value = it }
            is HPWalletFilterWidgetConfig -> {
                // Passing the opposite of the tapped filter's state makes a second tap on a picked
                // filter clear it.
                filterConfigs = interactor.applyFilterSelection(filterConfigs, config.filter, !config.isSelected)
                // The header and entry configs are reused as they were; only the filter part is
                // new.
                transactionConfigs.value = headerConfigs + filterConfigs + entryConfigs
            }
            else -> super.handleWidgetAction(action, config)
        }
    }

    fun setAmountEdited(edited: Boolean) {
        amountEdited = edited
        // A new amount hides the bar that was made for the old one.
        if (edited && orderStatusEvent.value != null) statusDismissedEvent.value = true
    }

    fun updateAmount(value: Double) {
        amount = value
        // Zero or a negative amount never enables proceeding.
        proceedEnabledEvent.value = isAmountAllowed(value)
    }

    /**
     * The limits, the recharge and the bar's total all use this value, not amount, so the screen
     * must set it before proceeding.
     */
    fun setPayableAmount(value: Double) {
        payableAmount = value
    }

    /**
     * An amount outside the wallet's top-up limits shows why; else the kit is asked for its
     * default method for the amount, which the bar then shows.
     */
    fun proceedWithAmount() {
        val min = wallet?.minTopupLimit
        val max = wallet?.maxTopupLimit
        // Only when both limits pass is the amount sent as a tracking map under
        // "payment_option_amount"; a null limit is not checked.
        when {
            // With a minimum of 100 and 50 payable, the minimum message is shown and nothing else
            // happens.
            min != null && payableAmount < min -> inlineMessageEvent.value = limitMessage(R.string.wallet_min_recharge, min)
            max != null && payableAmount > max -> inlineMessageEvent.value = limitMessage(R.string.wallet_max_recharge, max)
            else -> trackingMapEvent.value = mapOf("payment_option_amount" to payableAmount.toString())
        }
    }

    /** The bar's method row: the kit's picker for the amount. */
    fun refreshDefaultPaymentMethod() {
        paymentOptionAmountBEvent.value = mapOf("payment_option_amount" to payableAmount.toString())
    }

    /** The bar's tap: pays with the method shown, or asks for one. */
    fun updateOrderStatus(status: PlaceOrderStatus) {
        // A ready tap with no instrument, or any other status such as loading, does nothing.
        when (status) {
            is PlaceOrderStatus.ReadyStatus -> instrument?.let { recharge(it) }
            is PlaceOrderStatus.DefaultStatus -> refreshDefaultPaymentMethod()
            else -> {}
        }
    }

    fun onToolTipCtaClicked() {
        statusDismissedEvent.value = true
    }

    /** The order is with the kit: the bar can be tapped again if the kit comes back unpaid. */
    fun onPaymentRequestHandled() {
        // Rebuilt from the instrument, so the bar is ready again instead of staying on loading.
        orderStatusEvent.value = buildStatus()
    }

    fun onPaymentMethodSelected(instrument: PaymentInstrument?) {
        this.instrument = instrument
        orderStatusEvent.value = buildStatus()
    }

    fun onPaymentMethodFailure(message: String?) {
        // A failed method is dropped, so the bar falls back to asking for one; a blank message
        // shows no toast.
        instrument = null
        message?.takeIf { it.isNotBlank() }?.let { toastEvent.value = HPToastPOJO(it) }
        orderStatusEvent.value = buildStatus()
    }

    fun onPaymentSuccess(paymentGuid: String) {
        tracking("hp_wallet_recharge_success", hashMapOf("payment_guid" to paymentGuid))
        // The bar is hidden and the wallet refetched without a loader, so the new balance and
        // entries appear.
        statusDismissedEvent.value = true
        fetchWallet(false)
    }

    fun onPaymentFailed(paymentGuid: String, message: String) {
        tracking("hp_wallet_recharge_failure", hashMapOf("payment_guid" to paymentGuid))
        // A failure is tracked and then handled like a cancel, with a toast and a restored bar.
        onPaymentCancelled(paymentGuid, message)
    }

    fun onPaymentCancelled(paymentGuid: String, message: String) {
        if (message.isNotBlank()) toastEvent.value = HPToastPOJO(message)
        orderStatusEvent.value = buildStatus()
    }

    fun onScreenRefreshed(message: String?) {
        message?.takeIf { it.isNotBlank() }?.let { toastEvent.value = HPToastPOJO(it) }
        fetchWallet(false)
    }

    /** The wallet's lists (app.model2's beans) read as the v2 beans that the widgets take. */
    private inline fun <reified T> asV2(list: List<Any>?): List<T> = HPNetworkUtil.gson.fromJson(
        HPNetworkUtil.gson.toJsonTree(list.orEmpty()), TypeToken.getParameterized(List::class.java, T::class.java).type
    )

    /**
     * The limit is cut to whole units: 2500.75 shows as "2500".
     */
    private fun limitMessage(message: Int, limit: Double) =
        getApplication<Application>().getString(message, limit.toInt().toString())

    /**
     * A null wallet or a null isWalletTopupActive counts as active; only an explicit false blocks.
     */
    private fun isAmountAllowed(value: Double) = value > 0 && wallet?.isWalletTopupActive != false

    /** The server makes the recharge order for the amount; the kit pays it with the method. */
    private fun recharge(instrument: PaymentInstrument) {
        // The bar shows loading while the order is made, so taps on it are ignored.
        orderStatusEvent.value = PlaceOrderStatus.LoadingStatus
        viewModelScope.launch(coroutineContext) {
            val (order, error) = repository.rechargeWallet(payableAmount)
            when {
                order == null -> errorEvent.postValue(error)
                // A message from the server on the order is shown inline, and no payment is
                // started.
                !order.errorMessage.isNullOrBlank() -> inlineMessageEvent.postValue(order.errorMessage)
                // An order without a payment guid cannot be paid and is handled as a failed call.
                order.paymentGuid == null -> errorEvent.postValue(error)
                else -> {
                    // The kit gets the guid as the order id, the user's phone number as the
                    // customer name and the chosen instrument.
                    paymentRequestEvent.postValue(
                        CheckoutPaymentDetails(
                            orderId = order.paymentGuid.toString(),
                            orderType = order.serviceType,
                            paymentToken = null,
                            customerName = SignedInUserStore.signedInUser?.user?.phoneNumber,
                            paymentName = instrument.displayText,
                            instrument = instrument
                        )
                    )
                    // Returning skips the bar reset below, so the bar stays loading until
                    // onPaymentRequestHandled.
                    return@launch
                }
            }
            // Each failure path restores the bar, ready with the same instrument.
            orderStatusEvent.postValue(buildStatus())
        }
    }

    private fun buildStatus(): PlaceOrderStatus {
        val instrument = instrument ?: return PlaceOrderStatus.DefaultStatus("Select payment method")
        // The total is cut to whole rupees: 499.5 shows as "₹499".
        return PlaceOrderStatus.ReadyStatus(
            grandTotal = "₹${payableAmount.toInt()}",
            limitExceedStr = "",
            defaultPaymentMethodPOJO = DefaultPaymentMethodPOJO(instrument.icon, "PAY USING", instrument.displayText, true, true)
        )
    }
}
