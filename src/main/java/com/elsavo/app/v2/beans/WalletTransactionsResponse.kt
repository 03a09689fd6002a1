/*
 * Holds a nullable list of WalletEntryV2 items and a heading, read by Gson and made Parcelable.
 * writeToParcel emits a presence flag, the list size, each entry through its own writer, then the
 * heading, and the Parcel constructor reads the same sequence back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletTransactionsResponse(

    @SerializedName("WalletEntries")
    val walletEntries: List<WalletEntryV2>? = null,

    @SerializedName("EntriesHeading")
    var entriesHeading: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else {
            // The size drives the loop, so a list of 2 is stored as 1, 2, entry, entry. An empty
            // list is stored as 1, 0 and comes back as an empty list, not null.
            val size = parcel.readInt()
            val entries = ArrayList<WalletEntryV2>(size)
            for(index in 0 until size){
                entries.add(WalletEntryV2.CREATOR.createFromParcel(parcel))
            }
            entries
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(walletEntries == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(walletEntries.size)
            for(entry in walletEntries){
                entry.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(entriesHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletTransactionsResponse> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionsResponse {
            return WalletTransactionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<WalletTransactionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
