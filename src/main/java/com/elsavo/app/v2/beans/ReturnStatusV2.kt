/*
 * Holds a title, subtitle and image string that Gson fills from the JSON keys Title, SubTitle and
 * Image, and moves them through an Android Parcel. A Parcel has no field names. The private
 * constructor and writeToParcel must therefore handle the strings in the same order: title,
 * subtitle, image.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReturnStatusV2(

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("SubTitle")
    val subtitle: String? = null,

    @SerializedName("Image")
    val image: String? = null,

    ) : Parcelable {
    /**
     * Reads the three strings back in the order writeToParcel wrote them, and a null written by
     * writeString comes back as null.
     */
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnStatusV2> {
        override fun createFromParcel(parcel: android.os.Parcel): ReturnStatusV2 {
            return ReturnStatusV2(parcel)
        }

        override fun newArray(size: Int): Array<ReturnStatusV2?> {
            return arrayOfNulls(size)
        }
    }
}
