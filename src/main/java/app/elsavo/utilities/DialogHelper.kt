/*
 * Collects stateless helpers that turn the app's model objects into arguments for a set of popup,
 * bottom-sheet and fragment dialogs, plus small date, pixel and screen-size utilities. Most show
 * methods read nullable model fields with safe calls, map any lists into the popup's own item
 * types, and pass the result to one popup's static show call along with fixed English headings and
 * button texts. The caller's listeners are handed through unchanged, so the popup decides when
 * they fire. The object holds no state, so its methods can be called in any order. The date
 * helpers parse timestamps as UTC and return null instead of throwing.
 */
package app.elsavo.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.checkout.deliveryslot.CheckoutDeliverySlotsPopup
import app.checkout.deliveryslot.DeliveryChargePopupFragment
import app.checkout.deliveryslot.DeliveryProductsPopup
import app.checkout.deliveryslot.DeliverySlotsPopup
import app.checkout.deliveryslot.PinCodeDialogFragment
import app.core.WApplication
import app.modal.AppDrawables
import app.melneren.AppStrings
import app.melneren.AskPermissionBottomSheet
import app.melneren.AskPermissionDialog
import app.melneren.BottomPopUpDialog
import app.melneren.FullScreenPopUpDialog
import app.melneren.ModalPopupFragment2
import app.melneren.StatusPopUpFragment
import app.melneren.StatusPopUpFragment2
import app.model2.Banner
import app.model2.DeliveryChargeInfo
import app.model2.DeliveryPackage
import app.model2.DeliveryTimeV2
import app.model2.OrderPopup
import app.model2.OutletDetails
import app.model2.PopupAppUpdateData
import app.model2.PopupContent
import app.model2.PromoBanner
import app.model2.PromoBanner2
import app.model2.PromoBanner3
import app.res.StringRes
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPNotifyPopup.Companion.show as showNotifyPopup
import com.elsavo.app.hpuikit.MelneRenPopup.Companion.show as showMelneRenPopup
import com.elsavo.app.hpuikit.OrderRatingPopup
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.v2.rating.HPRatingActivityV2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DialogHelper {

    /** Helper method to convert dp to pixels */
    fun dpToPx(context: Context, dp: Float): Int {
        // Density is the scale factor from dp to physical pixels for this context's display, for
        // example 2.75 on an xxhdpi-like screen.
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest whole pixel, so 16 dp at density 2.75 gives 44.0, which becomes
        // 44, and 10 dp at density 1.5 gives 15.
        return Math.round(dp * density)
    }

    /**
     * Reformats a UTC timestamp string into the device's local time zone, returning null when
     * parsing or formatting fails for any reason.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDate(dateStr: String?, inputDateFormat: String, outputDateFormat: String): String? {
        // Stays null unless every step in the try block succeeds.
        var retVal: String? = null
        try {
            val input = SimpleDateFormat(inputDateFormat, Locale.ENGLISH)
            // The input text is read as UTC regardless of the device zone, with an English locale
            // so month and day names in the input pattern parse on any device language.
            input.timeZone = TimeZone.getTimeZone("UTC")
            // A null dateStr fails here with a NullPointerException, which the catch turns into a
            // null result.
            val date = input.parse(dateStr!!)
            // The output formatter uses the device's default locale and time zone, so the same
            // instant shows local clock time, and any names are in the user's language.
            val output = SimpleDateFormat(outputDateFormat)
            output.timeZone = TimeZone.getDefault()
            retVal = output.format(date!!)
        } catch (e: Exception) {
        }
        return retVal
    }

    /**
     * Produces a relative label such as "5 mins ago" for timestamps from today or yesterday, and
     * falls back to formatDate for older ones. It returns null on parse failure and when the
     * computed difference is negative, which happens for a future time.
     */
    fun getTimeAgo(dateStr: String?, inputDateFormat: String, outputDateFormat: String): String? {
        var retVal: String? = null
        try {
            val input = SimpleDateFormat(inputDateFormat, Locale.ENGLISH)
            input.timeZone = TimeZone.getTimeZone("UTC")
            // Both the null input and a null parse result throw here and end in the catch, giving
            // null.
            val date = input.parse(dateStr!!)!!
            val calendar = Calendar.getInstance()
            val today = calendar.time
            // These Date getters read fields in the device's default time zone, even though
            // parsing used UTC. The day difference counts whole calendar days in that same zone.
            val dayDiff = ((today.time + TimeZone.getDefault().getOffset(today.time)) / 86400000L -
                (date.time + TimeZone.getDefault().getOffset(date.time)) / 86400000L).toInt()
            // Same local calendar day: the label comes from the first of hour, minute and second
            // that differs, compared as clock fields rather than elapsed time. For example, a date
            // at 09:15:00 and a current time of 11:40:00 give hrDiff 2, so the result is "2 hours
            // ago".
            if (dayDiff == 0) {
                // These deprecated Date getters read the hour in the default time zone, which
                // matches the zone used for dayDiff.
                val hrDiff = today.hours - date.hours
                if (hrDiff == 0) {
                    val minDiff = today.minutes - date.minutes
                    if (minDiff == 0) {
                        val secDiff = today.seconds - date.seconds
                        // A difference of 0 or 1 second is reported as the singular "1 second
                        // ago", so a just-created timestamp never shows "0 seconds".
                        if (secDiff == 0 || secDiff == 1) {
                            retVal = "1 second ago"
                        } else if (secDiff > 1) {
                            retVal = "$secDiff seconds ago"
                        }
                    } else if (minDiff == 1) {
                        retVal = "$minDiff min ago"
                    } else if (minDiff > 1) {
                        retVal = "$minDiff mins ago"
                    }
                } else if (hrDiff == 1) {
                    retVal = "$hrDiff hour ago"
                } else if (hrDiff > 1) {
                    retVal = "$hrDiff hours ago"
                }
            } else if (dayDiff == 1) {
                // Exactly one local calendar day apart counts as yesterday, even when fewer than
                // 24 hours have passed, for example 23:50 yesterday against 00:10 now.
                retVal = "1 day ago"
            } else if (dayDiff > 1) {
                // Two or more days back re-parses the same string through formatDate with the
                // caller's output pattern. If that fails, the result is null.
                retVal = formatDate(dateStr, inputDateFormat, outputDateFormat)
            }
        } catch (e: Exception) {
        }
        // Negative differences at any level match no branch, so a future timestamp yields null
        // rather than a label.
        return retVal
    }

    /**
     * Looked up again on every access through getResourceString, so it follows the current
     * resource configuration.
     */
    val defaultLabel: String
        get() = getResourceString(StringRes.defaultLabel)

    /** Gets screen height in pixels */
    fun getScreenHeight(activity: Context): Int {
        // Reads the current display metrics of the given context, so the value follows the
        // orientation of that context's configuration.
        val displaymetrics = activity.resources.displayMetrics
        return displaymetrics.heightPixels
    }

    /** Gets screen width in pixels */
    fun getScreenWidth(activity: Context): Int {
        val displaymetrics = activity.resources.displayMetrics
        return displaymetrics.widthPixels
    }

    /** Gets a string resource by ID */
    fun getResourceString(resourceId: Int): String {
        // Uses the application-level resources from WApplication.instance, so no Context is
        // needed. An unknown id makes Resources.getString throw Resources.NotFoundException.
        return WApplication.instance.resources.getString(resourceId)
    }

    /** Shows an app update dialog */
    fun showUpdateDialog(
        activity: AppCompatActivity,
        data: PopupAppUpdateData,
        okListener: View.OnClickListener? = null,
        cancelListener: View.OnClickListener? = null
    ) {
        // The dialog is non-cancelable only when isHardBlock is exactly true. A null or false value
        // leaves it dismissable.
        showAlertDialog(
            activity = activity,
            heading = data.heading,
            icon = null,
            imageUrl = data.imageUrl,
            message = data.releaseNotes,
            cancelable = data.isHardBlock != true,
            okText = "Update",
            cancelText = "Remind me later",
            okListener = okListener,
            cancelListener = cancelListener
        )
    }

    /** Creates the detail popup for the given popup content */
    fun createDetailDialog(
        activity: AppCompatActivity,
        popupContent: PopupContent?,
        onBackPressed: (() -> Unit)?,
        onCloseClick: (() -> Unit)?,
        onCtaClick: (() -> Unit)?,
        onHeaderClick: (() -> Unit)?,
        onWrapperClick: (() -> Unit)?
    ): StatusPopUpFragment? {
        // Forwards whatever showPopUp returns. A null popupContent makes every content field null,
        // and only the callbacks and activity remain.
        return StatusPopUpFragment.showPopUp(
            activity = activity,
            backgroundAnimationUrl = popupContent?.animation,
            popUpBackgroundUrl = popupContent?.background?.url,
            popUpBackgroundColor = popupContent?.background?.color,
            dismissIconUrl = popupContent?.dismissIcon,
            headerIconUrl = popupContent?.header?.iconUrl,
            headerText1 = popupContent?.header?.text1,
            headerText2 = popupContent?.header?.text2,
            title = popupContent?.body?.title,
            description = popupContent?.body?.text,
            ctaText = popupContent?.cta?.text,
            ctaColor = popupContent?.cta?.textColor,
            onCloseListener = onCloseClick,
            onBackPressed = onBackPressed,
            onCtaClick = onCtaClick,
            onHeaderClick = onHeaderClick,
            onWrapperClick = onWrapperClick
        )
    }

    /**
     * Shows an order action popup from OrderPopup data. The listener names are remapped:
     * tertiaryListener becomes the cancel action, negativeListener the dismiss action, and
     * listener the key dismiss.
     */
    fun showActionDialog(
        activity: AppCompatActivity,
        actionData: OrderPopup,
        type: Drawable?,
        positiveListener: View.OnClickListener?,
        tertiaryListener: View.OnClickListener?,
        negativeListener: View.OnClickListener?,
        listener: View.OnClickListener?
    ) {
        // The CTA list is read by position: index 1 is the OK button and index 0 the cancel
        // button. A one-item list gives a cancel text and a null OK text. A null showDismissCta
        // counts as false.
        activity.showMelneRenPopup(
            headerText = actionData.heading,
            iconDrawable = type,
            iconUrl = actionData.image,
            subHeaderText = actionData.message,
            showDismissCTA = actionData.showDismissCta == true,
            okCtaText = actionData.ctas?.getOrNull(1)?.text,
            cancelCtaText = actionData.ctas?.getOrNull(0)?.text,
            cancelListener = tertiaryListener,
            okListener = positiveListener,
            dismissListener = negativeListener,
            keyDismissListener = listener
        )
    }

    /**
     * The default CTA texts are evaluated at each call through getResourceString, so callers may
     * omit them.
     */
    fun showPermissionDialog(
        activity: AppCompatActivity,
        okListener: View.OnClickListener? = null,
        cancelListener: View.OnClickListener? = null,
        okCTAText: String = getResourceString(AppStrings.okCtaText),
        cancelCTAText: String = getResourceString(AppStrings.cancelCtaText)
    ) {
        // Header and title are loaded from the activity rather than the application, and the icon
        // is the shared alert drawable.
        AskPermissionBottomSheet.showMessageWithButtons(
            activity = activity,
            header = activity.getString(AppStrings.permissionHeaderText),
            titleText = activity.getString(AppStrings.permissionTitleText),
            okCTAText = okCTAText,
            cancelCTAText = cancelCTAText,
            imageId = AppDrawables.alertIcon,
            primaryListener = okListener,
            secondaryListener = cancelListener
        )
    }

    /**
     * Shows a full-screen banner popup only when the banner carries an action type. Otherwise
     * nothing is shown and neither callback can fire.
     */
    fun showDataDialog(
        activity: AppCompatActivity,
        data: Banner,
        drawable: Drawable,
        actionCallback: ((String?, String?, String?) -> Unit)? = null,
        clickListener: View.OnClickListener? = null
    ) {
        val imageUrl = data.imageURL
        val actionType = data.actionType
        // Action data and tracking params are serialized to JSON strings with Gson for the popup.
        // A null field stays null instead of becoming the text "null".
        val actionData = if (data.actionData == null) null else Gson().toJson(data.actionData)
        val actionTrackingParams =
            if (data.actionTrackingParams == null) null else Gson().toJson(data.actionTrackingParams)
        // The form popup is only shown when an action type is present
        if (actionType != null) {
            // Passing the non-null actionType here is what lets showFormDialog require a non-null
            // String.
            showFormDialog(
                activity = activity,
                icon = drawable,
                imageUrl = imageUrl,
                actionType = actionType,
                actionData = actionData,
                actionTrackingParams = actionTrackingParams,
                actionCallback = actionCallback,
                clickListener = clickListener
            )
        }
    }

    /**
     * Confirmation dialog for logout. positiveListener is the primary button and negativeListener
     * the secondary one.
     */
    fun showLogoutDialog(
        activity: AppCompatActivity,
        positiveListener: View.OnClickListener?,
        negativeListener: View.OnClickListener?
    ) {
        AskPermissionDialog.showMessage(
            activity = activity,
            titleText = activity.getString(AppStrings.logoutDialogHeaderText),
            imageId = AppDrawables.alertIcon,
            primaryListener = positiveListener,
            secondaryListener = negativeListener
        )
    }

    /**
     * Uses the same AskPermissionDialog as showLogoutDialog and differs only in the title string
     * and the cart icon.
     */
    fun showCartDialog(
        activity: AppCompatActivity,
        positiveListener: View.OnClickListener?,
        negativeListener: View.OnClickListener?
    ) {
        AskPermissionDialog.showMessage(
            activity = activity,
            titleText = activity.getString(AppStrings.cartDialogHeaderText),
            imageId = AppDrawables.cartIcon,
            primaryListener = positiveListener,
            secondaryListener = negativeListener
        )
    }

    /**
     * Maps the delivery time slots to [CheckoutDeliverySlotsPopup.DeliveryTimeV2Popup]
     * and shows the slot selection popup.
     */
    fun showSlotDialog(
        activity: AppCompatActivity,
        selectedIndex: Int?,
        selectedId: Long?,
        timeSlots: List<DeliveryTimeV2>?,
        selectedDate: String?,
        selectionListener: ((Int, Long?) -> Unit)?,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ) {
        // A null timeSlots gives an empty list, and the popup is still shown. A delivery charge is
        // always created, with all fields null when the slot has no deliveryChargeV2.
        val dtoSlots = ArrayList<CheckoutDeliverySlotsPopup.DeliveryTimeV2Popup>().apply {
            // Copies each slot into the popup's own type, keeping the order of timeSlots, so
            // selectedIndex still refers to the same position.
            timeSlots?.forEach { slot ->
                add(
                    CheckoutDeliverySlotsPopup.DeliveryTimeV2Popup(
                        id = slot.id,
                        timeSlot = slot.timeSlot,
                        deliveryChargeV2 = CheckoutDeliverySlotsPopup.DeliveryChargeV2Popup(
                            label = slot.deliveryChargeV2?.label,
                            value = slot.deliveryChargeV2?.value,
                            iconUrl = slot.deliveryChargeV2?.iconUrl
                        ),
                        slotType = slot.slotType
                    )
                )
            }
        }
        // selectedIndex and selectedId are passed as the preselected slot and package.
        // positiveListener is wired to the close action and negativeListener to cancel.
        CheckoutDeliverySlotsPopup.show(
            showFrom = activity,
            deliveryMessageHeader = "Select delivery slot",
            selectedSlotId = selectedIndex,
            selectedPackageId = selectedId,
            deliveryTimeSlots = dtoSlots,
            deliveryMessage = selectedDate,
            onSlotSelected = selectionListener?.let { listener -> { slotId: Int, packageId: Long -> listener(slotId, packageId) } },
            onCloseClick = positiveListener,
            onCancel = negativeListener
        )
    }

    /**
     * Shows the list of products in a delivery package, with the package's heading above the list.
     */
    fun showPackageDialog(
        activity: AppCompatActivity,
        deliveryPackage: DeliveryPackage,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ) {
        val items = ArrayList<DeliveryProductsPopup.DeliverItem>()
        // A null product list gives an empty list, and the popup is still shown.
        deliveryPackage.products?.forEach { product ->
            items.add(
                DeliveryProductsPopup.DeliverItem(
                    imageIconURL = product.imagePath,
                    titleStr = product.name,
                    subTitleStr = product.quantity?.let { "${it.displayValue} ${it.unit}" } ?: ""
                )
            )
        }
        val deliveryProductsPopupInfo = DeliveryProductsPopup.DeliverProductsPopupInfo(
            headerStr = deliveryPackage.productListHeading,
            items = items
        )
        DeliveryProductsPopup.show(activity, deliveryProductsPopupInfo, true, positiveListener, negativeListener)
    }

    /**
     * Shows the delivery charge slabs with a heading and delivery message from DeliveryChargeInfo.
     */
    fun showChargeDialog(
        activity: AppCompatActivity,
        deliveryChargeInfo: DeliveryChargeInfo,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ) {
        val slabList = ArrayList<DeliveryChargePopupFragment.DeliveryChargePopupSlabInfo>()
        // Slabs keep their order. A slab without deliveryChargeV2 is still listed, with a null
        // value and a null icon URL.
        deliveryChargeInfo.slabs?.forEach { chargeSlab ->
            slabList.add(
                DeliveryChargePopupFragment.DeliveryChargePopupSlabInfo(
                    slab = chargeSlab.slab,
                    deliveryChargeValue = chargeSlab.deliveryChargeV2?.value,
                    deliveryChargeIconUrl = chargeSlab.deliveryChargeV2?.iconUrl
                )
            )
        }
        val deliveryChargePopupInfo = DeliveryChargePopupFragment.DeliveryChargePopupInfo(
            heading = deliveryChargeInfo.heading,
            slabInfoList = slabList,
            message = deliveryChargeInfo.deliveryMessage
        )
        DeliveryChargePopupFragment.show(activity, deliveryChargePopupInfo, true, positiveListener, negativeListener)
    }

    /** Shows the pincode input dialog */
    fun showPincodeDialog(
        activity: AppCompatActivity,
        outletDetails: OutletDetails,
        pincodeSelectionListener: ((String) -> Unit)?,
        onCtaListener: ((String) -> Unit)?,
        negativeClickListener: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        // Pincode entry dialog. The outlet name is used as the button text and the formatted
        // address as the hint text, with fixed English labels and no cancel CTA.
        PinCodeDialogFragment.show(
            activity = activity,
            message = "Enter Pincode",
            icon = activity.getDrawable(AppDrawables.pincodeIcon),
            iconUrl = null,
            title = "We need your exact pin code to continue",
            buttonText = outletDetails.outletName,
            hintText = outletDetails.formattedOutletAddress,
            pinCodeHint = "Pincode",
            isSoftUpdate = false,
            okCtaText = "Confirm",
            cancelCtaText = null,
            pinCompleteCallback = pincodeSelectionListener,
            okCallback = onCtaListener,
            cancelCallback = negativeClickListener,
            dismissCallback = onDismiss
        )
    }

    /** Shows the delivery slots dialog */
    fun showDeliverySlotDialog(
        activity: AppCompatActivity,
        outletDetails: OutletDetails,
        deliverySlots: ArrayList<String>,
        selectionListener: ((String) -> Unit)?,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ) {
        // Slot picker for plain string slots, in the order given. The outlet name and address fill
        // the two sub-headers, and there is no cancel CTA text.
        DeliverySlotsPopup.show(
            activity = activity,
            header = "Choose delivery slot",
            icon = activity.getDrawable(AppDrawables.slotIcon),
            iconUrl = null,
            subHeader = "Select a delivery time slot to proceed",
            subHeaderOne = outletDetails.outletName,
            subHeaderTwo = outletDetails.formattedOutletAddress,
            slots = deliverySlots,
            isSoftUpdate = false,
            okCtaText = "Confirm",
            cancelCtaText = null,
            onSlotSelected = selectionListener,
            onConfirm = positiveListener,
            onCancel = negativeListener
        )
    }

    /** Shows the order confirmation dialog */
    fun showOrderDialog(
        activity: AppCompatActivity,
        promoBanner: PromoBanner3?,
        backgroundDrawable: Drawable? = null,
        headerDrawable: Drawable? = null,
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    ) {
        // A null promoBanner leaves every URL and text null, so only the passed drawables and
        // callbacks reach the popup.
        StatusPopUpFragment2.show(
            activity = activity,
            backgroundAnimationUrl = promoBanner?.backgroundAnimationUrl,
            backgroundImageUrl = promoBanner?.backgroundImageUrl,
            headerImageUrl = promoBanner?.imageUrl,
            heading = promoBanner?.heading,
            description = promoBanner?.text,
            backgroundDrawable = backgroundDrawable,
            headerDrawable = headerDrawable,
            confirmAction = positiveListener,
            cancelAction = negativeListener
        )
    }

    /** Shows the offer/promo banner dialog */
    fun showOfferDialog(
        activity: AppCompatActivity,
        promoBanner: PromoBanner?,
        backgroundDrawable: Drawable?,
        backPressedListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?,
        positiveListener: (() -> Unit)?
    ) {
        // positiveListener is attached to the link CTA, negativeListener to the dismiss CTA, and
        // backPressedListener to the key dismiss. The dismiss CTA is shown in every case.
        activity.showNotifyPopup(
            title = promoBanner?.message,
            titleFontColor = promoBanner?.messageTextColor,
            titleBgColor = promoBanner?.outerBackgroundColor,
            iconDrawable = backgroundDrawable,
            iconUrl = promoBanner?.imageUrl,
            descriptionTitle = promoBanner?.innerText,
            descriptionSubTitle = promoBanner?.innerSubtext,
            descriptionFontColor = promoBanner?.innerTextColor,
            descriptionBgColor = promoBanner?.innerBackgroundColor,
            bottomCtaText = promoBanner?.cta?.text,
            showDismissCTA = true,
            linkListener = positiveListener,
            dismissListener = negativeListener,
            keyDismissListener = backPressedListener
        )
    }

    /** Shows themed dialog; the "light" theme uses dark text colors */
    fun showThemedDialog(
        activity: AppCompatActivity,
        promoBanner: PromoBanner2?,
        backgroundImage: Drawable? = null,
        headerIcon: Drawable? = null,
        backPressedListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null,
        positiveListener: (() -> Unit)? = null
    ) {
        // Shows a themed promo popup from PromoBanner2 with a dismiss CTA in every case.
        ModalPopupFragment2.show(
            activity = activity,
            backgroundAnimUrl = promoBanner?.backgroundAnimationUrl,
            bgImageUrl = promoBanner?.backgroundImageUrl,
            headerImageUrl = promoBanner?.headingImageUrl,
            title1 = promoBanner?.headingText1,
            title2 = promoBanner?.headingText2,
            description = promoBanner?.text,
            bottomCtaText = promoBanner?.cta?.text,
            showDismissCta = true,
            backgroundImageInstance = backgroundImage,
            headerImageInstance = headerIcon,
            title1Color = if (promoBanner?.theme == "light") "#1C1C1C" else "",
            title2Color = if (promoBanner?.theme == "light") "#1C1C1C" else "",
            descriptionColor = if (promoBanner?.theme == "light") "#4F4F4F" else "",
            ctaColor = if (promoBanner?.theme == "light") "#1C1C1C" else "",
            ctaBoundaryColor = if (promoBanner?.theme == "light") "#1C1C1C" else "",
            ctaListener = positiveListener,
            closeListener = negativeListener,
            dismissListener = backPressedListener
        )
    }

    // Private helper methods

    private fun showAlertDialog(
        activity: AppCompatActivity,
        heading: String?,
        icon: Drawable?,
        imageUrl: String?,
        message: String?,
        cancelable: Boolean,
        okText: String?,
        cancelText: String?,
        okListener: View.OnClickListener?,
        cancelListener: View.OnClickListener?
    ) {
        // cancelable is passed as isSoftUpdate, which is how showUpdateDialog's hard-block rule
        // reaches the bottom popup.
        BottomPopUpDialog.show(
            activity = activity,
            header = heading,
            icon = icon,
            iconUrl = imageUrl,
            subHeader = message,
            isSoftUpdate = cancelable,
            okCtaText = okText,
            cancelCtaText = cancelText,
            cancelDialogListener = cancelListener,
            okDialogListener = okListener
        )
    }

    /**
     * Only called from showDataDialog after actionType is known to be non-null. The JSON strings
     * and the callbacks pass through unchanged.
     */
    private fun showFormDialog(
        activity: AppCompatActivity,
        icon: Drawable,
        imageUrl: String?,
        actionType: String,
        actionData: String?,
        actionTrackingParams: String?,
        actionCallback: ((String?, String?, String?) -> Unit)?,
        clickListener: View.OnClickListener?
    ) {
        FullScreenPopUpDialog.show(
            activity = activity,
            icon = icon,
            iconUrl = imageUrl,
            actionType = actionType,
            actionData = actionData,
            trackingParams = actionTrackingParams,
            actionCallback = actionCallback,
            dialogListener = clickListener
        )
    }

    /** Shows a rating dialog */
    fun showRatingDialog(
        activity: AppCompatActivity,
        ratingData: HPRatingActivityV2.RatingIntentData?,
        ratingList: List<HPRatingView.HPRatingViewInfo>,
        confirmListener: (() -> Unit)?,
        cancelListener: (() -> Unit)?,
        ratingListener: ((Int) -> Unit)?
    ) {
        // The heading and rating prompt are fixed English texts. Order number, delivery time and
        // images come from ratingData and are all null when it is null, and the separate data
        // argument is passed as null.
        OrderRatingPopup.show(
            activity = activity,
            detail = OrderDetail(
                heading = "How was your order experience?",
                title = ratingData?.OrderNumber,
                subtitle = ratingData?.deliveryTime,
                images = ratingData?.images,
                imagesText = ratingData?.imageString,
                ratingText = "Please give us your rating"
            ),
            data = null,
            ratingList = ratingList,
            onPrimaryClick = confirmListener,
            onDismiss = cancelListener,
            onRatingSelected = ratingListener
        )
    }

    /** Maps a visibility flag to [View.VISIBLE] or [View.GONE] */
    fun getVisibility(isVisible: Boolean): Int {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        return if (isVisible) View.VISIBLE else View.GONE
    }
}
