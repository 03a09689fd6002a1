/*
 * Holds five strings (two URLs, a status, a timestamp and a slot) plus optional DeliveryData,
 * filled by Gson from the SerializedName keys and carried as a Parcelable. Each field defaults to
 * null. The strings go first in declaration order, then a presence flag and the nested delivery
 * fields, and createFromParcel must read them in that same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderStatusCard(
    @SerializedName("GifUrl") val gifURL : String? = null,
   @SerializedName("MediaUrl") val mediaURL : String? = null,
   @SerializedName("Status") val status : String? = null,
   @SerializedName("Timestamp") val timeStamp : String? = null,
   @SerializedName("Slot") val slot : String? = null,
   @SerializedName("DeliveryData") val deliveryData : DeliveryData? = null,

): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderStatusCard> {
        override fun createFromParcel(parcel: Parcel): OrderStatusCard {
            return OrderStatusCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0 ) null else DeliveryData.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<OrderStatusCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gifURL)
        dest.writeString(mediaURL)
        dest.writeString(status)
        dest.writeString(timeStamp)
        dest.writeString(slot)
        // A 0 here tells createFromParcel to return null rather than read delivery fields that
        // were never written.
        if(deliveryData != null) {
            dest.writeInt(1)
            deliveryData.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
