/*
 * Gson maps the header's "TopContainer" and "AppModeInfo" objects into this class, which packs
 * both into a Parcel as two flagged slots. Each slot is a 0/1 int followed by the nested object
 * only when the int is 1, and the constructor reads the slots in the same order they are written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeHeader(
    @SerializedName("TopContainer")
    val topContainer: TopContainer? = null,

    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the topContainer slot is consumed before the
     * appModeInfo slot.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TopContainer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (topContainer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            topContainer.writeToParcel(dest, flags)
        }
        if (appModeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appModeInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeHeader> {
            override fun createFromParcel(parcel: Parcel) = HomeHeader(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HomeHeader>(size)
        }
    }
}
