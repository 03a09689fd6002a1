/*
 * Holds an error's image, heading and subheading, which Gson fills from the named JSON keys. As a
 * Parcelable, it writes the three strings in one fixed order and reads them back in that same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultError(
        @SerializedName("ErrorImage")
        val errorImage: String? = null,

        @SerializedName("ErrorHeading")
        val errorHeading: String? = null,

        @SerializedName("ErrorSubheading")
        val errorSubheading: String ?= null
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; swapping the order on either side
     * would put the heading into another field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorImage)
        parcel.writeString(errorHeading)
        parcel.writeString(errorSubheading)
    }

    override fun describeContents(): Int {
        return 0
    }

        companion object CREATOR : Parcelable.Creator<DefaultError> {
            override fun createFromParcel(parcel: Parcel): DefaultError {
                return DefaultError(parcel)
            }

            override fun newArray(size: Int): Array<DefaultError?> {
                return arrayOfNulls(size)
            }
        }
}
