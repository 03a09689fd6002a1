/*
 * Groups the scroll, indicator and margin settings for a carousel, mapped from JSON by Gson, and
 * carries them across parcels. Each of the three nested objects is written as a presence int
 * followed by its own writeToParcel output. The constructor reads them back in the same order
 * through each type's CREATOR.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig

data class HPCarouselConfig(
    @SerializedName("ScrollConfig")
    val scrollConfig: HPCarouselWidgetConfig.ScrollConfig? = null,
    @SerializedName("IndicatorConfig")
    val indicatorConfig: HPCarouselWidgetConfig.IndicatorConfig? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null
) : Parcelable {
    /**
     * A 0 marker yields null and reads nothing more, so the next marker follows at once.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPCarouselWidgetConfig.ScrollConfig.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else HPCarouselWidgetConfig.IndicatorConfig.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If only marginConfig is set, the parcel holds 0, 0, 1 and then the margin fields.
        if (scrollConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            scrollConfig.writeToParcel(parcel, flags)
        }
        if (indicatorConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            indicatorConfig.writeToParcel(parcel, flags)
        }
        if (marginConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPCarouselConfig> {
        override fun createFromParcel(parcel: Parcel): HPCarouselConfig {
            return HPCarouselConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPCarouselConfig?> {
            return arrayOfNulls(size)
        }
    }
}
