/*
 * Reports whether a service is available: an optional flag for continuing to the next flow, plus
 * message and status strings. The fields are read from JSON and parcelled in declaration order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Serviceable(
    @SerializedName("EnableNextFlow")
    val enableNextFlow: Boolean? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Status")
    val status: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null flag, 1 a present one
        if (enableNextFlow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A false flag is written as 1,0 and a true one as 1,1, while a null flag is the
            // single int 0.
            parcel.writeInt(if (enableNextFlow) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Serviceable> {
        override fun createFromParcel(parcel: Parcel): Serviceable {
            return Serviceable(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Serviceable?> {
            return arrayOfNulls(size)
        }
    }
}
