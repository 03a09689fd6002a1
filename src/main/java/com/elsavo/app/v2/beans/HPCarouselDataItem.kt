/*
 * Pairs a type string with a raw JSON payload kept as a Gson JsonElement. Because JsonElement does
 * not implement Parcelable, the payload is parceled as JSON text.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class HPCarouselDataItem(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Data")
    val data: JsonElement? = null
) : Parcelable {
    /**
     * The reads mirror writeToParcel: a string first, then the value as JSON text. A null data
     * round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // toString renders the element as JSON text, and the constructor parses that text back, so
        // the reading side gets a new element built from it.
        parcel.writeString(data?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPCarouselDataItem> {
        override fun createFromParcel(parcel: Parcel): HPCarouselDataItem {
            return HPCarouselDataItem(parcel)
        }

        override fun newArray(size: Int): Array<HPCarouselDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
