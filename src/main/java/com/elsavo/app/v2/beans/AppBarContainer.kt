/*
 * Carries an app bar container's RadiusParams and background color, parsed from JSON and passed
 * through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class AppBarContainer(
        @SerializedName("RadiusParams") val radiusParams: RadiusParams ?= null,
        @SerializedName("BgColor") val bgColor: ColorData ?= null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // RadiusParams is written inline, so a 0 or 1 marker precedes it; the color follows
        // through Java serialization, which records null by itself.
        if (radiusParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            radiusParams.writeToParcel(dest, flags)
        }
        dest.writeSerializable(bgColor)
    }

    class Creator : Parcelable.Creator<AppBarContainer> {
        /**
         * Reads in write order: the marker, the optional RadiusParams, and then the serialized
         * color cast back to ColorData.
         */
        override fun createFromParcel(parcel: Parcel) = AppBarContainer(
                if (parcel.readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?
        )
        override fun newArray(size: Int) = arrayOfNulls<AppBarContainer?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppBarContainer> = Creator()
    }
}
