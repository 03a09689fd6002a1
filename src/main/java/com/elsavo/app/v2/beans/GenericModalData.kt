/*
 * Holds the heading, sub-heading, header image, background image and message strings of a generic
 * modal. Gson fills them from JSON, where the background arrives under the key Background, and the
 * object can be carried in a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericModalData(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("HeaderImage")
    val headerImage: String? = null,
    @SerializedName("Background")
    val backgroundImage: String? = null,
    @SerializedName("Message")
    val message: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericModalData> =
            object : Parcelable.Creator<GenericModalData> {
                // Reads the five strings in the same order writeToParcel writes them. Parcel
                // strings keep null, so absent fields come back as null.
                override fun createFromParcel(parcel: Parcel) =
                    GenericModalData(
                        heading = parcel.readString(),
                        subHeading = parcel.readString(),
                        headerImage = parcel.readString(),
                        backgroundImage = parcel.readString(),
                        message = parcel.readString(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<GenericModalData?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.run {
        writeString(heading)
        writeString(subHeading)
        writeString(headerImage)
        writeString(backgroundImage)
        writeString(message)
    }
}
