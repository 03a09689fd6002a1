/*
 * Gathers the parsed home screen body, made up of a list of sections, a header, data for an
 * invalid state and a category button, all optional, and moves it through a Parcel. writeToParcel
 * emits four slots in field order, each led by a 0/1 presence int, and the sections slot also
 * carries a count before its items. The constructor reads the slots in that same order, so
 * inserting, removing or reordering a field means changing both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeMetaSections(
    @SerializedName("Sections")
    val sections: List<SectionData>? = null,

    @SerializedName("Header")
    val homeHeader: HomeHeader? = null,

    @SerializedName("InvalidStateData")
    val invalidStateData: InvalidStateData? = null,

    @SerializedName("FABCategoryButton")
    val fabCategoryButton: FABCategoryButton? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Sections come back as a new ArrayList holding exactly size items, and a count of 0
            // yields an empty list.
            val size = parcel.readInt()
            ArrayList<SectionData>(size).apply {
                repeat(size) { add(SectionData.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else HomeHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else InvalidStateData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FABCategoryButton.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sections.size)
            for (data in sections) {
                data.writeToParcel(dest, flags)
            }
        }
        // The header bytes follow straight after the last section, so a layout mismatch in
        // SectionData shifts every later slot.
        if (homeHeader == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            homeHeader.writeToParcel(dest, flags)
        }
        if (invalidStateData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            invalidStateData.writeToParcel(dest, flags)
        }
        if (fabCategoryButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fabCategoryButton.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeMetaSections> {
            override fun createFromParcel(parcel: Parcel) = HomeMetaSections(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HomeMetaSections>(size)
        }
    }
}
