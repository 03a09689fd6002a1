/*
 * Holds the owner list, which Gson maps from "OwnersData", and parcels it as a presence flag, the
 * list size, then each OwnerData in order. The parcel constructor rebuilds the list item by item.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOwnersResponse(
    @SerializedName("OwnersData")
    val ownersData: List<OwnerData>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size read here bounds the loop. For two owners the parcel holds 1, 2, then both
            // items, while an empty list stores 1, 0 and comes back empty rather than null.
            val size = parcel.readInt()
            val list = ArrayList<OwnerData>(size)
            repeat(size) {
                list.add(OwnerData.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, size, then each item
        if (ownersData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ownersData.size)
            for (data in ownersData) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZplOwnersResponse> {
        override fun createFromParcel(parcel: Parcel): ZplOwnersResponse {
            return ZplOwnersResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZplOwnersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
