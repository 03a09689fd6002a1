/*
 * Holds a background Color string and URL that Gson parses, and PopupBaseActionData writes it
 * inline after its presence marker. Both strings go through writeString and readString, which keep
 * null, and they must stay in color-then-url order in both the constructor and writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupBaseBackground(
        @SerializedName("Color")
        val color: String? = null,
        @SerializedName("URL")
        val url: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupBaseBackground> {
        override fun createFromParcel(parcel: Parcel): PopupBaseBackground {
            return PopupBaseBackground(parcel)
        }

        override fun newArray(size: Int): Array<PopupBaseBackground?> {
            return arrayOfNulls(size)
        }
    }
}
