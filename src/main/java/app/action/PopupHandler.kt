package app.action

import androidx.appcompat.app.AppCompatActivity
import app.action.ActionNavigator.ActionRequest
import app.action.ActionNavigator.RedirectionParam
import app.melneren.ImageUtils
import app.zaltavan.popup.OrderPaymentViewModel
import app.model2.Banner
import app.model2.DueSummary
import app.model2.NpsSurvey
import app.model2.OrderPopup
import app.model2.PaymentOptionsResponse
import app.model2.PopupAppUpdateData
import app.model2.PopupContent
import app.model2.PopupModalAction
import app.model2.PopupResponse
import app.model2.PromoBanner
import app.model2.PromoBanner2
import app.model2.PromoBanner3
import app.text.toJson
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.google.gson.Gson
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Stateless singleton: parsePopupAction turns a server popup response into a typed PopupAction,
 * and showPopup routes that action to a private handler, which builds an ActionRequest and passes
 * it with the activity to ActionNavigator.handleActivityAction. Handlers for image-based popups
 * first load their images and dispatch only from the load callback.
 */
object PopupHandler {

    /**
     * The constructor's actionType is a plain parameter, not a property, so only subclasses that
     * redeclare it as val (AppUpdate, BasePopup, BottomPopup, StatusPopup, Banner) expose it;
     * handlers for the others send a fixed request type or, for modals, the modal's own
     * actionType.
     */
    sealed class PopupAction(actionType: String) {
        class PaymentDueAction(
            actionType: String,
            val dueSummary: DueSummary?
        ) : PopupAction(actionType)

        class AppUpdateAction(
            val actionType: String,
            val appUpdateData: PopupAppUpdateData?
        ) : PopupAction(actionType)

        class NpsAction(
            actionType: String,
            val npsSurvey: NpsSurvey?
        ) : PopupAction(actionType)

        class ModalAction(
            actionType: String,
            val modal: PopupModalAction?
        ) : PopupAction(actionType)

        class BasePopupAction(
            val actionType : String ,
            val popupContent: PopupContent?
        ): PopupAction (actionType)

        class BottomPopupAction(
            val actionType: String,
            val promoBanner: PromoBanner?
        ) : PopupAction(actionType)

        /**
         * Chosen only for BOTTOM_POPUP with templateId 2; its handler needs both of its images
         * before anything is shown.
         */
        class BottomPopupT2Action(
            actionType: String,
            val promoBanner2: PromoBanner2?
        ) : PopupAction(actionType)

        class StatusPopupAction(
            val actionType: String,
            val promoBanner3: PromoBanner3?
        ) : PopupAction(actionType)

        class BannerAction(
            val actionType : String ,
            val banner: Banner?
        ) : PopupAction(actionType)

    }

    /**
     * The v2 repositories' popup response, read through the same parsing as the app's own.
     */
    fun createPopupAction(popupRes: com.elsavo.app.v2.beans.PopupResponse): PopupAction? =
        parsePopupAction(PopupResponse(popupRes.popupType, popupRes.templateId, popupRes.popupData))

    /**
     * Returns null for an unknown popupType or when any step throws, so a malformed payload and an
     * unsupported type look the same to the caller. Each branch keeps popupType unchanged as the
     * action's type.
     */
    fun parsePopupAction(popupRes: PopupResponse): PopupAction? {
        return try {
            val actionType = popupRes.popupType
            // popupData is serialized back to JSON and then read into the concrete payload class
            // for its type. A null popupData becomes the JSON text null, which Gson reads back as
            // a null payload rather than throwing.
            val parsedPopupData = Gson().toJson(popupRes.popupData)
            when (actionType) {
                "PAYMENT_DUE_POPUP" -> {
                    PopupAction.PaymentDueAction(
                        actionType = actionType,
                        dueSummary = Gson().fromJson(parsedPopupData, DueSummary::class.java)
                    )
                }

                "APP_UPDATE" -> {
                    PopupAction.AppUpdateAction(
                        actionType = actionType,
                        appUpdateData = Gson().fromJson(parsedPopupData, PopupAppUpdateData::class.java)
                    )
                }
                "BANNER" -> {
                    PopupAction.BannerAction(
                        actionType = actionType ,
                        Gson().fromJson(parsedPopupData,Banner::class.java)
                    )
                }
                "NPS" ->{
                    PopupAction.NpsAction(
                        actionType = actionType,
                        Gson().fromJson(parsedPopupData,NpsSurvey::class.java)
                    )
                }

                "MODAL" -> {
                    PopupAction.ModalAction(
                        actionType = actionType,
                        Gson().fromJson(parsedPopupData, PopupModalAction::class.java)
                    )
                }
                "BOTTOM_POPUP" ->{
                    // Get the template type
                    val templateId = popupRes.templateId

                    // Template 2 selects the PromoBanner2 layout; every other templateId value
                    // falls through to the plain PromoBanner payload.
                    if(templateId == 2){
                        PopupAction.BottomPopupT2Action(
                            actionType = actionType ,
                            Gson().fromJson(parsedPopupData,PromoBanner2::class.java)
                        )
                    }else {
                        PopupAction.BottomPopupAction(
                            actionType = actionType,
                            Gson().fromJson(parsedPopupData, PromoBanner::class.java)
                        )
                    }
                }
                "BASE_POPUP" ->{
                    PopupAction.BasePopupAction(
                        actionType = actionType ,
                        Gson().fromJson(parsedPopupData,PopupContent::class.java)
                    )
                }
                "STATUS_POPUP" ->{
                    PopupAction.StatusPopupAction(
                        actionType = actionType ,
                        Gson().fromJson(parsedPopupData,PromoBanner3::class.java)
                    )
                }
                else -> null
            }

        } catch (e: Exception) {
            null
        }
    }

