/*
 * Describes a banner widget with optional app-mode popup data and four padding values, and
 * supports both copying and Parcel transport. asWidget builds a new config with the same paddings
 * and a copy of the banner data made by a Gson JSON round trip, so the copy does not share the
 * original's AppModePopupData object. writeToParcel and the Parcel constructor must keep the same
 * field order, with the banner data preceded by a presence flag.
 */
package com.elsavo.app.v2.widgets.hpappmodebannerwidget

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpAppModeBannerWidgetConfig(
    var bannerData: AppModePopupData? = null,
    val paddingStart:Int = 0,
    val paddingTop:Int = 0,
    val paddingEnd:Int = 0,
    val paddingBottom:Int = 0,
    val type: String = "hp_app_mode_banner_widget",
    val typeInt: Int = 147
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {

        // Deep copy of the banner data through a JSON round trip
        var bannerDataClone:AppModePopupData? = null
        bannerData?.let {
            try {
                val gson = GsonProvider.gson()
                val jsonString = gson.toJson(it)
                // If serializing or parsing throws, the exception is caught and dropped, and the
                // copy is built with null banner data.
                bannerDataClone = gson.fromJson(jsonString,AppModePopupData::class.java)
            }catch (ex:Exception){

            }
        }

        // type and typeInt are not passed, so the new config takes their default values rather
        // than the source's.
        return HpAppModeBannerWidgetConfig(
            bannerData = bannerDataClone,
            paddingStart = paddingStart,
            paddingTop = paddingTop,
            paddingEnd = paddingEnd,
            paddingBottom = paddingBottom
        ).apply {
            copyFrom(this@HpAppModeBannerWidgetConfig)
        }
    }

    /**
     * A leading int of 0 means no banner data was written; any other value makes
     * AppModePopupData's CREATOR read the nested fields from the current Parcel position, before
     * the four paddings are read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            AppModePopupData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val bannerData = this.bannerData
        if (bannerData == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            bannerData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(paddingStart)
        parcel.writeInt(paddingTop)
        parcel.writeInt(paddingEnd)
        parcel.writeInt(paddingBottom)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HpAppModeBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpAppModeBannerWidgetConfig {
            return HpAppModeBannerWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpAppModeBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
