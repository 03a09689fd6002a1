package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * [SuccessResponse] data class contains a single member [response]
 * represented by a [String], which is annotated with "response"
 * using [SerializedName].
 */
data class SuccessResponse(@SerializedName("response") val response: String) : Parcelable {
    /**
     * The !! throws if the string read is null, so the parcel must hold a non-null value at this
     * position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    /**
     * Only one string is written, so read and write order cannot drift apart.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessResponse> {
        override fun createFromParcel(parcel: Parcel): SuccessResponse {
            return SuccessResponse(parcel)
        }

        override fun newArray(size: Int): Array<SuccessResponse?> {
            return arrayOfNulls(size)
        }
    }
}
