/*
 * Wraps the signed-in user response received as JSON under the response key and makes it
 * Parcelable. The single field is written as a presence int followed by its content, and the
 * Parcel constructor calls SignedInUserResponse.CREATOR only when that int is non-zero.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignedInUserPOJO(

    @SerializedName("response")
    val response: SignedInUserResponse? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { SignedInUserResponse.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SignedInUserPOJO> {

        override fun createFromParcel(parcel: Parcel) = SignedInUserPOJO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SignedInUserPOJO?>(size)
    }
}
