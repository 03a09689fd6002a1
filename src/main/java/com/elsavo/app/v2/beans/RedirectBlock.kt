/*
 * Describes a block with an image path, title, subtitle, background and border colours, and a
 * redirect tab, mapped by Gson from keys such as "SubTitle" and "RedirectTab". It is Parcelable as
 * six plain strings with no presence markers, since Parcel's writeString and readString carry null
 * themselves.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedirectBlock(
    @SerializedName("ImagePath") val imagePath: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("SubTitle") val subtitle: String? = null,
    @SerializedName("BgColor") val bgColor: String? = null,
    @SerializedName("BorderColor") val borderColor: String? = null,
    @SerializedName("RedirectTab") val redirectionTab: String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents()=0

    /**
     * Strings go out in constructor order, imagePath first and redirectionTab last; adding a field
     * on one side only would shift every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        parcel.writeString(redirectionTab)
    }

    companion object CREATOR : Parcelable.Creator<RedirectBlock> {
        override fun createFromParcel(parcel: Parcel): RedirectBlock {
            return RedirectBlock(parcel)
        }

        override fun newArray(size: Int): Array<RedirectBlock?> {
            return arrayOfNulls(size)
        }
    }
}
