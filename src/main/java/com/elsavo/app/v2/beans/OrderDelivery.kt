/*
 * Carries one delivery's date, carrier, items text, slot, title, carrier icon and product image
 * paths, as Gson fills them from the named JSON keys, and moves them through a Parcel. The six
 * strings are read back in the order they are written, with the image list last.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDelivery(
    @SerializedName("Date")
    val date: String?,

    @SerializedName("DeliveryBy")
    val deliveryBy: String?,

    @SerializedName("Items")
    val items: String?,

    @SerializedName("Slot")
    val slot: String?,

    @SerializedName("Title")
    val title: String?,

    @SerializedName("DeliveryByIcon")
    val deliveryByIcon: String?,

    @SerializedName("ProductImages")
    val productsImage: List<String>?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(deliveryBy)
        parcel.writeString(items)
        parcel.writeString(slot)
        parcel.writeString(title)
        parcel.writeString(deliveryByIcon)
        // writeStringList records the size, or -1 for a null list, and createStringArrayList
        // returns null on -1, so a missing image list comes back as null and an empty one as an
        // empty list.
        parcel.writeStringList(productsImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDelivery> {
        override fun createFromParcel(parcel: Parcel): OrderDelivery {
            return OrderDelivery(parcel)
        }

        override fun newArray(size: Int): Array<OrderDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
