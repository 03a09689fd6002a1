/*
 * Wraps a single order item detail response that Gson fills from the JSON key "response", and lets
 * Android carry it in a Parcel. In the parcel, a presence int comes first: 0 means null and
 * nothing follows, while 1 means the nested response is written next.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedItemDetailsPOJO(
    @SerializedName("response")
    val response: OrderedItemDetailsResponse?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<OrderedItemDetailsPOJO> {
        override fun createFromParcel(parcel: Parcel): OrderedItemDetailsPOJO {
            // The flag is read before the nested creator runs, so that creator starts exactly at
            // the response's first value, matching the order writeToParcel used.
            return OrderedItemDetailsPOJO(
                if (parcel.readInt() == 0) null else OrderedItemDetailsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable contract
         * expects for typed array reads.
         */
        override fun newArray(size: Int): Array<OrderedItemDetailsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
