/*
 * Groups a heading, a list of delivery charge slabs and a delivery message, all parsed by Gson.
 * Its parcel form writes the heading, then the slab list as a presence flag, a size and each
 * DeliveryChargeSlabInfo in turn, then the message; the constructor reads them back in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeInfo(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Slabs")
    val slabInfoList: List<DeliveryChargeSlabInfo>? = null,
    @SerializedName("DeliveryMessage")
    val deliveryMessage: String? = null
) : Parcelable {
    // The slab list is read as a presence flag, a size and the items
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { DeliveryChargeSlabInfo.CREATOR.createFromParcel(parcel) },
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // An empty slab list is written as 1 then 0 and reads back as an empty list, while a null
        // list writes only 0.
        if (slabInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slabInfoList.size)
            slabInfoList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // This string is written after the slabs, so the reader must consume every slab before
        // reading it.
        parcel.writeString(deliveryMessage)

    }

    companion object CREATOR : Parcelable.Creator<DeliveryChargeInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryChargeInfo {
            return DeliveryChargeInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryChargeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
