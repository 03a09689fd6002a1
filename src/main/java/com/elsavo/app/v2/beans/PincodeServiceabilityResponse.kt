/*
 * Holds a serviceability answer, an image path and a message, all nullable strings from the JSON
 * keys IsServiceable, ImagePath and Message, and copies them through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PincodeServiceabilityResponse(
    @field:SerializedName("IsServiceable") val isServiceable: String? = null,
    @field:SerializedName("ImagePath") val imagePath: String? = null,
    @field:SerializedName("Message") val msg: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them. PincodeServiceabilityPOJO
     * relies on this same order when it nests this class inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isServiceable)
        parcel.writeString(imagePath)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PincodeServiceabilityResponse> {
        override fun createFromParcel(parcel: Parcel): PincodeServiceabilityResponse {
            return PincodeServiceabilityResponse(parcel)
        }

        override fun newArray(size: Int): Array<PincodeServiceabilityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
