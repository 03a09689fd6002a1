/*
 * Carries an optional phone and email from the JSON keys Phone and Email and copies them through a
 * Parcel as two strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneEmailResponse(
    @field:SerializedName("Phone") val phone: String? = null,
    @field:SerializedName("Email") val email: String? = null,
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them, phone then email. Parcel string
     * methods keep nulls, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneEmailResponse> {
        override fun createFromParcel(parcel: Parcel): PhoneEmailResponse {
            return PhoneEmailResponse(parcel)
        }

        override fun newArray(size: Int): Array<PhoneEmailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
