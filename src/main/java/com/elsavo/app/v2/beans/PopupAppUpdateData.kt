/*
 * Holds the Heading, Image, ReleaseNotes and Hardblock values that Gson parses, and copies them
 * across a Parcel. The three strings go through writeString, which keeps null as null. The flag is
 * written as a presence int followed by 1 or 0, and the Parcel constructor reads everything back
 * in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupAppUpdateData(
        @SerializedName("Heading")
        val heading: String?,

        @SerializedName("Image")
        val imageURL: String?,

        @SerializedName("ReleaseNotes")
        val releaseNotes: String?,

        @SerializedName("Hardblock")
        val isHardBlock: Boolean?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                // Example: isHardBlock = true is written as 1, 1 and read back as true, while null
                // is written as a single 0 and no second int is read.
                if (it == 0) null else parcel.readInt() != 0
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(imageURL)
        parcel.writeString(releaseNotes)
        if (isHardBlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHardBlock) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupAppUpdateData> {
        override fun createFromParcel(parcel: Parcel): PopupAppUpdateData {
            return PopupAppUpdateData(parcel)
        }

        override fun newArray(size: Int): Array<PopupAppUpdateData?> {
            return arrayOfNulls(size)
        }
    }
}
