/*
 * Holds a pop-up's image, heading and two button texts as Gson reads them, where the image may
 * come under either "HeaderImage" or "Image". It copies them to and from a Parcel. The Parcel
 * constructor reads the four strings in the same order that writeToParcel writes them, so
 * reordering either side silently swaps field values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * [SuccessModalPopUp] data class represents a success pop-up.
 * SuccessModal has heading, header image, dismiss CTA and settings dismiss CTA text as parameters
 */
data class SuccessModalPopUp(
    @SerializedName(value = "HeaderImage", alternate = ["Image"])
    val headerImage: String?,

    @SerializedName(value = "Heading")
    val text: String?,

    @SerializedName(value = "DismissCTA")
    val dismissCTA: String?,

    @SerializedName(value = "SettingsDismissCTAText")
    val settingsDismissCTAText: String?
) : Parcelable {
    /**
     * All four fields are nullable, and a string written as null is read back as null, so missing
     * JSON values survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImage)
        parcel.writeString(text)
        parcel.writeString(dismissCTA)
        parcel.writeString(settingsDismissCTAText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessModalPopUp> {
        override fun createFromParcel(parcel: Parcel): SuccessModalPopUp {
            return SuccessModalPopUp(parcel)
        }

        override fun newArray(size: Int): Array<SuccessModalPopUp?> {
            return arrayOfNulls(size)
        }
    }
}
