/*
 * Wraps one optional ScheduledItemsListingResponse from the Gson key "response" so it can travel
 * in a Parcel. A leading int marks presence: 0 means null and nothing follows, while 1 means the
 * response's parcel data follows. The Parcel constructor reads that int before deciding whether to
 * call the response's CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduledItemsListingPOJO(@SerializedName("response") val response: ScheduledItemsListingResponse? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else ScheduledItemsListingResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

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

    companion object CREATOR : Parcelable.Creator<ScheduledItemsListingPOJO> {
        override fun createFromParcel(parcel: Parcel): ScheduledItemsListingPOJO {
            return ScheduledItemsListingPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledItemsListingPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
