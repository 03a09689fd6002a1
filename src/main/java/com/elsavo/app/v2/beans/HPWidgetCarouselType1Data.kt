/*
 * Holds a carousel widget's colors, border, config, item list, padding, margins and impression
 * tracking, filled from JSON by Gson using the SerializedName keys, and passes it between Android
 * components as a Parcelable. writeToParcel writes each field in a fixed order and puts a 1/0
 * presence flag before each nested parcelable. Creator.createFromParcel reads the fields back in
 * that same order, so the two methods must be changed together.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border

data class HPWidgetCarouselType1Data(
        @SerializedName("BgColor") val bgColor: ColorData? = null,
        @SerializedName("Border") val border: Border? = null,
        @SerializedName("CarouselConfig") val carouselConfig: HPCarouselConfig? = null,
        @SerializedName("Data") val carouselWidgetList: List<HPCarouselDataItem>? = null,
        @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
        @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
        @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * The color and border go through Java serialization, and writeSerializable records null
     * itself, so no presence flag comes before them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeSerializable(bgColor)
        writeSerializable(border)
        dest.run {
            carouselConfig.also { writeInt(if (it != null) 1 else 0) }?.writeToParcel(this, flags)
            // The list is written as a flag, then its size, then each item: a two-item list writes
            // 1, then 2, then both items, while a null list writes only 0 and no size.
            carouselWidgetList.also { writeInt(if (it != null) 1 else 0) }?.run {
                writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
            paddingConfig.also { writeInt(if (it != null) 1 else 0) }?.writeToParcel(this, flags)
            marginConfig.also { writeInt(if (it != null) 1 else 0) }?.writeToParcel(this, flags)
            impressionTrackingData.also { writeInt(if (it != null) 1 else 0) }?.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<HPWidgetCarouselType1Data> {
        override fun createFromParcel(source: Parcel): HPWidgetCarouselType1Data = HPWidgetCarouselType1Data(
                source.readSerializable() as ColorData?,
                source.readSerializable() as Border?,
                source.readInt().takeIf { it != 0 }?.run { HPCarouselConfig.CREATOR.createFromParcel(source) },
                source.readInt().takeIf { it != 0 }?.run {
                    // repeat runs once for each item of the size read here, so that size must
                    // match the count written before the items; an empty list comes back as an
                    // empty list, not as null.
                    ArrayList<HPCarouselDataItem>().apply { repeat(source.readInt()) { add(HPCarouselDataItem.CREATOR.createFromParcel(source)) } }
                },
                source.readInt().takeIf { it != 0 }?.run { MarginsParams.CREATOR.createFromParcel(source) },
                source.readInt().takeIf { it != 0 }?.run { MarginsParams.CREATOR.createFromParcel(source) },
                source.readInt().takeIf { it != 0 }?.run { ImpressionTrackingData.CREATOR.createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<HPWidgetCarouselType1Data?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetCarouselType1Data> = Creator()
    }
}