    /**
     * Shows the appropriate popup based on the action type
     */
    fun showPopup(
        popup: PopupAction,
        activity: AppCompatActivity,
        redirectionParam: RedirectionParam? = null,
        vararg additionalData: Any
    ) {
        // Only PaymentDue and NPS receive additionalData, and redirectionParam reaches only the
        // PaymentDue, NPS, BasePopup and StatusPopup handlers; other popups ignore both.
        // ModalAction passes just its payload, which may be null.
        when (popup) {
            is PopupAction.PaymentDueAction -> {
                handlePaymentDue(popup,activity , redirectionParam,*additionalData)
            }
            is PopupAction.AppUpdateAction -> {
                handleAppUpdate(popup, activity)
            }
            is PopupAction.NpsAction -> {
                handleNps(popup , activity ,redirectionParam,*additionalData)
            }
            is PopupAction.ModalAction -> {
                handleModal(popup.modal , activity)
            }
            is PopupAction.BasePopupAction ->{
                handleBasePopup(popup , activity , redirectionParam)
            }
            is PopupAction.BottomPopupAction -> {
                handleBottomPopup(popup, activity)
            }
            is PopupAction.BottomPopupT2Action ->{
                handleBottomPopupT2(popup , activity)
            }
            is PopupAction.BannerAction -> {
                handleBanner(popup, activity)
            }
            is PopupAction.StatusPopupAction ->{
                handleStatusPopup(popup, activity, redirectionParam)
            }
        }
    }
    /**
     * Sends the parsed popupType (BOTTOM_POPUP) with the PromoBanner as JSON; a null banner is
     * serialized by Gson as the text null and is still dispatched.
     */
    private fun handleBottomPopup(popup: PopupAction.BottomPopupAction, activity: AppCompatActivity) {
        val actionType = popup.actionType
        val actionData = Gson().toJson(popup.promoBanner)

        val actionRequest = ActionRequest(
            type = actionType,
            data = actionData
        )
        ActionNavigator.handleActivityAction(activity, actionRequest)
    }
    /**
     * Same pass-through as handleBottomPopup, with type BANNER and the Banner payload; no images
     * are loaded first.
     */
    private fun handleBanner(popup: PopupAction.BannerAction, activity: AppCompatActivity) {
        val actionType = popup.actionType
        val actionData = Gson().toJson(popup.banner)

        val actionRequest = ActionRequest(
            type = actionType,
            data = actionData
        )
        ActionNavigator.handleActivityAction(activity, actionRequest)
    }

    private fun handleBottomPopupT2(popup: PopupAction.BottomPopupT2Action, activity: AppCompatActivity) {
        val backgroundImage = popup.promoBanner2?.backgroundImageUrl
        val headingImage = popup.promoBanner2?.headingImageUrl

        // Both image URLs are required; if the payload or either URL is null, the popup is dropped
        // without dispatch.
        if(backgroundImage == null || headingImage == null){
            return
        }

        // The heading image load starts only inside the background image's callback, and dispatch
        // only inside the heading's, so the screen opens after both callbacks have run. The type
        // BOTTOM_POPUP_T2 is fixed here, because this subclass keeps no actionType, and it lets
        // the navigator tell this template from BOTTOM_POPUP.
        ImageUtils.loadImage(activity.applicationContext , backgroundImage){
            ImageUtils.loadImage(activity.applicationContext,headingImage){
                val actionData = Gson().toJson(popup.promoBanner2)

                val actionRequest = ActionRequest(
                    type = "BOTTOM_POPUP_T2",
                    data = actionData
                )
                ActionNavigator.handleActivityAction(activity, actionRequest)
            }
        }
    }

