/*
 * Holds one journey row as image, text and value strings from the Image, Text and Value keys, and
 * parcels them as three strings in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundJourneyDetail(
    @SerializedName("Image") val image: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("Value") val value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundJourneyDetail> {
        override fun createFromParcel(parcel: Parcel): RefundJourneyDetail {
            // Kotlin evaluates arguments left to right, so the three reads fill image, text and
            // value in the order they were written.
            return RefundJourneyDetail(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RefundJourneyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
