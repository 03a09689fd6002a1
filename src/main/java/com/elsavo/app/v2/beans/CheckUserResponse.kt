/*
 * Holds the user type from a user check, which Gson parses from "UserType". Its parcel form is
 * just that one nullable string, which CheckUserPOJO writes inline after its presence flag rather
 * than through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckUserResponse(

    @SerializedName("UserType") var userType: String? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckUserResponse> {
        override fun createFromParcel(parcel: Parcel): CheckUserResponse {
            return CheckUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<CheckUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
