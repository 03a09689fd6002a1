/*
 * Carries one city with its id, its name, and the id and name of its state, as Gson maps them. It
 * flattens into a Parcel so that lists such as CitiesPOJO can embed it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("stateId")
    val stateId: Int? = null,

    @SerializedName("stateName")
    val stateName: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        // Each nullable number is preceded by a presence flag
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    /**
     * Writes the four fields in constructor order. For id 5 and a null stateId, the parcel holds
     * 1, 5, name, 0, stateName, because a null Int writes only its 0 flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        }
        parcel.writeString(stateName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
