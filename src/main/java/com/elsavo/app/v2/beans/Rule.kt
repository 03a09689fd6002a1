/*
 * Holds three strings, unitCount, unit and text, from the JSON keys UnitCount, Unit and Text, and
 * parcels them as three strings. Rules writes each Rule through writeToParcel and reads it back
 * through CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rule(
    @SerializedName("UnitCount")
    val unitCount: String?,
    @SerializedName("Unit")
    val unit: String?,
    @SerializedName("Text")
    val text: String?,
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, and nulls survive the round trip.
     */
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(unitCount)
        parcel.writeString(unit)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: android.os.Parcel): Rule {
            return Rule(parcel)
        }

        override fun newArray(size: Int): Array<Rule?> {
            return arrayOfNulls(size)
        }
    }
}
