/*
 * Holds a user's contact, login and role details plus a phone-verified flag, and writes them to
 * and reads them from a Parcel in one fixed order.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OutletUser(
        var name: String? = null,
        var phoneNo: String? = null,
        var otpNo: String? = null,
        var email: String? = null,
        var password: String? = null,
        var confirmPassword: String? = null,
        var designation: String? = null,
        var isPhoneNoVerified: Boolean = false
) : Parcelable {
    /**
     * The seven strings are read first and the flag last, matching writeToParcel. Changing either
     * side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString stores nulls itself, so none of the string fields need a presence marker.
        parcel.writeString(name)
        parcel.writeString(phoneNo)
        parcel.writeString(otpNo)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(confirmPassword)
        parcel.writeString(designation)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0, and any nonzero value
        // reads back as true.
        parcel.writeInt(if (isPhoneNoVerified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OutletUser> {
            override fun createFromParcel(parcel: Parcel): OutletUser {
                return OutletUser(parcel)
            }

            override fun newArray(size: Int): Array<OutletUser?> {
                return arrayOfNulls(size)
            }
        }
    }


}
