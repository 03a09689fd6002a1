/*
 * Carries optional delivery charge details under three JSON keys (a slab object, a plain string
 * and a second-version object) and moves them through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DCInfo(
    @SerializedName("DeliverySlab") val deliverySlab: DeliveryChargeInfo? = null,
    @SerializedName("DeliveryCharge") val deliveryCharge: String? = null,
    @SerializedName("DeliveryChargeV2") val deliveryChargeV2: DeliveryChargeV2? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The slab and V2 objects get an int presence flag. The string between them needs none,
        // because writeString records null itself.
        if (deliverySlab == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            deliverySlab.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryCharge)
        if (deliveryChargeV2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            deliveryChargeV2.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DCInfo> {
        override fun createFromParcel(parcel: Parcel): DCInfo {
            // Reads flag, string, flag in the same order as written. The middle readString returns
            // null when null was written.
            return DCInfo(
                if (parcel.readInt() == 0) null else DeliveryChargeInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeliveryChargeV2.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DCInfo?> {
            return arrayOfNulls(size)
        }
    }
}
