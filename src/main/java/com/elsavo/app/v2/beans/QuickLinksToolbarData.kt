/*
 * Pairs the expanded and collapsed toolbar states and parcels them. Each present state is passed
 * to QuickLinksStateData's own writeToParcel and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksToolbarData(
    @SerializedName("ExpandedState") val expandedState: QuickLinksStateData? = null,
    @SerializedName("CollapsedState") val collapsedState: QuickLinksStateData? = null
) : Parcelable {

    // Each state is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Expanded is written before collapsed, and the reader depends on that order.
        if (expandedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expandedState.writeToParcel(parcel, flags)
        }
        if (collapsedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collapsedState.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickLinksToolbarData> {
        override fun createFromParcel(parcel: Parcel): QuickLinksToolbarData {
            // Arguments are evaluated left to right, so the expanded flag and state are read
            // first. The two flag checks differ in form but agree for the 0 and 1 the writer
            // emits.
            return QuickLinksToolbarData(
                if (parcel.readInt() == 0) null else QuickLinksStateData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) QuickLinksStateData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<QuickLinksToolbarData?> {
            return arrayOfNulls(size)
        }
    }
}
