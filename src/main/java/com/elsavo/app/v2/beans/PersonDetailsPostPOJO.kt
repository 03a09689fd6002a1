/*
 * Wraps an optional PersonDetailsPostResponse under the JSON key response and parcels it by
 * nesting. writeToParcel writes a flag and then lets the response write its own fields. The Parcel
 * constructor reads the flag and then hands the same parcel to PersonDetailsPostResponse.CREATOR,
 * so both layouts share one stream.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonDetailsPostPOJO(
    @field:SerializedName("response") val response: PersonDetailsPostResponse? = null
) : Parcelable {
    // The response is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PersonDetailsPostResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * The nested response is written without a class name, which is why the constructor can read
     * it straight through CREATOR.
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

    companion object CREATOR : Parcelable.Creator<PersonDetailsPostPOJO> {
        override fun createFromParcel(parcel: Parcel): PersonDetailsPostPOJO {
            return PersonDetailsPostPOJO(parcel)
        }

        override fun newArray(size: Int): Array<PersonDetailsPostPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
