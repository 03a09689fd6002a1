/*
 * Maps a wallet credit record read from JSON through Gson's field names and lets it pass between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the
 * same field order, because Parcel values carry no names. Each nullable number or boolean is
 * written as a presence int (0 for null, 1 for present) followed by its value. Strings go straight
 * through writeString/readString, which carry null themselves.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletCredit(
    @field:SerializedName("Id") private val id: Int?,
    @field:SerializedName("Amount") private val amount: Double?,
    @field:SerializedName("UsedCredit") private val usedCredit: Double?,
    @field:SerializedName("RemainingCredit") private val remainingCredit: Double?,
    @field:SerializedName("Description") private val description: String?,
    @field:SerializedName("TransactionTime") private val transactionTime: String?,
    @field:SerializedName("ExpiryDate") private val expiryDate: String?,
    @field:SerializedName("IsExpired") private val isExpired: Boolean?,
    @field:SerializedName("OperationTypeString") private val operationType: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCredit> = Creator()
    }

    class Creator : Parcelable.Creator<WalletCredit> {

        override fun createFromParcel(parcel: Parcel): WalletCredit {
            // Each argument reads in writeToParcel's order, and Kotlin evaluates arguments left to
            // right. For a null id the reader sees 0 and yields null without reading a value. For
            // id 7 it sees 1 and then reads 7.
            return WalletCredit(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletCredit?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (amount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        if (usedCredit == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(usedCredit)
        }
        if (remainingCredit == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(remainingCredit)
        }
        dest.writeString(description)
        dest.writeString(transactionTime)
        dest.writeString(expiryDate)
        // Writes a flag and then 1 or 0. For example, false writes 1, 0 and null writes only 0.
        if (isExpired == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isExpired) 1 else 0)
        }
        dest.writeString(operationType)
    }

}
