/*
 * Wraps an optional communications response from Gson and moves it through Parcels as a presence
 * flag of 0 or 1, followed when 1 by the response's own parcel form.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunicationsPOJO(
    @SerializedName("response")
    val response: CommunicationsResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CommunicationsResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The response writes itself inline rather than through writeParcelable, so no class
            // name is recorded and the constructor must read it back through
            // CommunicationsResponse.CREATOR.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunicationsPOJO> {
        override fun createFromParcel(parcel: Parcel): CommunicationsPOJO {
            return CommunicationsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CommunicationsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
