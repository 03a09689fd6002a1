/*
 * Holds an optional day, month and year as boxed Ints from JSON, and parcels each behind a
 * presence flag so that null survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DateConfig(

    @SerializedName("Day")
    val day: Int? = null,

    @SerializedName("Month")
    val month: Int? = null,

    @SerializedName("Year")
    val year: Int? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present zero and a null differ on the wire: day 0 writes 1 then 0, while null writes
        // only 0.
        if (day == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(day)
        }
        if (month == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(month)
        }
        if (year == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateConfig> {
        override fun createFromParcel(parcel: Parcel): DateConfig {
            return DateConfig(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DateConfig?> {
            return arrayOfNulls(size)
        }
    }
}
