/*
 * Outer JSON envelope whose response key holds the PaymentStatusResponse. Gson fills it, and it
 * parcels as one presence flag followed by the nested response.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponsePOJO(
    @SerializedName("response")
    val response: PaymentStatusResponse?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PaymentStatusResponse.createFromParcel(parcel)
    )

    /**
     * A null response writes only 0, which the Parcel constructor reads back as null without
     * calling PaymentStatusResponse.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) dest.writeInt(0) else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusResponsePOJO> {
        override fun createFromParcel(parcel: Parcel) = PaymentStatusResponsePOJO(parcel)

        override fun newArray(size: Int): Array<PaymentStatusResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
