/*
 * Wraps one optional background gradient, read from the BgGradient JSON key. It is parcelled by
 * Java serialization alone, with no presence flag, because writeSerializable and readSerializable
 * record null themselves. A parent that embeds this class writes its own flag before calling
 * writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

data class HPWidgetTextImageType8ContainerData(
    @field:SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as GradientColorData?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(bgGradient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType8ContainerData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType8ContainerData {
            return HPWidgetTextImageType8ContainerData(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType8ContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
