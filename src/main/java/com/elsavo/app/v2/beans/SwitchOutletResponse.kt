/*
 * Carries one nullable string from the JSON key "OutletSwitchToast" and parcels it as a single
 * string, so reading and writing each touch exactly one value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwitchOutletResponse(
    @SerializedName("OutletSwitchToast")
    val outletSwitchToast: String? = null
) : Parcelable {
    /**
     * Parcel.readString gives back null when null was written, so no presence flag is needed here,
     * unlike in SwitchOutletPOJO.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outletSwitchToast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwitchOutletResponse> {
        override fun createFromParcel(parcel: Parcel): SwitchOutletResponse {
            return SwitchOutletResponse(parcel)
        }

        override fun newArray(size: Int): Array<SwitchOutletResponse?> {
            return arrayOfNulls(size)
        }
    }
}
