/*
 * Wraps the list of City objects under the JSON key "response" so it can pass through a Parcel.
 * writeToParcel and the Parcel constructor share one layout: a flag, then a count, then each City.
 * Each City is written by its own writeToParcel and read back through City.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CitiesPOJO(
    @SerializedName("response")
    val cities: List<City>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list, otherwise the size and the cities follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<City>(size)
            for (i in 0 until size) {
                list.add(City.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * An empty list writes flag 1 and count 0, so it comes back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cities.size)
            for (city in cities) {
                city.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CitiesPOJO> {
        override fun createFromParcel(parcel: Parcel): CitiesPOJO {
            return CitiesPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CitiesPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
