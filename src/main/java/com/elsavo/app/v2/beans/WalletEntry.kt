/*
 * Maps a wallet entry from JSON through Gson's field names and lets it pass between Android
 * components as a Parcelable. Every field is a mutable var with a null default, so an entry can be
 * built with any subset of arguments. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order. A nullable number or boolean gets a
 * 0/1 presence int before its value, while a string is written directly. Adding, removing or
 * reordering a field means changing both methods together, or every later field will be read from
 * the wrong position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletEntry(
    @field:SerializedName("Id") private var id: Int? = null,
    @field:SerializedName("Type") private var type: String? = null,
    @field:SerializedName("Amount") private var amount: Double? = null,
    @field:SerializedName("UsedAmount") private var usedAmount: Double? = null,
    @field:SerializedName("RemainingAmount") private var remainingAmount: Double? = null,
    @field:SerializedName("AddedByUserId") private var addedByUserId: Int? = null,
    @field:SerializedName("Description") private var description: String? = null,
    @field:SerializedName("AddedOn") private var addedOn: String? = null,
    @field:SerializedName("ExpiresAt") private var expiresAt: String? = null,
    @field:SerializedName("IsExpired") private var isExpired: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletEntry> = Creator()
    }

    class Creator : Parcelable.Creator<WalletEntry> {

        /**
         * Mirrors writeToParcel exactly. The sequence is the id flag and value, type as a string,
         * three flagged doubles, the flagged addedByUserId, three strings, and a flagged boolean.
         */
        override fun createFromParcel(parcel: Parcel): WalletEntry {
            return WalletEntry(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletEntry?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The !! operators are needed because these are mutable properties, which Kotlin will not
     * smart-cast after a null check. The presence flags must match the reader's checks. For
     * example, a null usedAmount writes just 0, and a value of 2.5 writes 1 and then 2.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(type)
        if (amount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(amount!!)
        }
        if (usedAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(usedAmount!!)
        }
        if (remainingAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(remainingAmount!!)
        }
        if (addedByUserId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(addedByUserId!!)
        }
        dest.writeString(description)
        dest.writeString(addedOn)
        dest.writeString(expiresAt)
        // Writes 1 and then 1 for true, 1 and then 0 for false, and only 0 for null.
        if (isExpired == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isExpired!!) 1 else 0)
        }
    }

}
