/*
 * Describes a warehouse with a nullable id, name, phone, nested WarehouseAddress and address id,
 * made Parcelable. Each nullable Int or nested object is preceded by a 0 or 1 flag, while strings
 * go through writeString, which carries null itself. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Warehouse(

    @SerializedName("Id")
    val id: Int?,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("PhoneNumber")
    val phoneNumber: String?,

    @SerializedName("WarehouseAddress")
    val warehouseAddress: WarehouseAddress?,

    @SerializedName("WarehouseAddressId")
    val warehouseAddressId: Int?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each flag readInt happens just before the value it
     * guards.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else WarehouseAddress.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        // The nested address writes its own fields inline, so its layout must match the
        // WarehouseAddress constructor.
        if(warehouseAddress == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            warehouseAddress.writeToParcel(parcel,flags)
        }
        if(warehouseAddressId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(warehouseAddressId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Warehouse> {
        override fun createFromParcel(parcel: Parcel): Warehouse {
            return Warehouse(parcel)
        }

        override fun newArray(size: Int): Array<Warehouse?> {
            return arrayOfNulls(size)
        }
    }
}
