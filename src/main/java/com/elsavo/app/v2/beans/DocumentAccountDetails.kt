/*
 * Holds four optional display strings for an account header, which Gson decodes from the
 * SerializedName keys, and writes them to a Parcel in a fixed order. DocumentData writes an
 * instance by calling writeToParcel directly and reads it back through this companion's
 * createFromParcel, so both sides depend on this four-string layout.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentAccountDetails(

    @field:SerializedName("AvatarIcon")
    val avatarIcon: String? = null,

    @field:SerializedName("BackgroundImage")
    val backgroundImage: String? = null,

    @field:SerializedName("Heading")
    val heading: String? = null,

    @field:SerializedName("SubHeading")
    val subHeading: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence marker is written for the object itself; a caller that embeds it, such as
     * DocumentData, writes its own 0 or 1 marker before it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarIcon)
        dest.writeString(backgroundImage)
        dest.writeString(heading)
        dest.writeString(subHeading)
    }

    companion object CREATOR : Parcelable.Creator<DocumentAccountDetails> {
        override fun createFromParcel(parcel: Parcel): DocumentAccountDetails {
            return DocumentAccountDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentAccountDetails?> {
            return arrayOfNulls(size)
        }
    }
}
