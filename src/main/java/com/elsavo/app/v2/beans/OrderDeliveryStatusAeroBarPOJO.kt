/*
 * Wraps the optional delivery status aero bar response that Gson reads from the "response" key, so
 * that it can travel through a Parcel as one object.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDeliveryStatusAeroBarPOJO(
    @SerializedName("response")
    val response: OrderDeliveryStatusAeroBarResponse?,

    ) : Parcelable {
    /**
     * The 0/1 flag is read first. On 1 the response is read in place from the same parcel by its
     * CREATOR rather than through readParcelable, so no class name sits in the parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderDeliveryStatusAeroBarResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the response follows
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDeliveryStatusAeroBarPOJO> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryStatusAeroBarPOJO {
            return OrderDeliveryStatusAeroBarPOJO(parcel)
        }

        override fun newArray(size: Int): Array<OrderDeliveryStatusAeroBarPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
