/*
 * Holds the reply to a wallet recharge order: an online amount, a wallet number, a payment id, a
 * service type and an error message, each of which may be null. It parcels the fields one by one,
 * writing each nullable number as a presence flag followed by its value and each string directly.
 * The Parcel constructor must therefore read them back in the same order and with the same types.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletOrderRechargeResponse(
    @SerializedName("OnlineAmount") val onlineAmount: Double? = null,
    @SerializedName("WalletNumber") val walletNumber: String? = null,
    @SerializedName("PaymentGuid") val paymentGuid: Int? = null,
    @SerializedName("ServiceType") val serviceType: String? = null,
    @SerializedName("ErrorMessage") val errorMessage: String? = null
) : Parcelable {
    /**
     * Each flag is read before its value. onlineAmount is read with readDouble and paymentGuid
     * with readInt, and swapping these would misalign every field after them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        onlineAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(walletNumber)
        // A null paymentGuid writes just 0, so the record is one int shorter than when the value
        // is present.
        paymentGuid?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(serviceType)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletOrderRechargeResponse> {
        override fun createFromParcel(parcel: Parcel): WalletOrderRechargeResponse {
            return WalletOrderRechargeResponse(parcel)
        }

        override fun newArray(size: Int): Array<WalletOrderRechargeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
