/*
 * Wraps one HomeBannerData as a home-page banner widget with a fixed type key and view type 114.
 * asWidget returns a new instance built around banner.copy(), and the parcel methods write and
 * read banner, type and typeInt in that order.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype1

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPGenericBannerType1WidgetConfig(
    val banner: HomeBannerData,
    private val type: String = "HP_GENERIC_BANNER_TYPE1_WIDGET",
    private val typeInt: Int = 114
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        val widgetConfig = HPGenericBannerType1WidgetConfig(
            banner = banner.copy()
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType() = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The banner writes itself first, so createFromParcel must read it through
        // HomeBannerData.CREATOR before it reads the type string and int.
        banner.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPGenericBannerType1WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPGenericBannerType1WidgetConfig {
            return HPGenericBannerType1WidgetConfig(
                HomeBannerData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Called by the Parcelable framework to create typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HPGenericBannerType1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
