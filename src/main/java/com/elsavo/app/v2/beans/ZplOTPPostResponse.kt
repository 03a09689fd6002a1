/*
 * Carries the OTP post message and the place-order result, both mapped by Gson. It writes them to
 * a Parcel as the message string, then a 0/1 flag, then the nested order response inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOTPPostResponse(
    @SerializedName("Message")
    private var message: String? = null,
    @SerializedName("PlaceOrderResponse")
    var placeOrderResponse: PlaceOrderResponse? = null
): Parcelable {
    /**
     * Reads in write order: the string first, then the flag. Only on 1 does it let the nested
     * creator continue from the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PlaceOrderResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val placeOrderResponse = placeOrderResponse
        if (placeOrderResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placeOrderResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZplOTPPostResponse> {
        override fun createFromParcel(parcel: Parcel): ZplOTPPostResponse {
            return ZplOTPPostResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZplOTPPostResponse?> {
            return arrayOfNulls(size)
        }
    }
}
