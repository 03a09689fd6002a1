/*
 * Drives a feedback screen where the user picks a score, toggles reasons and adds an optional
 * comment, then posts them. Launch data from the bundle lands on the interactor's npsData.
 * refreshHeader and applyRating combine the chosen score with cached rating metadata into the
 * header, scale, reasons, comment and button values the view observes. Reason widgets call back
 * through handleHorizontalAction to toggle ids in stateData, which submitNpsFeedback sends before
 * showing a success popup or an error message. Most link-named methods only fire analytics
 * payloads.
 */
package app.nps

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.model2.AppRatingMeta
import app.model2.CallToAction
import app.model2.NPSMeta as NpsMeta
import app.model2.RatingReasonsMeta as OrderReason
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup as SuccessPopupDialog
import com.elsavo.app.AppAnimations
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toSingleValueMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.nps.HPNPSInteractor
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import widget.orderreason.OrderReasonWidgetConfig

/**
 * Screen state is split between npsData, read from the launch bundle, and stateData, which
 * is what gets posted on submit.
 */
class NpsViewModel(app: Application) : BaseViewModel<BaseHPRepository, HPNPSInteractor>(app) {

    /**
     * Both are assigned before any other member runs, since every method below reads
     * interactor.npsData or interactor.stateData.
     */
    init {
        repository = BaseHPRepository()
        interactor = HPNPSInteractor()
    }

    val dismissEvent = SingleLiveEvent<Any?>()

    val reasonPickedEvent = SingleLiveEvent<Any?>()

    /**
     * Private, so only applyRating touches it: it is posted when the score goes from none to a
     * value.
     */
    private val ratingResetEvent = SingleLiveEvent<Any?>()

    val feedbackHeader = SingleLiveEvent<HPNPSInteractor.StaticData?>()

    val ratingScale = SingleLiveEvent<HPNPSInteractor.RatingData?>()

    val reasonsList = SingleLiveEvent<NpsModels.ReasonsList?>()

    val commentText = SingleLiveEvent<String?>()

