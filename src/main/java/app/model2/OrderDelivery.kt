/*
 * Holds seven optional values that Gson maps from JSON keys such as Date, Slot and ProductImages,
 * and copies them through an Android Parcel. Parcel writes its own null markers for strings and
 * string lists, so no presence flags are needed. The constructor still has to read the values in
 * the exact order writeToParcel writes them.
 */
package app.model2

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
    val productsImage: List<String>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(deliveryBy)
        parcel.writeString(items)
        parcel.writeString(slot)
        parcel.writeString(title)
        parcel.writeString(deliveryByIcon)
        // writeStringList stores null as length -1, so createStringArrayList gives back null
        // rather than an empty list.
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
