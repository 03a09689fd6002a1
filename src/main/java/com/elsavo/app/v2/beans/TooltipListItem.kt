/*
 * Holds one key/value row of a tooltip list, read from the JSON keys Key and Value and parceled as
 * two strings. TooltipListData writes and reads these rows inline through writeToParcel and
 * CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TooltipListItem(
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("Value")
    val value: String? = null,
) : Parcelable {
    /**
     * Reads key and then value, the same order in which writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<TooltipListItem> {
        override fun createFromParcel(parcel: Parcel): TooltipListItem = TooltipListItem(parcel)

        override fun newArray(size: Int): Array<TooltipListItem?> = arrayOfNulls(size)
    }
}
