/*
 * Wraps an optional RailsResponse under the "response" key and makes it Parcelable. A presence int
 * of 0 or 1 comes first; when it is 1, the response writes its own fields inline and
 * RailsResponse.CREATOR reads them straight after, so that pairing must stay in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecentBuysPOJO(
    @SerializedName("response") val response: RailsResponse? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RailsResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecentBuysPOJO> {
        override fun createFromParcel(parcel: Parcel): RecentBuysPOJO {
            return RecentBuysPOJO(parcel)
        }

        override fun newArray(size: Int): Array<RecentBuysPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
