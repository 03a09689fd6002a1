/*
 * Describes one floor choice with a display text, a lift flag and a selection flag. It moves these
 * through a Parcel, where each nullable Boolean becomes two ints.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Floor(
    @SerializedName("LiftInputRequired")
    val liftInputRequired: Boolean?,
    @SerializedName("DisplayText")
    val displayText: String?,
    @SerializedName("IsSelected")
    var isSelected: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (liftInputRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (liftInputRequired) 1 else 0)
        }
        parcel.writeString(displayText)
        // isSelected is a var, so Kotlin will not smart-cast it after the null check. The local
        // copy makes the Boolean test possible.
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Floor> {
        override fun createFromParcel(parcel: Parcel): Floor {
            return Floor(parcel)
        }

        override fun newArray(size: Int): Array<Floor?> {
            return arrayOfNulls(size)
        }
    }

}
