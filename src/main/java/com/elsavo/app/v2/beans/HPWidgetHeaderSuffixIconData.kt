/*
 * Holds the icons shown at the end of a widget header for its expanded and collapsed states, as
 * Gson reads them from JSON, and passes them through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

data class HPWidgetHeaderSuffixIconData(
    @SerializedName("ExpandedState")
    val expandedState: IconData? = null,
    @SerializedName("CollapsedState")
    val collapsedState: IconData? = null
) : Parcelable {

    /**
     * Reads both icons as Serializable values in the same order that writeToParcel writes them,
     * expanded first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as IconData?,
        parcel.readSerializable() as IconData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(expandedState)
        parcel.writeSerializable(collapsedState)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetHeaderSuffixIconData> {
        override fun createFromParcel(parcel: Parcel) = HPWidgetHeaderSuffixIconData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<HPWidgetHeaderSuffixIconData>(size)
    }
}
