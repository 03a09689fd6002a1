/*
 * Wraps a single payment response so that Gson can read it under the key "response" and it can
 * pass between Android components as a Parcelable. It writes an int flag, either 0 for null or 1
 * followed by the response's own parcel data. The parcel constructor reads the same two steps back
 * through the response's CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutPaymentPOJO(
    @SerializedName("response")
    val response: CheckoutPaymentResponse? = null
) : Parcelable {
    // The response is preceded by an int flag: 0 for null, 1 when it follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CheckoutPaymentResponse.CREATOR.createFromParcel(parcel))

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

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutPaymentPOJO> {
            override fun createFromParcel(parcel: Parcel): CheckoutPaymentPOJO {
                return CheckoutPaymentPOJO(parcel)
            }

            override fun newArray(size: Int): Array<CheckoutPaymentPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
