/*
 * Holds an order status card (media links, status text, timestamp, slot and optional delivery
 * data) for Gson parsing and transfer through a Parcel. The five strings are written in
 * declaration order, then the delivery data behind a presence flag, and createFromParcel reads
 * them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderStatusCard(

    @SerializedName("GifUrl")
    val gifURL : String? = null,
    @SerializedName("MediaUrl")
    val mediaURL : String? = null,
    @SerializedName("Status")
    val status : String? = null,
    @SerializedName("Timestamp")
    val timeStamp : String? = null,
    @SerializedName("Slot")
    val slot : String? = null,
    @SerializedName("DeliveryData")
    val deliveryData : DeliveryData? = null



): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderStatusCard> {
        override fun createFromParcel(parcel: Parcel): OrderStatusCard {
            // The five readString calls map by position onto gifURL through slot, so swapping two
            // string fields in the constructor silently swaps their values after unparceling.
            return OrderStatusCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) DeliveryData.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OrderStatusCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gifURL)
        parcel.writeString(mediaURL)
        parcel.writeString(status)
        parcel.writeString(timeStamp)
        parcel.writeString(slot)
        // DeliveryData writes its own contents after the 1, and DeliveryData.createFromParcel must
        // read exactly those values to keep the rest of the Parcel aligned.
        if (deliveryData != null) {
            parcel.writeInt(1)
            deliveryData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
