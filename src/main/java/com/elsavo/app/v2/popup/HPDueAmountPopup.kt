/*
 * Shows a bottom sheet about a due amount and lets the user tap a text link or a call card. The
 * data arrives as a Parcelable fragment argument, and populateViews turns it into visible views
 * and click handlers. observeRedirections forwards redirection events from the StringRes view
 * model, which the call card triggers through initiateCall. The nested data classes carry Gson
 * keys and hand-written Parcelable code, and each writer must match its CREATOR field by field, in
 * the same order.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.annotations.SerializedName
import com.elsavo.app.ThemeIds
import com.elsavo.app.hpuikit.databinding.DueAmountPopupBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.setClickableText
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.exotel.StringRes
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.hpuikit.utilities.parseColorOrNull

class HPDueAmountPopup: BaseHPBottomSheetFragment() {
    companion object {
        private val TAG = HPDueAmountPopup::class.java.canonicalName
        fun getTag() = TAG
        /**
         * Stores info under "due_amount_popup_data", the same key populateViews reads, so the two
         * must change together. A null info is stored as is, and populateViews then hides the
         * heading, message, link row and card, because every check goes through a safe call.
         */
        fun newInstance(info: HPDueAmountPopupInfo?): HPDueAmountPopup {
            val hpCreateAddressBottomSheetFragment = HPDueAmountPopup()
            val args = Bundle()
            args.putParcelable("due_amount_popup_data", info)
            hpCreateAddressBottomSheetFragment.arguments = args
            return hpCreateAddressBottomSheetFragment
        }
    }

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DueAmountPopupBinding
    lateinit var exotelViewModel: StringRes
    override fun getTheme(): Int {
        return ThemeIds.bottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DueAmountPopupBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On this early return, exotelViewModel stays uninitialised and no click listeners or
        // observers are set, so the views keep their layout defaults.
        if (!isRequiredDataAvailable())
            return

        // Scoped to this fragment. It must be set before populateViews and observeRedirections,
        // because the card click and the observer both use it.
        exotelViewModel = ViewModelProvider(this)[StringRes::class.java]

        populateViews()
        observeRedirections()
    }

    private fun populateViews(){
        with(binding) {
            // The as? cast turns a missing key or a value of another type into a null info rather
            // than an exception.
            val info = arguments?.getParcelable<Parcelable>("due_amount_popup_data") as? HPDueAmountPopupInfo
            tvHeading.setData(text = info?.heading, isVisible = (!info?.heading.isNullOrBlank()))
            tvMessage.setData(text = info?.message, isVisible = (!info?.message.isNullOrBlank()))

            ivClose.setOnClickListener { dismiss() }
            // The link row is shown only when fullText is not blank. The whole fullText is set as
            // the text, and compositeCTA.text, or "" when it is null, goes to setClickableText
            // with Color.RED.
            changeNumberContainer.visibility = (!info?.compositeCTA?.fullText.isNullOrBlank()).toVisibility()
            tvChangeNumber.text = info?.compositeCTA?.fullText
            tvChangeNumber.setClickableText(info?.compositeCTA?.text ?: "", false, Color.RED) {
                // If actionType is null, return@setClickableText leaves the lambda and nothing is
                // redirected. actionData and trackingParams are passed on as JSON strings from
                // JsonUtils.
                RedirectionController.redirectActionFromFragment(this@HPDueAmountPopup,
                    RedirectionController.RedirectionAction(
                        actionType = info?.compositeCTA?.action?.actionType ?: return@setClickableText,
                        actionData = JsonUtils.toJson(info?.compositeCTA?.action?.actionData),
                        trackingParams = JsonUtils.toJson(info?.compositeCTA?.action?.trackingParams)
                    )

                )
            }

            // The card is visible only when cta.action.actionType is not blank. Its click handler
            // below does not read actionType.
            cardCta.visibility = (!info?.cta?.action?.actionType.isNullOrBlank()).toVisibility()

            // The background is changed only when parseColorOrNull gives a non-null Int. Otherwise
            // the card keeps its layout colour.
            info?.cta?.bgColor.parseColorOrNull()?.let { colorInt ->
                cardCta.setCardBackgroundColor(colorInt)
            }

            ivCtaIcon.setMedia(mediaUrl = info?.cta?.iconImage)
            tvCtaText.setData(text = info?.cta?.text)
            // Sends click tracking first, and only when trackingParams is present. It then asks
            // the view model to start a call with the order number, which may be null.
            cardCta.setOnClickListener {
                info?.cta?.action?.trackingParams?.let { params -> AnalyticsTracker.handleClickTracking(params) }
                exotelViewModel.initiateCall(orderNumber = info?.cta?.action?.actionData?.orderNumber)
            }
        }
    }

    fun observeRedirections() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed, and a new
        // one is added on each onViewCreated. Every emitted redirection is handed to
        // RedirectionController with this fragment.
        exotelViewModel.redirectionEvent.observe(viewLifecycleOwner) { redirectionData ->
            RedirectionController.redirectActionFromFragment(this, redirectionData)
        }

    }

    /**
     * Of these fields, this fragment reads only heading, message, compositeCTA and cta. The others
     * are carried through the Parcel unchanged.
     */
    data class HPDueAmountPopupInfo(
        @SerializedName("Heading") val heading: String? = null,
        @SerializedName("Image") val image: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("CTAs") val CTAs: String? = null,
        @SerializedName("CompositeCTA") val compositeCTA: CompositeCTA? = null,
        @SerializedName("ShowDismissCTA") val ShowDismissCTA: Boolean? = false,
        @SerializedName("DismissCTATrackingParams") val dismissCTATrackingParams: String? = null,
        @SerializedName("CTA") val cta: CompositeCTA? = null
    ) : Parcelable {

        /**
         * Writes four strings, then compositeCTA as a 1/0 presence flag plus its body, then
         * ShowDismissCTA as a flag plus a 0/1 value, then a string, then cta as a flag plus its
         * body. For example, ShowDismissCTA = true writes 1, 1, false writes 1, 0 and null writes
         * 0, so all three values survive.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(heading)
            parcel.writeString(image)
            parcel.writeString(message)
            parcel.writeString(CTAs)
            compositeCTA?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            ShowDismissCTA?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
            parcel.writeString(dismissCTATrackingParams)
            cta?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<HPDueAmountPopupInfo> {
            /**
             * Kotlin evaluates these arguments left to right, which is the order writeToParcel
             * wrote them. Each readInt() that returns 0 means the next value was never written and
             * becomes null.
             */
            override fun createFromParcel(parcel: Parcel) = HPDueAmountPopupInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CompositeCTA.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) CompositeCTA.CREATOR.createFromParcel(parcel) else null
            )
            override fun newArray(size: Int) = arrayOfNulls<HPDueAmountPopupInfo>(size)
        }
    }

    /**
     * Used for both the text link (fullText, text, action) and the call card (bgColor, iconImage,
     * text, action). textColor and nonTappableTextColor are parcelled but not read here.
     */
    data class CompositeCTA(
        @SerializedName("TextColor") val textColor: String? = null,
        @SerializedName("IconImage") val iconImage: String? = null,
        @SerializedName("Text") val text: String? = null,
        @SerializedName("FullText") val fullText: String? = null,
        @SerializedName("NonTappableTextColor") val nonTappableTextColor: String? = null,
        @SerializedName("Action") val action: Action? = null,
        @SerializedName("BgColor") val bgColor: String? = null
    ) : Parcelable {

        /**
         * action sits between nonTappableTextColor and bgColor behind a 1/0 flag, and
         * createFromParcel reads it in that same place.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(textColor)
            parcel.writeString(iconImage)
            parcel.writeString(text)
            parcel.writeString(fullText)
            parcel.writeString(nonTappableTextColor)
            action?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeString(bgColor)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CompositeCTA> {
            override fun createFromParcel(parcel: Parcel) = CompositeCTA(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<CompositeCTA>(size)
        }
    }

    data class Action(
        @SerializedName("ActionData") val actionData: ActionData? = null,
        @SerializedName("ActionType") val actionType: String? = null,
        @SerializedName("TrackingParams") val trackingParams: MaskTrackingParams? = null
    ) : Parcelable {

        /**
         * Writes the actionData flag and body, then actionType, then the trackingParams flag and
         * body. createFromParcel reads them back in this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            actionData?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)

            parcel.writeString(actionType)

            trackingParams?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel) = Action(
                if (parcel.readInt() == 0) null else ActionData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) MaskTrackingParams.CREATOR.createFromParcel(parcel) else null
            )
            override fun newArray(size: Int) = arrayOfNulls<Action>(size)
        }
    }

    data class ActionData(
        @SerializedName("OrderId") val orderId: Int? = null,
        @SerializedName("OrderNumber") val orderNumber: String? = null
    ) : Parcelable {

        /**
         * A nullable Int needs its own flag, because writeInt cannot write null. orderId = 42
         * writes 1 then 42, and null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            orderId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(orderNumber)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ActionData> {
            /**
             * Reads the flag first, and reads the Int only when the flag is non-zero, so the next
             * read stays aligned.
             */
            override fun createFromParcel(parcel: Parcel) = ActionData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<ActionData>(size)
        }
    }

    /**
     * The call card passes this object straight to AnalyticsTracker.handleClickTracking. The text
     * link sends it as a JSON string, which uses these SerializedName keys, such as "source_page".
     */
    data class MaskTrackingParams(
        @SerializedName("source_page") val source: String?,
        @SerializedName("element") val element: String?,
        @SerializedName("reference_type") val referenceType: String?,
        @SerializedName("action") val actionType: String?,
        @SerializedName("reference_id") val referenceId: Int?
    ) : Parcelable {

        /**
         * referenceId, the only non-String field, goes last behind a 1/0 flag, and
         * createFromParcel reads it last in the same way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
            parcel.writeString(element)
            parcel.writeString(referenceType)
            parcel.writeString(actionType)
            referenceId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<MaskTrackingParams> {
            override fun createFromParcel(parcel: Parcel) = MaskTrackingParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<MaskTrackingParams>(size)
        }
    }

}
