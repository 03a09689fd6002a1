/*
 * Holds a flat outlet address, with a city name string in place of a nested city, under lowercase
 * JSON keys. The class is parcelable. Its three optional Int ids each get a 0/1 presence flag
 * before the value, and its three strings go through writeString, which handles null on its own.
 * The read order in createFromParcel matches the write order field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletAddressInfo(
    @SerializedName("addressLine")
    val addressLine: String? = null,
    @SerializedName("cityId")
    val cityId: Int? = null,
    @SerializedName("cityName")
    val cityName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("stateId")
    val stateId: Int? = null,
    @SerializedName("zipcode")
    val zipcode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine)
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        // cityName sits between the cityId and id blocks, so on reading, a readString has to come
        // between those two flag checks.
        parcel.writeString(cityName)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        }
        parcel.writeString(zipcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletAddressInfo> {
        override fun createFromParcel(parcel: Parcel): OutletAddressInfo {
            // For example, addressLine "A", cityId null, cityName "B", id 3, stateId null and
            // zipcode "Z" are read as string, 0, string, 1, 3, 0, string.
            return OutletAddressInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OutletAddressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
