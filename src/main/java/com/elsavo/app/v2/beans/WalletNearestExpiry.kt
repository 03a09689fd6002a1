/*
 * Pairs an amount with its expiry text, parsed from JSON and passed between Android components as
 * a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletNearestExpiry(
    @SerializedName("Amount")
    var amount: Double? = null,
    @SerializedName("ExpiryString")
    val expiryString: String? = null,
) : Parcelable {
    /**
     * A zero flag means the amount was null. Otherwise the double follows, so 25.5 is read from 1
     * then 25.5, and expiryString comes last, as in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(expiryString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletNearestExpiry> {
        override fun createFromParcel(parcel: Parcel): WalletNearestExpiry {
            return WalletNearestExpiry(parcel)
        }

        override fun newArray(size: Int): Array<WalletNearestExpiry?> {
            return arrayOfNulls(size)
        }
    }
}
