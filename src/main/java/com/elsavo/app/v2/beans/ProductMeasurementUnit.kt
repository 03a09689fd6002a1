/*
 * Describes a measurement unit (id, decimal permission, name and short name) and parcels it. The
 * nullable id and the nullable boolean each get a 0/1 presence int before their value. The two
 * strings use writeString, which records null on its own.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductMeasurementUnit(

    @SerializedName("Id")
    val id : Int? ,
    @SerializedName("IsDecimalAllowed")
    val isDecimalAllowed : Boolean? ,
    @SerializedName("Name")
    val name : String? ,
    @SerializedName("ShortName")
    val shortName : String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (isDecimalAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as an int. The reader treats any nonzero value as true. For
            // example, false writes 1 then 0 and reads back as false, while null writes only 0 and
            // reads back as null.
            parcel.writeInt(if(isDecimalAllowed) 1 else 0)
        }

        parcel.writeString(name)
        parcel.writeString(shortName)
    }

    companion object CREATOR : Parcelable.Creator<ProductMeasurementUnit> {
        override fun createFromParcel(parcel: Parcel): ProductMeasurementUnit {
            return ProductMeasurementUnit(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductMeasurementUnit?> {
            return arrayOfNulls(size)
        }
    }
}
