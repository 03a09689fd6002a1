/*
 * Holds the toolbar, widget sections, call-to-action and start date of the schedule page, filled
 * by Gson and passed through Parcels. Writing and reading walk the same order (toolbar flag and
 * body, sections flag, count and bodies, CTA, start date), so a change on one side needs the same
 * change on the other, or every later field reads shifted data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ItemSchedulePageDataResponse(
        @SerializedName("ToolBar")
        val toolbar: OrderSchedulingToolbarData?,
        @SerializedName("Sections")
        val sections: List<WidgetSection>? = null,
        @SerializedName("CTA")
        val cta: CTA? = null,
        @SerializedName("StartDate")
        val startDate: String? = null
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (toolbar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolbar.writeToParcel(parcel, flags)
        }
        // A null list writes just 0, while an empty list writes 1 and then a size of 0, so the two
        // stay distinct after a round trip.
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the CTA's class and handles null itself, so no manual presence
        // flag is written here.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemSchedulePageDataResponse> {
        override fun createFromParcel(parcel: Parcel): ItemSchedulePageDataResponse {
            val toolbar = if (parcel.readInt() == 0) null
            else OrderSchedulingToolbarData.CREATOR.createFromParcel(parcel)
            var sections: ArrayList<WidgetSection>? = null
            if (parcel.readInt() != 0) {
                // With two sections the parcel holds 1, 2 and then both section bodies back to
                // back, and the size bounds the read loop.
                val size = parcel.readInt()
                sections = ArrayList(size)
                for (i in 0 until size) {
                    sections.add(WidgetSection.CREATOR.createFromParcel(parcel))
                }
            }
            val cta = parcel.readParcelable<CTA>(ItemSchedulePageDataResponse::class.java.classLoader)
            val startDate = parcel.readString()
            return ItemSchedulePageDataResponse(toolbar, sections, cta, startDate)
        }

        override fun newArray(size: Int): Array<ItemSchedulePageDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
