/*
 * Holds the selected and unselected looks of one segment plus its selection flag, filled by Gson
 * from the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Segment(
    @SerializedName("SelectedView")
    val selectedView: SelectedView? = null,
    @SerializedName("NotSelectedView")
    val notSelectedView: SelectedView? = null,
    @SerializedName("IsSelected")
    var isSelected: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by 0 when null and 1 when present
        if (selectedView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested view writes its fields inline with no class name, so reading calls
            // SelectedView.CREATOR directly.
            selectedView.writeToParcel(parcel, flags)
        }
        if (notSelectedView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notSelectedView.writeToParcel(parcel, flags)
        }
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present flag is written as 1 then its value, so true becomes 1,1 and false 1,0.
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel): Segment {
            // Arguments are evaluated left to right, which matches the write order.
            return Segment(
                if (parcel.readInt() == 0) null else SelectedView.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SelectedView.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Segment?> {
            return arrayOfNulls(size)
        }
    }
}
