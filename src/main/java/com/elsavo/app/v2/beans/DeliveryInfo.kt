/*
 * Holds four optional delivery texts: a date-and-time value, an image, a message and a popup
 * message. Gson reads them from capitalised keys such as "DateAndTime".
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("DateAndTime")
    val dateAndTime : String? = null,

    @SerializedName("Image")
    val headerImage : String? = null,

    @SerializedName("Message")
    val message : String? = null,

    @SerializedName("InfoPopup")
    val infoPopupMessage : String? = null
): Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them. Because all four are
     * strings, swapping two lines would silently swap field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateAndTime)
        parcel.writeString(headerImage)
        parcel.writeString(message)
        parcel.writeString(infoPopupMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo {
            return DeliveryInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
