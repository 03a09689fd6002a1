/*
 * Carries two optional lists that Gson fills, the order details and the order types, and flattens
 * both into a Parcel for Android. Each list is written as a presence flag, then its element count,
 * then each element through that element's own writeToParcel. createFromParcel reads the lists
 * back in the same order, details first and then types, because any change in order would shift
 * every value after it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedItemsResponse(
    @SerializedName("ListOfOrderDetail")
    val listOfOrderDetail: List<OrderedItem>? = null,

    @SerializedName("ListOfOrderType")
    val listOfOrderType: List<OrderType>? = null
) : Parcelable {

    /**
     * For example, two detail items and a null type list write 1, 2, item1, item2, 0. An empty
     * list writes 1, 0, so it stays distinct from null after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (listOfOrderDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listOfOrderDetail.size)
            for (item in listOfOrderDetail) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (listOfOrderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listOfOrderType.size)
            for (type in listOfOrderType) {
                type.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderedItemsResponse> {
        override fun createFromParcel(parcel: Parcel): OrderedItemsResponse {
            // The size read here is the count written before the elements. The loop calls the
            // element creator exactly that many times, so the parcel position lands right on the
            // type list's flag.
            val listOfOrderDetail = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Presizing the ArrayList to the element count avoids regrowing the list while the
                // elements are added.
                val items = ArrayList<OrderedItem>(size)
                for (index in 0 until size) {
                    items.add(OrderedItem.CREATOR.createFromParcel(parcel))
                }
                items
            }
            val listOfOrderType = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val types = ArrayList<OrderType>(size)
                for (index in 0 until size) {
                    types.add(OrderType.CREATOR.createFromParcel(parcel))
                }
                types
            }
            return OrderedItemsResponse(listOfOrderDetail, listOfOrderType)
        }

        override fun newArray(size: Int): Array<OrderedItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
