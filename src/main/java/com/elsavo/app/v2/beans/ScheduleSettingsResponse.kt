/*
 * Carries a toolbar and a list of widget sections from the "Toolbar" and "Sections" keys, and
 * round-trips them through a Parcel. writeToParcel and the Parcel constructor share one layout:
 * for each field, a presence flag (0 for null, 1 otherwise) followed by the field's content. The
 * two methods must stay in step, because a read out of order shifts every later value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleSettingsResponse(
    @SerializedName("Toolbar") val toolbar: OrderSchedulingToolbarData?,
    @SerializedName("Sections") val sections: List<WidgetSection>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderSchedulingToolbarData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // sections are stored as a count followed by each item
            val size = parcel.readInt()
            // An empty list is written as flag 1 and size 0, so it comes back as an empty list
            // rather than as null.
            val list = ArrayList<WidgetSection>(size)
            for (i in 0 until size) {
                list.add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (toolbar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolbar.writeToParcel(parcel, flags)
        }
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): ScheduleSettingsResponse {
            return ScheduleSettingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
