/*
 * Holds a rail heading and its reorder cards from the JSON keys "RailHeading" and "Cards", and
 * serialises both into a Parcel. The heading string goes first with no flag of its own, followed
 * by a 0/1 presence int, the card count, and each ReorderItem in list order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeReorderResponse(
    @SerializedName("RailHeading")
    val railHeading: String? = null,

    @SerializedName("Cards")
    val cards: List<ReorderItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<ReorderItem>(size).apply {
                repeat(size) { add(ReorderItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so a missing heading needs no separate flag, and
        // readString returns it as null.
        dest.writeString(railHeading)
        if (cards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cards.size)
            for (item in cards) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeReorderResponse> {
            override fun createFromParcel(parcel: Parcel) = HomeReorderResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HomeReorderResponse>(size)
        }
    }
}
