/*
 * Describes a border mapped from JSON by Gson: corner radius, stroke color and width, an optional
 * gradient and a RadiusParams value, all optional. Parceling writes and reads the five fields in
 * one fixed order. The two floats and the nested RadiusParams each carry a leading presence int,
 * and the two colors go through Java serialization.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

data class HPBorderData(
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @SerializedName("color")
    val strokeColor: ColorData? = null,
    @SerializedName("width")
    val strokeWidth: Float? = null,
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,
    @SerializedName("radius_params")
    val radiusParams: RadiusParams? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readSerializable() as GradientColorData?,
        if (parcel.readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A radius of 8.5 writes int 1 then float 8.5; null writes only int 0.
        if (cornerRadius == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(cornerRadius)
        }
        parcel.writeSerializable(strokeColor)
        if (strokeWidth == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(strokeWidth)
        }
        parcel.writeSerializable(gradient)

        if (radiusParams == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested object is written inline by its own writeToParcel, so no class name goes
            // into the stream. The constructor must read it back through RadiusParams.CREATOR
            // right after the marker, not with readParcelable.
            radiusParams.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPBorderData> {
        override fun createFromParcel(parcel: Parcel): HPBorderData {
            return HPBorderData(parcel)
        }

        override fun newArray(size: Int): Array<HPBorderData?> {
            return arrayOfNulls(size)
        }
    }
}
