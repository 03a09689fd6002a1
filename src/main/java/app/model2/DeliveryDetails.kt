/*
 * Holds delivery totals and a list of split orders, and moves them through an Android Parcel. Gson
 * reads the totals as strings from the TotalItems and TotalDeliveries keys. The Parcel constructor
 * reads back in the order writeToParcel writes: two strings, then a flag, a size and each
 * SplitOrder.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryDetails(
    @SerializedName("TotalItems") val totalItems: String?,
    @SerializedName("TotalDeliveries") val totalDeliveries: String?,
    @SerializedName("SplitOrders") val splitOrders: List<SplitOrder>?
) : Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Three split orders arrive as 1, 3 and then three SplitOrder layouts. A flag of 0
            // gives null, and no size is read.
            val size = parcel.readInt()
            val list = ArrayList<SplitOrder>(size)
            repeat(size) { list.add(SplitOrder.CREATOR.createFromParcel(parcel)) }
            list
        } else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalItems)
        parcel.writeString(totalDeliveries)
        // presence flag, then size and items
        if (splitOrders != null) {
            parcel.writeInt(1)
            parcel.writeInt(splitOrders.size)
            for (splitOrder in splitOrders) {
                splitOrder.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup finds this companion by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryDetails> {
        override fun createFromParcel(parcel: Parcel): DeliveryDetails {
            return DeliveryDetails(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryDetails?> {
            return arrayOfNulls(size)
        }
    }
}
