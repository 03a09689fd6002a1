/*
 * Drives the pay-info screen through LiveData fields that the fragment observes. Loading a page
 * sets overlayData, and a payment moves pageState, with results and refusals arriving in
 * paymentResponse and toastMessage. Every request body is built by json, which starts from a
 * server payload string and adds fields to it. Every call runs in viewModelScope, so it stops when
 * the view model is cleared. A payment takes three steps in order: makePayment asks the gateway,
 * the current bank session collects the credential, and its callback calls completePayment. fail
 * resets the page after any step is refused.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.google.gson.JsonObject
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import payments.npci.NpciClientFactory
import payments.npci.NpciResultCallback
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.response.BaseOnboardingResponseData
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.manage.data.ManageFlowData
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageData
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoInitModel
import payments.zomato.upibind.flows.manage.network.PayInfoRepository
import payments.zomato.upibind.network.ApiClient
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils

/** The pay-info page's view model under the fragment's name for it. */
typealias PayInfoViewModel = PayInfoPageViewModel

/**
 * The pay-info page: loads the page that [initModel] names (with the amount entered, when it is
 * asked again), converts an international amount, and pays: the gateway starts the payment, the
 * bank library asks for the PIN, and the gateway completes it. Page states: 0 paying, 1
 * processing, 2 done.
 */
