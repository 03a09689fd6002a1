/*
 * Holds the list of rails parsed from the JSON key "Rails" and flattens it into a Parcel. The
 * layout is a presence int, then the element count, then each RailMeta written by its own
 * writeToParcel, and the constructor rebuilds the list from that same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeMetaResponse(
    @SerializedName("Rails")
    val rails: List<RailMeta>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count sizes the ArrayList and drives repeat, so a written count of 3 makes three
            // createFromParcel calls, and an empty list (flag 1, count 0) comes back empty rather
            // than null.
            val size = parcel.readInt()
            ArrayList<RailMeta>(size).apply {
                repeat(size) { add(RailMeta.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the list follows, then its size and items
        if (rails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rails.size)
            for (meta in rails) {
                meta.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeMetaResponse> {
            override fun createFromParcel(parcel: Parcel) = HomeMetaResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HomeMetaResponse>(size)
        }
    }
}
