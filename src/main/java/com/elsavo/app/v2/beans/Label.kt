/*
 * Holds a label's text, image address and text colour from the JSON keys "Text", "Image" and
 * "TextColor", and parcels them as three strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Label(
        @SerializedName("Text")
        val text: String?,
        @SerializedName("Image")
        val imageURL: String?,
        @SerializedName("TextColor")
        val textColor: String?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(imageURL)
            writeString(textColor)
        }
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            // Values are read in the order they were written (text, image, colour), so swapping
            // either side would silently exchange values between fields.
            return Label(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
