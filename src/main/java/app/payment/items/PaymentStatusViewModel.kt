/*
 * Drives a payment status screen: resume shows placeholder rows, fetches the status for the guid
 * read from the intent, converts it to the screen's model and turns its v3 or v2 part into list
 * rows through PaymentItemsBuilder. Rows, header CTA, messages and one-shot signals are published
 * through LiveData, and row taps arrive through handleHorizontalAction and leave as ActionRequest
 * values on popupEvent. readIntentExtras must run before resume, because resume needs
 * interactor.reference. resume stores the result in interactor.paymentResult, which the animation
 * callback and trackTransactionStatusCta read later, and it can launch further polls of itself.
 */
package app.payment.items

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.action.PopupHandler
import app.base.BaseViewModel
import app.delivery.DeliveryItemWidgetConfig
import app.widget.checkoutsummary.CheckoutSummaryWidgetConfig as TransactionItem
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toRequestError
import com.google.gson.JsonObject as CategoryModel
import app.model2.CTA
import app.model2.EntryPoint
import app.model2.PaymentStatusResponse
import app.model2.PaymentStatusResponseV2
import app.model2.PaymentStatusResponseV3
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.elsavo.app.v2.paymentstatus.PaymentStatusRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * repository and interactor are not declared here; init assigns both, each given viewModelScope.
 */
