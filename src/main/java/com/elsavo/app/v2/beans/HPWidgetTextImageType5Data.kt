/*
 * Describes a text-and-image widget card with headings, images, background, corner radius, bottom
 * spacing, a tag and a tap action. Gson fills it from the keys in SerializedName, and Parcelable
 * lets it pass between Android components. writeToParcel and the Parcel constructor walk the
 * fields in the same order. Serializable library types go through writeSerializable. Nested types
 * with a CREATOR are written inline behind a 0/1 presence flag. The action goes through
 * writeParcelable. Any added, removed or reordered field must be mirrored in both places, or every
 * later read shifts.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetTextImageType5Data(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("Heading")
    val heading: TextData? = null,
    @SerializedName("HeadingMarginConfig")
    val headingMarginConfig: MarginsParams? = null,
    @SerializedName("LeftImage")
    val leftImage: ImageData? = null,
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("SubHeading")
    var subHeading: TextData? = null,
    @SerializedName("SubHeading2")
    var subHeading2: TextData? = null,
    @SerializedName("TextCTA")
    var textCTA: HPTextData? = null,
    @SerializedName("BgGradient")
    val bgGradient : GradientColorData? = null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,
    @SerializedName("BottomSpaceData")
    val bottomSpaceData: HPSpaceData? = null,
    @SerializedName("Tag")
    val tagText: HPTextData? = null,
    @SerializedName("BgImage")
    val bgImage: ImageData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
) : Parcelable {
    /**
     * Each argument reads the next values that writeToParcel wrote. The first int is id's presence
     * flag, so an id of 7 is stored as 1 then 7 and read back as 7. A null id is a single 0, and
     * reading moves straight on to widgetId. The as casts assume that each slot holds the matching
     * type, so a read order that differs from the write order breaks them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as TextData?,
        parcel.readInt()
            .let { if (it == 0) null else MarginsParams.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as GradientColorData?,
        parcel.readInt()
            .let { if (it == 0) null else RadiusParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it == 0) null else HPSpaceData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as ColorData?,
        parcel.readInt()
            .let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(HPWidgetTextImageType5Data::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag-then-value pattern keeps a null Int distinct from any real id, including 0.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(widgetId)
        parcel.writeSerializable(heading)
        // MarginsParams, and likewise RadiusParams, HPSpaceData and ImpressionTrackingData below,
        // are written without a type marker. The constructor therefore reads each one back through
        // its own CREATOR after the flag says it is present.
        if (headingMarginConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            headingMarginConfig.writeToParcel(parcel, flags)
        }
        // These library data types travel as Java-serialized objects. writeSerializable accepts
        // null, and readSerializable returns null for it.
        parcel.writeSerializable(leftImage)
        parcel.writeSerializable(image)
        parcel.writeSerializable(subHeading)
        parcel.writeSerializable(subHeading2)
        parcel.writeSerializable(textCTA)
        parcel.writeSerializable(bgGradient)
        if (radiusParams == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        if (bottomSpaceData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bottomSpaceData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(tagText)
        parcel.writeSerializable(bgImage)
        parcel.writeSerializable(bgColor)
        if (impressionTrackingData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        // action is written last with writeParcelable, which stores its class name, so the final
        // readParcelable can rebuild it with this class's class loader.
        parcel.writeParcelable(action, flags)
    }

    /**
     * Zero means that no file descriptors are part of the flattened object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType5Data?> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType5Data {
            return HPWidgetTextImageType5Data(parcel)
        }

        /**
         * The framework uses this for typed-array reads, and the slots begin as null to match the
         * nullable element type.
         */
        override fun newArray(size: Int): Array<HPWidgetTextImageType5Data?> {
            return arrayOfNulls(size)
        }
    }
}
