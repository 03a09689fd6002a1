/*
 * Holds one delivery's display fields, which Gson fills from JSON keys such as "Title" and
 * "ProductImages", and lets the object be written to and rebuilt from an Android Parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Delivery(
    @SerializedName("Title") val title: String?,
    @SerializedName("Slot") val slot: String?,
    @SerializedName("Date") val date: String?,
    @SerializedName("Items") val items: String?,
    @SerializedName("DeliveryBy") val deliveryBy: String?,
    @SerializedName("DeliveryByIcon") var deliveryByIcon: String?,
    @SerializedName("ProductImages") val productsImage: List<String>?,) : Parcelable {
    /**
     * Reads six strings and then the image list. Any change to the field order must be made here
     * and in writeToParcel together, or values land in the wrong fields.
     */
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
        parcel.writeString(title)
        parcel.writeString(slot)
        parcel.writeString(date)
        parcel.writeString(items)
        parcel.writeString(deliveryBy)
        parcel.writeString(deliveryByIcon)
        parcel.writeStringList(productsImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find the factory it uses to rebuild Delivery
     * objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel): Delivery {
            return Delivery(parcel)
        }

        override fun newArray(size: Int): Array<Delivery?> {
            return arrayOfNulls(size)
        }
    }
}
