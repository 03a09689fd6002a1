/*
 * Splits a payment into wallet, credit, online and offline amounts read from JSON and passed
 * between components as a Parcel. None of the properties has a default, so every constructor call
 * must supply all four. Each amount is written as a 0/1 presence int followed by the double when
 * present, and CREATOR reads the four pairs back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentBreakup(
    @SerializedName("Wallet")
    val wallet: Double?,

    @SerializedName("Credit")
    val credit: Double?,

    @SerializedName("Online")
    val online: Double?,

    @SerializedName("Offline")
    val offline: Double?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a wallet of 100.0 and a null credit write 1, 100.0 and then 0 before
        // online. A reader that skipped a flag would misread every amount after it.
        if (wallet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(wallet)
        }
        if (credit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(credit)
        }
        if (online == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(online)
        }
        if (offline == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(offline)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBreakup> = object : Parcelable.Creator<PaymentBreakup> {
            override fun createFromParcel(source: Parcel): PaymentBreakup {
                return PaymentBreakup(
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PaymentBreakup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
