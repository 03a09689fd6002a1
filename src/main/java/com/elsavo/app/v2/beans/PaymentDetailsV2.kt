/*
 * Holds the amount reported for each payment mode, which Gson fills from the JSON keys in the
 * annotations, and converts it to and from an Android Parcel. writeToParcel writes eight fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order. The two must
 * change together, because adding, removing or reordering a field on one side misaligns every
 * later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each amount is nullable, so a missing value can be told apart from 0.0 after a round trip
 * through the parcel.
 */
data class PaymentDetailsV2(
    @SerializedName("Wallet") val walletAmount:         Double?,
    @SerializedName("Online") val onlineAmount:         Double?,
    @SerializedName("Offline") val offlineAmount:       Double?,
    @SerializedName("Cash") val cashAmount:             Double?,
    @SerializedName("PayOnDelivery") val podAmount:     Double?,
    @SerializedName("Credit") val creditAmount:         Double?,
    @SerializedName("ZPL") val zplAmount:               Double?,
    @SerializedName("TotalAndDues") val totalAndDues:   PaymentTotalAndDues?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    // Every nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: if walletAmount is 12.5 and everything else is null, this writes Int 1, then
        // Double 12.5, then seven Int 0 values. A null field writes no Double at all.
        if (walletAmount == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(walletAmount)
        }

        if (onlineAmount == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(onlineAmount)
        }

        if (offlineAmount == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(offlineAmount)
        }

        if (cashAmount == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(cashAmount)
        }

        if (podAmount == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(podAmount)
        }

        if (creditAmount == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(creditAmount)
        }

        if (zplAmount == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(zplAmount)
        }

        if (totalAndDues == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            // The nested object writes its own fields right after its flag. Its CREATOR must read
            // back exactly what this call writes, or whatever follows in the parcel is read out of
            // place.
            totalAndDues.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsV2> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsV2 {
            // Kotlin evaluates arguments left to right, so each readInt flag is consumed just
            // before the value it guards. A 0 flag skips that value's read entirely.
            return PaymentDetailsV2(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else PaymentTotalAndDues.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentDetailsV2?> {
            return arrayOfNulls(size)
        }
    }
}
