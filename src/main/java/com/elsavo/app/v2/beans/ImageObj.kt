/*
 * Holds an image's two path strings, mapped from JSON by Gson, and carries them between Android
 * components as a Parcelable by writing and reading both strings in one fixed order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ImageObj(
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("webPath")
    val webPath: String? = null
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, path first and then webPath, and a
     * null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(webPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<ImageObj> {
        override fun createFromParcel(parcel: Parcel): ImageObj {
            return ImageObj(parcel)
        }

        override fun newArray(size: Int): Array<ImageObj?> {
            return arrayOfNulls(size)
        }
    }
}
