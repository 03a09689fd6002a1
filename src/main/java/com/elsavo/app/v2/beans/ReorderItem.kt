/*
 * Describes one reorder entry parsed by Gson: display strings, a search query and a list of order
 * ids. It moves through Android Parcels using a fixed positional layout shared by writeToParcel
 * and createFromParcel: five strings, the order id list, then two more strings. Nothing in the
 * Parcel names the fields, so any added, removed or reordered property must change both methods in
 * step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReorderItem(
        @SerializedName("SearchQuery")
        val searchQuery: String? = null,
        @SerializedName("DateStr")
        val dateStr: String? = null,
        @SerializedName("AmountStr")
        val amountStr: String? = null,
        @SerializedName("ItemStr")
        val itemStr: String? = null,
        @SerializedName("DayStr")
        val dayStr: String? = null,
        @SerializedName("OrderIds")
        val orderIds: List<Int>? = null,
        @SerializedName("ListingTabStr")
        val listingTabStr: String? = null,
        @SerializedName("ListingReorderCTA")
        val listingReorderCTA: String? = null
) : Parcelable {

        /**
         * Strings go through writeString, which accepts null, so only the order id list needs its
         * own presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(searchQuery)
                parcel.writeString(dateStr)
                parcel.writeString(amountStr)
                parcel.writeString(itemStr)
                parcel.writeString(dayStr)
                val orderIds = this.orderIds
                // Order ids [7, 9] are written as 1, 2, 7, 9, and null as a single 0. An empty
                // list is written as 1, 0 and reads back as an empty list rather than null.
                if (orderIds == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(orderIds.size)
                        for (orderId in orderIds) {
                                parcel.writeInt(orderId)
                        }
                }
                parcel.writeString(listingTabStr)
                parcel.writeString(listingReorderCTA)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ReorderItem> {
                override fun createFromParcel(parcel: Parcel): ReorderItem {
                        // Reads must follow the write order exactly. Every slot is a string, so
                        // swapping two readString calls would silently swap the values.
                        val searchQuery = parcel.readString()
                        val dateStr = parcel.readString()
                        val amountStr = parcel.readString()
                        val itemStr = parcel.readString()
                        val dayStr = parcel.readString()
                        val orderIds: ArrayList<Int>?
                        if (parcel.readInt() == 0) {
                                orderIds = null
                        } else {
                                val size = parcel.readInt()
                                orderIds = ArrayList(size)
                                var index = 0
                                // With size 0 the loop never runs, leaving an empty list.
                                while (index != size) {
                                        orderIds.add(parcel.readInt())
                                        index++
                                }
                        }
                        // These two strings follow the id list, so they are only read correctly
                        // once the list's ints are fully consumed.
                        val listingTabStr = parcel.readString()
                        val listingReorderCTA = parcel.readString()
                        return ReorderItem(
                                searchQuery,
                                dateStr,
                                amountStr,
                                itemStr,
                                dayStr,
                                orderIds,
                                listingTabStr,
                                listingReorderCTA
                        )
                }

                override fun newArray(size: Int): Array<ReorderItem?> {
                        return arrayOfNulls(size)
                }
        }
}
