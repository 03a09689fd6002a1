/*
 * Holds the same four Gson-mapped strings as Offer, without the title and iconUrl aliases, and
 * parcels them as four strings in declaration order. The companion object is itself named CREATOR,
 * which gives the class the static CREATOR field Android looks up.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferV3(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("BgColor")
    val bgColor: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(imagePath)
        dest.writeString(textColor)
        dest.writeString(bgColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferV3> {
        /**
         * Reads text, imagePath, textColor and bgColor in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): OfferV3 = OfferV3(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<OfferV3?> = arrayOfNulls(size)
    }
}
