/*
 * Summarises an order's item and delivery counts, both kept as strings, together with its split
 * orders, and moves them through a Parcel. The writer and CREATOR share one sequence: two strings,
 * a presence marker, then for a present list its size followed by each SplitOrder written by that
 * order's own writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryDetails (
    @SerializedName("TotalItems") val totalItems: String?,
    @SerializedName("TotalDeliveries") val totalDeliveries: String?,
    @SerializedName("SplitOrders") val splitOrders: List<SplitOrder>?
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalItems)
        parcel.writeString(totalDeliveries)
        // A leading 0/1 marks whether the list is present, then its size and items
        if (splitOrders == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(splitOrders.size)
            for (order in splitOrders) {
                order.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<DeliveryDetails> {
        override fun createFromParcel(parcel: Parcel): DeliveryDetails {
            val totalItems = parcel.readString()
            val totalDeliveries = parcel.readString()
            val splitOrders: ArrayList<SplitOrder>?
            if (parcel.readInt() == 0) {
                splitOrders = null
            } else {
                val size = parcel.readInt()
                // The size argument only sets the starting capacity, so items still arrive through
                // add; marker 1 with size 3 reads three SplitOrders, while marker 1 with size 0
                // gives an empty list rather than null.
                splitOrders = ArrayList(size)
                var i = 0
                // The loop reads exactly the count written before the items, so the reader stays
                // aligned with the writer.
                while (i != size) {
                    splitOrders.add(SplitOrder.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return DeliveryDetails(totalItems, totalDeliveries, splitOrders)
        }

        override fun newArray(size: Int): Array<DeliveryDetails?> {
            return arrayOfNulls(size)
        }
    }
}
