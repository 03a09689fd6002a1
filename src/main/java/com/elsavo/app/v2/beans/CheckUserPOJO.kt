/*
 * Wraps the user-check response found under the JSON key "response" and parcels it by hand. An int
 * flag of 0 or 1 tells the reader whether a nested CheckUserResponse follows.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckUserPOJO(
    @SerializedName("response") var checkUserResponse: CheckUserResponse? = null

) : Parcelable {
    /**
     * The flag must be read before the nested fields. Reading 1 hands the same parcel to
     * CheckUserResponse, which consumes its own user-type string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CheckUserResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = checkUserResponse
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

    companion object CREATOR : Parcelable.Creator<CheckUserPOJO> {
        override fun createFromParcel(parcel: Parcel): CheckUserPOJO {
            return CheckUserPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CheckUserPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
