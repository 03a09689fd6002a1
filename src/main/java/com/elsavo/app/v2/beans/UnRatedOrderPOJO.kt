/*
 * Wraps an optional UnRatedOrderResponse from the response JSON key so it can pass through a
 * Parcel, with the same flag-then-payload layout as TrackingStepsPOJO.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnRatedOrderPOJO(
    @SerializedName("response")
    val response: UnRatedOrderResponse?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether a response follows
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested class then writes its own id flag, the id if present, and the order
            // number.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnRatedOrderPOJO> {
        override fun createFromParcel(parcel: Parcel): UnRatedOrderPOJO {
            return UnRatedOrderPOJO(
                if (parcel.readInt() == 0) null
                else UnRatedOrderResponse.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UnRatedOrderPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
