/*
 * Wraps the JSON "response" object holding owner data for Gson and lets Android carry it in a
 * Parcel as a 0/1 presence flag followed by the nested response's fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOwnersPOJO(
    @SerializedName("response")
    val response: ZplOwnersResponse? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ZplOwnersResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * A null response writes just the 0 flag, so the constructor reads nothing further for it.
     */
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

    companion object CREATOR : Parcelable.Creator<ZplOwnersPOJO> {
        override fun createFromParcel(parcel: Parcel): ZplOwnersPOJO {
            return ZplOwnersPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ZplOwnersPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
