/*
 * Holds one note line with its serial number, text and colour value as strings, filled by Gson
 * from JSON and copied to and from a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NoteItems(
    @SerializedName("SerialNumber")     val serialNumber: String? = null,
    @SerializedName("Text")             val text: String? = null,
    @SerializedName("TextColor")        val textColor: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them; writeString and readString
     * carry null themselves, so no presence flag is needed here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoteItems> {
        override fun createFromParcel(parcel: Parcel) = NoteItems(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NoteItems?>(size)
    }
}
