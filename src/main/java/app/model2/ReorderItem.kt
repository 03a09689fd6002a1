/*
 * Describes a reorder entry with display strings, a search query and the ids of the orders it
 * covers, filled by Gson from JSON and parcelled for Android. The five leading strings and the two
 * trailing ones are written with writeString. The id list sits between them as a flag, a count and
 * the raw ints, and the Parcel constructor reads all eight fields in that same sequence.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReorderItem(

    @field:SerializedName("SearchQuery")
    val searchQuery: String? = null,

    @field:SerializedName("DateStr")
    val dateStr: String? = null,

    @field:SerializedName("AmountStr")
    val amountStr: String? = null,

    @field:SerializedName("ItemStr")
    val itemStr: String? = null,

    @field:SerializedName("DayStr")
    val dayStr: String? = null,

    @field:SerializedName("OrderIds")
    val orderIds: List<Int>? = null,

    @field:SerializedName("ListingTabStr")
    val listingTabStr: String? = null,

    @field:SerializedName("ListingReorderCTA")
    val listingReorderCTA: String? = null
) : Parcelable {
    /**
     * writeString encodes null on its own, so the string fields need no flag; only the list does.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // Example: ids [7, 9] arrive as 1, 2, 7, 9 and become an ArrayList of size 2. An
                // empty list arrives as 1, 0 and stays empty rather than null.
                val size = parcel.readInt()
                ArrayList<Int>(size).apply {
                    repeat(size) { add(parcel.readInt()) }
                }
            } else {
                null
            },
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchQuery)
        parcel.writeString(dateStr)
        parcel.writeString(amountStr)
        parcel.writeString(itemStr)
        parcel.writeString(dayStr)
        // Presence flag, then size and the ids themselves
        if (orderIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderIds.size)
            for (orderId in orderIds) {
                parcel.writeInt(orderId)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(listingTabStr)
        parcel.writeString(listingReorderCTA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReorderItem> {
        override fun createFromParcel(parcel: Parcel): ReorderItem {
            return ReorderItem(parcel)
        }

        override fun newArray(size: Int): Array<ReorderItem?> {
            return arrayOfNulls(size)
        }
    }
}
