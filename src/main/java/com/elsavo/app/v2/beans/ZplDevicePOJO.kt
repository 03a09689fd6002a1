/*
 * Wraps the JSON "response" object for Gson and lets Android carry it in a Parcel. In the Parcel
 * it is stored as an int flag (0 for null, 1 for present) followed by the nested response's own
 * fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplDevicePOJO(
    @SerializedName("response")
    val response: ZplDeviceResponse? = null
): Parcelable {
    /**
     * On flag 1, the nested creator reads on from the same parcel position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ZplDeviceResponse.CREATOR.createFromParcel(parcel)
    )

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

    companion object CREATOR : Parcelable.Creator<ZplDevicePOJO> {
        override fun createFromParcel(parcel: Parcel): ZplDevicePOJO {
            return ZplDevicePOJO(parcel)
        }

        override fun newArray(size: Int): Array<ZplDevicePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
