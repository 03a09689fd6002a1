/*
 * Holds a body's Title and Text strings that Gson parses, and it is carried inline inside
 * PopupBaseActionData's parcel. writeToParcel writes title and then text with writeString, which
 * keeps null values, and the Parcel constructor reads them in that same order. Swapping the order
 * on one side only would put the text into the title.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupBaseBody(
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("Text")
        val text: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupBaseBody> {
        override fun createFromParcel(parcel: Parcel): PopupBaseBody {
            return PopupBaseBody(parcel)
        }

        override fun newArray(size: Int): Array<PopupBaseBody?> {
            return arrayOfNulls(size)
        }
    }
}
