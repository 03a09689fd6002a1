/*
 * Holds a heading, a subheading and an icon string, read by Gson from "Heading", "SubHeading" and
 * "Icon", and parcels them as three strings. writeToParcel and the parcel constructor use the same
 * order. No presence flags are needed, because writeString and readString carry nulls. The fields
 * are var, so they can be changed after parsing.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PageData(
    @SerializedName("Heading")
    var heading: String? = null,

    @SerializedName("SubHeading")
    var subHeading: String? = null,

    @SerializedName("Icon")
    var icon: String? = null
):Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(subHeading)
        dest.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageData> {
        override fun createFromParcel(parcel: Parcel): PageData {
            return PageData(parcel)
        }

        override fun newArray(size: Int): Array<PageData?> {
            return arrayOfNulls(size)
        }
    }
}
