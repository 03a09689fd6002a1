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
import com.elsavo.app.v2.parchi.HPParchiImageVM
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

class WidgetBottomSheetVM(private val app: Application) :
    BaseHPVM<WidgetBottomSheetRepository, WidgetBottomSheetInteractor>(app) {

    init {
        setRepository(WidgetBottomSheetRepository(viewModelScope))
        setInteractor(WidgetBottomSheetInteractor(viewModelScope))
    }

    // ----- Events / live data consumed by the Fragment -----------------------------------

    var widgetConfigs: MutableList<HPWidgetConfig> = ArrayList()
        /**
         * Only this ViewModel may replace the list; other classes can only read it.
         */
        private set

    val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** CTA actions to be handled by the host screen */
    val ctaActionEvent = SingleLiveEvent<CTAAction?>()

    val reorderDetailEvent = SingleLiveEvent<Boolean?>()

    val checkoutItemsEvent = SingleLiveEvent<CheckoutItemsResponse?>()

    val textImageEvent = SingleLiveEvent<HPWidgetTextImageType2Data?>()

    /**
     * Fired after a successful crystal rating response.
     * [Pair.first] — the [WidgetSection] returned by the API (null when absent).
     * [Pair.second] — always true.
     */
    val sectionEvent = SingleLiveEvent<Pair<WidgetSection?, Boolean>>()

    val buttonEnabledEvent = SingleLiveEvent<Boolean?>()

    /**
     * The payload carries nothing; the event itself is the signal.
     */
    val galleryEvent = SingleLiveEvent<Boolean?>()

    val cameraEvent = SingleLiveEvent<Boolean?>()

    val audioPermissionEvent = SingleLiveEvent<Boolean>()

    val redirectionEvent3 = SingleLiveEvent<RedirectionController.RedirectionAction2>()

    /**
     * Holds at most one running job per product id. The cart, binary-stepper and schedule flows
     * share this map, so a click in any of them cancels the pending job of another for the same
     * product.
     */
    private val scheduledJobs = mutableMapOf<Int, Job>()

    fun loadSections(sections: List<WidgetSection>, pageUrl: String?) {
        // Cleared before the new configs are built.
        trackingMapEvent.value = null
        widgetConfigs = interactor.buildWidgetConfigs(sections, pageUrl = pageUrl, vm = this)
        // Observers receive what AppUtils.deepCopy returns, never widgetConfigs itself. Handlers
        // edit widgetConfigs in place and re-post after each change.
        widgetConfigsLiveData.value = AppUtils.deepCopy(widgetConfigs)
    }

    // ----- onWidgetAction – master dispatcher --------------------------------------------

    override fun <T> onWidgetAction(action: String, data: T) {
        // Action strings not listed here are ignored.
        when (action) {

            "ACTION_CUSTOMISE_ITEM_CLICK" -> {
                emitCtaAction(data as? CTAAction)
            }

            "action_add_item_to_cart_v2" -> {
                // This uses a hard cast, so data must be an HPCartV2ItemWidgetConfig or the cast
                // throws. Every other branch uses as?, so a wrong type becomes null and the
                // handler returns early.
                handleAddToCartClick(data as HPCartV2ItemWidgetConfig)
            }

            "rating_change" -> {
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
                handleRedirection(data as? CTAAction)
            }

            "cross_click" -> {
                removeImage(data as? HpImageWidgetConfig)
            }

            "RECORDER_TOAST" -> {
                toastEvent.value = data as? HPToastPOJO
            }

            "action_update_data" -> {
                interactor.updateRecorder(data as? HpAudioRecorderWidgetConfig, widgetConfigs)
            }

            "ACTION_BINARY_ADD_TO_CART" -> {
                handleProductBinaryStepperClick(data as? HpProductCard1WidgetConfig)
            }

            "comment_change" -> {
                handleCommentChange(data as? HpCommentBoxWidgetConfig)
            }

            "ACTION_FILTER_OPTION_COMMENT_CHANGED" -> {
                onFilterOptionCommentChanged(data as? HPFilterOptionWidgetConfig)
            }

            "action_save_audio_s3" -> {
                uploadDocumentToS3(data as? HpAudioRecorderWidgetConfig)
            }

            "ACTION_RIGHT_CTA_CLICK" -> {
                handleProductDelete(data as? HpProductCard1WidgetConfig)
            }

            "action_filter_option_radio_check_changed" -> {
                onFilterOptionRadioChanged(data as? HPFilterOptionWidgetConfig)
            }

            "BODY_CLICK" -> {
                emitCtaAction(data as? CTAAction)
            }

            "RIGHT_CTA_CLICK_1", "RIGHT_CTA_CLICK_2" -> {
                // Here data is a CTA, not a CTAAction; only its action is redirected.
                handleRedirection((data as? CTA)?.action)
            }

            "ACTION_ADD_TO_CART" -> {
                handleProductAddToSchedule(data as? HpProductCard1WidgetConfig)
            }

            "rating_change_2" -> {
                handleCrystalRatingClick(data as? HpRatingStar2WidgetConfig)
            }

            "action_audio_permission" -> {
                // The true value is only a signal; no data is passed.
                audioPermissionEvent.value = true
            }
        }
    }

    private fun handleRatingChange(ratingWidget: HpRatingStarWidgetConfig?) {
        viewModelScope.launch(coroutineContext) {
            val ratingConfig = widgetConfigs.filterIsInstance<HpRatingStarWidgetConfig>()
                .firstOrNull { ratingWidget != null && it.position == ratingWidget.position }
            ratingConfig?.ratingData?.rating = ratingWidget?.ratingData?.rating
            val commentConfig = widgetConfigs.filterIsInstance<HpCommentBoxWidgetConfig>().firstOrNull()
            val action = ratingWidget?.ratingData?.action
            action?.let {
                if (it.actionType != "ENDPOINT")
                    // This leaves the whole coroutine, not just the let block.
                    return@launch
                val endPointData =
                    HPNetworkUtil.json().fromJson(action.actionData, EndPointData::class.java)
                if (endPointData.source == "ORDER_UNIVERSAL_BOTTOM_SHEET_CRYSTAL_RATING") {
                    val rating = ratingWidget?.ratingData?.rating ?: 0
                    val map: HPMap =
                        JsonUtils.hpMapOf(
                            "Rating" to rating,
                        )
                    // The merged body is passed as newBody, so handleEndpoint sends it in place of
                    // the body it assembles. The rating is 0 when absent.
                    interactor.mergeDataIntoJson(endPointData, map)
                    handleEndpoint(action, endPointData.body)
                    return@launch
                }
                // Other ENDPOINT sources go out as a GET with rating 0 and an empty comment when
                // those are missing.
                val url = "${HPNetworkUtil.baseUrl()}${endPointData.endpoint}"
                val params = HashMap<String, Any>().apply {
                    put("rating", ratingWidget?.ratingData?.rating ?: 0)
                    put("comment", commentConfig?.commentData?.text?.text ?: "")
                }
                val response: HPResponse<ResponseWidgetSectionPOJO> = try {
                    val result = ApiServiceProvider.apiService().get(url, params, HashMap<String, String>())
                    if (result.isSuccessful) {
                        val json = HPNetworkUtil.json().toJson(result.body())
                        val parsed = try {
                            HPNetworkUtil.json().fromJson<ResponseWidgetSectionPOJO>(
                                json,
                                object : TypeToken<ResponseWidgetSectionPOJO>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(parsed, null, AppUtils.toMap(result.headers()))
                    } else {
                        val errorText = if (result.errorBody() != null) result.errorBody()!!.string() else null
                        val error = errorText?.let { text -> HPNetworkUtil.json().fromJson(text, HPError::class.java) }
                            ?: HPError()
                        // A message parsed from the error body is always replaced by the one
                        // mapped from the HTTP status code.
                        error.errorMessage = NetworkErrorMapper.messageForCode(result.code())
                        error.url = url
                        error.code = result.code()
                        HPResponse(null, error, AppUtils.toMap(result.headers()))
                    }
                } catch (e: Exception) {
                    // Exceptions become an HPError carrying the URL, with no headers.
                    HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
                }
                // A failed request leaves the sheet unchanged and raises no error event.
                if (!response.isSuccess) return@launch
                val section = response.data?.response?.widgetSection
                val type = JsonUtils.toJson(section?.sectionData)?.let { json ->
                    runCatching {
                        GsonProvider.gson().fromJson<HPWidgetCommentBoxData>(
                            json,
                            object : TypeToken<HPWidgetCommentBoxData>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }
                // type is null when sectionData is missing or does not parse. The config is still
                // built and placed.
                val crystalRatingWidget = HpCommentBoxWidgetConfig(type)

                // A missing sectionId gives position 0.
                crystalRatingWidget.position = section?.sectionId ?: 0
                crystalRatingWidget.vm = this@WidgetBottomSheetVM
                // The returned section replaces the config whose position equals its sectionId.
                val index = widgetConfigs.indexOfFirst {
                    section != null && section.sectionId != null && it.position == section.sectionId
                }
                widgetConfigs[index] = crystalRatingWidget
                widgetConfigsLiveData.value = AppUtils.deepCopy(widgetConfigs)
                // Null counts as false; only an explicit true enables the button.
                val isContinue = response.data?.response?.primaryCtaEnabled == true
                buttonEnabledEvent.value = isContinue
            }
        }
    }

    private fun emitCtaAction(action: CTAAction?) {
        action ?: return
        ctaActionEvent.value = action
    }

    fun handleEndpoint(
        action: CTAAction,
        newBody: JsonElement? = null,
    ) {
        // Tracking fires before actionData is parsed, so it runs even when parsing fails and
        // endPointData is null.
        action.trackingParams?.let { JsonUtils.toJson(it)?.let { AnalyticsTracker.actionFromJson(it) } }
        val endPointData = JsonUtils.toJson(action.actionData)?.let {
            runCatching {
                GsonProvider.gson().fromJson<EndPointData>(
                    it,
                    object : TypeToken<EndPointData>() {}.type
                )
            }.onFailure { e -> e.printStackTrace() }.getOrNull()
        }
        val rating =
            widgetConfigs.filterIsInstance<HpRatingStarWidgetConfig>().firstOrNull()?.ratingData?.rating
        val comment =
            widgetConfigs.filterIsInstance<HpCommentBoxWidgetConfig>().firstOrNull()?.commentData?.text?.text
        val preference = widgetConfigs.filterIsInstance<HPFilterOptionWidgetConfig>()
            .firstOrNull { it.filterData.isSelected == true }?.filterData?.name
        val feedback = interactor.feedbackText(widgetConfigs)
        val audioFeedbackPath = interactor.audioFeedbackPath(widgetConfigs)
        val audioDuration = interactor.audioDuration(widgetConfigs)
        val deleteAudioFeedback = interactor.isDeleteAudioFeedback(widgetConfigs)
        val deleteFeedback = interactor.isDeleteFeedback(widgetConfigs)
        val imageUrls = interactor.imageUrls(widgetConfigs)
        val body = endPointData?.body?.let { AppUtils.toJsonObject(it) }
        val updatedBody = JsonObject()

        // Copy the endpoint body, replacing known keys with the values entered in the sheet
        body?.keySet()?.forEach {
            val element = body[it]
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

        // These four keys are added after the template copy, so they overwrite any template key of
        // the same name. Gson's addProperty stores a null comment, rating or duration as JSON null
        // rather than dropping the key. "feedback" carries the comment, while "Feedback" above
        // carries the interactor's feedback text.
        updatedBody.add("ImageUrls", imageUrls)
        updatedBody.addProperty("feedback", comment)
        updatedBody.addProperty("rating", rating)
        updatedBody.addProperty("AudioDuration", audioDuration)
        // A non-null newBody replaces everything assembled above, so the crystal-rating paths send
        // only the merged endpoint body, never the sheet values.
        endPointData?.body = newBody ?: updatedBody
        handleEndPoint(endPointData, endPointData?.source ?: "")
    }

    override fun endPointSuccess(successObj: JsonObject, api: String) {
        when (api) {
            "ORDER_SUCCESS_DIGITAL_POD_BOTTOM_SHEET_RECEIVER_UPDATE", "ORDER_SUCCESS" -> {
                val data = JsonUtils.toJson(successObj)?.let {
                    runCatching {
                        GsonProvider.gson().fromJson<ResponseTextImage2>(
                            it,
                            object : TypeToken<ResponseTextImage2>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }?.imageData
                // The fixed toast shows even when the response does not parse and data is null.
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
                // The second value is always true, as the KDoc above states.
                sectionEvent.value = Pair(data?.widgetSection, true)
            }

            "REORDER_ORDER_DETAIL" -> {
                // The redirect and flags fire only when successObj serialises to a non-null
                // string. This goes through the base redirectionEvent, not redirectionEvent3.
                JsonUtils.toJson(successObj)?.let {
                    toggleEvent.value = null
                    redirectionEvent.value = RedirectionController.RedirectionAction2(
                        event = "CART",
                        any = arrayOf("order_details")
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

                toastEvent.value = HPToastPOJO("Receiver details updated")
                checkoutItemsEvent.value = data
            }

            "SPECIAL_PRICE_TOP_NUDGE_BOTTOM_SHEET",
            "FOOD_PREFERENCE_CHANGE",
            "SALES_POC_RATING" -> {
                val action =
                    JsonUtils.toJson(successObj)?.let {
                        runCatching {
                            GsonProvider.gson().fromJson<ResponseActionPOJO>(
                                it,
                                object : TypeToken<ResponseActionPOJO>() {}.type
                            )
                        }.onFailure { e -> e.printStackTrace() }.getOrNull()
                    }?.response?.action

                // For these sources the parsed action goes to the host through ctaActionEvent.
                // Unlisted sources below go through handleRedirection instead.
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

                action?.let { handleRedirection(action) }
            }
        }
    }

    private fun handleRefundStates(action: CTAAction?) {
        val actionType = action?.actionType
        val actionData = action?.actionData
        val trackingParams = JsonUtils.toJson(action?.trackingParams)
        viewModelScope.launch(coroutineContext) {
            showRefundStates(actionType, actionData, trackingParams)
        }
    }

    fun handleRedirection(action: CTAAction?) {
        // A null action or a null actionType is ignored.
        action ?: return
        val actionType = action.actionType ?: return
        when (actionType) {
            "DOWNLOAD", "VIDEO_FULL_SCREEN", "SHARE" -> {
                redirectionEvent3.value = RedirectionController.RedirectionAction2(
                    event = actionType,
                    actionData = JsonUtils.toJson(action.actionData),
                    any = arrayOf(),
                    trackingParams = JsonUtils.toJson(action.trackingParams)
                )
            }

            "REFUND_STATES_POPUP" -> handleRefundStates(action)
            "ENDPOINT" -> {
                val endPointData =
                    HPNetworkUtil.json().fromJson(action.actionData, EndPointData::class.java)
                handleEndPoint(endPointData, endPointData?.source ?: "")
                return
            }
            "FULL_SCREEN_IMAGE" -> {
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
                var imageUrl: String? = null
                if (data != null) {
                    // asString throws for JSON null, objects and multi-element arrays. The
                    // exception is caught, leaving imageUrl null.
                    try {
                        if (data.has("image_path")) {
                            data.get("image_path")?.asString?.let { imageUrl = it }
                        }
                    } catch (e: Exception) {
                    }
                }
                // The event is emitted even when no image path is found, with imagePath null.
                productEvent.value = ProductV2(imagePath = imageUrl)
            }
            "ORDER_PAYMENT_V2" -> {
                handlePayNowClick(action)
            }
            "UPLOAD_FROM_CAMERA_GALLERY" -> {
                redirectionEvent3.value =
                    RedirectionController.RedirectionAction2(
                        event = "MEDIA_CHOOSER_POPUP",
                        any = arrayOf(object : HPMediaPickerDialog.MediaPickerListener {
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
            else -> redirect(action)
        }
    }

    fun selectPaymentInstrument(
        paymentInstrument: PaymentInstrument,
    ) {
        interactor.selectPaymentInstrument(paymentInstrument)
    }

    private fun handlePayNowClick(
        action: CTAAction,
    ) {
        viewModelScope.launch(coroutineContext) {
            payNow(action)
        }
    }

    private fun handleCommentChange(crystalRatingWidget: HpCommentBoxWidgetConfig?) {
        val config = widgetConfigs.filterIsInstance<HpCommentBoxWidgetConfig>()
            .firstOrNull { crystalRatingWidget != null && it.position == crystalRatingWidget.position }
        config?.commentData?.text?.text = crystalRatingWidget?.commentData?.text?.text
        // Unlike the radio handler, the list is not re-posted on comment edits.
        interactor.updateCommentBox(crystalRatingWidget, widgetConfigs)
        val stars = widgetConfigs.filterIsInstance<HpRatingStarWidgetConfig>()
        // With no rating widget or a null rating, stars1 defaults to 1, so only the comment length
        // decides.
        val stars1 = stars.firstOrNull()?.ratingData?.rating ?: 1
        // Example: a minimum of 10 and the text "too short" (9 characters) disables the button.
        // With no minimum set, any length passes, provided the rating is above 0.
        val enable =
            ((config?.commentData?.text?.text?.length ?: 0) >= (config?.commentData?.minimumCharactersData?.minimumCharactersRequired
                ?: 0)) && (stars1 > 0)
        buttonEnabledEvent.value = enable

    }

    private fun onFilterOptionRadioChanged(data: HPFilterOptionWidgetConfig?) {
        data?.let {
            interactor.onFilterRadioChanged(data, widgetConfigs)
            // Enablement is read from the config passed in, after the interactor has updated the
            // stored list.
            val enable = interactor.isFilterOptionSelected(data)
            widgetConfigsLiveData.value = AppUtils.deepCopy(widgetConfigs)
            buttonEnabledEvent.value = enable
        }
    }

    private fun onFilterOptionCommentChanged(data: HPFilterOptionWidgetConfig?) {
        data?.let {
            interactor.onFilterCommentChanged(data, widgetConfigs)
            val enable = interactor.isFilterOptionSelected(data)
            buttonEnabledEvent.value = enable
        }
    }

    private fun handleProductBinaryStepperClick(data: HpProductCard1WidgetConfig?) {
        val product = data?.productData ?: return
        val productId = product.productId ?: return

        // Disabled steppers and products already in the ADDED state ignore clicks.
        if (product.isStepperDisabled == true) return

        if (data.binaryAddToCartStatus is HPAddToCartViewV3.State.ADDED) return

        // The new stepper state is posted before the network job starts, so the UI reflects the
        // click at once.
        interactor.updateBinaryStepperState(product.productId, data.binaryAddToCartStatus, widgetConfigs)
        widgetConfigsLiveData.value = AppUtils.deepCopy(widgetConfigs)

        scheduledJobs[productId]?.cancel()
        scheduledJobs[productId] = viewModelScope.launch(coroutineContext) {
            binaryStepperClick(data, product)
        }
    }

    private fun uploadDocumentToS3(data: HpAudioRecorderWidgetConfig?) {
        viewModelScope.launch(coroutineContext) {
            // The recorder state in the list is updated before the upload starts.
            interactor.updateRecorder(data, widgetConfigs)
            val url = data?.audioData?.audioData?.uploadUrl
            val file = data?.audioData?.localAudioFile
            loadingEvent.value = true
            val result = repository.uploadAudio(url, file)
            result.first?.let {
            } ?: run { errorEvent.value = result.second }
            loadingEvent.value = false
        }
    }

    fun uploadDocumentApi(internalAppFile: File) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.value = true
            // The limit is strict: a file of exactly 5.0 MB is accepted. Every early exit clears
            // loadingEvent itself.
            if (AppUtils.fileSizeInMb(internalAppFile) > 5.0) {
                toastEvent.value = HPToastPOJO("Document size should be less than 5 Mb")
                loadingEvent.value = false
                return@launch
            }
            val path = internalAppFile.path
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("documentType", "SMART_CART")
            val file = File(path)
            builder.addFormDataPart("file", file.name, file.asRequestBody())
            val body = builder.build()
            val response = ApiServiceProvider.apiService()
                .uploadDocumentPut(NetworkConstants.Urls.uploadDocumentUrl, body)
            if (response.isSuccessful) {
                val documentUrl = response.body()?.let { JsonUtils.toJson(it) }?.let {
                    runCatching {
                        GsonProvider.gson().fromJson<HPParchiImageVM.UploadImagePostPOJO>(
                            it,
                            object : TypeToken<HPParchiImageVM.UploadImagePostPOJO>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }?.response?.url
                if (documentUrl.isNullOrBlank()) {
                    toastEvent.value = HPToastPOJO("Something went wrong")
                    loadingEvent.value = false
                    return@launch
                }
                val images = widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig>()
                    .firstOrNull()?.addImageData?.images
                if (images != null) {
                    val iconColor = ColorData("black", "500")
                    val removeIcon = IconData("e93d", 16, null, iconColor, null, null, null, null, null, "500")
                    // The new image's id is one more than the current count. With 2 images it gets
                    // id 3.
                    images.add(HPAddImageData(images.size + 1, documentUrl, true, removeIcon, null))
                }
                widgetConfigsLiveData.value = AppUtils.deepCopy(widgetConfigs)
                // The button is enabled only while the list holds at least two entries. Without an
                // add-images widget the URL is not stored and the button stays disabled.
                buttonEnabledEvent.value = images != null && images.size > 1
            } else {
                val errorText = response.errorBody()?.charStream()?.readText()
                val error = errorText?.let {
                    runCatching {
                        GsonProvider.gson().fromJson<HPError>(
                            it,
                            object : TypeToken<HPError>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                }
                // This posts null when the error body is missing or does not parse.
                errorEvent.value = error
            }
            loadingEvent.value = false
        }
    }

    private fun removeImage(data: HpImageWidgetConfig?) {
        val imageWidget = widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig>().firstOrNull()
        val images = imageWidget?.addImageData?.images
        val widgetDataId = data?.imageData?.id
        // Removal matches by id. A null id removes every entry whose id is null.
        images?.removeAll {
            it.id == widgetDataId
        }
        widgetConfigsLiveData.value = AppUtils.deepCopy(widgetConfigs)
        buttonEnabledEvent.value = (images != null) && images.size > 1
    }

    private fun handleProductDelete(data: HpProductCard1WidgetConfig?) {
        viewModelScope.launch(coroutineContext) {
            deleteProduct(data)
        }

    }

    private fun handleCrystalRatingClick(crystalRatingWidget: HpRatingStar2WidgetConfig?) {
        val cta = crystalRatingWidget?.ratingData?.action
        if (cta != null && cta.actionType == "ENDPOINT") {
            val endPointData =
                HPNetworkUtil.json().fromJson(cta.actionData, EndPointData::class.java)
            // Only this source is handled; other endpoint sources from this widget are ignored.
            if (endPointData.source == "PRODUCT_UNIVERSAL_BOTTOM_SHEET_CRYSTAL_RATING") {
                val rating = crystalRatingWidget.ratingData?.starRating?.rating ?: 0
                val map: HPMap =
                    JsonUtils.hpMapOf(
                        "Rating" to rating,
                    )
                interactor.mergeDataIntoJson(endPointData, map)
                handleEndpoint(cta, endPointData.body)
            }
        }
    }

    private fun handleProductAddToSchedule(product: HpProductCard1WidgetConfig?) {
        val data = product?.productData ?: return
        val productId = data.productId ?: return
        scheduledJobs[productId]?.cancel()
        scheduledJobs[productId] = viewModelScope.launch(coroutineContext) {
            addProductToSchedule(product, data)
        }
    }

    private fun handleAddToCartClick(cartWidget: HPCartV2ItemWidgetConfig) {
        val cartItem = cartWidget.cartProduct ?: return
        val productId = cartItem.productId ?: return
        // Only the latest update per product is kept running
        scheduledJobs[productId]?.cancel()
        scheduledJobs[productId] = viewModelScope.launch(coroutineContext) {
            val product = interactor.findCartProduct(cartItem.productId, widgetConfigs) ?: return@launch
            val targetState = interactor.getStepperState(product.productId!!, widgetConfigs)
            val currentState = cartWidget.addingToCartStatus
            // No request is made when the widget already shows the state the stored list expects.
            if (currentState == targetState) return@launch
            // requiredQty must be non-null; a null value throws.
            val qty = cartItem.requiredQty!!
            // A quantity below 1 deletes the item; any other quantity adds or updates it.
            val response = if (qty < 1) {
                repository.deleteFromCartV2(
                    productId = cartWidget.cartProduct?.productId!!,
                    type = "CART",
                    user = true,
                    cartTrackerParams = cartWidget.inputType,
                    apiKnownParams = cartWidget.cartProduct?.cartParams
                )
            } else {
                repository.addToCartV2(
                    quantity = cartWidget.cartProduct?.requiredQty!!,
                    pageId = cartWidget.cartProduct?.productId!!,
                    type = "CART",
                    user = true,
                    inputType = cartWidget.inputType,
                    trackingData = cartWidget.cartProduct?.trackingData,
                    cartTrackerParams = cartWidget.cartProduct?.cartParams
                )
            }

            val data = response.data?.response
            if (data == null) {
                val parsed = interactor.parseCartUpdateError(response.error?.error?.body)
                val alternate = parsed?.alternateProductSuggestion?.searchQuery
                // When the error carries an alternate-product search query, nothing is emitted
                // here and the stepper is left as it is. Otherwise the error is shown and the
                // stepper is reset to the cart quantity with stock 0.
                if (alternate.isNullOrBlank()) {
                    errorEvent.value = response.error
                    val cartQuantity = cartWidget.cartProduct?.quantity?.cartQuantity
                    interactor.updateCartProduct(
                        product.productId,
                        cartWidget.cartProduct,
                        HPStepperView.AddingToCartStatus.Stepper(cartQuantity, 0, 0),
                        cartWidget.errorMessage,
                        widgetConfigs
                    )
                    widgetConfigsLiveData.value = AppUtils.deepCopy(widgetConfigs)
                    productDetailEvent.value = cartWidget.cartProduct
                }
                return@launch
            }

            val discount = data.cartDiscount
            data.product?.apply {
                // The response's availableQty is overwritten with the stored product's value, or
                // 999 when that is null.
                availableQty = product.availableQty ?: 999
            }
            val stock = data.product?.availableQty!!
            // Example: qty 3 with stock 999 gives Stepper(3, 999, 0). With qty 0, a positive stock
            // gives MaxReached, otherwise OutOfStock(0).
            val status = when {
                qty > 0 -> HPStepperView.AddingToCartStatus.Stepper(qty, stock, 0)
                stock > 0 -> HPStepperView.AddingToCartStatus.MaxReached
                else -> HPStepperView.AddingToCartStatus.OutOfStock(qty)
            }
            interactor.updateCartProduct(product.productId, data.product, status, cartWidget.errorMessage, widgetConfigs)

            CartDiscountStore.save(discount?.postbackParams)
            cartDiscountPageEvent.value = discount?.homePage
            couponPageEvent.value = discount?.catalogPage

            widgetConfigsLiveData.value = AppUtils.deepCopy(widgetConfigs)
            // The job can still be cancelled during this wait. A newer click for the same product
            // then suppresses the detail event and the toast.
            delay(300)
            productDetailEvent.value = data.product
            data.message?.let { message -> toastEvent.value = HPToastPOJO(message) }
        }
    }
}
