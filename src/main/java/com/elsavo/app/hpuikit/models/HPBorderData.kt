/*
 * Describes a border: corner radius, stroke colour and width, and an optional gradient, parsed
 * from JSON and carried through a Parcel. Each nullable float is written as a 0/1 presence flag
 * followed by the value only when present, while the colour and gradient objects are written with
 * Parcel's serializable support. Reader and writer must keep the same field order.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

data class HPBorderData(
    @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @SerializedName("color") val strokeColor: ColorData? = null,
    @SerializedName("width") val strokeWidth: Float? = null,
    @SerializedName("gradient") val gradient: GradientColorData? = null,
) : Parcelable {
    /**
     * Reads each flag first and the float only when the flag is nonzero, so a null radius consumes
     * one int and no float before the stroke colour is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
        parcel.readSerializable() as ColorData?,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
        parcel.readSerializable() as GradientColorData?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: a radius of 8f writes 1 then 8f, while null writes only 0, which the reader
        // turns back into null rather than 0f.
        if (cornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(cornerRadius)
        }
        dest.writeSerializable(strokeColor)
        if (strokeWidth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(strokeWidth)
        }
        dest.writeSerializable(gradient)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPBorderData> {
        override fun createFromParcel(parcel: Parcel): HPBorderData = HPBorderData(parcel)
        override fun newArray(size: Int): Array<HPBorderData?> = arrayOfNulls(size)
    }
}
