/*
 * Describes a popup with a heading, a list of detail rows and an optional CTA, filled by Gson and
 * passed as a Parcelable. Each row is written inline through NEFTItemDetail's own writeToParcel
 * and read back through its CREATOR, so both sides depend on that class's field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class NEFTPopupData(
    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("Details")
    val details: List<NEFTItemDetail>? = null,

    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {
      constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else mutableListOf<NEFTItemDetail>().apply {
            // The size is read once, when the range is built. For a size of 0 the range 1..0 is
            // empty, so an empty list comes back empty rather than null.
            for (i in 1..parcel.readInt()) {
                add(NEFTItemDetail.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(NEFTPopupData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        details?.let {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (item in details)
                item.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // The CTA is written last, matching the constructor's final read.
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NEFTPopupData> {

        override fun createFromParcel(parcel: Parcel) = NEFTPopupData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<NEFTPopupData>(size)
    }
}
