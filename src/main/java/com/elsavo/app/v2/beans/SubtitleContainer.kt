/*
 * Holds the toggle data for a subtitle's checked and unchecked states and carries it in a Parcel.
 * Each state is written as a 0/1 presence flag, followed by the ToggleData payload when the flag
 * is 1. The constructor reads both back in the same order, with the checked state first.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubtitleContainer(
    @SerializedName("CheckedState")
    val checkedState: ToggleData? = null,
    @SerializedName("UncheckedState")
    val uncheckedState: ToggleData? = null
) : Parcelable {
    /**
     * Both fields have the same type, so swapping the read or write order would not fail but would
     * silently exchange the two states.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ToggleData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ToggleData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (checkedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkedState.writeToParcel(parcel, flags)
        }
        if (uncheckedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uncheckedState.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SubtitleContainer(checkedState=$checkedState, unCheckedState=$uncheckedState)"
    }

    companion object CREATOR : Parcelable.Creator<SubtitleContainer> {
        override fun createFromParcel(parcel: Parcel): SubtitleContainer {
            return SubtitleContainer(parcel)
        }

        override fun newArray(size: Int): Array<SubtitleContainer?> {
            return arrayOfNulls(size)
        }
    }
}
