/*
 * Wraps a non-null SuccessResponseV2 under the "response" key and parcels it by delegating
 * entirely to that object.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * [SuccessPOJO] data class contains [SuccessResponseV2] object.
 */
data class SuccessPOJO(
    @SerializedName("response")
    val response: SuccessResponseV2
) : Parcelable {
    constructor(parcel: Parcel) : this(SuccessResponseV2.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the inner message string is written, with no presence flag. The constructor reads
        // it back through SuccessResponseV2.CREATOR, whose readString()!! requires that string to
        // be non-null.
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessPOJO> {
        override fun createFromParcel(parcel: Parcel): SuccessPOJO {
            return SuccessPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SuccessPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
