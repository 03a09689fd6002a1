/*
 * Holds an image URL and its source string, mapped by Gson from JSON. It is passed between Android
 * components as a Parcelable of two strings, written and read in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaUrlsV2(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("ImageSource") val imageSource: String? = null,
): Parcelable {
    /**
     * The first string read is imageUrl and the second is imageSource, matching writeToParcel.
     * Swapping the order on either side would silently swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(imageSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaUrlsV2> {
        override fun createFromParcel(parcel: Parcel): MediaUrlsV2 {
            return MediaUrlsV2(parcel)
        }

        override fun newArray(size: Int): Array<MediaUrlsV2?> {
            return arrayOfNulls(size)
        }
    }
}
