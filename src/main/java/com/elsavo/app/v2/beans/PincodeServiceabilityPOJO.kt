/*
 * Wraps an optional PincodeServiceabilityResponse under the JSON key response and parcels it by
 * nesting that response's fields directly after a presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PincodeServiceabilityPOJO(
    @field:SerializedName("response") val response: PincodeServiceabilityResponse?=null
) : Parcelable {
    // The response is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PincodeServiceabilityResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The response writes its three strings here with no class name, because the Parcel
     * constructor reads them straight through PincodeServiceabilityResponse.CREATOR. Both sides
     * must keep this flag-then-fields layout in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PincodeServiceabilityPOJO> {
        override fun createFromParcel(parcel: Parcel): PincodeServiceabilityPOJO {
            return PincodeServiceabilityPOJO(parcel)
        }

        override fun newArray(size: Int): Array<PincodeServiceabilityPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
