/*
 * Pairs a heading with a list of HomeBannerData, parsed by Gson from "Heading" and "BannerData".
 * It parcels them as one string followed by a flagged, counted list. The order writeToParcel
 * writes is the order CREATOR must read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferSection(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("BannerData") val bannerDataList: List<HomeBannerData>? = null
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        // Presence flag, then size and items
        if (bannerDataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bannerDataList.size)
            for (data in bannerDataList) {
                data.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferSection> {
            override fun createFromParcel(parcel: Parcel): OfferSection {
                val heading = parcel.readString()
                // The flag is read before any size because a null list wrote no size at all.
                val bannerDataList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The size only sets the initial capacity; the loop adds exactly that many
                    // records.
                    val list = ArrayList<HomeBannerData>(size)
                    repeat(size) {
                        list.add(HomeBannerData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return OfferSection(heading, bannerDataList)
            }
            override fun newArray(size: Int): Array<OfferSection?> = arrayOfNulls(size)
        }
    }
}
