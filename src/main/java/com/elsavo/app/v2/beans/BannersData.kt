/*
 * Wraps one optional BannersResponse, as found under the response key, and parcels it as a 0/1
 * presence flag. When the flag is 1, the response's own writeToParcel output follows, which the
 * private constructor reads back through BannersResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannersData(
    @SerializedName("response") val response: BannersResponse?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BannersResponse.CREATOR.createFromParcel(parcel)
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

    companion object CREATOR : Parcelable.Creator<BannersData> {
        override fun createFromParcel(parcel: Parcel): BannersData {
            return BannersData(parcel)
        }

        override fun newArray(size: Int): Array<BannersData?> {
            return arrayOfNulls(size)
        }
    }
}
