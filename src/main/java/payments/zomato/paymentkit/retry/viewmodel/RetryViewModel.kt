/*
 * Drives the retry payment-method screen from the repository's resource stream. Construction
 * starts a fetch at once. The stream is mapped into overlay visibility, and each status also
 * pushes side effects: a loading or error flag, or, on success, title, subtitle, message, sheet
 * height and the curated option list. Transformations.map only runs while overlayVisibilityStateLD
 * has an active observer, so every other screen field updates only while that is observed. Option
 * clicks become navigation events, and retryFetch repeats the request.
 */
package payments.zomato.paymentkit.retry.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.resource.Resource

import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.retry.recyclerview.RetryItem
import payments.zomato.paymentkit.retry.recyclerview.RetryListCurator
import payments.zomato.paymentkit.retry.repository.RetryRepository
import payments.zomato.paymentkit.tracking.track

import payments.zomato.paymentkit.models.PaymentInstrument

import okhttp3.FormBody

class RetryViewModel(
    private val paymentMethodRequest: PaymentMethodRequest,
    private val paymentInstrument: PaymentInstrument,
    val message: String?,
    val app: Application,
    val retryListCurator: RetryListCurator,
    val repo: RetryRepository,
    val trackId: String?
) : AndroidViewModel(app) {

    /**
     * Copied from the last successful response and passed to the curator when building list items.
     */
    private var selectMethodText: String? = null
    private var selectMethodImage: String? = null

    /**
     * No sources are added; handleResponseReceived sets it directly.
     */
    private val _curatedListLD = MediatorLiveData<List<RetryItem>>()
    val curatedListLD: LiveData<List<RetryItem>>
        get() = _curatedListLD

    private val _titleLD = MediatorLiveData<String>()
    val titleLD: LiveData<String>
        get() = _titleLD

    private val _messageLD = MediatorLiveData<String>()
    val messageLD: LiveData<String>
        get() = _messageLD

    private val _subtitleLD = MediatorLiveData<String>()
    val subtitleLD: LiveData<String>
        get() = _subtitleLD

    /**
     * Holds a fraction in (0, 1] or null; see the range check in handleResponseReceived.
     */
    private val _bottomSheetHeightLD = MutableLiveData<Double?>()
    val bottomSheetHeightLD: LiveData<Double?>
        get() = _bottomSheetHeightLD

    private val _navigate = MutableLiveData<ActionDataWrapper>()
    val navigate: LiveData<ActionDataWrapper>
        get() = _navigate

    /**
     * True while loading and false after an error; a success leaves it at the value loading set.
     */
    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean>
        get() = _loadingOrErrorStateLD

    // The overlay is shown only while the retry options are loading.
    val overlayVisibilityStateLD: LiveData<Boolean> = Transformations.map(repo.responsePaymentOptionsLD) { resource ->
        when (resource.status) {
            Resource.Status.ERROR -> {
                displayErrorState()
                return@map false
            }
            // A success whose envelope or response is null updates nothing but still hides the
            // overlay.
            Resource.Status.SUCCESS -> {
                resource.data?.response?.let {
                    handleResponseReceived(it)
                }
                return@map false
            }
            Resource.Status.LOADING -> {
                loadingState()
                return@map true
            }
        }
        true
    }

    /**
     * Runs after the property initializers above, so the mapping already exists when the loading
     * value is posted.
     */
    init {
        fetchRetryPaymentMethods(app)
    }

    private fun displayErrorState() {
        _loadingOrErrorStateLD.value = false
    }

    /**
     * Headers are read fresh on each call, so a retry picks up current values.
     */
    private fun fetchRetryPaymentMethods(app: Application) {
        val headersMap: Map<String, String> = PaymentHeaders.getPaymentSpecificHeaders(app)
        repo.fetchRetryPaymentMethods(makeRetryPaymentMethodRequest(), headersMap)
    }

    private fun handleResponseReceived(response: RetryPaymentResponse?) {
        _titleLD.value = response?.title ?: ""
        _subtitleLD.value = response?.subtitle
        // A non-empty constructor message wins; null or "" falls back to the server's backup
        // message, then to "".
        _messageLD.value = if (!TextUtils.isEmpty(message)) {
            message ?: ""
        } else {
            response?.backupFailureMessage ?: ""
        }
        selectMethodImage = response?.selectMethodImage
        selectMethodText = response?.selectMethodText
        // For example, 0.6 is kept, while 0, a negative value or 1.5 become null.
        _bottomSheetHeightLD.value = response?.bottomSheetHeight?.takeIf { it > 0 && it <= 1 }

        // Without a method list, the previously curated list stays in place.
        response?.retryPaymentMethods?.let {
            _curatedListLD.value = retryListCurator.curateList(it, selectMethodText, selectMethodImage)
        }
        // Reads back the value just assigned on the main thread, so it reports the message
        // actually shown.
        track("SDKRetryPaymentScreenFailureMessage", trackId, _messageLD.value)
    }


    private fun loadingState() {
        _loadingOrErrorStateLD.value = true
    }

    private fun makeRetryPaymentMethodRequest(): FormBody {
        val formData = FormBody.Builder()

        // Adding each field is left to PaymentHandler.addToForm.
        PaymentHandler.addToForm(formData, "phone", paymentMethodRequest.phone)
        PaymentHandler.addToForm(formData, "online_payments_flag", paymentMethodRequest.onlinePaymentsFlag)
        PaymentHandler.addToForm(formData, "amount", paymentMethodRequest.amount)
        PaymentHandler.addToForm(formData, "additional_params", paymentMethodRequest.additionalParams)
        PaymentHandler.addToForm(formData, "subscription_support", paymentMethodRequest.subscriptionSupport)
        PaymentHandler.addToForm(formData, "user_data", paymentMethodRequest.userData)
        PaymentHandler.addToForm(formData, "email", paymentMethodRequest.email)
        PaymentHandler.addToForm(formData, "city_id", paymentMethodRequest.cityId)

        // The current method's id and type are added only when present.
        paymentInstrument?.paymentMethodId?.let {
            formData.add("current_payment_method_id", it)
        }

        paymentInstrument?.type?.let {
            formData.add("current_payment_method_type", it)
        }

        return formData.build()
    }

    /**
     * Only the "select" action emits a navigation event; a null or any other action does nothing.
     */
    fun handlePaymentOptionClick(paymentOption: PaymentOption) {
        paymentOption.action?.let {
            when(it) {
                "select" -> _navigate.value = ActionDataWrapper(Actions.SELECT, paymentOption)
            }

        }

    }

    /**
     * Reuses the same request data; the repository posts loading again, so the overlay shows until
     * the new result arrives.
     */
    fun retryFetch() {
        fetchRetryPaymentMethods(app)
    }

}
