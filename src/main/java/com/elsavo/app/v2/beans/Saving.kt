/*
 * Holds a text and an image URL that Gson reads from the "Text" and "Image" keys, and passes them
 * through a Parcel as two strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Saving(

    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("Image")
    val imageURL: String? = null,

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Saving> {
        override fun createFromParcel(parcel: Parcel): Saving {
            return Saving(parcel)
        }

        override fun newArray(size: Int): Array<Saving?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The text must be written before imageURL because the Parcel constructor reads the two
        // strings back by position in that order.
        parcel.writeString(text)
        parcel.writeString(imageURL)
    }

    override fun describeContents(): Int {
        return 0
    }
}
