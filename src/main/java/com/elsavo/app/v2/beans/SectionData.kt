/*
 * Carries one page of rails under a heading, plus whether more pages exist, as parsed by Gson and
 * passed between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SectionData(
        @SerializedName("Heading") val sectionHeading: String? = null,
        @SerializedName("Rails") val rails: List<RailMeta>? = null,
        @SerializedName("HasNextPage") val hasNextPage: Boolean? = null
) : Parcelable {
    /**
     * The reads mirror writeToParcel: the heading, then the rails block, then the hasNextPage flag
     * and its value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            // presence flag, then element count, then each element
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<RailMeta>(size).apply {
                    repeat(size) { add(RailMeta.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionHeading)
        // Rails are written without class-name headers, so they must be read through
        // RailMeta.CREATOR. Two rails give 1, 2 and then each element, while an empty list gives
        // 1, 0 and reads back as an empty list rather than null.
        if (rails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rails.size)
            for (element in rails)
                element.writeToParcel(parcel, flags)
        }
        // hasNextPage is written as a single 0 for null, or else as 1 followed by 1 or 0.
        if (hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNextPage) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SectionData(sectionHeading=$sectionHeading, rails=$rails, hasNextPage=$hasNextPage)"
    }

    companion object CREATOR : Parcelable.Creator<SectionData> {
        override fun createFromParcel(parcel: Parcel): SectionData {
            return SectionData(parcel)
        }

        override fun newArray(size: Int): Array<SectionData?> {
            return arrayOfNulls(size)
        }
    }

}
