package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The answer to a login: the signed-in user, and the action to open next when the server names one. */
data class LoginResponse(
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("cta")
    val cta: CTAAction? = null
) : Parcelable {

    /** Each field is a 0/1 presence flag followed by the field when present. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (cta == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse = LoginResponse(
            if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CTAAction.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<LoginResponse?> = arrayOfNulls(size)
    }
}
