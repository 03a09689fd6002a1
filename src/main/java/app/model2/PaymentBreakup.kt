/*
 * Holds up to four payment amounts, keyed Wallet, Credit, Online and Offline in JSON, and parcels
 * them for Android. Each amount is written as a presence flag followed, when present, by the
 * double. The Parcel constructor reads the four in the same order, so reordering them on one side
 * alone shifts every later value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentBreakup(
    @field:SerializedName("Wallet")
    val wallet: Double?,
    @field:SerializedName("Credit")
    val credit: Double?,
    @field:SerializedName("Online")
    val online: Double?,
    @field:SerializedName("Offline")
    val offline: Double?): Parcelable {
    /**
     * Arguments are read in declaration order: wallet, credit, online, offline.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a presence flag (1 = present, 0 = null)
        if (wallet != null) {
            parcel.writeInt(1)
            parcel.writeDouble(wallet)
        } else {
            parcel.writeInt(0)
        }
        if (credit != null) {
            parcel.writeInt(1)
            parcel.writeDouble(credit)
        } else {
            parcel.writeInt(0)
        }
        if (online != null) {
            parcel.writeInt(1)
            parcel.writeDouble(online)
        } else {
            parcel.writeInt(0)
        }
        if (offline != null) {
            parcel.writeInt(1)
            parcel.writeDouble(offline)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentBreakup> {
        override fun createFromParcel(parcel: Parcel): PaymentBreakup {
            return PaymentBreakup(parcel)
        }

        override fun newArray(size: Int): Array<PaymentBreakup?> {
            return arrayOfNulls(size)
        }
    }
}
