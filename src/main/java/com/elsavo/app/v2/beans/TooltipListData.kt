/*
 * Carries two column headings and a list of key/value rows for a tooltip. It is parceled as the
 * two heading strings followed by the optional row list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TooltipListData(
    @SerializedName("LeftHeading")
    val leftHeading: String? = null,
    @SerializedName("RightHeading")
    val rightHeading: String? = null,
    @SerializedName("Data")
    val data: List<TooltipListItem>? = null,
) : Parcelable {
    /**
     * The list is stored as a presence flag, then a count, then each TooltipListItem. A flag of 0
     * gives a null list, while flag 1 with count 0 gives an empty list, so null and empty stay
     * distinct.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val readInt = parcel.readInt()
            ArrayList<TooltipListItem>(readInt).apply {
                (0 until readInt).forEach { _ ->
                    add(TooltipListItem.CREATOR.createFromParcel(parcel))
                }
            }
        })

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leftHeading)
        dest.writeString(rightHeading)
        // The order written here (flag, size, then items) must match the reads in the constructor
        // exactly.
        data?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TooltipListData> {
        override fun createFromParcel(parcel: Parcel): TooltipListData = TooltipListData(parcel)

        override fun newArray(size: Int): Array<TooltipListData?> = arrayOfNulls(size)
    }
}
