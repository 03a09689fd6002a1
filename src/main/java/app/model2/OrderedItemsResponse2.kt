/*
 * Carries two optional lists from a Gson response, order details under "ListOfOrderDetail" and
 * order types under "ListOfOrderType", and parcels both. Each list is written as a presence flag,
 * a count and its items, with the detail list first. The Parcel constructor reads in that same
 * order, so swapping the blocks on only one side would read OrderType data as OrderedItem data.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedItemsResponse2(
    @SerializedName("ListOfOrderDetail")
    val listOfOrderDetail: List<OrderedItem>? = null,

    @SerializedName("ListOfOrderType")
    val listOfOrderType: List<OrderType>? = null
) : Parcelable {
    /**
     * Kotlin evaluates these two arguments left to right, which lets the first block consume the
     * whole detail list before the second reads its flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<OrderedItem>(size)
            repeat(size) { list.add(OrderedItem.CREATOR.createFromParcel(parcel)) }
            list
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<OrderType>(size)
            repeat(size) { list.add(OrderType.CREATOR.createFromParcel(parcel)) }
            list
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (listOfOrderDetail != null) {
            parcel.writeInt(1)
            parcel.writeInt(listOfOrderDetail.size)
            for (item in listOfOrderDetail) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // This block is written only after the whole detail block. For example, a null detail list
        // and two types produce 0, 1, 2, then the two OrderType payloads.
        if (listOfOrderType != null) {
            parcel.writeInt(1)
            parcel.writeInt(listOfOrderType.size)
            for (type in listOfOrderType) {
                type.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "OrderedItemsResponse(listOfOrderDetail=$listOfOrderDetail, listOfOrderType=$listOfOrderType)"
    }

    companion object CREATOR : Parcelable.Creator<OrderedItemsResponse2> {
        override fun createFromParcel(parcel: Parcel): OrderedItemsResponse2 {
            return OrderedItemsResponse2(parcel)
        }

        override fun newArray(size: Int): Array<OrderedItemsResponse2?> {
            return arrayOfNulls(size)
        }
    }
}
