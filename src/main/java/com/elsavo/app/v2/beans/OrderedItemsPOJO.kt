/*
 * Holds the ordered-items response under the JSON key "response" and makes it parcelable. It
 * writes a 0 flag for null, or a 1 flag followed by the nested response, and createFromParcel
 * consumes that same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The default of null allows OrderedItemsPOJO() to be built without arguments as an empty wrapper.
 */
data class OrderedItemsPOJO(
    @SerializedName("response")
    val response: OrderedItemsResponse? = null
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

    companion object CREATOR : Parcelable.Creator<OrderedItemsPOJO> {
        override fun createFromParcel(parcel: Parcel): OrderedItemsPOJO {
            return OrderedItemsPOJO(
                if (parcel.readInt() == 0) null else OrderedItemsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderedItemsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
