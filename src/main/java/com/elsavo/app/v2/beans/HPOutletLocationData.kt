/*
 * Holds an optional latitude and longitude from a Gson-parsed response and carries them through an
 * Android Parcel. The writer and CREATOR.createFromParcel must agree on order: latitude first,
 * then longitude, each as an int flag (0 for null, 1 for present) followed by the double only when
 * present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPOutletLocationData(
    @SerializedName("Latitude") val latitude: Double? = null,
    @SerializedName("Longitude") val longitude: Double? = null
) :  Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A flag is needed because writeDouble cannot hold null. For example, latitude 12.5
            // writes 1 then 12.5, while null writes only 0.
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HPOutletLocationData> {
        override fun createFromParcel(parcel: Parcel): HPOutletLocationData {
            return HPOutletLocationData(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<HPOutletLocationData?> {
            return arrayOfNulls(size)
        }
    }
}
