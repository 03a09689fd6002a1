/*
 * Carries a message and an image string for each of two pages, parsed from JSON by Gson and
 * parcelled as four strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppStoreRating(
    @SerializedName("MessagePage1")
    val messagePage1: String?,

    @SerializedName("ImagePage1")
    val imagePage1: String?,

    @SerializedName("MessagePage2")
    val messagePage2: String?,

    @SerializedName(value = "ImagePage2")
    val imagePage2: String?,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppStoreRating> = object : Parcelable.Creator<AppStoreRating> {
            // Reads are by position, so the strings come back in the order writeToParcel writes
            // them: page 1 message and image, then page 2. readString keeps nulls as null.
            override fun createFromParcel(parcel: Parcel) =
                AppStoreRating(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<AppStoreRating?>(size)


        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is a String, so reordering these writes without changing createFromParcel would
     * silently swap values instead of failing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.messagePage1)
        dest.writeString(this.imagePage1)
        dest.writeString(this.messagePage2)
        dest.writeString(this.imagePage2)
    }


}
