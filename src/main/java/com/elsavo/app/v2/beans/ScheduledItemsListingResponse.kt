/*
 * Holds a toolbar, widget sections and an empty-state block from "Toolbar", "Sections" and
 * "EmptyState", and carries them through a Parcel. writeToParcel emits the three fields in
 * declaration order, each preceded by a 0 or 1 presence flag, and the sections are also prefixed
 * by their count. The Parcel constructor consumes the same sequence argument by argument, relying
 * on Kotlin evaluating constructor arguments left to right.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduledItemsListingResponse(@SerializedName("Toolbar") val toolbar: OrderSchedulingToolbarData?, @SerializedName("Sections") val sections: List<WidgetSection>? = null, @SerializedName("EmptyState") val listingEmptyState: ListingEmptyState? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderSchedulingToolbarData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // sections are stored as a count followed by each item
            val size = parcel.readInt()
            // The size read from the parcel only presizes the list. Each loop pass reads the next
            // section from the current parcel position.
            val list = ArrayList<WidgetSection>(size)
            for (i in 0 until size) {
                list.add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else ListingEmptyState.CREATOR.createFromParcel(parcel)) {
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
        // The empty-state flag is written even when the value is null, so the reader always finds
        // it right after the sections.
        if (listingEmptyState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listingEmptyState.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduledItemsListingResponse> {
        override fun createFromParcel(parcel: Parcel): ScheduledItemsListingResponse {
            return ScheduledItemsListingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledItemsListingResponse?> {
            return arrayOfNulls(size)
        }
    }

}
