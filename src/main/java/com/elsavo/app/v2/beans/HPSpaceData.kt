/*
 * Holds spacer settings (height, colour, separator type, two top corner radii and impression
 * tracking data), read from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order, and every nullable Int
 * or nested Parcelable is written as a 0/1 presence flag plus its value. Changing the order or
 * adding a field means editing both places together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPSpaceData(
        @SerializedName(value = "Height", alternate = ["height"]) val height: Int? = null,
        @SerializedName("Color") val color: ColorData? = null,
        @SerializedName("SeparatorType") val separatorType: String? = null,
        @SerializedName("top_left_radius") val topLeftRadius: Int? = null,
        @SerializedName("top_right_radius") val topRightRadius: Int? = null,
        @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null) : Parcelable {
    /**
     * The arguments follow the write order exactly. The string is read directly because
     * Parcel.writeString and readString encode null themselves, so it needs no separate flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as ColorData?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeSerializable(color)
        parcel.writeString(separatorType)
        // Each radius gets its own flag. A null top-left radius followed by a top-right radius of
        // 8 writes 0, 1, 8.
        if (topLeftRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topLeftRadius)
        }
        if (topRightRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topRightRadius)
        }
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPSpaceData> {
        override fun createFromParcel(parcel: Parcel): HPSpaceData {
            return HPSpaceData(parcel)
        }

        override fun newArray(size: Int): Array<HPSpaceData?> {
            return arrayOfNulls(size)
        }
    }

}
