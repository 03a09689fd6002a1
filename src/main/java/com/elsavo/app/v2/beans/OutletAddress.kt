/*
 * Models an outlet address whose property names keep the capitalisation of the JSON keys. The
 * address nests a city object and a state object next to their numeric ids. writeToParcel writes
 * the seven fields in declaration order. Every nullable Int and nested object is prefixed by a 0
 * or 1 presence flag, while both strings are written directly. createFromParcel must read exactly
 * this sequence back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletAddress(
    @SerializedName("AddressLine")
    val AddressLine: String?,
    @SerializedName("City")
    val City: CityX?,
    @SerializedName("CityId")
    val CityId: Int?,
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("State")
    val State: StateX?,
    @SerializedName("StateId")
    val StateId: Int?,
    @SerializedName("ZipCode")
    val ZipCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AddressLine)
        // The nested city delegates to its own writeToParcel only when present, so a null city
        // adds just the single 0 int.
        if (City == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            City.writeToParcel(parcel, flags)
        }
        // For example, CityId 7 writes 1, 7, and a null CityId writes only 0. Each of the three
        // Int ids follows this pattern.
        if (CityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(CityId)
        }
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
            State.writeToParcel(parcel, flags)
        }
        if (StateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(StateId)
        }
        parcel.writeString(ZipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletAddress> {
        override fun createFromParcel(parcel: Parcel): OutletAddress {
            // The arguments are evaluated left to right, so each readInt flag is taken just before
            // its value, which mirrors the writes above. Reordering the parameters or the writes
            // would misalign every field after the change.
            return OutletAddress(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CityX.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else StateX.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OutletAddress?> {
            return arrayOfNulls(size)
        }
    }
}
