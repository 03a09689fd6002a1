/*
 * Describes a tooltip with an icon, a text and an optional list, parsed by Gson and passed as a
 * Parcelable. The icon and text are written as plain nullable strings before the list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ToolTip(
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("ListData")
    val listData: TooltipListData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else TooltipListData.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
        // The list is written inline after a 1, or stands as a single 0 when absent. The
        // constructor reads that flag to decide whether to call TooltipListData.CREATOR.
        listData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ToolTip> {
        override fun createFromParcel(parcel: Parcel): ToolTip {
            return ToolTip(parcel)
        }

        override fun newArray(size: Int): Array<ToolTip?> {
            return arrayOfNulls(size)
        }
    }
}
