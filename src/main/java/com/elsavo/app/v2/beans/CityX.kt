/*
 * Describes a city with its state, readable by Gson under the annotated keys and passable as a
 * Parcelable. The name goes first as a plain string, then the id, the state and the state id, each
 * after an int flag of 0 for null or 1. The parcel constructor reads them in that exact order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CityX(
    @SerializedName("CityName")
    val CityName: String?,
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("State")
    val State: StateXX?,
    @SerializedName("StateId")
    val StateId: Int?
): Parcelable {
    // Nullable values other than the name are preceded by an int flag: 0 for null, 1 when the value follows.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else StateXX.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CityName)
        // Id 5 writes 1 then 5, while a null Id writes only 0, so the flag is what keeps a real 0
        // apart from null.
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        }
        if (State == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The state writes its own fields inline through its writeToParcel, and the
            // constructor reads them back through StateXX.CREATOR.
            State.writeToParcel(parcel, flags)
        }
        if (StateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(StateId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CityX> {
            override fun createFromParcel(parcel: Parcel): CityX {
                return CityX(parcel)
            }

            override fun newArray(size: Int): Array<CityX?> {
                return arrayOfNulls(size)
            }
        }
    }
}