    /**
     * Mirrors handleBottomPopupT2 with backgroundImageUrl and imageUrl, but forwards the parsed
     * popupType and passes redirectionParam as the request callback.
     */
    private fun handleStatusPopup(
        popup: PopupAction.StatusPopupAction,
        activity : AppCompatActivity ,
        redirectionParam: RedirectionParam?
    ) {
        val backgroundImage = popup.promoBanner3?.backgroundImageUrl
        val mainImage = popup.promoBanner3?.imageUrl

        if(backgroundImage == null || mainImage == null){
            return
        }

        ImageUtils.loadImage(activity.applicationContext , backgroundImage){
            ImageUtils.loadImage(activity.applicationContext,mainImage){
                val actionData = Gson().toJson(popup.promoBanner3)

                val actionRequest = ActionRequest(
                    type = popup.actionType,
                    data = actionData,
                    callback =  redirectionParam
                )
                ActionNavigator.handleActivityAction(activity, actionRequest)
            }
        }
    }

    /**
     * Builds the ORDER_PAYMENT request from the due summary plus caller-supplied values; no JSON
     * data field is set, and everything travels in params.
     */
    private fun handlePaymentDue(
        popup: PopupAction.PaymentDueAction,
        activity: AppCompatActivity,
        redirectionParam: RedirectionParam?,
        vararg additionalData: Any
    ) {
        // orders is null when dueSummary or its orders list is null; an empty list maps to an
        // empty list.
        val orders = popup.dueSummary?.orders?.map { order ->
            OrderPaymentViewModel.OrderInfo(
                orderId = order.orderId,
                orderAmount = order.amount
            )
        }

        // Optional additional params can be provided by caller (1: payId, 2: PI, 3: PO)
        val payId = additionalData.getOrNull(0) as? String
        // Each slot is read by position with a safe cast, so a missing argument, or one of the
        // wrong type, becomes null instead of throwing. Passing only a payId leaves the instrument
        // and the options null.
        val paymentInstrument = additionalData.getOrNull(1) as? PaymentInstrument
        val paymentOptions = additionalData.getOrNull(2) as? PaymentOptionsResponse
        // dueString fills the description of PaymentInfo and reasonString fills its header.
        val dueAmount = popup.dueSummary?.dueString
        val dueString = popup.dueSummary?.reasonString

        val paymentInfo = OrderPaymentViewModel.PaymentInfo(
            orders = orders,
            paymentOptions = paymentOptions,
            dueAmountDescription = dueAmount,
            dueAmountHeader = dueString
        )

        // The params order (payId, paymentInfo, paymentInstrument) differs from the additionalData
        // order, and the receiver reads it by position, so both sides must change together.
        // paymentOptions travels inside paymentInfo.
        val actionRequest = ActionRequest(
            type = "ORDER_PAYMENT",
            params = arrayOf(payId, paymentInfo, paymentInstrument),
            callback = redirectionParam
        )

        ActionNavigator.handleActivityAction(activity, actionRequest)
    }

    /**
     * Forwards APP_UPDATE and the update payload as JSON, with no image preload and no callback.
     */
    private fun handleAppUpdate(popup: PopupAction.AppUpdateAction, activity: AppCompatActivity) {
        val actionType = popup.actionType
        val actionData = Gson().toJson(popup.appUpdateData)

        val actionRequest = ActionRequest(
            type = actionType,
            data = actionData
        )
        ActionNavigator.handleActivityAction(activity, actionRequest)
    }