class PaymentStatusViewModel(app: Application) :
    BaseViewModel<PaymentStatusRepository, PaymentItemsBuilder>(app) {

    /**
     * This is the backing list for orderItemsLiveData. Every change clears it, refills it, and
     * then publishes orderItems.copyList().
     */
    private val orderItems = mutableListOf<BaseConfig>()
    val orderItemsLiveData = MutableLiveData<List<BaseConfig>>()
    val successHeaderLiveData = SingleLiveEvent<CTA>()
    val messageLiveData = SingleLiveEvent<String>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
    /**
     * resetLiveData and dismissLiveData are fired with null, so only the event itself carries
     * meaning.
     */
    val resetLiveData = SingleLiveEvent<Any>()
    val dismissLiveData = SingleLiveEvent<Any>()

    /**
     * Counts the extra polls resume schedules after a Declined result. It is capped at 10 and
     * never reset here, and it also stops repeated Declined impressions.
     */
    var retryCount = 0

    init {
        repository = PaymentStatusRepository(viewModelScope)
        interactor = PaymentItemsBuilder(viewModelScope)
    }

    private fun trackOrderStatusImpression(status: PaymentItemsBuilder.ResultState) {
        // Pending and Approved are logged on every poll, but Declined only while retryCount is 0.
        // For example, a Declined result on the third poll (retryCount 2) logs nothing.
        if ((status == PaymentItemsBuilder.ResultState.Pending)
                || (status == PaymentItemsBuilder.ResultState.Approved)
                || (retryCount == 0 && status == PaymentItemsBuilder.ResultState.Declined)
        ) {
            // Parameters in order: screen name, status label, then the payment guid when one is
            // set, so the array holds two or three entries.
            val list = mutableListOf("order_status_screen")
            when (status) {
                is PaymentItemsBuilder.ResultState.Pending -> {
                    list += "success"
                }
                is PaymentItemsBuilder.ResultState.Approved -> {
                    list += "failure"
                }
                is PaymentItemsBuilder.ResultState.Declined -> {
                    list += "pending"
                }
            }
            interactor.reference?.let { list += it }
            AnalyticsTracker.logEvent(
                "hp_order_status_impression",
                list.toTypedArray()
            )
        }
    }

    /**
     * Runs when the success animation ends and replaces the summary rows with the full rows built
     * from the stored v3 result. It returns silently if resume has stored no result or the result
     * has no v3 part.
     */
    private fun onOrderSuccessAnimationFinish() {
        viewModelScope.launch(scopeContext) {
            val paymentResult = interactor.paymentResult ?: return@launch
            val responseV3 = paymentResult.responseV3 ?: return@launch
            // The rows are built before the list is cleared, so the list is only emptied once the
            // new rows are ready.
            val it = interactor.buildResponseItems(responseV3, this@PaymentStatusViewModel)
            // The empty list is published first, then after 300 ms the loading flag and the full
            // rows, and after another 100 ms the header CTA.
            orderItems.clear()
            orderItemsLiveData.value = orderItems.copyList()
            delay(300L)
            loadingLiveData.value = true
            orderItems.addAll(it)
            orderItemsLiveData.value = orderItems.copyList()
            delay(100L)
            successHeaderLiveData.value = responseV3.orderDetails?.mainCTA
        }
    }

    private fun trackOrderStatusReceived(source: String?, status: String?) {
        // A null or blank value is left out, so the event carries zero, one or two properties.
        val props = HashMap<String, Any>()
        if (!status.isNullOrBlank()) {
            props["status"] = status
        }
        if (!source.isNullOrBlank()) {
            props["source"] = source
        }
        cleverTapTracking("hp_order_status_received", props)
    }

    private fun trackOrderShareDetailTap() {
        cleverTapTracking("hp_order_share_det_tap", null)
    }

    private fun trackOrderStatusReceivedForSource(
        entryPoint: EntryPoint?,
        status: PaymentItemsBuilder.ResultState
    ) {
        // Any other entry point type, or null, gives null, which trackOrderStatusReceived then
        // drops from the event.
        val comes_from = when (entryPoint) {
            is EntryPoint.CheckoutEntryPoint -> {
                "CHECKOUT"
            }
            is EntryPoint.WalletEntryPoint -> {
                "WALLET"
            }
            is EntryPoint.OrderEntryPoint -> {
                "ORDER"
            }
            else -> null
        }
        val transactionStatus = when (status) {
            is PaymentItemsBuilder.ResultState.Pending -> {
                "success"
            }
            is PaymentItemsBuilder.ResultState.Approved -> {
                "failure"
            }
            is PaymentItemsBuilder.ResultState.Declined -> {
                "pending"
            }
        }
        trackOrderStatusReceived(comes_from, transactionStatus)
    }


    /**
     * Asks the repository to clear the cart with the "CLEAR_CART_SYSTEM" tag; the result is not
     * read.
     */
    private fun clearCart() {
        viewModelScope.launch(scopeContext) {
            repository.clearCart("CLEAR_CART_SYSTEM")
        }
    }

    private fun cleverTapTracking(eventKey: String, eventMap: Map<String, Any>?) {
        trackCleverTapEvent(eventKey, eventMap)
    }

    /**
     * Posts nothing if the CTA has no action or no actionType. With handle true it also fires
     * dismissLiveData after the request: "action_sub_cta_click" passes true and "rate_now_click"
     * passes false.
     */
    private fun handleCta(cta: CTA, handle: Boolean) {
        val action = cta.action
        val json = action?.actionData?.let { Gson().toJson(it) }
        action?.actionType?.let {
            popupEvent.value = ActionNavigator.ActionRequest(it, json)
            if (handle)
                dismissLiveData.value = null
        }

    }

    /**
     * Failures are dropped at both stages: a failed fetch ends the coroutine, and a failed popup
     * build leaves resultState unchanged.
     */
    private fun fetchModalPopupConfig() {
        viewModelScope.launch(scopeContext) {
            val response = try {
                repository.getPopupConfig("ORDER_SUCCESS")
            } catch (ex: Exception) {
                return@launch
            }
            try {
                response.data?.response?.let { PopupHandler.createPopupAction(it) }?.let { resultState.value = it }
            } catch (ex: Exception) {
            }
        }

    }


    /**
     * The v2 path sets rows, header CTA and heading message in one go.
     */
    private fun applyPaymentDetails(response: PaymentStatusResponseV2) {
        val items = interactor.buildStatusItems(response, this)
        orderItems.clear()
        orderItems += items
        orderItemsLiveData.value = orderItems.copyList()
        successHeaderLiveData.value = response.mainCTA
        messageLiveData.value = response.heading
    }

    /**
     * The v3 path sets only the rows; the header CTA comes later from
     * onOrderSuccessAnimationFinish.
     */
    private fun applyOrderItems(response: PaymentStatusResponseV3) {
        val it = interactor.buildSummaryItems(response, this)
        orderItems.clear()
        orderItems += it
        orderItemsLiveData.value = orderItems.copyList()
    }

    /**
     * The tap is tracked even when the config has no share action and no request is posted.
     */
    fun onShareClick(config: TransactionItem) {
        val action = config.orderDetails?.shareCTA?.action
        action?.let {
            popupEvent.value = ActionNavigator.ActionRequest(
                type = it.actionType,
                data = it.actionData.let { Gson().toJson(it) },
                trackingParams = it.trackingParams.let { Gson().toJson(it) }

            )
        }

        trackOrderShareDetailTap()
    }

    /**
     * Placeholder rows are published before the network call, so the screen shows them until a
     * result or an error arrives.
     */
    fun resume() {
        viewModelScope.launch(scopeContext) {
            val items = interactor.createPlaceholderItems()
            orderItems.clear()
            orderItems += items
            orderItemsLiveData.value = orderItems.copyList()

            // Throws if readIntentExtras found no "payment_guid" extra.
            val guid = interactor.reference!!
            val response = repository.getPaymentStatus(guid,true)
            // The shared repository answers in the v2 beans; this screen reads its own model of
            // the same JSON, so the response is carried over through its JSON form.
            val result = response.data?.response?.let { Gson().fromJson(Gson().toJson(it), PaymentStatusResponse::class.java) } ?: run {
                // On missing data the error is published and the rest is skipped, so the
                // placeholder rows stay on screen.
                error.value = response.error?.toRequestError()
                return@launch
            }

            // Kept for onOrderSuccessAnimationFinish and trackTransactionStatusCta, which read it
            // after this call.
            interactor.paymentResult = result

            val responseV3 = result.responseV3
            val responseV2 = result.responseV2

            // v3 wins when both parts are present; if neither is, the rows stay as placeholders.
            when {
                responseV3 != null -> applyOrderItems(responseV3)
                responseV2 != null -> applyPaymentDetails(responseV2)
            }

            val transactionStatus = result.getPaymentStatus()
            // The cart is cleared only for Pending when the intent's "transaction_source" was
            // "transaction_source_checkout".
            if (transactionStatus == PaymentItemsBuilder.ResultState.Pending && interactor.description == "transaction_source_checkout") {
                clearCart()
            }

            val isConfirmed = interactor.isConfirmed(result)
            if (isConfirmed) {
                resetLiveData.value = null
            }

            trackOrderStatusImpression(transactionStatus)
            // resume launches a new coroutine and returns at once, so this run carries on below.
            // For example, a first Declined result raises retryCount to 1, waits 10 s, starts the
            // next poll, and then this run still reaches the popup check and source tracking. At
            // most 11 fetches happen per view model.
            if (transactionStatus == PaymentItemsBuilder.ResultState.Declined && retryCount < 10) {
                retryCount++
                delay(10000L)
                resume()
            }

            // fetch the order success popup config once the payment is confirmed
            if (isConfirmed) {
                delay(500L)
                fetchModalPopupConfig()
            }
            // The source comes only from v3 order details; a v2-only result sends no source.
            trackOrderStatusReceivedForSource(responseV3?.orderDetails?.source, transactionStatus)
        }
    }

    /**
     * A missing extra leaves the earlier value of reference or description unchanged.
     */
    fun readIntentExtras(intent: Intent?) {
        intent?.getStringExtra("payment_guid")
            ?.let { interactor.reference = it }
        intent?.getStringExtra("transaction_source")
            ?.let { interactor.description = it }
    }

    /**
     * Each action casts item to the type that handler needs, so a mismatched item throws
     * ClassCastException. Unknown actions are ignored.
     */
    override fun <T> handleHorizontalAction(action: String, item: T?) {
        when (action) {
            "action_call_click" -> {
                callSupport()
            }
            "action_email_click" -> {
                emailSupport()
            }
            "copy_click" -> {
                // The copied text itself is shown as the snackbar message.
                snackbarMessage.value = item as String
            }
            "rate_now_click" -> {
                handleCta(item as CTA, false)
            }
            "action_sub_cta_click" -> {
                handleCta(item as CTA, true)
            }
            "action_after_animation_completed" -> {
                onOrderSuccessAnimationFinish()
            }
            "action_share_click" -> {
                onShareClick(item as TransactionItem)
            }
            "action_view_details_click" -> {
                viewOrderDetails(item as DeliveryItemWidgetConfig)
            }
        }
    }


    fun trackTransactionStatusCta() {
        // Sends the raw status string from the stored result; nothing is sent before resume has
        // stored one.
        interactor.paymentResult?.transactionStatus?.let { trackStatusCtaTap(it) }
    }

    fun trackStatusCtaTap(transactionStatus: String) {
        val eventMap = mapOf<String, Any>("status" to transactionStatus)
        cleverTapTracking("hp_order_status_cta_tap", eventMap)
    }

    fun trackCtaTap(cta: CTA?) {
        // Logs only when both the CTA text and the payment guid are present.
        val text = cta?.text ?: return
        val guid = interactor.reference ?: return
        with(AnalyticsTracker) {
            logEvent(
                "hp_order_status_cta_tap",
                arrayOf(text, guid)
            )
        }
    }

    fun callSupport() {
        // Builds a one-property JSON object keyed "PhoneNumber" for a "CALL" request; a missing or
        // blank number posts nothing. viewOrderDetails and emailSupport follow the same pattern.
        val phone = RatingMetaCache.ratingMeta?.contactUs?.phoneNumber
        if (!phone.isNullOrBlank()) {
            val gson = Gson()
            val data = CategoryModel()
            data.addProperty("PhoneNumber", phone)
            val json = gson.toJson(data)
            popupEvent.value = ActionNavigator.ActionRequest("CALL", json)
        }
    }

    fun viewOrderDetails(config: DeliveryItemWidgetConfig) {
        val orderNumber = config.splitOrder?.orderNumber
        if (!orderNumber.isNullOrBlank()) {
            val gson = Gson()
            val data = CategoryModel()
            data.addProperty("OrderNumber", orderNumber)
            val json = gson.toJson(data)
            popupEvent.value = ActionNavigator.ActionRequest("ORDER", json)
        }
    }

    fun emailSupport() {
        val email = RatingMetaCache.ratingMeta?.contactUs?.email
        if (!email.isNullOrBlank()) {
            val gson = Gson()
            val data = CategoryModel()
            data.addProperty("Email", email)
            val json = gson.toJson(data)
            popupEvent.value = ActionNavigator.ActionRequest("EMAIL", json)
        }
    }
}
