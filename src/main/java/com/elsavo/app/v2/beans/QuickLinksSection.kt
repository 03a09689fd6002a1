/*
 * Describes one quick-links section that Gson fills from the JSON keys in the SerializedName
 * annotations, and lets it be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: title, titleV2, image, subtitle, bgMedia,
 * border, bgColor, action, padding, image margin, then impression tracking. Serializable fields
 * and the action carry their own null handling. Each of the four nested Parcelable models is
 * preceded by an int flag that says whether its data follows.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media

data class QuickLinksSection(@SerializedName("Title")
                             val title: TextData? = null,
                             @SerializedName("TitleV2")
                             val titleV2: HPTextData? = null,
                             @SerializedName("Image")
                             val image: ImageData? = null,
                             @SerializedName("Subtitle")
                             val subtitle: TextData? = null,
                             @SerializedName("BgMedia")
                             val bgMedia: Media? = null,
                             @SerializedName("Border")
                             val borderData: HPBorderData? = null,
                             @SerializedName("BgColor")
                             val bgColor: ColorData? = null,
                             @SerializedName("Action")
                             val action: CTAAction? = null,
                             @SerializedName("PaddingConfig")
                             val paddingConfig: MarginsParams? = null,
                             @SerializedName("ImageMarginConfig")
                             val imageMarginConfig: MarginsParams? = null,
                             @SerializedName("ImpressionTrackingData")
                             val impressionTrackingData: ImpressionTrackingData? = null) : Parcelable {
    /**
     * Rebuilds the section by reading values in the order writeToParcel wrote them; a read out of
     * turn would shift every later read onto the wrong bytes. A nested model is read only when its
     * flag int is nonzero, so a 0 flag yields null and consumes no more data.
     */
    constructor(source: Parcel) : this(source.readSerializable() as TextData?,
            source.readSerializable() as HPTextData?,
            source.readSerializable() as ImageData?,
            source.readSerializable() as TextData?,
            source.readSerializable() as Media?,
            source.readInt().takeIf { it != 0 }?.run { HPBorderData.CREATOR.createFromParcel(source) },
            source.readSerializable() as ColorData?,
            source.readParcelable<CTAAction?>(QuickLinksSection::class.java.classLoader),
            source.readInt().takeIf { it != 0 }?.run { MarginsParams.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.run { MarginsParams.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.run { ImpressionTrackingData.CREATOR.createFromParcel(source) })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeSerializable(title)
        writeSerializable(titleV2)
        writeSerializable(image)
        writeSerializable(subtitle)
        writeSerializable(bgMedia)
        // Flag 1 means the border's own parcel data follows and 0 means nothing follows; the
        // constructor reads this flag before deciding whether to call HPBorderData.CREATOR.
        writeInt(if (borderData == null) 0 else 1)
        borderData?.run {
            writeToParcel(dest, flags)
        }
        writeSerializable(bgColor)
        // Unlike the flagged fields, writeParcelable records the action together with its class
        // name. readParcelable in the constructor uses this class's loader to recreate it, or
        // returns null.
        writeParcelable(action, flags)
        writeInt(if (paddingConfig == null) 0 else 1)
        paddingConfig?.run {
            writeToParcel(this@with, flags)
        }
        writeInt(if (imageMarginConfig == null) 0 else 1)
        imageMarginConfig?.run {
            writeToParcel(this@with, flags)
        }
        writeInt(if (impressionTrackingData == null) 0 else 1)
        impressionTrackingData?.run {
            writeToParcel(this@with, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuickLinksSection> = object : Parcelable.Creator<QuickLinksSection> {
            override fun createFromParcel(source: Parcel): QuickLinksSection = QuickLinksSection(source)
            override fun newArray(size: Int): Array<QuickLinksSection?> = arrayOfNulls(size)
        }
    }
}
