/*
 * Describes one delivery charge slab parsed by Gson: a slab text, a charge string and an optional
 * nested DeliveryChargeV2. When parceled, the two strings come first, then a presence int, then
 * the nested object's own fields if that int is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeSlabInfo(
    @SerializedName("Slab")
    val slab: String? = null,
    @SerializedName("DeliveryCharge")
    val deliveryCharge: String? = null,
    @SerializedName("DeliveryChargeV2")
    val deliveryChargeV2: DeliveryChargeV2? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DeliveryChargeV2.CREATOR.createFromParcel(parcel)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slab)
        parcel.writeString(deliveryCharge)
        // The presence int lets the reader tell a missing DeliveryChargeV2 from one whose five
        // strings are all null; without it, the reader would always build an object.
        if (deliveryChargeV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryChargeV2.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryChargeSlabInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryChargeSlabInfo {
            return DeliveryChargeSlabInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryChargeSlabInfo?> {
            return arrayOfNulls(size)
        }
    }
}
