/*
 * Holds the heading, subheading and primary CTA for a time-picker popup, read from JSON by Gson
 * key and carried between components as a Parcel. On both the write and read side, the two strings
 * come first and the CTA last.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class TimePickerPopupData (
    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null
):Parcelable{
    /**
     * readParcelable uses this class's class loader to resolve the CTA's class, which
     * writeParcelable records alongside the object, so no separate null flag is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TimePickerPopupData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeParcelable(primaryCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimePickerPopupData> {
        override fun createFromParcel(parcel: Parcel): com.elsavo.app.v2.beans.TimePickerPopupData {
            return TimePickerPopupData(parcel)
        }

        override fun newArray(size: Int): Array<com.elsavo.app.v2.beans.TimePickerPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
