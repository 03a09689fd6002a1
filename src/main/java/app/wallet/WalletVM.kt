package app.wallet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.base.BaseViewModel
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toRequestError
import app.model2.Refund
import app.model2.StartPaymentWallet
import app.model2.Wallet
import app.model2.WalletFilter
import app.widget.saveditems.SavedItemsWidgetConfig
import app.widget.walletbalance.WalletBalanceWidgetConfig
import app.widgets.BaseConfig
import com.elsavo.app.v2.utilities.HPError
import kotlinx.coroutines.launch

/**
 * The wallet screen: the balance and refund choice from the payment options, the quick top-up
 * amounts, the filter chips and the paged transactions, and the recharge order that starts a
 * payment.
 */
class WalletVM(app: Application) : BaseViewModel<WalletRepository, WalletFilterManager>(app) {

    val backButtonState = MutableLiveData<WalletFilterManager.ToolbarInfo>()
    val filterItemsData = MutableLiveData<List<BaseConfig>>()
    val transactionItemsData = MutableLiveData<List<BaseConfig>>()
    val pagedTransactionsData = MutableLiveData<List<BaseConfig>>()
    val emptyState = MutableLiveData<Boolean>()
    val balance = MutableLiveData<Refund>()
    val walletDetails = MutableLiveData<Wallet>()
    val walletSubtitle = MutableLiveData<String?>()
    val rechargeEnabled = MutableLiveData<Boolean>()
    val rechargeAmount = SingleLiveEvent<Double>()
    val filterCleared = SingleLiveEvent<Any>()
    val rechargeOrder = SingleLiveEvent<StartPaymentWallet>()
    val rechargeError = SingleLiveEvent<String>()

    private var wallet: Wallet? = null
    private var filterConfigs: List<BaseConfig> = emptyList()
    private var selectedFilter: WalletFilter? = null
    private val transactions = mutableListOf<BaseConfig>()

    init {
        repository = WalletRepository(viewModelScope)
        interactor = WalletFilterManager(viewModelScope)
    }

    override fun readScreenSource(bundle: Bundle?) {
        interactor.toolbarInfo = WalletFilterManager.ToolbarInfo(bundle?.getBoolean("SHOW_BACK_BUTTON", true) ?: true)
        backButtonState.value = interactor.toolbarInfo
    }

    fun fetchWalletData() {
        viewModelScope.launch(scopeContext) {
            pagedTransactionsData.value = interactor.createShimmerConfigs()
            val (response, hpError) = repository.getPaymentOptions()
            if (response == null) {
                postError(hpError)
                return@launch
            }
            interactor.onConfigChanged(response)
            response.refund?.let { balance.value = it }
            val wallet = response.wallet ?: Wallet()
            this@WalletVM.wallet = wallet
            walletDetails.value = wallet
            transactionItemsData.value = interactor.createItemConfigs(wallet.walletTopUpRail ?: emptyList(), this@WalletVM)
            filterConfigs = interactor.createSubCategoryConfigs(wallet.walletFilters ?: emptyList(), this@WalletVM)
            // The first filter starts selected, as its chip shows.
            selectedFilter = wallet.walletFilters?.firstOrNull()
            filterItemsData.value = filterConfigs
            transactions.clear()
            transactions += interactor.createCategoryConfigs(wallet.walletEntries?.filterNotNull() ?: emptyList(), this@WalletVM)
            publishTransactions()
        }
    }

    /**
     * Appends the given page of transactions under the selected filter. Page 1 replaces the list.
     */
    fun loadMoreTransactions(page: Int) {
        viewModelScope.launch(scopeContext) {
            val (response, hpError) = repository.getTransactions(page, selectedFilter?.key)
            if (response == null) {
                postError(hpError)
                return@launch
            }
            if (page <= 1) transactions.clear()
            // The entries' heading (tvLabelCreditHistory) comes with them; the top-up heading has its own view.
            walletSubtitle.value = response.entriesHeading
            transactions += interactor.createCategoryConfigs(response.walletEntries ?: emptyList(), this@WalletVM)
            publishTransactions()
        }
    }

