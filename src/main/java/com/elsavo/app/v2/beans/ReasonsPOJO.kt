/*
 * Wraps an optional ReasonsResponse found under the "response" key and makes it Parcelable. A
 * presence int comes first; when it is 1, the response's fields follow inline from its own
 * writeToParcel and are read back through ReasonsResponse.CREATOR, so both sides must keep to that
 * marker-then-body layout.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonsPOJO(
    @SerializedName("response") val response: ReasonsResponse?=null,
):Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ReasonsResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReasonsPOJO> {
        override fun createFromParcel(parcel: Parcel): ReasonsPOJO {
            return ReasonsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ReasonsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
