/*
 * Holds a title, body text and image path and passes them through a Parcel as three strings. Their
 * JSON keys are in lower camel case, so a change in key casing on the JSON side requires changing
 * the SerializedName values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NonServiceabilityAsset(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("imagePath") val imagePath: String? = null
): Parcelable {
    /**
     * Reads the three strings in the order title, body, imagePath, which is the order
     * writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonServiceabilityAsset> {
        override fun createFromParcel(parcel: Parcel): NonServiceabilityAsset {
            return NonServiceabilityAsset(parcel)
        }

        override fun newArray(size: Int): Array<NonServiceabilityAsset?> {
            return arrayOfNulls(size)
        }
    }
}
