/*
 * Wraps a list of wallet entries and a heading for them, filled by Gson and moved through a
 * Parcel. The list is framed as a presence flag, a count and then each entry in turn, with the
 * heading string last. entriesHeading is a var, so it can be changed after construction.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletTransactionsResponse(

    @SerializedName("WalletEntries")
    val walletEntries : List<WalletEntryV2>? = null,
    @SerializedName("EntriesHeading")
    var entriesHeading : String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<WalletTransactionsResponse> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionsResponse {
            var walletEntriesNullable: ArrayList<WalletEntryV2>? = null
            if (parcel.readInt() != 0) {
                val walletEntriesSize: Int = parcel.readInt()
                // A flag of 0 skips both the count and the loop and leaves the list null; flag 1
                // with count 2 reads two entries, and count 0 gives an empty, non-null list.
                walletEntriesNullable = ArrayList<WalletEntryV2>(walletEntriesSize)
                for (i in walletEntriesSize downTo 1) {
                    walletEntriesNullable.add(WalletEntryV2.createFromParcel(parcel))
                }
            }
            // The heading is read only after every entry, because all the entries sit ahead of it
            // in the Parcel.
            val entriesHeading1 = parcel.readString()
            return WalletTransactionsResponse(walletEntriesNullable, entriesHeading1)
        }

        override fun newArray(size: Int): Array<WalletTransactionsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (walletEntries != null) {
            parcel.writeInt(1)
            parcel.writeInt(walletEntries.size)
            walletEntries.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(entriesHeading)
    }

    override fun describeContents(): Int {
        return 0
    }
}
