/*
 * Wraps a single CreditTransactionDetails under the JSON key "response" and parcels it as an int
 * flag followed, when present, by the wrapped object's own fields, so createFromParcel must read
 * the flag before anything else.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditTransactionDetailsResponse(
    @SerializedName("response")
    val response: CreditTransactionDetails? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CreditTransactionDetailsResponse> {
        override fun createFromParcel(source: Parcel): CreditTransactionDetailsResponse =
            CreditTransactionDetailsResponse(
                if (source.readInt() == 0) null else CreditTransactionDetails.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<CreditTransactionDetailsResponse?> =
            arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        val details = response
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            details.writeToParcel(dest, flags)
        }
    }
}
