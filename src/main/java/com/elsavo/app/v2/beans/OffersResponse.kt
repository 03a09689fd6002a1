/*
 * Holds the "Sections" list of an offers reply and parcels it as a 0/1 flag, a count and each
 * OfferSection's record, which CREATOR rebuilds in order. Each nested level writes its children
 * inline, so every child must be read completely before the next one starts.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @SerializedName("Sections") val sections: List<OfferSection>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size and items
        if (sections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersResponse> {
            override fun createFromParcel(parcel: Parcel): OffersResponse {
                val sections = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Sections are appended in the order they were written, so list order survives
                    // the round trip.
                    val list = ArrayList<OfferSection>(size)
                    repeat(size) {
                        list.add(OfferSection.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return OffersResponse(sections)
            }
            override fun newArray(size: Int): Array<OffersResponse?> = arrayOfNulls(size)
        }
    }
}
