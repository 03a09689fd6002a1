/*
 * Describes one outlet as Gson reads it from JSON, including the key "FormattedOutletAddress",
 * which maps to address. The class can also travel through a Parcel. The numeric id uses a
 * presence flag, while the five strings are written directly, because writeString accepts null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Outlet(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("OutletName")
    val outletName: String? = null,
    @SerializedName("FormattedOutletAddress")
    val address: String? = null,
    @SerializedName("DeliveryTimeSlot")
    val deliveryTimeSlot: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("StatusText")
    val statusText: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id 42 writes 1 and then the long 42, and a null id writes only 0.
        // createFromParcel checks this flag before it reads a long.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // The strings must be read back in this exact order, from outletName through statusText,
        // because the Parcel stores no field names.
        parcel.writeString(outletName)
        parcel.writeString(address)
        parcel.writeString(deliveryTimeSlot)
        parcel.writeString(status)
        parcel.writeString(statusText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Outlet> {
        override fun createFromParcel(parcel: Parcel): Outlet {
            // Kotlin evaluates constructor arguments left to right, so the id flag and value are
            // consumed before the first readString.
            return Outlet(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Outlet?> {
            return arrayOfNulls(size)
        }
    }
}
