/*
 * Pairs a serial number string with a text string, which Gson maps from the SerialNumber and Text
 * keys, and moves both through an Android Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UniversalListItem(
    @SerializedName("SerialNumber")
    val serialNumber: String? = null,
    @SerializedName("Text")
    val text: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UniversalListItem> {
        override fun createFromParcel(parcel: Parcel): UniversalListItem {
            // Reads the strings in the same order writeToParcel writes them, so a serial number
            // never lands in text.
            return UniversalListItem(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UniversalListItem?> {
            return arrayOfNulls(size)
        }
    }
}
