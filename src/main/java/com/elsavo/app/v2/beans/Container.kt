/*
 * Bundles an optional background gradient and an optional border, filled by Gson, and makes them
 * passable as a Parcel. The gradient goes first as a Serializable, then a 1/0 presence flag and,
 * when 1, the border's own writeToParcel data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

data class Container(
    @SerializedName("BgGradient")
    val bgGradient: GradientColorData?,

    @SerializedName("BorderData")
    val borderData: HPBorderData?
) : Parcelable {
    /**
     * Reads back in write order; a 0 flag leaves borderData null and consumes no border bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as GradientColorData?,
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(bgGradient)
        borderData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Container> {
        override fun createFromParcel(parcel: Parcel): Container {
            return Container(parcel)
        }

        override fun newArray(size: Int): Array<Container?> {
            return arrayOfNulls(size)
        }
    }
}
