/*
 * Holds the optional city list that Gson reads from "response", and moves it through a Parcel as a
 * flag, a count and then each City in order. createFromParcel mirrors that layout, so a null list
 * comes back null and an empty list comes back empty.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CitiesResponse(
    @SerializedName("response")
    val cities: List<City>? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = cities
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (city in list) {
                city.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return "CitiesPOJO(cities=$cities)"
    }

    companion object CREATOR : Parcelable.Creator<CitiesResponse> {
        override fun createFromParcel(parcel: Parcel) = CitiesResponse(
            cities = if (parcel.readInt() != 0) {
                // With a written size of 3 the loop runs three times, and each City consumes
                // exactly what its own writeToParcel wrote; a size of 0 yields an empty list.
                var size = parcel.readInt()
                val list = ArrayList<City>(size)
                while (size != 0) {
                    list.add(City.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else null
        )

        override fun newArray(size: Int): Array<CitiesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
