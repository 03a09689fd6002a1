/*
 * Holds a description and a TCS string read by Gson from JSON, and parcels both as plain strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TCSInfo(
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("TCS")
    val tcs: String? = null
) : Parcelable {
    /**
     * Reads description first and tcs second, matching the write order in writeToParcel; swapping
     * either side would swap the two values after a round trip.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(tcs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TCSInfo> {
        override fun createFromParcel(parcel: Parcel): TCSInfo {
            return TCSInfo(parcel)
        }

        override fun newArray(size: Int): Array<TCSInfo?> {
            return arrayOfNulls(size)
        }
    }
}
