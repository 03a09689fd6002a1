/*
 * Holds one row of label, value and icon address, built from JSON by Gson and moved through a
 * Parcel as three nullable strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NEFTItemDetail(
    @SerializedName("Label")
    val label: String? = null,

    @SerializedName("Value")
    val value: String? = null,

    @SerializedName("IconUrl")
    val iconUrl: String? = null
) : Parcelable {

    /**
     * Reads the strings back in the order writeToParcel writes them: label, value, iconUrl.
     * Changing the order on only one side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NEFTItemDetail> {

        override fun createFromParcel(parcel: Parcel) = NEFTItemDetail(parcel)

        override fun newArray(size: Int) = arrayOfNulls<NEFTItemDetail>(size)
    }
}
