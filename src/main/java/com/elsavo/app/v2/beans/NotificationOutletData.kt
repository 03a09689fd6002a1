/*
 * Carries outlet data: a toast text, the list of valid outlet ids and a default id, filled by Gson
 * and copied through a Parcel. The list is written as a flag, a count and one long per id, and the
 * default id as a flag and an optional long, and the constructor reads them back in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationOutletData(
    @SerializedName("OutletSwitchToast") val outletSwitchToast: String?,
    @SerializedName("ValidOutletIds") val validOutletIds: List<Long>?,
    @SerializedName("DefaultOutletId") val defaultOutletId: Long?
) : Parcelable {

    /* ---------- Parcelable ---------- */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { present ->
            if (present == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<Long>(size).apply {
                    repeat(size) { add(parcel.readLong()) }
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outletSwitchToast)

        if (validOutletIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(validOutletIds.size)
            validOutletIds.forEach(dest::writeLong)
        }

        // The flag is 1 for any non-null id, including 0L, so a zero id is kept apart from a
        // missing one.
        dest.writeInt(defaultOutletId?.let { 1 } ?: 0)
        defaultOutletId?.let(dest::writeLong)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationOutletData> {
        override fun createFromParcel(p: Parcel) = NotificationOutletData(p)
        override fun newArray(size: Int) = arrayOfNulls<NotificationOutletData?>(size)
    }
}
