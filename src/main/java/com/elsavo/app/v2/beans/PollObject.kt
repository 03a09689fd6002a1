/*
 * Carries a polling flag and a poll time as a Long, filled by Gson from GetPoll and PollTime and
 * copied across a Parcel by hand. Each field is written as a 0/1 presence int and then its value,
 * and the Parcel constructor must read them in the same order: getPoll first, then pollTime.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PollObject(
        @SerializedName("GetPoll")
        val getPoll: Boolean? = null,
        @SerializedName("PollTime")
        val pollTime: Long? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (getPoll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (getPoll) 1 else 0)
        }
        if (pollTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // pollTime is stored as a full 64-bit long, which matches readLong in the constructor.
            parcel.writeLong(pollTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollObject> {
        override fun createFromParcel(parcel: Parcel): PollObject {
            return PollObject(parcel)
        }

        override fun newArray(size: Int): Array<PollObject?> {
            return arrayOfNulls(size)
        }
    }
}
