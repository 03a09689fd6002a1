/*
 * Represents an address with line, name, nested CityX, city id, GstIn, id and zip code, read by
 * Gson and made Parcelable. Strings are written directly, while the nested city and the two
 * nullable Ints each get a 0 or 1 flag first. The Parcel constructor must read in the same order,
 * and Warehouse embeds this layout inside its own parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WarehouseAddress(

    @SerializedName("AddressLine")
    val addressLine: String?,

    @SerializedName("AddressName")
    val addressName: String?,

    @SerializedName("City")
    val city: CityX?,

    @SerializedName("CityId")
    val cityId: Int?,

    @SerializedName("GstIn")
    val gstIn: String?,

    @SerializedName("Id")
    val id: Int?,

    @SerializedName("ZipCode")
    val zipCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else CityX.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine)
        parcel.writeString(addressName)
        // On 1, CityX writes its own fields here, and the constructor reads them back through
        // CityX.CREATOR.
        if(city == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            city.writeToParcel(parcel,flags)
        }
        if(cityId == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        parcel.writeString(gstIn)
        // For id 5 this writes 1 then 5; for null it writes only 0, so the next value read is the
        // zip code string.
        if(id == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WarehouseAddress> {
        override fun createFromParcel(parcel: Parcel): WarehouseAddress {
            return WarehouseAddress(parcel)
        }

        override fun newArray(size: Int): Array<WarehouseAddress?> {
            return arrayOfNulls(size)
        }
    }
}
