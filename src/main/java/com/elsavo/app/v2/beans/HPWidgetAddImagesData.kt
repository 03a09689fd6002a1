/*
 * Holds the settings of a widget that collects images, covering heading texts, image entries,
 * layout, border, margins and tracking data, read from JSON by Gson and moved between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must walk the constructor
 * fields in the same order. Nested objects, the list, the optional count and both optional
 * booleans each carry a 0 or 1 presence flag, while the string and Serializable values handle null
 * themselves. uploadUrl sits outside the constructor and is filled by JSON deserialization or by
 * direct assignment.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * isCard is true only when the argument is left out; a parcel round trip restores whatever was
 * written, null included. Because uploadUrl is declared in the body, the data-class equals,
 * hashCode, copy and toString ignore it.
 */
data class HPWidgetAddImagesData(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("HeaderImage")
    val headerImage: ImageData? = null,
    @SerializedName("Heading")
    var heading: TextData? = null,
    @SerializedName("SubHeading")
    val subHeading: TextData? = null,
    @SerializedName("Images")
    var images: List<HPAddImageData>? = null,
    @SerializedName("LayoutConfig")
    val layoutConfig: LayoutConfig? = null,
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("IsCard")
    val isCard: Boolean? = true,
    @SerializedName("MaxImageCount")
    val maxImageCount: Int? = null,
    @SerializedName("IsMandatory")
    val isMandatory: Boolean? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("RvMarginConfig")
    val rvMarginConfig: MarginsParams? = null,
    @SerializedName("HeadingMarginConfig")
    val headingMarginConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /** Where the widget's input is uploaded; not carried by the parcel. */
    @SerializedName("UploadUrl")
    var uploadUrl: String? = null


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetId)
        dest.writeSerializable(headerImage)
        dest.writeSerializable(heading)
        dest.writeSerializable(subHeading)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // images is a var, so it is not smart-cast after the null check and is read again
            // through the safe call. The list is written as flag, size, then each image, so three
            // images give 1, 3 and three payloads.
            dest.writeInt(images?.size!!)
            images?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (layoutConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            layoutConfig.writeToParcel(dest, flags)
        }
        if (borderData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            borderData.writeToParcel(dest, flags)
        }
        dest.writeSerializable(backgroundColor)
        // Nullable booleans take two ints: false is written as 1, 0, true as 1, 1, and null as a
        // lone 0. createFromParcel turns the second int back into a boolean with != 0.
        if (isCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCard) 1 else 0)
        }
        if (maxImageCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxImageCount)
        }
        if (isMandatory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMandatory) 1 else 0)
        }
        // The three MarginsParams fields share one type, so swapping their order here or in
        // createFromParcel would raise no error but would put each margin in the wrong place.
        if (marginConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            marginConfig.writeToParcel(dest, flags)
        }
        if (rvMarginConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rvMarginConfig.writeToParcel(dest, flags)
        }
        if (headingMarginConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            headingMarginConfig.writeToParcel(dest, flags)
        }
        if (impressionTrackingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<HPWidgetAddImagesData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetAddImagesData {
            // Arguments are evaluated left to right, so each read lines up with its write. An
            // empty images list comes back as an empty list rather than null.
            return HPWidgetAddImagesData(
                parcel.readString(),
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<HPAddImageData>(size).apply {
                        repeat(size) {
                            add(HPAddImageData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array of the requested size, used when Parcel reads typed arrays
         * of this class.
         */
        override fun newArray(size: Int): Array<HPWidgetAddImagesData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * Exposes CREATOR as the static field that Android's Parcel looks up when recreating this
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetAddImagesData> = HPWidgetAddImagesData.Creator()
    }
}