class PayInfoPageViewModel(
    private val configId: String?,
    private val repository: PayInfoRepository,
    private val initModel: PayInfoInitModel?,
) : ViewModel() {
    /**
     * makePayment sets 1 and a successful completePayment sets 2, while fail and each loaded page
     * set 0.
     */
    val pageState = MutableLiveData<Int>()
    val closePage = MutableLiveData<Boolean>()
    val pageData = MutableLiveData<PayInfoPageData>()
    val paymentResponse = MutableLiveData<Resource<CompletePaymentResponse>>()
    val toastMessage = MutableLiveData<String>()
    val convertedAmount = MutableLiveData<String?>()
    val actionItemEvent = MutableLiveData<ActionItemData>()
    val alertEvent = MutableLiveData<Pair<ActionItemData, Bundle?>?>()
    val overlayData = MutableLiveData<NitroOverlayData>()

    /**
     * The amount entered, which loadPageData and makePayment read; it is null after
     * onAmountCleared.
     */
    private var amount: String? = null

    fun setAmount(amount: String) {
        this.amount = amount
    }

    fun onAmountCleared() {
        amount = null
        // The conversion is dropped as well, so no converted figure stays on screen for a cleared
        // amount.
        convertedAmount.value = null
    }

    fun loadPageData() = refresh(amount)

    /** Asks for the page again, with [amount] when one was entered. */
    fun refresh(amount: String?) {
        val path = initModel?.accountModel?.url
        // Without a page path there is nothing to ask for, so the page is closed instead of being
        // left empty.
        if (path == null) {
            closePage.value = true
            return
        }
        // Overlay type 2 is set while the request is out, and loadPage replaces it with 0 when a
        // page arrives or with 1 when none does.
        overlayData.value = NitroOverlayData().apply { overlayType = 2 }
        val body = json(initModel?.accountModel?.postbackParams) {
            // The init model's config takes priority, and the constructor's configId is sent only
            // when the model has none.
            addProperty("config_id", initModel?.configId ?: configId)
            // An empty amount is left out, so it is sent the same way as a null one.
            amount?.takeIf { it.isNotEmpty() }?.let { addProperty("amount", it) }
        }
        loadPage { repository.fetchPage(path, body) }
    }

    fun updateInternationalTransaction(item: UpdateInternationalActionItem) {
        // An item without a url is ignored. The body is its postback params alone, with nothing
        // added.
        val path = item.url ?: return
        loadPage { repository.fetchPage(path, json(item.postbackParams) {}) }
    }

    fun fetchConvertedAmount(amount: String) {
        viewModelScope.launch {
            // A thrown error is only logged, so convertedAmount keeps its last value. A successful
            // call with no body sets it to null.
            runCatching { repository.convertAmount(UpiUtils.getDeviceId(), amount) }
                .onSuccess { response -> convertedAmount.value = response.body()?.convertedAmount }
                .onFailure { UpiLogger.log(it) }
        }
    }

    /**
     * Starts the payment with the note and amount in its payload; the bank library then asks for
     * the PIN. A refusal at any step is shown and the page can be paid again.
     */
    fun makePayment(flowData: ManageFlowData, note: String?) {
        val path = flowData.url ?: return
        // State 1 is set before the request goes out, so the page shows processing while the
        // gateway is asked.
        pageState.value = 1
        val body = json(flowData.payload) {
            // When no amount was set, Gson's addProperty writes amount as JSON null.
            addProperty("amount", amount)
            note?.takeIf { it.isNotBlank() }?.let { addProperty("note", it) }
        }
        viewModelScope.launch {
            try {
                val response = repository.makePayment(path, body)
                val started = response.body()
                // An HTTP error, a missing body and a status of "failed" all count as a refusal.
                // The server's message is passed only when a body came back, and otherwise fail
                // uses the stock text.
                if (!response.isSuccessful || started == null || started.status == "failed") {
                    fail(started?.message)
                    return@launch
                }
                // With no current bank session the payment cannot go on, so it fails with the
                // stock message.
                val session = NpciClientFactory.currentSession ?: return@launch fail(null)
                // The result comes back through this callback rather than from the call itself.
                session.requestCredential(started.credential_data, object : NpciResultCallback {
                    override fun onVerifyRequest(requestId: String) {
                        // The bank library's request id becomes the flow id, sent with the
                        // gateway's flow type and device id, so the gateway can complete the
                        // payment it started.
                        completePayment(CompletePaymentRequest().apply {
                            flowType = started.flow_type
                            deviceId = started.device_id
                            flowId = requestId
                        })
                    }

                    // Every error code is handled alike, and neither the code nor the response
                    // data reaches the user.
                    override fun onFailure(errorCode: Int, responseData: BaseOnboardingResponseData?) {
                        fail(null)
                    }
                })
            } catch (e: Exception) {
                // A thrown error is logged and then resets the page the same way as a refusal.
                UpiLogger.log(e)
                fail(null)
            }
        }
    }

    private fun completePayment(request: CompletePaymentRequest) {
        viewModelScope.launch {
            try {
                val response = repository.completePayment(request)
                if (response.isSuccessful) {
                    // State 2 and the body are posted together; an empty but successful body is
                    // still posted as a success.
                    pageState.value = 2
                    paymentResponse.value = Resource.success(response.body())
                } else {
                    fail(null)
                }
            } catch (e: Exception) {
                UpiLogger.log(e)
                fail(null)
            }
        }
    }

    /**
     * Returns the page to state 0 so it can be paid again, toasts the server's message or the
     * stock payment-failed text, and posts an error Resource that carries the message, which may
     * be null.
     */
    private fun fail(message: String?) {
        pageState.value = 0
        toastMessage.value = message ?: ResourceUtils.getString(R.string.upim_payment_failed)
        paymentResponse.value = Resource.error(message)
    }

    private fun loadPage(call: suspend () -> retrofit2.Response<PayInfoPageData>) {
        viewModelScope.launch {
            try {
                val response = call()
                val page = response.body()
                // Only a successful response with a body replaces pageData. It also sets pageState
                // to 0, so a reload after a finished payment puts the page back in its paying
                // state.
                if (response.isSuccessful && page != null) {
                    overlayData.value = NitroOverlayData().apply { overlayType = 0 }
                    pageData.value = page
                    pageState.value = 0
                } else {
                    // A refused response or an empty body keeps the old pageData and changes only
                    // the overlay.
                    overlayData.value = NitroOverlayData().apply { overlayType = 1 }
                }
            } catch (e: Exception) {
                UpiLogger.log(e)
                overlayData.value = NitroOverlayData().apply { overlayType = 1 }
            }
        }
    }

    private fun json(base: String?, fill: JsonObject.() -> Unit): RequestBody {
        // The payload string is parsed as a JSON object. Null or unparsable text, or JSON that is
        // not an object, gives an empty object instead of an error.
        val body = base?.let { runCatching { ApiClient.getGson().fromJson(it, JsonObject::class.java) }.getOrNull() } ?: JsonObject()
        // fill runs before the object is serialised, so it overwrites any key of the same name in
        // the payload. For example, a payload with amount "1" and an entered amount of "5" sends
        // "5".
        body.fill()
        return body.toString().toRequestBody("application/json".toMediaType())
    }
}
