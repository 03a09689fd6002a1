/*
 * Holds one optional name that Gson reads from the "name" key and that can pass through a Parcel
 * as a single string, null included.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StateAPIRequest(
    @SerializedName("name")
    var name: String? = null
):  Parcelable {
    /**
     * Reads back the one string that writeToParcel writes, so the two must change together if
     * fields are added.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateAPIRequest> {
        override fun createFromParcel(parcel: Parcel): StateAPIRequest {
            return StateAPIRequest(parcel)
        }

        override fun newArray(size: Int): Array<StateAPIRequest?> {
            return arrayOfNulls(size)
        }
    }
}