    override fun <T> handleHorizontalAction(action: String, data: T) {
        when (action) {
            "action_wallet_freq_amount_click" -> (data as? SavedItemsWidgetConfig)?.walletTopUpRail?.amount?.let {
                rechargeAmount.value = it
            }
            "action_wallet_filter_click" -> (data as? WalletBalanceWidgetConfig)?.let { onFilterClick(it) }
        }
    }

    /**
     * A tap on the selected chip clears the filter; a tap on another selects it. Either way the
     * transactions load again from the first page.
     */
    private fun onFilterClick(config: WalletBalanceWidgetConfig) {
        val select = !config.isSelected
        selectedFilter = if (select) config.filter else null
        filterConfigs = interactor.applyWalletFilter(filterConfigs, config.filter, select)
        filterItemsData.value = filterConfigs
        filterCleared.value = Any()
        loadMoreTransactions(1)
    }

    fun updateRechargeEnabled(amount: Double) {
        rechargeEnabled.value = amount > 0 && wallet?.isWalletTopupActive != false
    }

    /**
     * Amounts outside the wallet's top-up limits show an error; others place a recharge order,
     * whose payment the screen then starts.
     */
    fun validateRechargeAmount(amount: Double) {
        val min = wallet?.minTopupLimit
        val max = wallet?.maxTopupLimit
        val context = getApplication<Application>()
        when {
            min != null && amount < min -> rechargeError.value = context.getString(R.string.wallet_min_recharge, min.toInt().toString())
            max != null && amount > max -> rechargeError.value = context.getString(R.string.wallet_max_recharge, max.toInt().toString())
            else -> viewModelScope.launch(scopeContext) {
                val (response, hpError) = repository.rechargeWallet(amount)
                when {
                    response == null -> postError(hpError)
                    !response.errorMessage.isNullOrBlank() -> rechargeError.value = response.errorMessage
                    else -> rechargeOrder.value = interactor.createPaymentSummary(response)
                }
            }
        }
    }

    /**
     * Sends the refund choice; the card keeps the previous choice when the request fails.
     */
    fun setAutoRecharge(isChecked: Boolean) {
        val refund = balance.value
        viewModelScope.launch(scopeContext) {
            val (response, hpError) = repository.setRefundToWallet(isChecked)
            if (response == null) {
                balance.value = refund
                errorMessage.value = hpError?.errorMessage
                return@launch
            }
            balance.value = refund?.copy(refundToWallet = isChecked)
        }
    }

    fun trackPaymentTrigger() {
        trackCleverTapEvent("hp_wallet_recharge_payment_trigger", mapOf<String, Any>("amount" to (rechargeOrder.value?.amount ?: "")))
    }

    fun onPaymentResult(message: String?) {
        if (!message.isNullOrBlank()) snackbarMessage.value = message
    }

    fun onPaymentSuccess(paymentGuid: String) {
        trackCleverTapEvent("hp_wallet_recharge_success", mapOf<String, Any>("payment_guid" to paymentGuid))
    }

    fun handlePaymentFailure(paymentGuid: String, message: String) {
        trackCleverTapEvent("hp_wallet_recharge_failure", mapOf<String, Any>("payment_guid" to paymentGuid))
        onPaymentResult(message)
    }

    fun handlePaymentCancelled(paymentGuid: String, message: String) {
        onPaymentResult(message)
    }

    /**
     * Back from the payment status screen: the balance and transactions load again.
     */
    fun navigateToRecharge() {
        fetchWalletData()
    }

    private fun publishTransactions() {
        pagedTransactionsData.value = transactions.copyList()
        emptyState.value = transactions.isEmpty()
    }

    private fun postError(hpError: HPError?) {
        error.value = (hpError ?: HPError()).toRequestError()
    }
}
