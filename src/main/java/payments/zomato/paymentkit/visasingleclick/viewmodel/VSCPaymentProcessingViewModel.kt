/*
 * Drives the progress screen for a Visa single-click card payment and exposes its text and
 * one-shot events as LiveData for a view to observe. Whether first-time params were passed decides
 * between the first-time and the repeat flow. That choice sets the starting messages, whether the
 * enabling message shows, and which success view a success leads to. Callers report each outcome
 * through the handle methods. handlePendingTransaction posts delayed work on the main looper that
 * opens either a CVV page or a web view, and handleSetToken records the token that a later
 * first-time success depends on.
 */
package payments.zomato.paymentkit.visasingleclick.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import validation.OrderDetailsContract

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.visasingleclick.models.SingleClickParams
import payments.zomato.vsckit.client.VSCClient

class VSCPaymentProcessingViewModel(
    private val card: ZCard,
    private val firstTimeSingleClickParams: SingleClickParams?,
    private val vscClient: VSCClient
) : ViewModel() {

    /**
     * Stays null until handleSetToken sets it to true; a first-time success shows the first-time
     * success view only after that.
     */
    private var tokenReceived: Boolean? = null

    /**
     * The first-time flow starts with an empty headline; the repeat flow shows the card's repeat
     * message, or an empty string when it is absent.
     */
    private val _message1 = if (isFirstTimeTransaction()) {
        MutableLiveData("")
    } else {
        MutableLiveData(card.vscInfo?.vscTransactionData?.repeatMessage ?: "")
    }
    val message1: LiveData<String> = _message1

    private val _message2 = MutableLiveData(card.vscInfo?.vscTransactionData?.message1 ?: "")
    val message2: LiveData<String> = _message2

    val enablingMessage: LiveData<String> =
        MutableLiveData(card.vscInfo?.vscTransactionData?.enablingMessage ?: "")

    private val _enablingMessageVisibility =
        if (isFirstTimeTransaction()) MutableLiveData(true) else MutableLiveData(false)
    val enablingMessageVisibility: LiveData<Boolean> = _enablingMessageVisibility

    private val _openWebView = MutableLiveData<Event<VSCWebViewData>>()
    val openWebView: LiveData<Event<VSCWebViewData>> = _openWebView

    private val _openCvvPage = MutableLiveData<Event<ZCard>>()
    val openCvvPage: LiveData<Event<ZCard>> = _openCvvPage

    private val _showFirstTimeSuccessView = MutableLiveData<Event<Unit>>()
    val showFistTimeSuccessView: LiveData<Event<Unit>> = _showFirstTimeSuccessView

    private val _showRepeatSuccessView = MutableLiveData<Event<Unit>>()
    val showRepeatSuccessView: LiveData<Event<Unit>> = _showRepeatSuccessView

    private val _showSuccess = MutableLiveData<Event<Unit>>()
    val showSuccess: LiveData<Event<Unit>> = _showSuccess

    private val _showFailure = MutableLiveData<Event<String>>()
    val showFailure: LiveData<Event<String>> = _showFailure

    private val _showUnknown = MutableLiveData<Event<Unit>>()
    val showUnknown: LiveData<Event<Unit>> = _showUnknown

    /**
     * A step-up is a server request to re-cache (shouldReCache == 1); with a null transaction,
     * only a first-time flow qualifies.
     */
    private fun isFirstTimeTransactionOrStepUp(transaction: MakePaymentTransaction?): Boolean {
        return isFirstTimeTransaction() || transaction?.vscData?.shouldReCache == 1
    }

    fun handlePaymentFailure(message: String) {
        _showFailure.value = Event(message)
    }

    /**
     * First-time with a token shows the first-time view and tracks it; first-time without a token,
     * or a repeat step-up, shows the generic success; a plain repeat shows the repeat view. For
     * example, a repeat card with shouldReCache 1 ends in showSuccess.
     */
    fun handlePaymentSuccess(transaction: MakePaymentTransaction? = null) {
        if (isFirstTimeTransactionOrStepUp(transaction)) {
            if (isFirstTimeTransaction() && tokenReceived == true) {
                _showFirstTimeSuccessView.value = Event(Unit)
                track("SDKVSCFirstTimeTokenSet",
                    card.cardId.toString(), transaction?.trackId)
            } else {
                handleSuccess()
            }
        } else {
            _showRepeatSuccessView.value = Event(Unit)
        }
    }

    fun handlePaymentUnknown() {
        _showUnknown.value = Event(Unit)
    }

    /**
     * Does nothing when vscData is null; server messages replace the current texts only when they
     * are non-null.
     */
    fun handlePendingTransaction(transaction: MakePaymentTransaction) {
        transaction.vscData?.let {
            it.message1?.let { message ->
                _message1.value = message
            }
            it.message2?.let { message ->
                _message2.value = message
            }

            // Re-cache opens the CVV page after 3 s, otherwise the web view opens after 1 s; the
            // clear-token check below runs either way, so enrollment is cleared before the delayed
            // post fires.
            if (it.shouldReCache == 1) {
                track("SDKVSCRepeatStepUp",
                    card.cardId.toString(), transaction.trackId)
                Handler(Looper.getMainLooper()).postDelayed({
                    _openCvvPage.value = Event(card)
                }, 3000)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    openWebView(transaction)
                    // The enabling message is hidden only once the web view has been requested.
                    _enablingMessageVisibility.value = false
                }, 1000)
            }
            if (it.clearToken == 1) {
                track("SDKVSCTokenRemovedDuringRepeat",
                    card.cardId.toString(),
                    transaction.trackId)
                vscClient.clearEnrollment()
            }
        }
    }

    /**
     * The flag is set here so that the next handlePaymentSuccess in a first-time flow picks the
     * first-time success view.
     */
    fun handleSetToken(token: String) {
        tokenReceived = true
        vscClient.setEnrollmentData(token, true)
    }

    /**
     * Requires first-time params with non-null authenticationData and partnerOriginalTxnId;
     * otherwise the !! checks throw.
     */
    fun handleSubmitValidation(paRes: String) {
        val validationData = OrderDetailsContract(
            firstTimeSingleClickParams!!.authenticationData!!,
            firstTimeSingleClickParams.deviceId,
            paRes,
            firstTimeSingleClickParams.partnerOriginalTxnId!!
        )
        vscClient.submitValidationData(validationData)
    }

    fun handleSuccess() {
        _showSuccess.value = Event(Unit)
    }

    fun isFirstTimeTransaction(): Boolean {
        return firstTimeSingleClickParams != null
    }

    /**
     * Throws if trackId, checkoutUrl, responseUrl or vscData is null.
     */
    fun openWebView(transaction: MakePaymentTransaction) {
        _openWebView.value =
            Event(VSCWebViewData(transaction.trackId!!, transaction.checkoutUrl!!,
                transaction.responseUrl!!, transaction.vscData!!))
    }

    fun paymentInitiated() {
        // First-time flows leave message2 unchanged.
        if (!isFirstTimeTransaction()) {
            // Repeat transactions cycle the progress text through message2 and then message3
            Handler(Looper.getMainLooper()).postDelayed({
                _message2.value = card.vscInfo?.vscTransactionData?.message2
            }, 1000)
            Handler(Looper.getMainLooper()).postDelayed({
                _message2.value = card.vscInfo?.vscTransactionData?.message3
            }, 2500)
        }
    }
}
