/*
 * Holds available, total and used credit limits plus a display switch, mapped from JSON by Gson
 * and passed between Android components as a Parcelable. writeToParcel writes each field as a
 * presence int followed by its value, and CREATOR.createFromParcel reads them back in the same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountCreditLimitDetails(
        @field:SerializedName("AvailableCreditLimit")
        val availableCreditLimit: Double?,
        @field:SerializedName("TotalCreditLimitBalance")
        val totalCreditLimitBalance: Double?,
        @field:SerializedName("UsedCreditLimit")
        val usedCreditLimit: Double?,
        @field:SerializedName("DisplayCreditDetails")
        var isDisplayCredits: Boolean? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (availableCreditLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(availableCreditLimit)
        }
        if (totalCreditLimitBalance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalCreditLimitBalance)
        }
        if (usedCreditLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(usedCreditLimit)
        }
        // isDisplayCredits is a var, so it is copied to a local before the null check to let
        // Kotlin smart-cast it to Boolean.
        val displayCredits = isDisplayCredits
        if (displayCredits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean takes two ints: null writes 0, true writes 1 then 1, and false writes 1
            // then 0.
            dest.writeInt(if (displayCredits) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountCreditLimitDetails> {
        override fun createFromParcel(parcel: Parcel): AccountCreditLimitDetails {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value. With available 500.0 and the rest null, the reader sees 1, 500.0, 0, 0, 0.
            return AccountCreditLimitDetails(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<AccountCreditLimitDetails?> {
            return arrayOfNulls(size)
        }
    }
}
