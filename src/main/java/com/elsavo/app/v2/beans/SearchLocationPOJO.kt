/*
 * Wraps the location search response found under the Gson key "response" and parcels it. A single
 * int flag comes first: 0 means there is no response and nothing else is written. 1 means the
 * response's own fields follow.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchLocationPOJO(
    @SerializedName("response")
    val response: SearchLocationResponse? = null
) : Parcelable {
    /**
     * The flag must be read before the call to the response CREATOR, so that the CREATOR starts at
     * the response's first field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SearchLocationResponse.CREATOR.createFromParcel(
            parcel
        )
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (response == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLocationPOJO> {
        override fun createFromParcel(parcel: Parcel): SearchLocationPOJO {
            return SearchLocationPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SearchLocationPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