    /**
     * Handles the popup Modal action type
     */
    private fun handleModal(modal: PopupModalAction? , activity: AppCompatActivity) {
        // A modal without an actionType or actionData is dropped before any image is loaded.
        if (modal == null || modal.actionType == null || modal.actionData == null) {
            return
        }

        // Preloads the image of each chained modal reached through the second CTA
        fun showModal(actionData: OrderPopup) {
            // Recursion stops when an OrderPopup has no image, or when its second CTA carries no
            // actionData, because return@loadImage exits that callback. Nothing is dispatched
            // here; the chain only loads images.
            val imageUrl = actionData.image
            if (imageUrl != null) {
                ImageUtils.loadImage(activity.applicationContext, imageUrl) {
                    showModal(Gson().fromJson(actionData.ctas?.getOrNull(1)?.action?.actionData ?: return@loadImage, OrderPopup::class.java))
                }
            }
        }

        // The image branch takes precedence over the orderNumber branch, so the action is dispatched
        // once. With neither set, nothing is shown.
        modal.actionData?.let { mainActionData ->
            mainActionData.image?.let { imageUrl ->
                ImageUtils.loadImage(activity.applicationContext, imageUrl) {
                    // Dispatch waits for the main image's load callback; the request carries the
                    // whole actionData as JSON, not only the image.
                    val actionRequest = ActionRequest(
                        type = modal.actionType,
                        data = Gson().toJson(modal.actionData)
                    )
                    ActionNavigator.handleActivityAction(activity, actionRequest)
                    // A malformed second-CTA payload makes fromJson throw; catching it here leaves
                    // the already dispatched modal unaffected and skips the chain.
                    try {
                        // Index 1 is the second CTA; with fewer than two CTAs, getOrNull gives
                        // null and no chain starts.
                        val ctaActionData = mainActionData.ctas?.getOrNull(1)?.action?.actionData
                        if (ctaActionData != null) {
                            showModal(Gson().fromJson(ctaActionData, OrderPopup::class.java))
                        }
                    } catch (e: Exception) {
                        /*suppressed*/
                    }
                }
            }
            // An order modal without an image is dispatched at once.
            mainActionData.orderNumber?.takeIf { mainActionData.image == null }?.let {
                // Same request as the image branch, but sent without waiting for any image load.
                val actionRequest = ActionRequest(
                    type = modal.actionType,
                    data = Gson().toJson(modal.actionData)
                )
                ActionNavigator.handleActivityAction(activity, actionRequest)
            }
        }
    }

    /**
     * Handles the NPS action type
     */
    private fun handleNps(
        npsPopup: PopupAction.NpsAction,
        activity: AppCompatActivity,
        redirectionParam: RedirectionParam?,
        vararg additionalData: Any
    ) {
        // Optional payload id can be provided via additionalData(0)
        val payId = additionalData.getOrNull(0) as? String

        // A null survey still produces a popup, with every HPNPSData field null.
        val npsSurvey = npsPopup.npsSurvey

        // Build the screen's NPS data from the server survey
        val npsData = HPNPSInteractor.HPNPSData(
            heading = npsSurvey?.heading,
            imageURL = npsSurvey?.imageUrl,
            description = npsSurvey?.text,
            npsPage1DisplayTrackingParams = toJson(npsSurvey?.npsPage1DisplayTrackingParams),
            npsPage1DismissTrackingParams = toJson(npsSurvey?.npsPage1DismissTrackingParams),
            npsPage1RatingTrackingParams = toJson(npsSurvey?.npsPage1RatingTrackingParams),
            npsPage2DisplayTrackingParams = toJson(npsSurvey?.npsPage2DisplayTrackingParams),
            npsPage2RatingTrackingParams = toJson(npsSurvey?.npsPage2RatingTrackingParams),
            npsPage2DismissTrackingParams = toJson(npsSurvey?.npsPage2DismissTrackingParams),
            npsPage2SubmitTrackingParams = toJson(npsSurvey?.npsPage2SubmitTrackingParams)
        )

        // NPS_POPUP is fixed because NpsAction keeps no actionType. The receiver reads payId and
        // npsData by position, and payId is null when the caller passes no String first.
        val actionRequest = ActionRequest(
            type = "NPS_POPUP",
            params = arrayOf(payId, npsData),
            callback = redirectionParam
        )

        ActionNavigator.handleActivityAction(activity, actionRequest)
    }

    /**
     * Handles the Base Popup action type
     */
    private fun handleBasePopup(
        basePopup: PopupAction.BasePopupAction,
        activity: AppCompatActivity,
        redirectionParam: RedirectionParam?
    ) {
        //Preload Images
        val imagesToPreload : MutableList<String?> = mutableListOf()

        // Each of these URLs may be null; nulls are dropped before the preload call below.
        imagesToPreload.add(basePopup.popupContent?.header?.iconUrl)
        imagesToPreload.add(basePopup.popupContent?.background?.url)
        imagesToPreload.add(basePopup.popupContent?.dismissIcon)

        val context = activity.applicationContext

        // Dispatch happens inside the preload callback, so the request is sent only once
        // ImageUtils invokes it. The popup content travels as JSON and redirectionParam as the
        // callback.
        ImageUtils.preloadImages(context , imagesToPreload.filterNotNull()){

            val actionRequest = ActionRequest(
                type = basePopup.actionType,
                data = Gson().toJson(basePopup.popupContent),
                callback =  redirectionParam
            )

            ActionNavigator.handleActivityAction(activity, actionRequest)
        }
    }
}
