/*
 * Loads a payment's status for a guid taken from the launching intent, turns the response into
 * widget configs, and publishes them along with one-shot events for CTAs, closing, pending state,
 * app rating and in-app review. `resume` fetches the status and prefers a V3 response over V2.
 * While the payment is pending, it waits the configured number of seconds and calls itself again,
 * up to a maximum count. The working widget list stays private and is only ever published as a
 * copy through `widgetsLiveData`. Widget callbacks arrive in `handleWidgetAction` keyed by an
 * action string and become redirections, toasts or tracking. `handleIntent` has to run before
 * `resume`, because `resume` asserts that the guid is set.
 */
package com.elsavo.app.v2.paymentstatus

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.beans.PaymentStatusResponseV2
import com.elsavo.app.v2.beans.PaymentStatusResponseV3
import com.elsavo.app.v2.beans.PlaceOrderResponsePOJO
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionAction2
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessdeliveryitem.HPOrderSuccessDeliveryItemWidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessheader.HPOrderSuccessHeaderWidgetConfig
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZaltaVanStatusVM(app : Application) : BaseHPVM<PaymentStatusRepository, PaymentStatusKind>(app) {

    /**
     * Overwritten from config on every status fetch; 50 is only the value used when config gives
     * none.
     */
    private var pollMax: Int = 50
    /**
     * Counts pending re-polls over the whole life of this view model and is never reset, so the
     * limit spans every chain of `resume` calls.
     */
    private var pollCount = 0

    private val application = app

    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    /**
     * Working list changed in place; every publish passes a copy from `HeaderUtils.copyWidgets`,
     * so in-place edits are only seen after republishing.
     */
    private val widgets = mutableListOf<HPWidgetConfig>()

    /**
     * First is the main CTA and second the secondary one; the post-animation path sends null as
     * the second.
     */
    val ctaPairEvent = SingleLiveEvent<Pair<CTA?, CTA?>?>()

    val closeEvent = SingleLiveEvent<Boolean?>()
    val orderSuccessAnimationEvent   = SingleLiveEvent<Boolean?>()
    val retryPlacementEvent = SingleLiveEvent<Pair<String?, String?>?>()
    val appRatingEvent = SingleLiveEvent<Boolean?>()
    val inAppReviewEvent = SingleLiveEvent<Boolean?>()
    val pendingEvent = SingleLiveEvent<Boolean?>()
    val transactionMessageEvent = SingleLiveEvent<String?>()

    /**
     * Repository and interactor are bound to `viewModelScope` here, before any method can reach
     * them.
     */
    init {
        setRepository(PaymentStatusRepository(viewModelScope))
        setInteractor(PaymentStatusKind(viewModelScope))
    }

    /**
     * Asks for the popup config under `POPUP_TAG` and posts to `notificationEvent` only when
     * `parsePopup` returns non-null. Any exception ends the call without an event, so the status
     * screen carries on.
     */
    private fun fetchModalPopupConfig() {
        viewModelScope.launch(coroutineContext) {
            try {
                val modalResponse = repository.getPopupConfig(POPUP_TAG)
                val responseBody = modalResponse.body?.response
                responseBody?.let {
                    PopupController.parsePopup(it)?.let { notificationEvent.value = it }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns early when the split order disables clicks. With `isCrystalEnabled` it always posts
     * a redirection, even if the action and its fields are null. Otherwise it uses the split
     * order's action if present, or falls back to an "ORDER" redirect carrying `OrderNumber` when
     * the number is non-blank, and else does nothing.
     */
    private fun handleViewDetails(config: HPOrderSuccessDeliveryItemWidgetConfig) {
        val disableClick = config.splitOrder?.disableClick
        if (disableClick==true)
            return

        val showControlFlowV2 = GetConfigTask.getConfig()?.isCrystalEnabled == true
        if (showControlFlowV2) {
            redirectionEvent.value = RedirectionAction2(
                actionType = config.splitOrder?.action?.actionType,
                actionData = JsonUtils.toJson(config.splitOrder?.action?.actionData),
                defaultAction = arrayOf(),
                trackingData = JsonUtils.toJson(config.splitOrder?.action?.trackingParams)
            )
        } else {
            config.splitOrder?.action?.let {
                redirectionEvent.value = RedirectionAction2(
                    actionType = it.actionType,
                    actionData = JsonUtils.toJson(it.actionData),
                    defaultAction = arrayOf(),
                    trackingData = JsonUtils.toJson(it.trackingParams)
                )
                // Prevents the order-number fallback below from firing a second redirection.
                return
            }
            config.splitOrder?.orderNumber?.let { orderNumber ->
                if (orderNumber.isNotBlank()) {
                    redirectionEvent.value = RedirectionAction2(
                        actionType = "ORDER",
                        actionData = HPNetworkUtil.getGson()
                            .toJson(JsonObject().apply { addProperty("OrderNumber", orderNumber) })
                    )
                }
            }
        }
    }

    /**
     * Replaces the whole widget list with the V2 widgets, then posts the CTA pair and the heading
     * as the transaction message.
     */
    private fun applyV2Response(responseV2: PaymentStatusResponseV2) {
        val orderSuccessWidgets = interactor.buildV2Widgets(responseV2, this)
        widgets.clear()
        widgets.addAll(orderSuccessWidgets)
        widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
        ctaPairEvent.value = responseV2.mainCta to responseV2.secondaryCta
        transactionMessageEvent.value = responseV2.heading
    }

    /**
     * Unlike the V2 path, this only replaces widgets; the CTAs for V3 are posted later by
     * `onOrderSuccessAnimationFinish`.
     */
    private fun applyV3Response(resp: PaymentStatusResponseV3){
        val orderSuccessWidget = interactor.buildV3Widgets(resp, this)
        widgets.clear()
        widgets.addAll(orderSuccessWidget)
        widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
    }

    /**
     * Kept so `launchReviewFlow` uses the same manager that produced the `ReviewInfo` in
     * `requestInAppReview`.
     */
    private var reviewManager: ReviewManager? = null

    /**
     * Asynchronous: the result arrives in the completion listener, which hands it to
     * `handleReviewTask`.
     */
    fun requestInAppReview(activity: FragmentActivity) {
        reviewManager = ReviewManagerFactory.create(activity)
        val requestFlow = reviewManager?.requestReviewFlow()
        requestFlow?.addOnCompleteListener { task ->
            handleReviewTask(
                activity = activity,
                task = task
            )
        }
    }

    private fun handleReviewTask(activity: FragmentActivity, task: Task<ReviewInfo?>) {
        if (task.isSuccessful) {
            launchReviewFlow(task.result, activity = activity)
        } else {
            // Only the exception's cause is logged, so a failure with no cause leaves no trace.
            task.exception?.cause?.let {
                ElsaVoManager.logException(it)
            }
        }
    }

    fun handleShareClick(config: HPOrderSuccessHeaderWidgetConfig) {
        val shareDetailsCta = config.orderDetails?.shareDetailsCta
        val action = shareDetailsCta?.action
        if(action!=null)
        // A redirection is posted only when the share CTA has an action, but the tap is tracked
        // either way.
        redirectionEvent.value = RedirectionAction2(
            actionType = action.actionType,
            actionData = HPNetworkUtil.getGson().toJson(action.actionData),
            defaultAction = arrayOf(),
            trackingData = JsonUtils.toJson(action.trackingParams)
        )
        trackShareDetailsTap()
    }

    /**
     * Needs the V3 response stored by `resume`, and returns without change when it is absent. It
     * publishes an empty list, waits 300 ms, fires the animation event, publishes the animation
     * widgets, then after 100 ms posts the main CTA with no secondary CTA.
     */
    private fun onOrderSuccessAnimationFinish() {
        viewModelScope.launch(coroutineContext) {
            val responseV2 = interactor.response?.responseV3?: return@launch
            val widgetsToAppend = interactor.buildAnimationWidgets(
                responseV2, this@ZaltaVanStatusVM)

            widgets.clear()

            widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)

            delay(300)
            orderSuccessAnimationEvent.value = true
            widgets.addAll(widgetsToAppend)
            widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
            delay(100)
            ctaPairEvent.value = responseV2.orderDetails?.mainCta to null
        }
    }

    private fun launchReviewFlow(reviewInfo: ReviewInfo?, activity: FragmentActivity) {
        if (reviewInfo != null)
            reviewManager?.launchReviewFlow(activity, reviewInfo)
    }

    /**
     * Only extras that are present are applied, so a missing extra keeps whatever the interactor
     * already held.
     */
    fun handleIntent(intent: Intent?) {
        intent?.getStringExtra("payment_guid")?.let(interactor::setPaymentGuid)
        intent?.getStringExtra("transaction_source")?.let(interactor::setTransactionSource)
    }

    fun resume() {
        viewModelScope.launch(coroutineContext) {
            // Throws if `handleIntent` never set a guid.
            val paymentGuid = interactor.getPaymentGuid()!!

            val response = repository.getPaymentStatus(paymentGuid, true, true, interactor.getTransactionSource())

            val body = response.body
            // Runs before the null check and on every fetch, so the source follows the latest V2
            // `sourcePage`.
            interactor.setTransactionSource(body?.response?.responseV2?.sourcePage)
            val paymentResponse = body?.response

            // With no response body, only the API error is posted: no widgets, polling or
            // tracking.
            if (paymentResponse == null) {
                apiErrorEvent.value = response.error
                return@launch
            }

            interactor.setResponse(paymentResponse)
            // `applyV3Response` returns Unit, which is non-null, so the V2 branch runs only when
            // `responseV3` is null.
            paymentResponse.responseV3?.let {
                applyV3Response(it)
            }?:paymentResponse.responseV2?.let {
                applyV2Response(it)
            }

            val st = interactor.response?.toStatus()

            pendingEvent.value = st == PaymentStatusKind.PaymentStatusResult.Pending



            val status = paymentResponse.toStatus()

            val jsonObjectTracking = JsonUtils.toJson(paymentResponse.responseV2?.trackingParams)
            jsonObjectTracking?.let {
                AnalyticsTracker.actionFromJson(it)
            }

            // An unknown status sends the user home and closes the screen, skipping cart clearing,
            // polling, rating and tracking.
            if (status == PaymentStatusKind.PaymentStatusResult.Unknown) {
                redirectionEvent.value = RedirectionAction2("HOME")
                closeEvent.value = null
                return@launch
            }

            // The cart is cleared only for a successful payment whose source, as updated above, is
            // the checkout source.
            if (status == PaymentStatusKind.PaymentStatusResult.Success &&
                interactor.getTransactionSource() == "transaction_source_checkout") {
                clearCart()
            }

            val isRatingAvailable = interactor.shouldShowAppRating(paymentResponse)
            if(isRatingAvailable) {
                appRatingEvent.value = null
            }

            val configResponse = GetConfigTask.getConfig()

            // Read on every fetch, so a config change takes effect on the next poll.
            pollMax = configResponse?.paymentStatusMaxPollCount?:50

            // Poll again while the payment is pending, up to the configured limit.
            if (status == PaymentStatusKind.PaymentStatusResult.Pending && pollCount < pollMax) {
                // Example: with no poll time in config, the wait is 10 × 1000 = 10000 ms, and with
                // the default limit up to 50 extra fetches happen.
                pollCount++
                val delayTime = (GetConfigTask.getConfig()?.paymentStatusPollTimeInSeconds?:10) * 1000L
                delay(delayTime)
                // `resume` only launches a new coroutine, so this one goes on to the rating and
                // tracking steps below on each pending pass.
                resume()
            }

            // Without an app rating, the pass ends after tracking. With one, it waits 500 ms,
            // fetches the popup and may request a review.
            if(!isRatingAvailable) {
                trackPaymentStatus(status)
                return@launch
            }

            delay(500)
            fetchModalPopupConfig()
            // The review is requested only for an active session and only when the response flag
            // is exactly true.
            if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active &&
                paymentResponse.showInAppReviewPopup == true) {
                inAppReviewEvent.value = true
            }
            trackPaymentStatus(status)
        }
    }

    private fun trackPaymentStatus(status: PaymentStatusKind.PaymentStatusResult) {
        // Exhaustive over the four result types, so adding a result type forces a new label here.
        val statusStr = when (status) {
            is PaymentStatusKind.PaymentStatusResult.Success -> "success"
            is PaymentStatusKind.PaymentStatusResult.Failed -> "failure"
            is PaymentStatusKind.PaymentStatusResult.Unknown -> "unknown"
            is PaymentStatusKind.PaymentStatusResult.Pending -> "pending"
        }
        trackOrderPlacedSummary(statusStr)
    }

    private fun trackCleverTapEvent(eventName: String, eventParams: Map<String, Any>?) {
        track(eventName, eventParams)
    }

    private fun trackOrderPlacedSummary(status: String?) {
        val params: HashMap<String, Any> = HashMap()
        // A null or blank status sends the event with no "status" key.
        if (status != null && status.isNotBlank())
            params["status"] = status


        sendTrackEvent("order_placed_summary_page", params)
    }

    private fun clearCart() {
        // Runs in its own coroutine, so `resume` does not wait for the cart to clear.
        viewModelScope.launch(coroutineContext) {
            repository.clearCart("CLEAR_CART_SYSTEM")
        }
    }
    private fun sendTrackEvent(eventName: String, eventData: Map<String, Any>) {
        trackEvent(eventName, eventData)
    }

    private fun trackShareDetailsTap(){
        trackCleverTapEvent("hp_order_share_det_tap", null)
    }

    companion object {
        private const val POPUP_TAG = "ORDER_SUCCESS"
    }

    /**
     * Does nothing, not even close, when the CTA has no action type. Closing happens only after a
     * redirection has been posted.
     */
    private fun handleCtaRedirect(cta: CTA, shouldCloseScreen: Boolean) {
        val action = cta.action
        val actionData = action?.actionData?.let { HPNetworkUtil.getGson().toJson(it) }

        if (action?.actionType != null) {
            redirectionEvent.value = RedirectionAction2(
                actionType = action.actionType,
                actionData = actionData
            )

            if (shouldCloseScreen) {
                closeEvent.value = null
            }
        }
    }

    /**
     * Every branch except body click uses a hard cast, so data of the wrong type throws. Action
     * strings not listed are ignored.
     */
    override fun <T : Any?> handleWidgetAction(action: String, data: T) {

        when (action) {
            "rate_now_click" -> {
                handleCtaRedirect(data as CTA, false)
            }

            "copy_click" -> {
                toastEvent.value = HPToastPOJO(data as String)
            }

            "action_share_click" -> {
                handleShareClick(data as HPOrderSuccessHeaderWidgetConfig)
            }
            "action_sub_cta_click" -> {
                handleCtaRedirect(data as CTA, true)
            }

            "action_after_animation_completed" -> {
                onOrderSuccessAnimationFinish()
            }
            "action_view_details_click" -> {
                handleViewDetails(data as HPOrderSuccessDeliveryItemWidgetConfig)
            }

            "action_cta_click",
            "BODY_CLICK" -> {
                handleBodyClick(data as? CTAAction)
            }
        }
    }
    /**
     * Redirects only when the action exists and `HeaderUtils.validActionType` accepts its type.
     */
    fun handleBodyClick(action: CTAAction?) {
        if(action==null) return
        HeaderUtils.validActionType(action.actionType)?:return

        redirectionEvent.value =
        RedirectionAction2(
            actionType = action.actionType,
            actionData = JsonUtils.toJson(action.actionData),
            trackingData = JsonUtils.toJson(action.trackingParams),

        )
    }

    /**
     * Updates the first text-image widget whose `widgetId` matches, in place. It republishes the
     * list even when nothing matched.
     */
    fun updateTextImageWidget(widgetResponse: HPWidgetTextImageType2Data) {
        val config = widgets
            .filterIsInstance<HpTextImageType2WidgetConfig>()
            .firstOrNull { it.textImageData?.widgetId == widgetResponse.widgetId }
        config?.setTextImageData(widgetResponse)
        widgetsLiveData.value = HeaderUtils.copyWidgets(widgets)
    }

    /**
     * Only tracks a tap, and only when the stored response has a transaction status.
     */
    fun retryPayment() {
        val data = interactor.response
        data?.transactionStatus?.let { trackStatusCtaTap(it) }
    }

    /**
     * Errors from the order-placement retry go to `errorEvent`; every other API keeps the base
     * handling.
     */
    override fun onApiError(errorData: HPError?, api: String) {
        if (api == "HP_ORDER_PLACEMENT_RETRY") {
            errorEvent.value = errorData
        } else
            super.onApiError(errorData, api)
    }

    /**
     * Parses a retry success into `PlaceOrderResponsePOJO`. A null JSON or parse failure gives a
     * null bean, and the retry event is still posted with a null order id.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        if (api == "HP_ORDER_PLACEMENT_RETRY") {
            val json = JsonUtils.toJson(successObj)
            val bean: PlaceOrderResponsePOJO? = if (json != null) {
                try {
                    GsonProvider.getGson().fromJson<PlaceOrderResponsePOJO>(
                        json, object : TypeToken<PlaceOrderResponsePOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            val orderId = bean?.response?.orderId
            retryPlacementEvent.value = orderId?.toString() to null
        } else
            super.endPointSuccess(successObj, api)
    }

    fun trackStatusCtaTap(transactionStatus: String) {
        trackCleverTapEvent("hp_order_status_cta_tap", mapOf("status" to transactionStatus))
    }

    /**
     * Skips tracking when the CTA text or payment guid is missing; otherwise both are sent in that
     * order.
     */
    fun trackCtaTap(cta: CTA?) {
        val ctaText = cta?.text
        val shareSummaryId = interactor.getPaymentGuid()

        if(ctaText == null || shareSummaryId == null) return

        AnalyticsTracker.trackEventInternal("hp_order_status_cta_tap",arrayOf(ctaText , shareSummaryId))
    }
}
