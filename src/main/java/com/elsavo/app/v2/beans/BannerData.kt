/*
 * Holds a banner's type and its free-form section JSON, and parcels them as two strings: the type
 * as it is and the JSON as its text, which the private constructor parses back with JsonParser in
 * the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class BannerData(
    @SerializedName("BannerType") val bannerType: String? = null,
    @SerializedName("BannerSectionData") val bannerSectionData: JsonElement? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerType)
        // A null element writes a null string, which the constructor's ?.let leaves null instead
        // of parsing.
        parcel.writeString(bannerSectionData?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(parcel)
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }
}
