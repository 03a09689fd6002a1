/*
 * Holds three nullable amounts from the JSON keys Total, ToPay and CreditToClear and lets Android
 * copy them through a Parcel. writeToParcel and the Parcel constructor both walk the fields in the
 * order total, to-pay, credit, each behind its own flag. Adding or moving a field means changing
 * both of them together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentTotalAndDues(
        @SerializedName("Total")
        val totalAmount: Double?,
        @SerializedName("ToPay")
        val toPayAmount: Double?,
        @SerializedName("CreditToClear")
        val creditToClearAmount: Double?
) : Parcelable {
    // Each amount is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    /**
     * A null amount writes only its 0 flag. For example, total 5.0 with the other two null writes
     * 1, 5.0, 0, 0, and the constructor reads exactly that back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }
        if (toPayAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(toPayAmount)
        }
        if (creditToClearAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(creditToClearAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTotalAndDues> {
        override fun createFromParcel(parcel: Parcel): PaymentTotalAndDues {
            return PaymentTotalAndDues(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTotalAndDues?> {
            return arrayOfNulls(size)
        }
    }
}
