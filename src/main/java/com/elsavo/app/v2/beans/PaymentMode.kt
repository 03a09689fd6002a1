/*
 * Holds a payment mode's image, text and value as Gson reads them from JSON. It moves through an
 * Android Parcel by writing and reading the three nullable strings in one fixed order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMode(
    @SerializedName("Image") val image: String?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Value") val value: String?
): Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMode> {
        override fun createFromParcel(parcel: Parcel): PaymentMode {
            return PaymentMode(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMode?> {
            return arrayOfNulls(size)
        }
    }

}
