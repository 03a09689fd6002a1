/*
 * Describes a border from a colour, a width and corner radius settings, filled by Gson and
 * parcelled so that OrderSchedulingBottomInfoData can nest it. The colour goes through Java
 * serialization, while the width and RadiusParams each get a flag word. RadiusParams writes its
 * own fields inline after its flag, so its CREATOR must read exactly what its writeToParcel
 * writes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class OrderSchedulingBorderData(
    @SerializedName(value = "Color") val color: ColorData?,
    @SerializedName(value = "Width") val width: Float? = null,
    @SerializedName(value = "RadiusParams") val radiusParams: RadiusParams? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // ColorData must be Serializable for this call. A null colour is written and read back as
        // null.
        parcel.writeSerializable(color)
        // Presence flags before the nullable width and radius params
        width?.also {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        radiusParams?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSchedulingBorderData> {
        override fun createFromParcel(parcel: Parcel): OrderSchedulingBorderData {
            return OrderSchedulingBorderData(
                parcel.readSerializable() as ColorData?,
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                parcel.readInt().let { if (it == 0) null else RadiusParams.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<OrderSchedulingBorderData?> {
            return arrayOfNulls(size)
        }
    }
}
