package app.nps

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.model2.AppRatingMeta
import app.model2.CallToAction
import app.model2.NpsMeta
import app.model2.OrderReason
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.orderdetails.SuccessPopupDialog
import app.res.ResIds
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toSingleValueMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import widget.orderreason.OrderReasonWidgetConfig

/**
 * Screen state is split between npsData, read from the launch bundle, and ratingSubmission, which
 * is what gets posted on submit.
 */
class NpsViewModel(app: Application) : BaseViewModel<BaseHPRepository, NpsModels>(app) {

    init {
        repository = BaseHPRepository()
        interactor = NpsModels()
    }

    val dismissEvent = SingleLiveEvent<Any?>()

    val reasonPickedEvent = SingleLiveEvent<Any?>()

    private val ratingResetEvent = SingleLiveEvent<Any?>()

    val feedbackHeader = SingleLiveEvent<NpsModels.FeedbackHeader?>()

    val ratingScale = SingleLiveEvent<NpsModels.RatingInfo?>()

    val reasonsList = SingleLiveEvent<NpsModels.ReasonsList?>()

    val commentText = SingleLiveEvent<String?>()

    val sendButton = SingleLiveEvent<CallToAction?>()

    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        // The bundle key is "DATA". A missing bundle or entry leaves npsData null, so the link
        // methods and selectRating do nothing.
        interactor.npsData = (bundle?.getParcelable<NpsModels.NpsData?>("DATA"))
    }

    private fun openPrivacyLink() {
        interactor.npsData?.privacyLink?.let { AnalyticsTracker.tracker.actionTrackingJson(it) }
    }

    private fun openHelpLink() {
        interactor.npsData?.helpLink?.let {
            AnalyticsTracker.tracker.actionTrackingJson(it)
        }
    }

    private fun openFeedbackLink() {
        interactor.npsData?.feedbackLink?.let { AnalyticsTracker.tracker.actionTrackingJson(it) }
    }

    /**
     * The header is refreshed first, which also reapplies the stored rating, before the link is
     * tracked.
     */
    fun openPrivacyLinkAndRefresh() {
        refreshHeader()
        openPrivacyLink()
    }

    fun openTermsLink() {
        interactor.npsData?.termsLink?.let { AnalyticsTracker.tracker.actionTrackingJson(it) }
    }

    fun openFaqLink() {
        interactor.npsData?.faqLink?.let { AnalyticsTracker.tracker.actionTrackingJson(it) }
    }

    fun openContactLink() {
        interactor.npsData?.contactLink?.let { AnalyticsTracker.tracker.actionTrackingJson(it) }
    }

    fun openRatingGuideLink() {
        interactor.npsData?.ratingGuideLink?.let { AnalyticsTracker.tracker.actionTrackingJson(it) }
    }

    fun refreshAndOpenHelpLink() {
        refreshHeader()
        openHelpLink()
    }

    /**
     * The rating is stored on npsData, not ratingSubmission. It only reaches the scale when
     * refreshHeader calls applyRating.
     */
    fun selectRating(rating: Int) {
        val npsData: NpsModels.NpsData? = interactor.npsData
        if (npsData != null) {
            npsData.rating = rating
        }
        reasonPickedEvent.value =
            null
    }

    fun clearDismissEvent() {
        dismissEvent.value = null
    }

    fun setComment(comment: String?) {
        interactor.ratingSubmission.comment = comment
    }

    private fun toggleOrderReason(config: OrderReasonWidgetConfig?) {
        // A config with no reason or reasonId is ignored. An id already in the list is removed and
        // any other id is added, so repeated taps toggle it.
        if (config != null && config.getOrderReason() != null && config.getOrderReason()!!.reasonId != null) {
            val reasonId: Int = config.getOrderReason()!!.reasonId!!
            if (interactor.ratingSubmission.reasonIds != null && interactor.ratingSubmission.reasonIds!!.contains(
                    reasonId
                )
            ) {
                interactor.ratingSubmission.reasonIds?.remove(reasonId)
            } else {
                interactor.ratingSubmission.reasonIds?.add(reasonId)
            }
            loadReasons()
        }
    }

    /**
     * Each call starts a new empty reasonIds list, so reasons picked for an earlier rating are
     * dropped.
     */
    fun applyRating(rating: Int?) {
        if (interactor.ratingSubmission.rating == null && rating != null) {
            ratingResetEvent.value =
                null
        }
        interactor.ratingSubmission.rating = rating
        interactor.ratingSubmission.reasonIds = ArrayList()
        // With no NPS meta cached, the method returns after the reset. Scale, reasons, comment and
        // button then keep their previous values.
        val npsMeta: NpsMeta =
            RatingMetaCache.getRatingMeta()?.getRating()
                ?.getNpsMeta() ?: return
        var scale: ArrayList<NpsModels.RatingItem>? = null
        if (npsMeta.appRatingMetaList != null) {
            val rawList =
                ArrayList<AppRatingMeta>()
            for (meta in npsMeta.appRatingMetaList) {
                // Entries without a rating or colour are left out of the scale.
                if (meta!!.rating != null && meta.ratingColor != null) {
                    rawList.add(meta)
                }
            }
            scale = ArrayList()
            for (meta in rawList) {
                val value: Int = meta.rating!!
                // Every item at or below the chosen rating is filled. For a rating of 7, items 0
                // to 7 get white text on their own colour and 8 and up stay grey. With no rating,
                // all stay grey.
                val textColor =
                    if (rating != null && rating >= value) "#FFFFFF" else "#696969"
                val bgColor =
                    if (rating != null && rating >= value) meta.ratingColor!! else "#EBEBEB"
                // Media is shown only on the item that matches the rating exactly.
                val mediaUrl =
                    if (rating != null && rating == meta.rating) meta.mediaUrl else null
                scale.add(
                    NpsModels.RatingItem(
                        value,
                        textColor,
                        bgColor,
                        mediaUrl
                    )
                )
            }
        }
        // An empty or missing scale is published as null rather than an empty RatingInfo.
        ratingScale.setValue(
            if (scale != null && !scale.isEmpty()) NpsModels.RatingInfo(
                "Not likely",
                "Very likely",
                scale
            ) else null
        )
        // This must run after the rating is stored, because loadReasons and updateSendButton read
        // ratingSubmission.rating.
        loadReasons()
        // Null hides the comment while there is no rating. A rating with no comment yet gives an
        // empty string.
        commentText.setValue(if (rating != null) (interactor.ratingSubmission.comment ?: "") else null)
        updateSendButton()
    }

    private fun loadReasons() {
        val rating = interactor.ratingSubmission.rating
        val npsMeta: NpsMeta =
            RatingMetaCache.getRatingMeta()?.getRating()
                ?.getNpsMeta() ?: return
        // The first meta entry whose rating matches is used. When there is no rating, nothing
        // matches and the reasons are cleared.
        val metaForRating: AppRatingMeta? =
            npsMeta.appRatingMetaList?.firstOrNull { rating != null && rating == it.rating }
        var widgets: ArrayList<OrderReasonWidgetConfig?>? = null
        if (metaForRating != null && metaForRating.reasonIds != null) {
            widgets = ArrayList()
            for (reasonId in metaForRating.reasonIds) {
                val reason: OrderReason? = npsMeta.appReasonMetaList?.firstOrNull { reasonId == it.reasonId }
                val isSelected: Boolean =
                    interactor.ratingSubmission.reasonIds != null && interactor.ratingSubmission.reasonIds!!.contains(
                        reasonId
                    )
                // A reasonId missing from appReasonMetaList still yields a widget, with a null
                // reason.
                val widget = OrderReasonWidgetConfig(reason, isSelected)
                widget.setOwner(this)
                widgets.add(widget)
            }
        }
        // The non-null widgets list implies metaForRating was non-null, which covers the
        // assertion.
        reasonsList.setValue(
            if (widgets != null && !widgets.isEmpty()) NpsModels.ReasonsList(
                metaForRating!!.ratingReasonHeading,
                widgets.copyList()
            ) else null
        )
    }

    override fun <T> handleHorizontalAction(action: String, t: T?) {
        // Other actions are ignored.
        when (action) {
            "action_filter_order_click" -> toggleOrderReason(t as OrderReasonWidgetConfig)
        }
    }

    private fun updateSendButton() {
        val activeColor =
            if (interactor.ratingSubmission.rating != null) "#E03546" else "#D6D6D6"
        sendButton.value = CallToAction(
            "Send feedback",
            "#FFFFFF",
            bgColor = activeColor,
            borderColor = activeColor
        )
    }

    fun refreshHeader() {
        val data: NpsModels.NpsData? = interactor.npsData
        feedbackHeader.value = NpsModels.FeedbackHeader(
            data?.title, data?.subtitle, data?.iconUrl,
            "Anything else you would like to tell us?",
            "Your feedback (optional)"
        )
        applyRating(data?.rating)
    }

    fun submitNpsFeedback() {
        viewModelScope.launch(scopeContext) {
            loading.setValue(true)
            val rating: Int? = interactor.ratingSubmission.rating
            val reasonIds: IntArray? =
                if (interactor.ratingSubmission.reasonIds != null) interactor.ratingSubmission.reasonIds!!
                    .toIntArray() else null
            val comment: String? = interactor.ratingSubmission.comment
            val url: String = ApiEndpoints.LoginEndpoint.url
            val body = hashMapOf("Rating" to rating, "ReasonIds" to reasonIds, "Comment" to comment)
            val params = HashMap<String, Any>()
            val errorMapper = NetworkErrorMapper
            val headers = RequestHeaders.getHeaders()
            val apiClient = ApiClient.instance
            apiClient.setHeaders(headers)
            // Every outcome, including a thrown exception, ends up as an HpResponse, so logging
            // and the loading reset below always run.
            val hpResponse: HpResponse<JsonObject> = try {
                val response = apiClient.getApiService().post(url, params, body)
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body())
                    val data: JsonObject? = if (JsonObject::class == String::class) {
                        json as JsonObject
                    } else {
                        try {
                            Gson().fromJson<JsonObject>(json, NpsResponseType().type)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    HpResponse(data, null, toSingleValueMap(response.headers()))
                } else {
                    val errorJson: String? =
                        if (response.errorBody() != null) response.errorBody()!!.string() else null
                    // An unreadable or empty error body falls back to a blank RequestError. The
                    // status is then taken from the HTTP code.
                    val error: RequestError =
                        (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                            ?: RequestError()
                    error.status = errorMapper.mapStatusCode(response.code())
                    error.url = url
                    HpResponse(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                HpResponse(null, errorMapper.mapException(url, e), null)
            }
            errorMapper.logResult(url, hpResponse.getHpError())
            if (hpResponse.isDataPresent) {
                popupEvent.value = ActionNavigator.ActionRequest(
                    "SUCCESS_POPUP",
                    args = arrayOf(
                        SuccessPopupDialog.SuccessPopupData(
                            ResIds.successAnim,
                            "Thank you for your feedback!"
                        ),
                        object : SuccessPopupDialog.DismissListener {
                            override fun onDismiss() {
                                // actionResult is set only when the success popup is dismissed,
                                // not when it is shown.
                                actionResult.value = true
                            }
                        }
                    )
                )
            } else {
                hpResponse.getHpError()?.error?.message?.let { errorMessage.setValue(it) }
            }
            loading.setValue(false)
            // The feedback link is tracked on both success and failure.
            openFeedbackLink()
        }
    }
}
