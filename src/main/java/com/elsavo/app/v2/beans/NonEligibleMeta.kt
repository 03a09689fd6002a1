/*
 * Holds a title and a subtitle, both nullable and with no defaults, so Gson or the caller must
 * supply each. A Parcel carries them as two strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NonEligibleMeta(
    @SerializedName("Title") val title: String?,
    @SerializedName("Subtitle") val subtitle: String?
): Parcelable {

    /**
     * Reads the title before the subtitle, the same order writeToParcel uses. A null written for
     * either one reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonEligibleMeta> {

        override fun createFromParcel(parcel: Parcel): NonEligibleMeta {
            return NonEligibleMeta(parcel)
        }

        override fun newArray(size: Int): Array<NonEligibleMeta?> {
            return arrayOfNulls(size)
        }
    }
}