    val sendButton = SingleLiveEvent<CallToAction?>()

    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        // A bundle without a "DATA" parcel leaves npsData null, after which the tracking methods
        // do nothing and the header gets null text and image.
        interactor.npsData = (bundle?.getParcelable<HPNPSInteractor.HPNPSData?>("DATA"))
    }

    /**
     * Fires the page 1 display tracking payload, if the launch data carries one; the sibling
     * methods below follow the same pattern with other payloads.
     */
    private fun openPrivacyLink() {
        interactor.npsData?.npsPage1DisplayTrackingParams?.let { AnalyticsTracker.actionTrackingJson(it) }
    }

    private fun openHelpLink() {
        interactor.npsData?.npsPage2DisplayTrackingParams?.let {
            AnalyticsTracker.actionTrackingJson(it)
        }
    }

    private fun openFeedbackLink() {
        interactor.npsData?.npsPage2SubmitTrackingParams?.let { AnalyticsTracker.actionTrackingJson(it) }
    }

    fun openPrivacyLinkAndRefresh() {
        refreshHeader()
        openPrivacyLink()
    }

    fun openTermsLink() {
        interactor.npsData?.npsPage1DismissTrackingParams?.let { AnalyticsTracker.actionTrackingJson(it) }
    }

    fun openFaqLink() {
        interactor.npsData?.npsPage1RatingTrackingParams?.let { AnalyticsTracker.actionTrackingJson(it) }
    }

    fun openContactLink() {
        interactor.npsData?.npsPage2DismissTrackingParams?.let { AnalyticsTracker.actionTrackingJson(it) }
    }

    fun openRatingGuideLink() {
        interactor.npsData?.npsPage2RatingTrackingParams?.let { AnalyticsTracker.actionTrackingJson(it) }
    }

    fun refreshAndOpenHelpLink() {
        refreshHeader()
        openHelpLink()
    }

    /**
     * The rating is stored on npsData, not stateData. It only reaches the scale when
     * refreshHeader calls applyRating.
     */
    fun selectRating(rating: Int) {
        // Without launch data the score is dropped, but reasonPickedEvent is set to null either
        // way.
        val npsData: HPNPSInteractor.HPNPSData? = interactor.npsData
        if (npsData != null) {
            npsData.selectedRating = rating
        }
        reasonPickedEvent.value =
            null
    }

    fun clearDismissEvent() {
        dismissEvent.value = null
    }

    fun setComment(comment: String?) {
        interactor.stateData.feedbackText = comment
    }

    /**
     * Flips membership of the widget's reason id in stateData, so a first tap adds and a second
     * removes; loadReasons then rebuilds every widget with its new selected flag. Configs without
     * a reason or id are ignored, and a null selectedReasonIds means neither add nor remove
     * happens.
     */
    private fun toggleOrderReason(config: OrderReasonWidgetConfig?) {
        if (config != null && config.orderReason != null && config.orderReason!!.reasonId != null) {
            val reasonId: Int = config.orderReason!!.reasonId!!
            if (interactor.stateData.selectedReasonIds != null && interactor.stateData.selectedReasonIds!!.contains(
                    reasonId
                )
            ) {
                interactor.stateData.selectedReasonIds?.remove(reasonId)
            } else {
                interactor.stateData.selectedReasonIds?.add(reasonId)
            }
            loadReasons()
        }
    }

    fun applyRating(rating: Int?) {
        // Fires the reset event only on the transition from no score to a score, e.g. null to 7,
        // not 7 to 9.
        if (interactor.stateData.selectedRating == null && rating != null) {
            ratingResetEvent.value =
                null
        }
        interactor.stateData.selectedRating = rating
        // Every call, even with the same score, clears the picked reasons, so refreshHeader also
        // drops earlier picks.
        interactor.stateData.selectedReasonIds = ArrayList()
        // Without cached rating metadata the score is still stored but no scale, reasons, comment
        // or button value is posted.
        val npsMeta: NpsMeta =
            RatingMetaCache.getRatingMeta()?.rating
                ?.npsMeta ?: return
        var scale: ArrayList<HPNPSInteractor.RatingDataItem>? = null
        if (npsMeta.appRatingMetaList != null) {
            val rawList =
                ArrayList<AppRatingMeta>()
            for (meta in npsMeta.appRatingMetaList) {
                if (meta!!.rating != null && meta.ratingColor != null) {
                    rawList.add(meta)
                }
            }
            scale = ArrayList()
            // With a score of 7 and entries 1 to 10, entries 1 to 7 get white text on their own
            // colour, 8 to 10 get grey text on light grey, and only entry 7 carries its media URL;
            // with no score every entry is grey.
            for (meta in rawList) {
                val value: Int = meta.rating!!
                val textColor =
                    if (rating != null && rating >= value) "#FFFFFF" else "#696969"
                val bgColor =
                    if (rating != null && rating >= value) meta.ratingColor!! else "#EBEBEB"
                val mediaUrl =
                    if (rating != null && rating == meta.rating) meta.mediaUrl else null
                scale.add(
                    HPNPSInteractor.RatingDataItem(
                        value,
                        textColor,
                        bgColor,
                        mediaUrl
                    )
                )
            }
        }
        // An absent or fully filtered metadata list posts null instead of an empty scale.
        ratingScale.setValue(
            if (scale != null && !scale.isEmpty()) HPNPSInteractor.RatingData(
                "Not likely",
                "Very likely",
                scale
            ) else null
        )
        // This must run after the rating is stored, because loadReasons and updateSendButton read
        // stateData.selectedRating.
        loadReasons()
        // The comment box is posted as null until a score exists, then shows the saved text or an
        // empty string.
        commentText.setValue(if (rating != null) (interactor.stateData.feedbackText ?: "") else null)
        updateSendButton()
    }

    /**
     * Builds reason widgets for the first metadata entry whose rating equals the stored score;
     * with no score, no match or no reason ids it posts null.
     */
    private fun loadReasons() {
        val rating = interactor.stateData.selectedRating
        val npsMeta: NpsMeta =
            RatingMetaCache.getRatingMeta()?.rating
                ?.npsMeta ?: return
        val metaForRating: AppRatingMeta? =
            npsMeta.appRatingMetaList?.firstOrNull { rating != null && rating == it.rating }
        var widgets: ArrayList<OrderReasonWidgetConfig?>? = null
        if (metaForRating != null && metaForRating.reasonIds != null) {
            widgets = ArrayList()
            for (reasonId in metaForRating.reasonIds) {
                // An id with no matching reason metadata still gets a widget, holding a null
                // reason.
                val reason: OrderReason? = npsMeta.appReasonMetaList?.firstOrNull { reasonId == it.reasonId }
                val isSelected: Boolean =
                    interactor.stateData.selectedReasonIds != null && interactor.stateData.selectedReasonIds!!.contains(
                        reasonId
                    )
                val widget = OrderReasonWidgetConfig(reason, isSelected)
                widget.setOwner(this)
                widgets.add(widget)
            }
        }
        // The non-null assertion holds because widgets is only non-null when metaForRating was
        // found.
        reasonsList.setValue(
            if (widgets != null && !widgets.isEmpty()) NpsModels.ReasonsList(
                metaForRating!!.ratingReasonHeading,
                widgets.copyList()
            ) else null
        )
    }

    /**
     * Only the reason-widget click is handled; any other action string is ignored.
     */
    override fun <T> handleHorizontalAction(action: String, t: T?) {
        when (action) {
            "action_filter_order_click" -> toggleOrderReason(t as OrderReasonWidgetConfig)
        }
    }

    private fun updateSendButton() {
        // The button is grey without a score and red once one is stored; the label and text colour
        // never change.
        val activeColor =
            if (interactor.stateData.selectedRating != null) "#E03546" else "#D6D6D6"
        sendButton.value = CallToAction(
            "Send feedback",
            "#FFFFFF",
            bgColor = activeColor,
            borderColor = activeColor
        )
    }

    /**
     * Header text comes from npsData plus two fixed strings, then applyRating re-derives the rest
     * from npsData's score, which is how a score set by selectRating reaches stateData.
     */
    fun refreshHeader() {
        val data: HPNPSInteractor.HPNPSData? = interactor.npsData
        feedbackHeader.value = HPNPSInteractor.StaticData(
            data?.heading, data?.imageURL, data?.description,
            "Anything else you would like to tell us?",
            "Your feedback (optional)"
        )
        applyRating(data?.selectedRating)
    }

    fun submitNpsFeedback() {
        // Runs on viewModelScope with the base class's scopeContext, so the work is cancelled when
        // the view model is cleared.
        viewModelScope.launch(scopeContext) {
            loading.setValue(true)
            val rating: Int? = interactor.stateData.selectedRating
            // Reason ids are sent as an int array, or null if the list was never created.
            val reasonIds: IntArray? =
                if (interactor.stateData.selectedReasonIds != null) interactor.stateData.selectedReasonIds!!
                    .toIntArray() else null
            val comment: String? = interactor.stateData.feedbackText
            val url: String = ApiEndpoints.LoginEndpoint.url
            val body = hashMapOf("Rating" to rating, "ReasonIds" to reasonIds, "Comment" to comment)
            val params = HashMap<String, Any>()
            val errorMapper = NetworkErrorMapper
            val headers = RequestHeaders.buildHeaders()
            // The headers are stored on ApiClient itself just before the post.
            ApiClient.headers = headers
            val hpResponse: HpResponse<JsonObject> = try {
                val response = ApiClient.apiService.post<Any>(url, params, body)
                // A success body is re-serialised with Gson and parsed back as a JsonObject
                // through NpsResponseType; if that parse throws, data is null and no popup is
                // shown.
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
                    // A failure status yields a RequestError parsed from the error body, or an
                    // empty one, tagged with the mapped status type and the request URL.
                    val errorJson: String? =
                        if (response.errorBody() != null) response.errorBody()!!.string() else null
                    val error: RequestError =
                        (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                            ?: RequestError()
                    error.errorCode = errorMapper.errorTypeForStatus(response.code())
                    error.requestType = url
                    HpResponse(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                // Any exception from the call or body handling becomes an error response without
                // headers.
                HpResponse(null, errorMapper.errorResponse(url, e), null)
            }
            // Logging runs for every outcome, including success, where the error is null.
            errorMapper.logFailure(url, hpResponse.hpError)
            // With data, a success popup is requested whose dismiss sets actionResult to true;
            // otherwise only an error message, if present, is posted.
            if (hpResponse.isDataPresent) {
                popupEvent.value = ActionNavigator.ActionRequest(
                    "SUCCESS_POPUP",
                    params = arrayOf(
                        SuccessPopupDialog.SuccessPopupData(
                            AppAnimations.successAnimation,
                            descriptionText = "Thank you for your feedback!"
                        ),
                        object : SuccessPopupDialog.DismissListener {
                            override fun onDismiss() {
                                actionResult.value = true
                            }
                        }
                    )
                )
            } else {
                hpResponse.hpError?.error?.message?.let { errorMessage.setValue(it) }
            }
            // Loading is cleared and the page 2 submit tracking fires on both paths.
            loading.setValue(false)
            openFeedbackLink()
        }
    }
}
