/*
 * Holds the Gson-mapped data for a widget made of a heading, an image, subheadings, three CTAs,
 * card styling, actions and tracking, and lets it be passed between Android components as a
 * Parcelable. writeToParcel writes the eighteen fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. Nullable
 * Int and Boolean values, and the nested objects written directly, each carry a leading 1/0
 * presence int. TextData, ImageData and ColorData go through Java serialization, and the CTA and
 * action fields go through writeParcelable.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every property is nullable and defaults to null, so a missing key leaves it null. Only
 * subHeading and subHeading2 are var, so they can be replaced after construction.
 */
data class HPWidgetTextImageType2Data(
    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("WidgetId")
    val widgetId: String? = null,

    @SerializedName("Heading")
    val heading: TextData? = null,

    @SerializedName("HeadingTag")
    val headingTag: CTA? = null,

    @SerializedName("Image")
    val image: ImageData? = null,

    @SerializedName("SubHeading")
    var subHeading: TextData? = null,

    @SerializedName("SubHeading2")
    var subHeading2: TextData? = null,

    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,

    @SerializedName("RightCTA1")
    val rightCTA1: CTA? = null,

    @SerializedName("RightCTA2")
    val rightCTA2: CTA? = null,

    @SerializedName("IsCard")
    val isCard: Boolean? = null,

    @SerializedName("CardBorderData")
    val cardBorderData: HPBorderData? = null,

    @SerializedName("BgColor")
    val bgColor: ColorData? = null,

    @SerializedName("Action")
    val action: CTAAction? = null,

    @SerializedName("ImageAction")
    val imageAction: CTAAction? = null,

    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,

    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,

    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    /** The widget view's names for primaryCTA, rightCTA1 and rightCTA2. */
    val primaryCta: CTA? get() = primaryCTA
    val rightCta1: CTA? get() = rightCTA1
    val rightCta2: CTA? get() = rightCTA2

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
        parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
        parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { HPBorderData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ColorData?,
        parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
        parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { MarginsParams.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The write order here must match the read order in the Parcel constructor exactly. Inserting
     * or reordering one field shifts every later read and corrupts the rebuilt object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With id = 42, this writes 1 and then 42. With a null id, it writes a single 0, and the
        // reader sees 0 and skips the second read.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(widgetId)
        // writeSerializable needs TextData to be Serializable, and the constructor casts
        // readSerializable back to TextData?.
        parcel.writeSerializable(heading)
        // writeParcelable records the object's class and handles null on its own, so no presence
        // flag is written. The reader passes this class's classloader to rebuild it.
        parcel.writeParcelable(headingTag, flags)
        parcel.writeSerializable(image)
        parcel.writeSerializable(subHeading)
        parcel.writeSerializable(subHeading2)
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(rightCTA1, flags)
        parcel.writeParcelable(rightCTA2, flags)
        // A Boolean takes two ints, presence and then value. For example, isCard = false writes 1,
        // 0 and reads back as false rather than null.
        isCard?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The border data is written inline with its own writeToParcel and no class name. The
        // reader must therefore call HPBorderData.CREATOR directly once it sees a nonzero flag.
        cardBorderData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeSerializable(bgColor)
        parcel.writeParcelable(action, flags)
        parcel.writeParcelable(imageAction, flags)
        // MarginsParams uses the same inline flag-then-contents form, and the constructor reads it
        // with MarginsParams.CREATOR.
        paddingConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        isDisabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        impressionTrackingData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors or other special contents are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up that field by name to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType2Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType2Data {
            return HPWidgetTextImageType2Data(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HPWidgetTextImageType2Data?> {
            return arrayOfNulls(size)
        }
    }
}
