/*
 * Carries the texts and header image reference of a consent popup, filled by Gson and passed
 * between Android components as a Parcel of five strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentPopup(
    @SerializedName("Heading")
    val heading: String?,
    @SerializedName("SubHeading")
    val subHeading: String?,
    @SerializedName("HeaderImage")
    val headerImage: String?,
    @SerializedName("PositiveCTAText")
    val positiveCTAText: String?,
    @SerializedName("NegativeCTAText")
    val negativeCTAText: String?
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them. A null field is written
     * and read back as null, so no presence flag is needed. Because every field is a String,
     * swapping two write calls would silently swap their values with no error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(headerImage)
        parcel.writeString(positiveCTAText)
        parcel.writeString(negativeCTAText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentPopup> {
        override fun createFromParcel(parcel: Parcel): ConsentPopup {
            return ConsentPopup(parcel)
        }

        override fun newArray(size: Int): Array<ConsentPopup?> {
            return arrayOfNulls(size)
        }
    }
}
