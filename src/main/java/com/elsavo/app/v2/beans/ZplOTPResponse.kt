/*
 * Holds the masked number from the OTP reply, which Gson maps from "MaskedNumber", and parcels it
 * as a single string, so writeString and readString round-trip it, null included.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOTPResponse(
    @SerializedName("MaskedNumber")
    var maskedNumber: String? = null
): Parcelable {
    /**
     * Reads the one string that writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maskedNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZplOTPResponse> {
        override fun createFromParcel(parcel: Parcel): ZplOTPResponse {
            return ZplOTPResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZplOTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
