/*
 * Holds payment amounts for wallet, online, offline, cash, pay on delivery, credit and ZPL, plus a
 * nested PaymentTotalAndDues, as Gson reads them from JSON. Parcel has no nullable double, so each
 * field is stored as a 1 or 0 int flag, with the value following only when the flag is 1. The
 * Parcel constructor must consume the eight flag-and-value pairs in the order writeToParcel emits
 * them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsV2(
    @SerializedName("Wallet") val walletAmount: Double?,
    @SerializedName("Online") val onlineAmount: Double?,
    @SerializedName("Offline") val offlineAmount: Double?,
    @SerializedName("Cash") val cashAmount: Double?,
    @SerializedName("PayOnDelivery") val podAmount: Double?,
    @SerializedName("Credit") val creditAmount: Double?,
    @SerializedName("ZPL") val zplAmount: Double?,
    @SerializedName("TotalAndDues") val totalAndDues: PaymentTotalAndDues?) : Parcelable {
    /**
     * Each readInt() is a presence flag, and a 0 yields null without reading a double. For
     * example, a missing wallet amount and an online amount of 250.0 are read from 0, then 1, then
     * 250.0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else PaymentTotalAndDues.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * Amounts are written in declaration order. A new field needs a matching flag-and-value pair
     * at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (walletAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(walletAmount)
        } else {
            parcel.writeInt(0)
        }
        if (onlineAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(onlineAmount)
        } else {
            parcel.writeInt(0)
        }
        if (offlineAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(offlineAmount)
        } else {
            parcel.writeInt(0)
        }
        if (cashAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(cashAmount)
        } else {
            parcel.writeInt(0)
        }
        if (podAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(podAmount)
        } else {
            parcel.writeInt(0)
        }
        if (creditAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(creditAmount)
        } else {
            parcel.writeInt(0)
        }
        if (zplAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(zplAmount)
        } else {
            parcel.writeInt(0)
        }
        if (totalAndDues != null) {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, so
            // PaymentTotalAndDues.CREATOR reads them back from that position.
            totalAndDues.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsV2> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsV2 {
            return PaymentDetailsV2(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetailsV2?> {
            return arrayOfNulls(size)
        }
    }
}
