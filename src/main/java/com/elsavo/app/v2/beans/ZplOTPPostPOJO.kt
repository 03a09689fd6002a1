/*
 * Wraps the OTP post reply's "response" object for Gson and parcels it as a 0/1 presence flag
 * followed by the nested response's fields, which are read back in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOTPPostPOJO(
    @SerializedName("response")
    var response: ZplOTPPostResponse? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ZplOTPPostResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy of the mutable property lets Kotlin smart-cast it to non-null, so the
        // check and the write use one value.
        val response = response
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

    companion object CREATOR : Parcelable.Creator<ZplOTPPostPOJO> {
        override fun createFromParcel(parcel: Parcel): ZplOTPPostPOJO {
            return ZplOTPPostPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ZplOTPPostPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
