/*
 * Parcelable holder for a state's optional numeric id and its name. The id is written first behind
 * a 0 or 1 marker, then the name.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

/**
 * id is private, so callers outside the class can read only name. SalesLeadAPIRequest uses only
 * the name.
 */
data class State(private var id: Long? = null,
                 var name: String? = null
                 ) : Parcelable {
    /**
     * If the marker is 0, no long follows, so the name is read straight after the marker.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val currentId = id
        if (currentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentId)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
