/*
 * Backs a bottom sheet built from server-sent widget sections. loadSections turns the sections
 * into widget configs through the interactor and keeps them in widgetConfigs. handleWidgetAction
 * routes each widget action, keyed by a string, to a handler that changes those configs, calls the
 * repository or the network, and then republishes the list or fires one-shot events for the host
 * fragment. Endpoint actions go through handleEndpoint into the base handleEndPoint, and
 * successful replies come back through endPointSuccess keyed by an api string. Product clicks
 * share scheduledJobs, where a new click for a product cancels that product's running job.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.CheckoutItemsResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.HPAddImageData
import com.elsavo.app.v2.beans.HPWidgetCommentBoxData
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.ResponseTextImage2
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPMediaPickerDialog
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.PaymentDetailsResponse
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.beans.PopupResponse
import app.zaltavan.popup.OrderPaymentViewModel
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.AppUtils
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpaudiorecorder.HpAudioRecorderWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpfilteroption.HPFilterOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hprating2.HpRatingStar2WidgetConfig
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.File

/**
 * Both collaborators are built on viewModelScope in init, so every handler that goes through
 * interactor or repository depends on init having run first.
 */
class WidgetBottomSheetVM(private val app: Application) :
    BaseHPVM<WidgetBottomSheetRepository, WidgetBottomSheetInteractor>(app) {

    /**
     * Sets the repository and interactor before any handler can run; all network work and widget
     * bookkeeping goes through these two.
     */
    init {
        setRepository(WidgetBottomSheetRepository(viewModelScope))
        setInteractor(WidgetBottomSheetInteractor(viewModelScope))
    }

    // ----- Events / live data consumed by the Fragment -----------------------------------

    var widgetConfigs: MutableList<HPWidgetConfig> = ArrayList()
        /**
         * Only this class replaces the list, and only loadSections does it wholesale; the other
         * handlers and interactor calls change entries in place and then republish.
         */
        private set

    /**
     * Set from AppUtils.copyOf(widgetConfigs) or widgetConfigs.copyList() after each change, so
     * the fragment redraws from the current configs.
     */
    val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** CTA actions to be handled by the host screen */
    val ctaActionEvent = SingleLiveEvent<CTAAction?>()

    /**
     * Set to true only after a REORDER_ORDER_DETAIL success, after the CART redirection has been
     * posted.
     */
    val reorderDetailEvent = SingleLiveEvent<Boolean?>()

    /**
     * Carries the parsed response of a CHECKOUT_ORDER_RECEIVER_BOTTOM_SHEET success, and null when
     * that reply does not parse.
     */
    val checkoutItemsEvent = SingleLiveEvent<CheckoutItemsResponse?>()

    /**
     * Carries the parsed ORDER_SUCCESS reply, which may be null when parsing fails; the fixed
     * toast fires either way.
     */
    val textImageEvent = SingleLiveEvent<HPWidgetTextImageType2Data?>()

    /**
     * Fired after a successful crystal rating response.
     * [Pair.first] — the [WidgetSection] returned by the API (null when absent).
     * [Pair.second] — always true.
     */
    val sectionEvent = SingleLiveEvent<Pair<WidgetSection?, Boolean>>()

    /**
     * Enable state of the primary button; the rating, comment, filter option and image handlers
     * each recompute it with their own rule, and the last one to run wins.
     */
    val buttonEnabledEvent = SingleLiveEvent<Boolean?>()

    /**
     * Published with null by the media picker's second option, so observers must react to the
     * emission, not to its value.
     */
    val galleryEvent = SingleLiveEvent<Boolean?>()

    /**
     * Published with null by the media picker's first option; as with galleryEvent, the emission
     * itself is the signal.
     */
    val cameraEvent = SingleLiveEvent<Boolean?>()

    /**
     * Set to true when a widget sends action_audio_permission; the host is expected to handle the
     * permission request.
     */
    val audioPermissionEvent = SingleLiveEvent<Boolean>()

    /**
     * Carries RedirectionAction2 values for DOWNLOAD, VIDEO_FULL_SCREEN, SHARE and the media
     * chooser, apart from the base redirectionEvent used by reorder and pay now.
     */
    val redirectionEvent3 = SingleLiveEvent<RedirectionController.RedirectionAction2>()

    /**
     * One job per product id. Before storing a new job, the add-to-cart, binary stepper and
     * schedule handlers each cancel the one already stored for that product, so delays inside the
     * job let a later tap replace an earlier one.
     */
    private val scheduledJobs = mutableMapOf<Int, Job>()

    /**
     * Clears trackingMapEvent, then has the interactor build fresh configs from the sections and
     * pageUrl, passing this ViewModel along, and publishes the result.
     */
    fun loadSections(sections: List<WidgetSection>?, pageUrl: String?) {
        trackingMapEvent.value = null
        widgetConfigs = interactor.buildWidgetConfigs(sections, pageUrl = pageUrl, vm = this)
        widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)
    }

    // ----- onWidgetAction – master dispatcher --------------------------------------------

    override fun <T> handleWidgetAction(action: String, data: T) {
        // Unknown action strings match no branch and are ignored. Most branches use a safe cast,
        // so data of the wrong type reaches the handler as null and the handler returns early.
        when (action) {

            "ACTION_CUSTOMISE_ITEM_CLICK" -> {
                emitCtaAction(data as? CTAAction)
            }

            "action_add_item_to_cart_v2" -> {
                // A hard cast: this action must carry an HPCartV2ItemWidgetConfig, or the cast
                // throws.
                handleAddToCartClick(data as HPCartV2ItemWidgetConfig)
            }

            "rating_change" -> {
                // Star rating changes may also trigger a network call that swaps in a new widget;
                // see handleRatingChange.
                handleRatingChange(data as? HpRatingStarWidgetConfig)
            }

            "TYPE_5_TEXT_CLICK",
            "IMAGE_CLICK",
            "TEXT_CLICK",
            "HEADER_CLICK",
            "WIDGET_BODY_CLICK",
            "TOOLTIP_BODY_CLICK",
            "ACTION_TEXT_CLICK",
            "TOOLTIP_SUBTITLE_CLICK",
                -> {
                // All these click kinds share one path; data that is not a CTAAction becomes null
                // and is dropped by handleRedirection.
                handleRedirection(data as? CTAAction)
            }

            "cross_click" -> {
                removeImage(data as? HpImageWidgetConfig)
            }

            "RECORDER_TOAST" -> {
                // Passes the recorder's toast straight through; data of another type publishes a
                // null toast.
                toastEvent.value = data as? HPToastPOJO
            }

            "action_update_data" -> {
                // Only updates the recorder entry inside widgetConfigs; nothing is republished and
                // the button state does not change.
                interactor.updateRecorder(data as? HpAudioRecorderWidgetConfig, widgetConfigs)
            }

            "ACTION_BINARY_ADD_TO_CART" -> {
                // Binary add goes through the per-product job in handleProductBinaryStepperClick,
                // which updates the stepper before sending the request.
                handleProductBinaryStepperClick(data as? HpProductCard1WidgetConfig)
            }

            "comment_change" -> {
                handleCommentChange(data as? HpCommentBoxWidgetConfig)
            }

            "ACTION_FILTER_OPTION_COMMENT_CHANGED" -> {
                onFilterOptionCommentChanged(data as? HPFilterOptionWidgetConfig)
            }

            "action_save_audio_s3" -> {
                // Uploads the recorded audio file; the recorder config is updated before the
                // upload starts.
                uploadDocumentToS3(data as? HpAudioRecorderWidgetConfig)
            }

            "ACTION_RIGHT_CTA_CLICK" -> {
                // The product card's right CTA deletes the product through its own endpoint,
                // without per-product job tracking.
                handleProductDelete(data as? HpProductCard1WidgetConfig)
            }

            "action_filter_option_radio_check_changed" -> {
                onFilterOptionRadioChanged(data as? HPFilterOptionWidgetConfig)
            }

            "BODY_CLICK" -> {
                // Handled the same way as ACTION_CUSTOMISE_ITEM_CLICK: the action goes to the host
                // unchanged.
                emitCtaAction(data as? CTAAction)
            }

            "RIGHT_CTA_CLICK_1", "RIGHT_CTA_CLICK_2" -> {
                // These clicks carry a CTA, not a CTAAction, so its inner action is unwrapped
                // first.
                handleRedirection((data as? CTA)?.action)
            }

            "ACTION_ADD_TO_CART" -> {
                // Unlike ACTION_BINARY_ADD_TO_CART, this path schedules the product through the
                // atc action's endpoint after a 500 ms wait.
                handleProductAddToSchedule(data as? HpProductCard1WidgetConfig)
            }

            "rating_change_2" -> {
                // The second star rating widget only acts for one endpoint source; see
                // handleCrystalRatingClick.
                handleCrystalRatingClick(data as? HpRatingStar2WidgetConfig)
            }

            "action_audio_permission" -> {
                // The value is always true here; the event exists only to prompt the host.
                audioPermissionEvent.value = true
            }
        }
    }

    /**
     * Copies the new rating into the matching star widget. If the rating's action is an ENDPOINT,
     * it either sends the crystal rating through handleEndpoint or calls a GET directly, then puts
     * the returned comment box section in place of a widget.
     */
    private fun handleRatingChange(ratingWidget: HpRatingStarWidgetConfig?) {
        viewModelScope.launch {
            // Matches by position; a null ratingWidget matches nothing, so no stored rating
            // changes.
            val ratingConfig = widgetConfigs.filterIsInstance<HpRatingStarWidgetConfig>()
                .firstOrNull { ratingWidget != null && it.position == ratingWidget.position }
            ratingConfig?.getRatingData()?.rating = ratingWidget?.getRatingData()?.rating
            val commentConfig = widgetConfigs.filterIsInstance<HpCommentBoxWidgetConfig>().firstOrNull()
            val action = ratingWidget?.getRatingData()?.action
            action?.let {
                // Any non-endpoint action stops here, after the local rating update; nothing is
                // sent.
                if (it.actionType != "ENDPOINT")
                    return@launch
                val endPointData =
                    HPNetworkUtil.gson.fromJson(action.actionData, EndPointData::class.java)
                // For this source the rating is merged into the endpoint body under "Rating". A
                // rating of 4 adds "Rating": 4, and handleEndpoint then sends that body in place
                // of the one it would assemble.
                if (endPointData.source == "ORDER_UNIVERSAL_BOTTOM_SHEET_CRYSTAL_RATING") {
                    val rating = ratingWidget?.getRatingData()?.rating ?: 0
                    val map: HPMap =
                        JsonUtils.hpMapOf(
                            "Rating" to rating,
                        )
                    interactor.mergeDataIntoJson(endPointData, map)
                    handleEndpoint(action, endPointData.body)
                    return@launch
                }
                // Other endpoint sources are called directly as a GET on BASE_URL plus the
                // endpoint path, with the rating and comment as parameters.
                val url = "${NetworkConstants.Endpoints.BASE_URL}${endPointData.endpoint}"
                // A missing rating is sent as 0 and a missing comment as an empty string.
                val params = HashMap<String, Any>().apply {
                    put("rating", ratingWidget?.getRatingData()?.rating ?: 0)
                    put("comment", commentConfig?.commentData?.text?.text ?: "")
                }
                // Builds an HPResponse in three ways: a parsed body on success, an HPError on an
                // HTTP failure, or an error mapped from the exception if the call throws.
                val response: HPResponse<ResponseWidgetSectionPOJO> = try {
                    val result = ApiServiceProvider.service().get(url, params, HashMap<String, String>())
                    if (result.isSuccessful) {
                        val json = HPNetworkUtil.gson.toJson(result.body())
                        val parsed = try {
                            HPNetworkUtil.gson.fromJson<ResponseWidgetSectionPOJO>(
                                json,
                                object : TypeToken<ResponseWidgetSectionPOJO>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // The body is serialised and parsed again into ResponseWidgetSectionPOJO;
                        // a parse failure leaves data null while the response still counts as
                        // built.
                        HPResponse(parsed, null, AppUtils.headersToMap(result.headers()))
                    } else {
                        val errorText = if (result.errorBody() != null) result.errorBody()!!.string() else null
                        val error = errorText?.let { text -> HPNetworkUtil.gson.fromJson(text, HPError::class.java) }
                            ?: HPError()
                        // The message comes from the status code mapping, replacing any message
                        // parsed from the error body; url and status code are filled in too.
                        error.errorMessage = NetworkErrorMapper.getErrorMessage(result.code())
                        error.url = url
                        error.statusCode = result.code()
                        HPResponse(null, error, AppUtils.headersToMap(result.headers()))
                    }
                } catch (e: Exception) {
                    HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
                }
                // On a failed response the sheet keeps its widgets and button state unchanged.
                if (!response.isSuccess()) return@launch
                val section = response.data?.response?.widgetSection
                // The section's data is serialised and parsed as comment box data; if that fails,
                // type is null and the new widget is built with null data.
                val type = JsonUtils.toJson(section?.sectionData)?.let { json ->
                    runCatching {
                        GsonProvider.gson().fromJson<HPWidgetCommentBoxData>(
                            json,
                            object : TypeToken<HPWidgetCommentBoxData>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }
                val crystalRatingWidget = HpCommentBoxWidgetConfig(type)

                // The new widget takes the section id as its position, or 0 when the id is absent,
                // and gets this ViewModel so it can send its own actions.
                crystalRatingWidget.position = section?.sectionId ?: 0
                crystalRatingWidget.vm = this@WidgetBottomSheetVM
                // Finds the widget whose position equals the returned section id; with no section
                // or no id the index is -1 and nothing is replaced.
                val index = widgetConfigs.indexOfFirst {
                    section != null && section.sectionId != null && it.position == section.sectionId
                }
                // The swap happens only for a found index, but the list is republished and the
                // button updated in every case that gets this far.
                if (index >= 0) widgetConfigs[index] = crystalRatingWidget
                widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)
                // The button is enabled only when primaryCTAEnabled is exactly true; null or false
                // disables it.
                val isContinue = response.data?.response?.primaryCTAEnabled == true
                buttonEnabledEvent.value = isContinue
            }
        }
    }

    /**
     * Drops null, so this path never publishes a null CTA action.
     */
    private fun emitCtaAction(action: CTAAction?) {
        action ?: return
        ctaActionEvent.value = action
    }

    /**
     * Sends an endpoint action with the sheet's current answers merged into its body. A non-null
     * newBody replaces that merged body entirely, which is how the crystal rating paths send their
     * own prepared body.
     */
    fun handleEndpoint(
        action: CTAAction,
        newBody: JsonElement? = null,
    ) {
        // Tracking fires first, even when actionData fails to parse below.
        action.trackingParams?.let { JsonUtils.toJson(it)?.let { AnalyticsTracker.actionFromJson(it) } }
        // A parse failure is printed and leaves endPointData null; the answers are still gathered,
        // but nothing is set on a null endPointData.
        val endPointData = JsonUtils.toJson(action.actionData)?.let {
            runCatching {
                GsonProvider.gson().fromJson<EndPointData>(
                    it,
                    object : TypeToken<EndPointData>() {}.type
                )
            }.onFailure { e -> e.printStackTrace() }.getOrNull()
        }
        // Each answer comes from the first widget of its type; a type not on the sheet gives null.
        val rating =
            widgetConfigs.filterIsInstance<HpRatingStarWidgetConfig>().firstOrNull()?.getRatingData()?.rating
        val comment =
            widgetConfigs.filterIsInstance<HpCommentBoxWidgetConfig>().firstOrNull()?.commentData?.text?.text
        // The preference is the name of the first filter option marked selected, or null when none
        // is selected.
        val preference = widgetConfigs.filterIsInstance<HPFilterOptionWidgetConfig>()
            .firstOrNull { it.filterData.isSelected == true }?.filterData?.name
        // The interactor reads the other answers: feedback text, the audio path and duration, the
        // delete flags and the image URLs.
        val feedback = interactor.feedbackText(widgetConfigs)
        val audioFeedbackPath = interactor.audioFeedbackPath(widgetConfigs)
        val audioDuration = interactor.audioDuration(widgetConfigs)
        val deleteAudioFeedback = interactor.isDeleteAudioFeedback(widgetConfigs)
        val deleteFeedback = interactor.isDeleteFeedback(widgetConfigs)
        val imageUrls = interactor.imageUrls(widgetConfigs)
        val body = endPointData?.body?.let { com.elsavo.app.v2.utilities.toJsonObject(it) }
        // A fresh object, so every original key is copied over, with answers replacing values only
        // where they apply.
        val updatedBody = JsonObject()

        // Copy the endpoint body, replacing known keys with the values entered in the sheet
        body?.keySet()?.forEach {
            val element = body[it]
            // A key takes an answer only when its original value is a primitive of the matching
            // kind; a "Text" key that holds null or an object is copied as it stands. Example:
            // {"Text":"", "OrderId":12, "DeleteFeedback":false} with comment "late" and
            // deleteFeedback true becomes {"Text":"late", "OrderId":12, "DeleteFeedback":true}.
            when {
                element.isJsonPrimitive && element.asJsonPrimitive.isString -> {
                    when {
                        it == "Text" && comment != null -> updatedBody.addProperty(it, comment)
                        it == "Preference" && preference != null -> updatedBody.addProperty(it, preference)
                        it == "Feedback" && feedback != null -> updatedBody.addProperty(it, feedback)
                        it == "AudioFeedbackPath" && audioFeedbackPath != null ->
                            updatedBody.addProperty(it, audioFeedbackPath)
                        else -> updatedBody.addProperty(it, element.asString)
                    }
                }
                // Numbers are copied unchanged; no numeric answer replaces them.
                element.isJsonPrimitive && element.asJsonPrimitive.isNumber ->
                    updatedBody.addProperty(it, element.asNumber)
                element.isJsonPrimitive && element.asJsonPrimitive.isBoolean ->
                    when {
                        it == "DeleteAudioFeedback" && deleteAudioFeedback != null ->
                            updatedBody.addProperty(it, deleteAudioFeedback)
                        it == "DeleteFeedback" && deleteFeedback != null ->
                            updatedBody.addProperty(it, deleteFeedback)
                        else -> updatedBody.addProperty(it, element.asBoolean)
                    }
                else -> updatedBody.add(it, element)
            }
        }

        // These five keys are added after the loop, so they overwrite any keys of the same name
        // from the body. Gson stores a null value as JSON null, so "feedback" and "rating" are
        // present even when empty. The lower-case "feedback" holds the comment box text, not the
        // interactor's feedback text.
        updatedBody.add("ImageUrls", imageUrls)
        updatedBody.addProperty("feedback", comment)
        updatedBody.addProperty("rating", rating)
        updatedBody.addProperty("AudioDuration", audioDuration)
        // When endPointData is null, the body is never set and handleEndPoint receives null with
        // an empty source.
        endPointData?.body = newBody ?: updatedBody
        handleEndPoint(endPointData, endPointData?.source ?: "")
    }

    /**
     * Routes a successful endpoint reply by its api string. Each branch parses successObj into its
     * own response type; a parse failure is printed and gives a null payload, not an exception.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        // endPointHandling calls this on its IO context, where setting an event's value throws.
        viewModelScope.launch(Dispatchers.Main) { when (api) {
            "ORDER_SUCCESS_DIGITAL_POD_BOTTOM_SHEET_RECEIVER_UPDATE", "ORDER_SUCCESS" -> {
                val data = JsonUtils.toJson(successObj)?.let {
                    runCatching {
                        GsonProvider.gson().fromJson<ResponseTextImage2>(
                            it,
                            object : TypeToken<ResponseTextImage2>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }?.response
                // The fixed toast is shown even when the reply does not parse and data is null.
                toastEvent.value = HPToastPOJO("Receiver details updated")
                textImageEvent.value = data
            }

            "ORDER_CRYSTAL", "CRYSTAL_SUBMIT_RATING" ->
            {
                val data = JsonUtils.toJson(successObj)?.let {
                    runCatching {
                        GsonProvider.gson().fromJson<ResponseWidgetSectionPOJO>(
                            it,
                            object : TypeToken<ResponseWidgetSectionPOJO>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }?.response
                toastEvent.value = data?.toast
                // true in the second slot marks this crystal rating path; binaryStepperClick sends
                // false.
                sectionEvent.value = Pair(data?.widgetSection, true)
            }

            "REORDER_ORDER_DETAIL" -> {
                // The non-null check only guards the block: toggleEvent is cleared, the CART
                // redirection with "order_details" is posted, and then reorderDetailEvent fires.
                JsonUtils.toJson(successObj)?.let {
                    toggleEvent.value = null
                    redirectionEvent.value = RedirectionController.RedirectionAction2(
                        action = "CART",
                        dataPassing = arrayOf("order_details")
                    )
                    reorderDetailEvent.value = true
                }
            }

            "CHECKOUT_ORDER_RECEIVER_BOTTOM_SHEET" -> {
                val data = JsonUtils.toJson(successObj)?.let {
                    runCatching {
                        GsonProvider.gson().fromJson<CheckoutItemsPOJO>(
                            it,
                            object : TypeToken<CheckoutItemsPOJO>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }?.response

                // As with the ORDER_SUCCESS branches, the fixed toast is shown before the parsed
                // items, which may be null.
                toastEvent.value = HPToastPOJO("Receiver details updated")
                checkoutItemsEvent.value = data
            }

            "SPECIAL_PRICE_TOP_NUDGE_BOTTOM_SHEET",
            "FOOD_PREFERENCE_CHANGE",
            "SALES_POC_RATING" -> {
                // For these sources the returned action goes to the host through ctaActionEvent
                // rather than being redirected here.
                val action =
                    JsonUtils.toJson(successObj)?.let {
                        runCatching {
                            GsonProvider.gson().fromJson<ResponseActionPOJO>(
                                it,
                                object : TypeToken<ResponseActionPOJO>() {}.type
                            )
                        }.onFailure { e -> e.printStackTrace() }.getOrNull()
                    }?.response?.action

                action?.let {
                    ctaActionEvent.value = it
                }
            }

            else -> {
                val action =
                    JsonUtils.toJson(successObj)?.let {
                        runCatching {
                            GsonProvider.gson().fromJson<ResponseActionPOJO>(
                                it,
                                object : TypeToken<ResponseActionPOJO>() {}.type
                            )
                        }.onFailure { e -> e.printStackTrace() }.getOrNull()
                    }?.response?.action

                // Any other source has its returned action handled here by handleRedirection; a
                // reply with no action does nothing.
                action?.let { handleRedirection(action) }
            }
        }
    } }

    /**
     * The fields are read before launching, and the action type is passed as item_name, which
     * showRefundStates checks against REFUND_STATES_POPUP.
     */
    private fun handleRefundStates(action: CTAAction?) {
        val actionType = action?.actionType
        val actionData = action?.actionData
        val trackingParams = JsonUtils.toJson(action?.trackingParams)
        viewModelScope.launch {
            showRefundStates(actionType, actionData, trackingParams)
        }
    }

    // The base's handleRedirection(CTAAction) has this JVM signature; this one takes a null too.
    @JvmName("handleActionRedirection")
    fun handleRedirection(action: CTAAction?) {
        // A null action or action type is ignored.
        action ?: return
        val actionType = action.actionType ?: return
        when (actionType) {
            "DOWNLOAD", "VIDEO_FULL_SCREEN", "SHARE" -> {
                // These three action types go to the host with their action data and tracking
                // params serialised to strings and nothing in dataPassing.
                redirectionEvent3.value = RedirectionController.RedirectionAction2(
                    action = actionType,
                    actionData = JsonUtils.toJson(action.actionData),
                    dataPassing = arrayOf(),
                    trackingParams = JsonUtils.toJson(action.trackingParams)
                )
            }

            "REFUND_STATES_POPUP" -> handleRefundStates(action)
            "ENDPOINT" -> {
                // Sends the action's own endpoint body without change, unlike handleEndpoint,
                // which merges in the sheet's answers.
                val endPointData =
                    HPNetworkUtil.gson.fromJson(action.actionData, EndPointData::class.java)
                handleEndPoint(endPointData, endPointData?.source ?: "")
                return
            }
            "FULL_SCREEN_IMAGE" -> {
                // Action data is serialised and parsed as a JsonObject; a parse failure gives
                // null.
                val data = action.actionData?.let {
                    JsonUtils.toJson(it)?.let {
                        runCatching {
                            GsonProvider.gson().fromJson<JsonObject>(
                                it,
                                object : TypeToken<JsonObject>() {}.type
                            )
                        }.onFailure { e -> e.printStackTrace() }.getOrNull()
                    }
                }
                // image_path is read only if present and readable as a string; any error leaves
                // imageUrl null, and productEvent still fires with a null imagePath.
                var imageUrl: String? = null
                if (data != null) {
                    try {
                        if (data.has("image_path")) {
                            data.get("image_path")?.asString?.let { imageUrl = it }
                        }
                    } catch (e: Exception) {
                    }
                }
                productEvent.value = ProductV2(imagePath = imageUrl)
            }
            "ORDER_PAYMENT_V2" -> {
                // Pay now runs inside a coroutine, because payNow suspends for the payment details
                // request.
                handlePayNowClick(action)
            }
            "UPLOAD_FROM_CAMERA_GALLERY" -> {
                // Opens the media chooser; its first option fires cameraEvent and its second fires
                // galleryEvent.
                redirectionEvent3.value =
                    RedirectionController.RedirectionAction2(
                        action = "MEDIA_CHOOSER_POPUP",
                        dataPassing = arrayOf(object : HPMediaPickerDialog.MediaPickerListener {
                            override fun onFirstOption() {
                                cameraEvent.value = null
                            }

                            override fun onSecondOption() {
                                galleryEvent.value = null
                            }
                        })
                    )
            }
            "UNIVERSAL_LIST_BOTTOM_SHEET" -> emitCtaAction(action)
            else -> redirection(action)
        }
    }

    /**
     * The interactor keeps the chosen instrument, and payNow reads it back later with
     * getPaymentInstrument.
     */
    fun selectPaymentInstrument(
        paymentInstrument: PaymentInstrument?,
    ) {
        // A null instrument is passed through as is; payNow then sends null payment method fields.
        interactor.selectPaymentInstrument(paymentInstrument)
    }

    /**
     * The launch is not tracked in scheduledJobs, so repeated taps each run their own payNow.
     */
    private fun handlePayNowClick(
        action: CTAAction,
    ) {
        viewModelScope.launch {
            payNow(action)
        }
    }

    /**
     * Copies the typed text into the comment widget at the same position, lets the interactor
     * update the comment box, then recomputes the button.
     */
    private fun handleCommentChange(crystalRatingWidget: HpCommentBoxWidgetConfig?) {
        val config = widgetConfigs.filterIsInstance<HpCommentBoxWidgetConfig>()
            .firstOrNull { crystalRatingWidget != null && it.position == crystalRatingWidget.position }
        config?.commentData?.text?.text = crystalRatingWidget?.commentData?.text?.text
        interactor.updateCommentBox(crystalRatingWidget, widgetConfigs)
        val stars = widgetConfigs.filterIsInstance<HpRatingStarWidgetConfig>()
        // With no rating widget or a null rating, starRating defaults to 1, so only the comment length
        // decides.
        val starRating = stars.firstOrNull()?.getRatingData()?.rating ?: 1
        // Enabled when the text length reaches the minimum and the rating is above zero. With a
        // minimum of 10, 12 characters and rating 3, it is enabled; the same text with rating 0 is
        // not. With no minimum set, any length passes.
        val enable =
            ((config?.commentData?.text?.text?.length ?: 0) >= (config?.commentData?.minimumCharactersData?.minimumCharactersRequired
                ?: 0)) && (starRating > 0)
        buttonEnabledEvent.value = enable

    }

    /**
     * A radio change republishes the list so the new selection redraws, then enables the button
     * according to isFilterOptionSelected.
     */
    private fun onFilterOptionRadioChanged(data: HPFilterOptionWidgetConfig?) {
        data?.let {
            interactor.onFilterRadioChanged(data, widgetConfigs)
            val enable = interactor.isFilterOptionSelected(data)
            widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)
            buttonEnabledEvent.value = enable
        }
    }

    /**
     * Unlike the radio handler, this one does not republish widgetConfigsLiveData; only the button
     * state changes.
     */
    private fun onFilterOptionCommentChanged(data: HPFilterOptionWidgetConfig?) {
        data?.let {
            interactor.onFilterCommentChanged(data, widgetConfigs)
            val enable = interactor.isFilterOptionSelected(data)
            buttonEnabledEvent.value = enable
        }
    }

    /**
     * Sends a binary add to cart for a product card. It returns early for a missing product or id,
     * a disabled stepper, or a card already in the ADDED state.
     */
    private fun handleProductBinaryStepperClick(data: HpProductCard1WidgetConfig?) {
        val product = data?.productData ?: return
        val productId = product.productId ?: return

        if (product.isStepperDisabled == true) return

        if (data.binaryAddToCartStatus is HPAddToCartViewV3.State.ADDED) return

        // The stepper state is updated and published before the request; binaryStepperClick resets
        // it to INITIAL if the request fails.
        interactor.updateBinaryStepperState(product.productId, data.binaryAddToCartStatus, widgetConfigs)
        widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)

        // Replaces any running job for the same product id, cancelling that job's request if it is
        // still pending.
        scheduledJobs[productId]?.cancel()
        scheduledJobs[productId] = viewModelScope.launch {
            binaryStepperClick(data, product)
        }
    }

    /**
     * Uploads the recorded audio file to its put URL, with loading shown for the length of the
     * call.
     */
    private fun uploadDocumentToS3(data: HpAudioRecorderWidgetConfig?) {
        viewModelScope.launch {
            interactor.updateRecorder(data, widgetConfigs)
            val url = data?.audioData?.audioData?.putUrl
            val file = data?.audioData?.localAudioFile
            loadingEvent.value = true
            val result = repository.uploadAudio(url, file)
            // A non-null first value means success and triggers nothing more; a null first value
            // publishes the second value as the error.
            result.first?.let {
            } ?: run { errorEvent.value = result.second }
            loadingEvent.value = false
        }
    }

    /**
     * Uploads a picked document as a multipart form. The returned URL is added as a new image in
     * the first add-images widget, and the list and button state are then republished.
     */
    fun uploadDocumentApi(internalAppFile: File) {
        viewModelScope.launch {
            loadingEvent.value = true
            // Sizes are in MiB: 6,291,456 bytes is 6.0 and is rejected with a toast, while exactly
            // 5,242,880 bytes is 5.0 and passes.
            if (internalAppFile.length() / (1024.0 * 1024.0) > 5.0) {
                toastEvent.value = HPToastPOJO("Document size should be less than 5 Mb")
                loadingEvent.value = false
                return@launch
            }
            val path = internalAppFile.path
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            // The form has two parts: documentType set to SMART_CART and the file itself under
            // "file".
            builder.addFormDataPart("documentType", "SMART_CART")
            val file = File(path)
            builder.addFormDataPart("file", file.name, file.asRequestBody())
            val body = builder.build()
            // A thrown call shows a generic toast and stops, clearing loading first.
            val response = try {
                ApiServiceProvider.apiService
                    .uploadDocumentPut(NetworkConstants.Endpoints.uploadDocumentUrl, body)
            } catch (e: Exception) {
                e.printStackTrace()
                toastEvent.value = HPToastPOJO("Something went wrong")
                loadingEvent.value = false
                return@launch
            }
            if (response.isSuccessful) {
                // The reply is {"response": {"image_url": ...}}, as the parchi upload reads it.
                val documentUrl = response.body()?.let { JsonUtils.toJson(it) }?.let {
                    runCatching {
                        GsonProvider.gson().fromJson<JsonObject>(
                            it,
                            object : TypeToken<JsonObject>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }?.getAsJsonObject("response")?.get("image_url")?.takeIf { it.isJsonPrimitive }?.asString
                // A reply without a non-blank image_url counts as a failure and shows the generic
                // toast.
                if (documentUrl.isNullOrBlank()) {
                    toastEvent.value = HPToastPOJO("Something went wrong")
                    loadingEvent.value = false
                    return@launch
                }
                // Only the first add-images widget gets the new image; if there is none, the list
                // is still republished and the button is disabled.
                val addImageData = widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig>()
                    .firstOrNull()?.addImageData
                var images = addImageData?.images
                if (addImageData != null && images != null) {
                    val iconColor = ColorData("black", "500")
                    val removeIcon = IconData("e93d", 16, null, iconColor, null, null, null, null, null, "500")
                    // The new image's id is one more than the highest current id. With ids 1 and 3
                    // it gets id 4.
                    images = images + HPAddImageData((images.maxOfOrNull { it.id ?: 0 } ?: 0) + 1, documentUrl, true, removeIcon, null)
                    addImageData.images = images
                }
                widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)
                // Enabled only with more than one image: after an upload onto one existing image
                // there are two, so it is enabled.
                buttonEnabledEvent.value = images != null && images.size > 1
            } else {
                // The error body is read as text and parsed as HPError; if parsing fails, null is
                // published as the error.
                val errorText = response.errorBody()?.charStream()?.readText()
                val error = errorText?.let {
                    runCatching {
                        GsonProvider.gson().fromJson<HPError>(
                            it,
                            object : TypeToken<HPError>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }
                errorEvent.value = error
            }
            // Loading is cleared on both the success and the error paths here; the early exits
            // above clear it themselves.
            loadingEvent.value = false
        }
    }

    /**
     * Removes the image with the tapped widget's id from the first add-images widget. A null id
     * removes images whose id is also null, and the button follows the same more-than-one rule as
     * upload.
     */
    private fun removeImage(data: HpImageWidgetConfig?) {
        val imageWidget = widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig>().firstOrNull()
        val addImageData = imageWidget?.addImageData
        val widgetDataId = data?.imageData?.id
        val images = addImageData?.images?.filterNot {
            it.id == widgetDataId
        }
        addImageData?.images = images
        widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)
        buttonEnabledEvent.value = (images != null) && images.size > 1
    }

    /**
     * Not tracked in scheduledJobs, so repeated taps run concurrent deletes.
     */
    private fun handleProductDelete(data: HpProductCard1WidgetConfig?) {
        viewModelScope.launch {
            deleteProduct(data)
        }

    }

    /**
     * Acts only on an ENDPOINT action whose source is the product crystal rating. It merges the
     * nested rating.rating, or 0, into the body under "Rating" and sends it through
     * handleEndpoint; any other source is ignored.
     */
    private fun handleCrystalRatingClick(crystalRatingWidget: HpRatingStar2WidgetConfig?) {
        val cta = crystalRatingWidget?.getRatingData()?.action
        if (cta != null && cta.actionType == "ENDPOINT") {
            val endPointData =
                HPNetworkUtil.gson.fromJson(cta.actionData, EndPointData::class.java)
            if (endPointData.source == "PRODUCT_UNIVERSAL_BOTTOM_SHEET_CRYSTAL_RATING") {
                val rating = crystalRatingWidget.getRatingData()?.rating?.rating ?: 0
                val map: HPMap =
                    JsonUtils.hpMapOf(
                        "Rating" to rating,
                    )
                interactor.mergeDataIntoJson(endPointData, map)
                handleEndpoint(cta, endPointData.body)
            }
        }
    }

    /**
     * Cancels the product's running schedule job before starting a new one.
     */
    private fun handleProductAddToSchedule(product: HpProductCard1WidgetConfig?) {
        val data = product?.productData ?: return
        val productId = data.productId ?: return
        scheduledJobs[productId]?.cancel()
        scheduledJobs[productId] = viewModelScope.launch {
            addProductToSchedule(product, data)
        }
    }

    /**
     * Adds or removes a cart item for a cart widget inside a per-product job, then applies the
     * server's product, stock and discount data to the widgets.
     */
    private fun handleAddToCartClick(cartWidget: HPCartV2ItemWidgetConfig) {
        val cartItem = cartWidget.cartProduct ?: return
        val productId = cartItem.productId ?: return
        // Only the latest update per product is kept running
        scheduledJobs[productId]?.cancel()
        scheduledJobs[productId] = viewModelScope.launch {
            // The product is looked up again in the current configs; if it is gone, nothing is
            // sent.
            val product = interactor.findCartProduct(cartItem.productId, widgetConfigs) ?: return@launch
            // When the interactor's stepper state already equals the widget's status, there is
            // nothing to send.
            val targetState = interactor.getStepperState(product.productId!!, widgetConfigs)
            val currentState = cartWidget.addingToCartStatus
            if (currentState == targetState) return@launch
            // requiredQty must be non-null here, or this line throws.
            val qty = cartItem.requiredQty!!
            // A quantity below 1 deletes the item, while anything else sets it: qty 0 sends a
            // delete and qty 3 adds with quantity 3.
            val response = if (qty < 1) {
                repository.deleteFromCartV2(
                    productId = cartWidget.cartProduct?.productId!!,
                    source = "CART",
                    inputType = cartWidget.inputType,
                    cartParams = cartWidget.cartProduct?.cartParams
                )
            } else {
                repository.addToCartV2(
                    quantity = cartWidget.cartProduct?.requiredQty!!,
                    productId = cartWidget.cartProduct?.productId!!,
                    source = "CART",
                    inputType = cartWidget.inputType,
                    trackingData = cartWidget.cartProduct?.trackingData,
                    cartParams = cartWidget.cartProduct?.cartParams
                )
            }

            // A null response payload is treated as failure.
            val data = response.data?.getResponse()
            if (data == null) {
                val parsed = interactor.parseCartUpdateError(response.error?.error?.data)
                val alternate = parsed?.alternateProductSuggestion?.searchQuery
                // When the error suggests an alternate product search, nothing more happens here.
                // Otherwise the error is shown, the stepper is reset to the cart quantity, and the
                // product detail is republished.
                if (alternate.isNullOrBlank()) {
                    errorEvent.value = response.error
                    val cartQuantity = cartWidget.cartProduct?.quantity?.cartQuantity
                    interactor.updateCartProduct(
                        product.productId,
                        cartWidget.cartProduct,
                        HPStepperView.AddingToCartStatus.Stepper(cartQuantity ?: 0, 0, 0),
                        cartWidget.errorMessage,
                        widgetConfigs
                    )
                    widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)
                    productDetailEvent.value = cartWidget.cartProduct
                }
                return@launch
            }

            val discount = data.cartDiscount
            data.product?.apply {
                // The returned product's availableQty is overwritten with the local product's
                // value, or 999 if that is null.
                availableQty = product.availableQty ?: 999
            }
            val stock = data.product?.availableQty ?: product.availableQty ?: 999
            // Example: qty 2 with stock 10 gives Stepper(2, 10, 0).
            val status = when {
                qty > 0 -> HPStepperView.AddingToCartStatus.Stepper(qty, stock, 0)
                stock > 0 -> HPStepperView.AddingToCartStatus.MaxReached
                else -> HPStepperView.AddingToCartStatus.OutOfStock(qty)
            }
            interactor.updateCartProduct(product.productId, data.product, status, cartWidget.errorMessage, widgetConfigs)

            // Discount postback params are stored in CartDiscountStore, and the home and catalog
            // discount pages are published.
            CartDiscountStore.setPostbackParams(discount?.postbackParams)
            cartDiscountPageEvent.value = discount?.homePage
            couponPageEvent.value = discount?.catalogPage

            widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)
            // The list redraw goes out first, while the product detail and toast follow 300 ms
            // later. A newer click for the same product cancels this job during the wait, so those
            // two are never sent.
            delay(300)
            productDetailEvent.value = data.product
            data.message?.let { message -> toastEvent.value = HPToastPOJO(message) }
        }
    }

    /**
     * Reads the payment fields from the action data and stops unless both PaymentEnabled and
     * PayableAmount are positive. It then fetches payment details for the order and redirects with
     * them, showing loading throughout.
     */
    private suspend fun payNow(data: CTAAction) {

        val actionType = data.actionType ?: return
        var actionData = data.actionData?.let { JsonUtils.toJson(it) }
        val trackingParams = JsonUtils.toJson(data.trackingParams)

        // parse data
        val extracted = run {
            // If actionData does not parse, obj is null and every field below falls back to its
            // default.
            val obj = actionData?.let { try { GsonProvider.getGson().fromJson<JsonObject?>(it, object : TypeToken<JsonObject?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } }
            // Each field is read as a string and then parsed by Gson into its type. A missing or
            // unreadable PaymentEnabled becomes 0 and PayableAmount becomes 0.0, while the other
            // fields become null.
            val paymentEnabled = (try { if (obj?.has("PaymentEnabled") == true) obj.get("PaymentEnabled")?.asString?.let { try { GsonProvider.getGson().fromJson<Int?>(it, object : TypeToken<Int?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }) ?: 0
            val payableAmount = (try { if (obj?.has("PayableAmount") == true) obj.get("PayableAmount")?.asString?.let { try { GsonProvider.getGson().fromJson<Double?>(it, object : TypeToken<Double?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }) ?: 0.0
            val orderId = try { if (obj?.has("OrderId") == true) obj.get("OrderId")?.asString?.let { try { GsonProvider.getGson().fromJson<Int?>(it, object : TypeToken<Int?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }
            val orderNo = try { if (obj?.has("OrderNo") == true) obj.get("OrderNo")?.asString else null } catch (e: Exception) { null }
            val orderAmount = try { if (obj?.has("PayableAmount") == true) obj.get("PayableAmount")?.asString?.let { try { GsonProvider.getGson().fromJson<Double?>(it, object : TypeToken<Double?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }
            val isCod = try { if (obj?.has("IsCod") == true) obj.get("IsCod")?.asString?.let { try { GsonProvider.getGson().fromJson<Boolean?>(it, object : TypeToken<Boolean?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }
            // The order of this list fixes the indices the casts below read from.
            listOf(orderId, orderNo, orderAmount, isCod, paymentEnabled, payableAmount)
        }

        val orderId = extracted[0] as Int?
        val orderNo = extracted[1] as String?
        val orderAmount = extracted[2] as Double?
        val isCod = extracted[3] as Boolean?
        val paymentEnabled = extracted[4] as Int
        // Example: "PaymentEnabled": "1" and "PayableAmount": "250.5" pass both checks below,
        // while "0" or a missing amount ends payNow here.
        val payableAmount = extracted[5] as Double

        // validate data
        if (paymentEnabled <= 0) return
        if (!(payableAmount > 0)) return

        // launch workflow
        loadingEvent.value = true
        // Loading is published, then a 200 ms pause comes before the request, all inside the
        // launched coroutine.
        delay(200)
        // Failures inside are swallowed and printed.
        try {
            // Builds a single order, and isCod is true only when IsCod parsed as true.
            val order = OrderPaymentViewModel.OrderInfo(orderId = orderId, orderNo = orderNo, orderAmount = orderAmount)
            val paymentInfo = OrderPaymentViewModel.PaymentInfo(
                orders = mutableListOf(order),
                paymentInstrument = interactor.getPaymentInstrument(),
                isCod = isCod == true
            )

            val paymentInstrument = paymentInfo.paymentInstrument

            // Payment details are requested for the order ids, using the chosen instrument's
            // method id and type; with no instrument both are null.
            val result = repository.getOrderPaymentDetails(
                orderIds = paymentInfo.orders?.map { it.orderId },
                paymentMethodId = paymentInstrument?.paymentMethodId,
                paymentMethodType = paymentInstrument?.paymentMethodType
            )
            val paymentDetails: PaymentDetailsResponse? = result.data?.response
            if (paymentDetails != null ) {
                // The receiver reads dataPassing by position: the "order_details" marker,
                // paymentInfo, the instrument, then the details.
                redirectionEvent.value = RedirectionController.RedirectionAction(
                    actionType,
                    null,
                    arrayOf("order_details", paymentInfo, paymentInstrument, paymentDetails),
                    trackingParams
                )
            }
            else {
                errorEvent.value = result.error
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after the try, so loading is cleared whether or not the request succeeded or threw.
        loadingEvent.value = false
    }

    /**
     * Fetches and shows the refund states popup for the QueryParam in the action data, then sends
     * click tracking with the serialised tracking params.
     */
    private suspend fun showRefundStates(item_name: String?, item_value: JsonElement?, item_deeplink: String?){
        // click job
        if(item_name == "REFUND_STATES_POPUP"){
            val refundId = item_value?.asJsonObject?.get("QueryParam")?.asString
            // A blank or missing refund id returns before the click tracking as well.
            if(refundId.isNullOrBlank()) return
            loadingEvent.value = true
            val response = repository.getRefundStatePopUp(refundId)
            loadingEvent.value = false
            val popupResponse: PopupResponse? = response.first
            if(popupResponse != null){
                // A popup that PopupController cannot parse shows nothing.
                val notification = PopupController.parsePopup(popupResponse)
                if (notification != null) notificationEvent.value = notification
            }
        }
        // click tracking
        if(item_deeplink != null) AnalyticsTracker.handleClickTracking(item_deeplink)
    }

    /**
     * Schedules a product through its atc action endpoint. It tells the interactor first, waits
     * 500 ms, sends the request by its HTTP method, and on success lets the interactor mark the
     * product and shows any returned toast.
     */
    private suspend fun addProductToSchedule(
        config: HpProductCard1WidgetConfig,
        data: HPWidgetProductCard1Data
    ) {
        val productCard = config.productData ?: return
        val actionData = data.atcAction
        // updatedQty may be null; onProductScheduled then receives 0.
        val qty = data.updatedQty
        val jsonObject =
            actionData?.actionData.toJsonString()
        val endPointData = if (jsonObject != null) {
            try {
                GsonProvider.getGson().fromJson<EndPointData>(
                    jsonObject,
                    object : TypeToken<EndPointData>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        // Runs before the wait and the request, with the parsed endpoint, which may be null, and
        // the quantity.
        interactor.onScheduleRequested(
            endPointData,
            qty
        )

        // The wait is inside the per-product job, so another tap on the same product within 500 ms
        // cancels this request and only the latest is sent.
        delay(500)

        val bodyObj = endPointData?.body ?: JSONObject()
        val endPoint = endPointData?.endpoint
        val method = endPointData?.method
        // A missing or unknown method gives a null response, which takes the failure path with a
        // null error.
        var response = when (method) {
            "POST" -> {
                repository.doPost(
                    NetworkConstants.Endpoints.BASE_URL + endPoint,
                    body = bodyObj
                )
            }

            "PUT" -> {
                repository.doPut(
                    NetworkConstants.Endpoints.BASE_URL + endPoint,
                    body = bodyObj
                )
            }

            "DELETE" -> {
                repository.doDelete(
                    NetworkConstants.Endpoints.BASE_URL + endPoint,
                    body = bodyObj
                )
            }

            "GET" -> {
                repository.doGet(
                    NetworkConstants.Endpoints.BASE_URL + endPoint
                )
            }

            else -> null
        }
        val responseJson = response?.first
        // On failure the error is published and the list is republished as the interactor left it.
        if (responseJson == null) {
            errorEvent.value = response?.second
            widgetConfigsLiveData.value = widgetConfigs.copyList()
            return
        }
        // Of the parsed reply, only the toast is used.
        val responseData =
            HPNetworkUtil.getGson().fromJson(responseJson, ResponseActionPOJO::class.java)

        val actionResponse = responseData?.response


        interactor.onProductScheduled(
            config,
            productCard.productId ?: 0,
            widgetConfigs,
            qty ?: 0
        )

        widgetConfigsLiveData.value = widgetConfigs.copyList()

        actionResponse?.toast?.let { toastEvent.value = it }
    }

    /**
     * Sends a binary add to cart through the atc action endpoint, with numeric body values
     * narrowed to integers. A failed request resets the stepper to INITIAL. A successful one marks
     * the product added, updates the cart count and publishes the section, product and toast.
     */
    private suspend fun binaryStepperClick(
        config: HpProductCard1WidgetConfig,
        data: HPWidgetProductCard1Data
    ) {

        if (config.productData == null) return
        val actionData = data.atcAction

        val jsonObject =
            actionData?.actionData.toJsonString()
        val endPointData = if (jsonObject != null) {
            try {
                GsonProvider.getGson().fromJson<EndPointData>(
                    jsonObject,
                    object : TypeToken<EndPointData>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // A null endpoint leaves an empty JSONObject body, and its null method later gives a null
        // response.
        val bodyObj = endPointData?.body ?: JSONObject()
        val mapData = com.elsavo.app.v2.utilities.toJsonObject(bodyObj)
        val requestBody = JsonObject()
        // String values stay strings, numbers are sent as integers, the rest is copied as is
        mapData?.let {
            for (k in it.keySet()) {
                val jsonElement = mapData.get(k)
                if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString) {
                    requestBody.addProperty(k, jsonElement.asString)
                } else if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isNumber) {
                    // asInt truncates: 3.0 is sent as 3 and 2.7 as 2.
                    requestBody.addProperty(k, jsonElement.asInt)
                } else {
                    requestBody.add(k, jsonElement)
                }
            }
        }
        endPointData?.body = requestBody

        val endPoint = endPointData?.endpoint
        val method = endPointData?.method
        var response = when (method) {
            "POST" -> {
                repository.doPost(
                    NetworkConstants.Endpoints.BASE_URL + endPoint,
                    body = endPointData?.body ?: JSONObject()
                )
            }

            "PUT" -> {
                repository.doPut(
                    NetworkConstants.Endpoints.BASE_URL + endPoint,
                    body = endPointData?.body ?: JSONObject()
                )
            }

            "DELETE" -> {
                repository.doDelete(
                    NetworkConstants.Endpoints.BASE_URL + endPoint,
                    body = endPointData?.body ?: JSONObject()
                )
            }

            "GET" -> {
                repository.doGet(
                    NetworkConstants.Endpoints.BASE_URL + endPoint
                )
            }

            else -> null
        }
        var responseJson = response?.first
        if (responseJson == null) {

            // Failure resets the card's stepper to INITIAL from its CTA config, with text size 12
            // when none is set.
            val state = HPAddToCartViewV3.State.INITIAL(
                config.productData?.stepperCTAConfig?.cta,
                config.productData?.stepperCTAConfig?.isEnabled,
                config.productData?.stepperCTAConfig?.textSize ?: 12,
            )

            interactor.updateProductState(
                data.productId,
                state,
                widgetConfigs
            )

            widgetConfigsLiveData.value = widgetConfigs.copyList()
            errorEvent.value = response?.second
            val errorJson = response?.second?.error?.data
            val errorData = interactor.parseCartUpdateError(errorJson)

            // Publishes the suggested alternate product from the error data, which is null when
            // there is no suggestion.
            productDetailEvent.value = errorData?.alternateProductSuggestion?.product


            return
        }
        val resultObj = HPNetworkUtil.getGson().fromJson(responseJson, CartUpdatePOJO::class.java)
        val cartData = resultObj.getResponse()
        val product = cartData?.product
        if (product != null) {
            // The returned product gets availableQty 999 when the server sends none, and
            // requiredQty 0.
            product.availableQty = product.availableQty ?: 999
            product.requiredQty = 0
        }


        interactor.onProductAddedToCart(
            data.productId,
            widgetConfigs
        )

        widgetConfigsLiveData.value = widgetConfigs.copyList()

        // false in the second slot marks this binary stepper path, unlike the crystal rating
        // success.
        sectionEvent.value = Pair(cartData?.widgetSection, false)

        val cartCountV2 = cartData?.cartCount

        if (cartCountV2 != null) {
            val latestCartCount: Int = cartCountV2.toInt()
            // The old count is read before the session is overwritten, so onCartUpdated receives
            // both the old and the new value.
            val oldCartCount = UserSession.getSignedInUser()?.cartProductsCount

            onCartUpdated(oldCartCount, latestCartCount)

            // The session is updated only when a signed-in user exists; cartCountEvent fires
            // regardless.
            UserSession.getSignedInUser()?.cartProductsCount = latestCartCount
            cartCountEvent.value = latestCartCount
        }

        productDetailEvent.value = product

        val message = cartData?.toastMessage
        if (message != null) {
            toastEvent.value = HPToastPOJO(message)
        }
    }

    /**
     * Deletes a product card through its right CTA endpoint. On success it updates and refreshes
     * the widgets, shows any returned toast, and publishes a null CTA action when the interactor
     * says the sheet should close.
     */
    private suspend fun deleteProduct(
        config: HpProductCard1WidgetConfig?
    ) {
        val data = config?.productData ?: return

        val cta = data.rightCTA
        val action = cta?.action

        val quantity = data.updatedQty

        val actionJson =JsonUtils.toJson( action?.actionData)

        val endPoint = actionJson?.let {
            try {
                GsonProvider.getGson().fromJson<EndPointData>(it, object : TypeToken<EndPointData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // The interactor is told before the request, with the parsed endpoint, which may be null,
        // and the card's updated quantity.
        interactor.onProductDelete(
            endPoint,
            quantity
        )

        val payload = endPoint?.body ?: JSONObject()

        // A missing or unknown method gives a null result, which takes the failure path below with
        // a null error.
        val result = when (endPoint?.method) {
            "GET" -> repository.doGet(NetworkConstants.Endpoints.BASE_URL + endPoint?.endpoint)
            "POST" -> repository.doPost(NetworkConstants.Endpoints.BASE_URL + endPoint?.endpoint, body = payload)
            "PUT" -> repository.doPut(NetworkConstants.Endpoints.BASE_URL + endPoint?.endpoint, body = payload)
            "DELETE" -> repository.doDelete(NetworkConstants.Endpoints.BASE_URL + endPoint?.endpoint, body = payload)
            else -> null
        }

        val jsonResponse = result?.first

        if (jsonResponse == null) {
            errorEvent.value = result?.second
            widgetConfigsLiveData.value = AppUtils.copyOf(widgetConfigs)
            return
        }

        // The list is published after updateProductCard and again after refreshWidgets, so
        // observers see both steps.
        interactor.updateProductCard(config,widgetConfigs)

        widgetConfigsLiveData.value =
            AppUtils.copyOf(widgetConfigs)

        interactor.refreshWidgets(widgetConfigs)

        widgetConfigsLiveData.value =
            AppUtils.copyOf(widgetConfigs)
        jsonResponse?.let {
            val pojo = HPNetworkUtil.gson.fromJson(it, ResponseActionPOJO::class.java)
            pojo?.response?.toast?.let { toast ->
                toastEvent.value = toast
            }
        }

        if (interactor.shouldClose(widgetConfigs)) {
            // Within this class only this line publishes null to ctaActionEvent, so observers can
            // read a null as this close request.
            ctaActionEvent.value = null
        }
    }
}
