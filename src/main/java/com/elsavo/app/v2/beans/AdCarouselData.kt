/*
 * Holds a carousel's scroll, indicator and margin settings plus its list of ad items, filled from
 * JSON by Gson through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must agree field by field: each nullable part is
 * preceded by a 1/0 presence flag, and the list also carries its size.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig.IndicatorConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig.ScrollConfig

@Keep
data class AdCarouselData(
    @SerializedName("ScrollConfig")
    val scrollConfig: ScrollConfig? = null,
    @SerializedName("IndicatorConfig")
    val indicatorConfig: IndicatorConfig? = null,
    @SerializedName("AdsData")
    val adsData: List<AdCarouselDataItem>? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null
) : Parcelable
{
    // Kotlin evaluates these named arguments top to bottom, so the reads happen in writeToParcel's
    // order, and moving one would shift every later read. For adsData the first int is the flag
    // and the second the count: 1, 2 yields two items.
    constructor(parcel: Parcel) : this(
        scrollConfig = if (parcel.readInt() == 0) null else ScrollConfig.CREATOR.createFromParcel(parcel),
        indicatorConfig = if (parcel.readInt() == 0) null else IndicatorConfig.CREATOR.createFromParcel(parcel),
        adsData = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { AdCarouselDataItem.CREATOR.createFromParcel(parcel) },
        marginConfig = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        scrollConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        indicatorConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        // Null writes only a 0, but any list writes 1 and its size, so an empty list comes back
        // empty rather than null.
        adsData?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: kotlin.run { dest.writeInt(0) }
        marginConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdCarouselData> {
            override fun createFromParcel(parcel: Parcel) = AdCarouselData(parcel = parcel)
            override fun newArray(size: Int): Array<AdCarouselData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
