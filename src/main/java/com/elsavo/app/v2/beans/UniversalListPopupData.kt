/*
 * Holds the content of a list-style popup, such as heading texts, images, list and widget rows,
 * buttons, payment options and layout settings, as read from JSON by Gson and passed between
 * Android components in a Parcel. writeToParcel writes every property into the parcel in a fixed
 * sequence. The nested Creator rebuilds the object by reading that same sequence back, so the two
 * must change together. Nested beans use their own writeToParcel and CREATOR, image and gradient
 * data use Java serialization, and the tracking JSON travels as text.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * layoutConfig is the only property declared non-null; every other one may be null and is handled
 * as such by both parcel methods.
 */
data class UniversalListPopupData(
    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("HeaderImage")
    val headerImage: ImageData? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("HeadingAlignment")
    val headingAlignment: String? = null,

    @SerializedName("SubHeadingAlignment")
    val subHeadingAlignment: String? = null,

    @SerializedName("BackgroundImage")
    val backgroundImage: String? = null,

    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,

    @SerializedName("BorderColor")
    val borderColor: String? = null,

    @SerializedName("LayoutConfig")
    val layoutConfig: PopupLayoutConfig = PopupLayoutConfig(),

    @SerializedName("ForegroundImage")
    val foregroundImage: String? = null,

    @SerializedName("BackgroundImageInfo")
    val backgroundImageInfo: ImageInfo? = null,

    @SerializedName("ForegroundImageInfo")
    val foregroundImageInfo: ImageInfo? = null,

    @SerializedName("List")
    val list: List<UniversalListItem>? = null,

    @SerializedName("WidgetList")
    val widgetList: List<WidgetSection>? = null,

    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,

    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = null,

    @SerializedName("BottomNudge")
    val bottomNudge: BottomNudge? = null,

    @SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null,

    @SerializedName("ShowPaymentOptions")
    val showPaymentOptions: Boolean? = null,

    @SerializedName("PaymentOptions")
    val paymentOptions: ZaltaVanOptions? = null,

    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,

    @SerializedName("RvPaddingConfig")
    val rvPaddingConfig: MarginsParams? = null,

    @SerializedName("Source")
    val source: String? = null,

    @SerializedName("DismissTrackingParams")
    val dismissTrackingParams: JsonElement? = null
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null itself and readString returns it, so string properties
        // need no separate presence flag.
        parcel.writeString(heading)
        // headerImage and bgGradient go through Java serialization, and the reader casts the
        // result of readSerializable back to ImageData? and GradientColorData?.
        parcel.writeSerializable(headerImage)
        parcel.writeString(subHeading)
        parcel.writeString(headingAlignment)
        parcel.writeString(subHeadingAlignment)
        parcel.writeString(backgroundImage)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        // Because layoutConfig is non-null, it is written with no presence flag and the Creator
        // reads it unconditionally; adding a flag on only one side would shift every later field.
        layoutConfig.writeToParcel(parcel, flags)
        parcel.writeString(foregroundImage)
        if (backgroundImageInfo == null) { parcel.writeInt(0) } else { parcel.writeInt(1); backgroundImageInfo.writeToParcel(parcel, flags) }
        if (foregroundImageInfo == null) { parcel.writeInt(0) } else { parcel.writeInt(1); foregroundImageInfo.writeToParcel(parcel, flags) }
        // A list is written as a flag, then its size, then each element. Two items give 1, 2,
        // item, item. An empty list gives 1, 0 and comes back as an empty list, not null.
        if (list == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(list.size); for (item in list) item.writeToParcel(parcel, flags) }
        if (widgetList == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(widgetList.size); for (section in widgetList) section.writeToParcel(parcel, flags) }
        // writeParcelable records the object's class along with it and handles null itself, so the
        // reader only needs a class loader.
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
        if (bottomNudge == null) { parcel.writeInt(0) } else { parcel.writeInt(1); bottomNudge.writeToParcel(parcel, flags) }
        parcel.writeSerializable(bgGradient)
        // The Boolean takes two ints: true writes 1, 1, false writes 1, 0, and null writes a
        // single 0. The reader turns the second int back with != 0.
        if (showPaymentOptions == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (showPaymentOptions) 1 else 0) }
        if (paymentOptions == null) { parcel.writeInt(0) } else { parcel.writeInt(1); paymentOptions.writeToParcel(parcel, flags) }
        if (radiusParams == null) { parcel.writeInt(0) } else { parcel.writeInt(1); radiusParams.writeToParcel(parcel, flags) }
        if (rvPaddingConfig == null) { parcel.writeInt(0) } else { parcel.writeInt(1); rvPaddingConfig.writeToParcel(parcel, flags) }
        parcel.writeString(source)
        // The JSON tree is stored as its text and rebuilt by JsonParser.parseString on read. A
        // null element writes a null string and reads back as null.
        parcel.writeString(dismissTrackingParams?.toString())
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UniversalListPopupData> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this argument order
         * is the read order and must match the write order above.
         */
        override fun createFromParcel(parcel: Parcel): UniversalListPopupData = UniversalListPopupData(
            heading = parcel.readString(),
            headerImage = parcel.readSerializable() as ImageData?,
            subHeading = parcel.readString(),
            headingAlignment = parcel.readString(),
            subHeadingAlignment = parcel.readString(),
            backgroundImage = parcel.readString(),
            backgroundColor = parcel.readString(),
            borderColor = parcel.readString(),
            layoutConfig = PopupLayoutConfig.CREATOR.createFromParcel(parcel),
            foregroundImage = parcel.readString(),
            backgroundImageInfo = if (parcel.readInt() == 0) null else parcelableCreator<ImageInfo>().createFromParcel(parcel),
            foregroundImageInfo = if (parcel.readInt() == 0) null else parcelableCreator<ImageInfo>().createFromParcel(parcel),
            list = if (parcel.readInt() == 0) null else {
                // This size comes from list.size in writeToParcel. It sets both the ArrayList
                // capacity and how many elements are read.
                val size = parcel.readInt()
                ArrayList<UniversalListItem>(size).apply { repeat(size) { add(UniversalListItem.CREATOR.createFromParcel(parcel)) } }
            },
            widgetList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<WidgetSection>(size).apply { repeat(size) { add(WidgetSection.CREATOR.createFromParcel(parcel)) } }
            },
            primaryCTA = parcel.readParcelable(UniversalListPopupData::class.java.classLoader),
            secondaryCTA = parcel.readParcelable(UniversalListPopupData::class.java.classLoader),
            bottomNudge = if (parcel.readInt() == 0) null else BottomNudge.CREATOR.createFromParcel(parcel),
            bgGradient = parcel.readSerializable() as GradientColorData?,
            showPaymentOptions = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            paymentOptions = if (parcel.readInt() == 0) null else ZaltaVanOptions.CREATOR.createFromParcel(parcel),
            radiusParams = if (parcel.readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(parcel),
            rvPaddingConfig = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
            source = parcel.readString(),
            dismissTrackingParams = parcel.readString()?.let { JsonParser.parseString(it) }
        )

        override fun newArray(size: Int): Array<UniversalListPopupData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniversalListPopupData> = Creator()
    }
}
