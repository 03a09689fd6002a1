/*
 * Drives a wallet top-up screen by turning user input and repository responses into LiveData that
 * a view observes. The chosen payment instrument sets the submit button state. That state picks
 * the button text, decides whether the amount gates the button, and decides what a click signals.
 * createOrder starts a recharge-ID request whose result flows through submitButtonLoader into
 * rechargeOrderId. The result of completeOrder flows through isRechargeSuccessful, which also
 * switches the page loader. One-shot signals such as toasts, navigation and the default fetch stay
 * set until the matching acknowledgement method resets them.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.topupwallet.model.TopUpWalletRechargeIDResponse
import payments.zomato.paymentkit.topupwallet.repository.TopUpWalletRepository
import payments.zomato.paymentkit.topupwallet.util.TopUpWalletUtils
import payments.zomato.paymentkit.wallets.ZWallet

import app.resource.Resource

import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * minRecharge feeds the initial amount text, the top message and the amount validity check, so all
 * three share one lower bound.
 */
class TopUpWalletViewModel(
    private val repo: TopUpWalletRepository,
    private val wallet: ZWallet,
    res: Resources,
    private val minRecharge: Int
) : ViewModel() {

    private val _showToast = MutableLiveData<String>()
    val showToast: LiveData<String> = _showToast

    /**
     * Built once from the constructor arguments, so it does not follow later changes to the
     * amount.
     */
    private val _topMessage = MutableLiveData(
        TopUpWalletUtils.getMinimumAmountText(
            minRecharge, res, wallet.wallet_currency
        )
    )
    val topMessage: LiveData<String> = _topMessage

    /**
     * Public and mutable for two-way input. setAmount stores a String and createOrder reads it
     * with !!, so it must not be set to null.
     */
    val amountField = MutableLiveData(TopUpWalletUtils.getDefaultAmountField(minRecharge))

    private val _isPaymentMethodGroupVisible = MutableLiveData(false)
    val isPaymentMethodGroupVisible: LiveData<Boolean> = _isPaymentMethodGroupVisible

    private val _paymentMethodImage = MutableLiveData<String>()
    val paymentMethodImage = _paymentMethodImage

    private val _paymentMethodName = MutableLiveData<String>()
    val paymentMethodName: LiveData<String> = _paymentMethodName

    private val _paymentMethodDesc = MutableLiveData<String>()
    val paymentMethodDesc: LiveData<String> = _paymentMethodDesc

    private val _paymentMethodDescColour = MutableLiveData<String>()
    val paymentMethodDescColour: LiveData<String> = _paymentMethodDescColour

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _pageState = MutableLiveData<Int>()
    val pageState: LiveData<Int> = _pageState

    /**
     * Starts true so the view fetches the default instrument when it first observes.
     * defaultFetchExecuted clears it and retryPageLoad raises it again.
     */
    private val _fetchDefault = MutableLiveData(true)
    val fetchDefault: LiveData<Boolean> = _fetchDefault

    /**
     * Has no value until defaultFetched or updatePaymentInstrumentOnUI runs, and submitClicked
     * throws if called before then.
     */
    private val _submitButtonState = MutableLiveData<SubmitButtonState>()
    val submitButtonText: LiveData<String> = Transformations.map(_submitButtonState) { input ->
        TopUpWalletUtils.getSubmitButtonText(input, res);
    }

    /**
     * Recomputed from amountField and the button state through handleIsSubmitEnabled. The
     * recharge-ID mapping also writes it directly while a request is in flight.
     */
    private val _isSubmitEnabled = MediatorLiveData<Boolean>()
    val isSubmitEnabled: LiveData<Boolean> = _isSubmitEnabled

    private val _latestPaymentInstrument = MutableLiveData<PaymentInstrument>()
    val latestPaymentInstrument: LiveData<PaymentInstrument> = _latestPaymentInstrument

    private val _showPaymentMethodsScreen = MutableLiveData<Boolean>()
    val showPaymentMethodsScreen: LiveData<Boolean> = _showPaymentMethodsScreen

    private val _proceedToPay = MutableLiveData<Boolean>()
    val proceedToPay: LiveData<Boolean> = _proceedToPay

    private val _rechargeOrderId = MutableLiveData<String>()
    val rechargeOrderId: LiveData<String> = _rechargeOrderId

    /**
     * Transformations.map is lazy, so this mapping and its side effects on the button, order ID
     * and toast run only while something observes submitButtonLoader. It emits true only during
     * LOADING, the same time the button is disabled, which blocks a second order.
     */
    val submitButtonLoader: LiveData<Boolean> =
        Transformations.map<Resource<TopUpWalletRechargeIDResponse>, Boolean>(repo.rechargeIDResponse) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    _isSubmitEnabled.setValue(true)
                    val rechargeData = result.data
                    // Both a success status and a non-null ID are required. Otherwise the server
                    // message is toasted, or the generic error when there is no message.
                    if (rechargeData?.status == "success" && rechargeData.rechargeOrderID != null) {
                        _rechargeOrderId.setValue(rechargeData.rechargeOrderID)
                    } else rechargeData?.message?.let(_showToast::setValue) ?: showGenericError(res)
                    false
                }
                Resource.Status.ERROR -> {
                    _isSubmitEnabled.setValue(true)
                    showGenericError(res)
                    false
                }
                Resource.Status.LOADING -> {
                    _isSubmitEnabled.setValue(false)
                    true
                }
            }
        }

    /**
     * Like submitButtonLoader, this runs only while observed. LOADING shows the full page loader,
     * SUCCESS and ERROR both switch back to content, and true is emitted only for a response whose
     * status is success.
     */
    val isRechargeSuccessful: LiveData<Boolean> =
        Transformations.map<Resource<GSONGenericResponseObject>, Boolean>(repo.completeRechargeOrderResponse) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    removeFullPageLoader()
                    val responseData = result.data
                    if (responseData?.status == "success") {
                        true
                    } else {
                        responseData?.message?.let(_showToast::setValue) ?: showGenericError(res)
                        false
                    }
                }
                Resource.Status.ERROR -> {
                    removeFullPageLoader()
                    showGenericError(res)
                    false
                }
                Resource.Status.LOADING -> {
                    showFullPageLoader()
                    false
                }
            }
        }

    /**
     * MediatorLiveData forwards source changes only while it has an active observer, so
     * isSubmitEnabled must be observed for the gating to update.
     */
    init {
        _isSubmitEnabled.addSourcesIsSubmitEnabled()
    }

    private fun MediatorLiveData<Boolean>.addSourcesIsSubmitEnabled() {
        addSource(amountField) { handleIsSubmitEnabled() }
        addSource(_submitButtonState) { handleIsSubmitEnabled() }
    }

    /**
     * In PROCEED_TO_ADD_MONEY the button follows amount validity against minRecharge. In any other
     * state, including before a state is set, it is enabled.
     */
    private fun handleIsSubmitEnabled() {
        when (_submitButtonState.value) {
            SubmitButtonState.PROCEED_TO_ADD_MONEY
            -> _isSubmitEnabled.setValue(TopUpWalletUtils.isAmountValid(amountField.value, minRecharge))
            else -> _isSubmitEnabled.setValue(true)
        }
    }

    fun setAmount(amount: CharSequence) = amountField.setValue(amount.toString())

    /**
     * A null instrument means there is no default, so the method group is hidden and the button
     * asks the user to add a method.
     */
    fun defaultFetched(instrument: PaymentInstrument?) {
        if (instrument != null)
            updatePaymentInstrumentOnUI(instrument)
        else {
            _isPaymentMethodGroupVisible.setValue(false)
            _submitButtonState.setValue(SubmitButtonState.ADD_PAYMENT_METHOD)
        }
    }

    fun updatePaymentInstrumentOnUI(instrument: PaymentInstrument) {
        _latestPaymentInstrument.setValue(instrument)
        _isPaymentMethodGroupVisible.setValue(true)
        // Any status other than "1" keeps the instrument visible but makes the button offer a
        // change instead of proceeding.
        if (instrument.status != "1")
            _submitButtonState.setValue(SubmitButtonState.CHANGE_PAYMENT_METHOD)
        else _submitButtonState.setValue(SubmitButtonState.PROCEED_TO_ADD_MONEY)
        _paymentMethodImage.setValue(instrument.icon)
        _paymentMethodName.setValue(instrument.displayTitle)
        _paymentMethodDesc.setValue(instrument.description)
        _paymentMethodDescColour.setValue(instrument.descriptionColor)
        _errorMessage.setValue(instrument.errorMessage)
    }

    /**
     * Only raises flags for the view. The navigation and payment flags stay true until
     * paymentMethodScreenShown or proceedToPayHandled resets them.
     */
    fun submitClicked() {
        when (_submitButtonState.value!!) {
            SubmitButtonState.CHANGE_PAYMENT_METHOD, SubmitButtonState.ADD_PAYMENT_METHOD ->
                _showPaymentMethodsScreen.setValue(true)
            SubmitButtonState.PROCEED_TO_ADD_MONEY -> _proceedToPay.setValue(true)
        }
    }

    fun paymentMethodScreenShown() {
        _showPaymentMethodsScreen.setValue(false)
    }

    /**
     * The response is not returned here; it arrives through repo.rechargeIDResponse and is handled
     * in submitButtonLoader.
     */
    fun createOrder() {
        val amount = amountField.value!!
        repo.fetchRechargeID(TopUpWalletUtils.createFetchRechargeIDRequest(amount, wallet))
    }

    /**
     * The outcome surfaces through isRechargeSuccessful, which also drives the full page loader.
     */
    fun completeOrder(orderId: String) {
        repo.completeRechargeOrder(TopUpWalletUtils.createCompleteRechargeOrderRequest(orderId))
    }

    fun proceedToPayHandled() {
        _proceedToPay.setValue(false)
    }

    fun retryPageLoad() {
        _fetchDefault.setValue(true)
    }

    fun defaultFetchExecuted() {
        _fetchDefault.setValue(false)
    }

    /**
     * Clearing the value to null stops an observer that re-attaches from showing the same toast
     * again.
     */
    fun toastShown() {
        _showToast.setValue(null)
    }

    fun changePaymentMethod() {
        _showPaymentMethodsScreen.setValue(true)
    }

    // Page states: 1 = full page loader, 2 = error screen, 3 = main content
    fun showFullPageLoader() {
        _pageState.setValue(1)
    }

    fun removeFullPageLoader() {
        _pageState.setValue(3)
    }

    fun showErrorScreen() {
        _pageState.setValue(2)
    }

    /**
     * Fallback used when a response carries no message or the request fails.
     */
    private fun showGenericError(resources: Resources) {
        _showToast.setValue(resources.getString(R.string.payments_generic_error_message))
    }
}
