/*
 * Holds one key/value pair of text data mapped from JSON by Gson and makes it Parcelable. The
 * parcel constructor reads both fields with readSerializable in the same order writeToParcel
 * writes them, so any new field must be added at the same position in both.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class GenericTooltipListItem(
    @SerializedName("Key")
    val key: HPTextData? = null,
    @SerializedName("Value")
    val value: HPTextData? = null
): Parcelable {
    /**
     * A null written for key or value reads back as null, and the cast to HPTextData? accepts it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(key)
        parcel.writeSerializable(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericTooltipListItem> {
            override fun createFromParcel(parcel: Parcel) = GenericTooltipListItem(parcel)

            override fun newArray(size: Int): Array<GenericTooltipListItem?> = arrayOfNulls(size)
        }
    }
}
