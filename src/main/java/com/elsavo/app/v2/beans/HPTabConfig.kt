/*
 * Holds the styling for a tab (title text, indicator colour, background colour and border), read
 * from JSON by Gson and passed as a Parcelable. The first three fields go through Parcel's
 * Serializable support, and the border goes as a 0/1 flag followed by its own parcel data. Both
 * the reads and the writes follow the order title, indicator colour, background colour, border.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPTabConfig(
        @SerializedName("Title") val title: HPTextData? = null,
        @SerializedName("IndicatorColor") val indicatorColor: ColorData? = null,
        @SerializedName("BgColor") val bgColor: ColorData? = null,
        @SerializedName("Border") val border: HPBorderData? = null) : Parcelable {
    /**
     * Each readSerializable result is cast to the type written in that position, so the casts
     * depend on the write order staying the same.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(indicatorColor)
        parcel.writeSerializable(bgColor)
        // The border's data is written inline, with no class name, so the reading side must call
        // HPBorderData.CREATOR directly.
        if (border == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPTabConfig> {
        override fun createFromParcel(parcel: Parcel): HPTabConfig {
            return HPTabConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPTabConfig?> {
            return arrayOfNulls(size)
        }
    }


}
