/*
 * Holds an outlet user's sign-up details and passes them between Android components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order, because a Parcel
 * is read back by position. A new field has to be added to both methods at the same place.
 */
package app.onboarding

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
    var isPhoneNoVerified: Boolean = false,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNo)
        parcel.writeString(otpNo)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(confirmPassword)
        parcel.writeString(designation)
        // The Boolean is stored as 1 or 0, and any non-zero value read back means true.
        parcel.writeInt(if (isPhoneNoVerified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<OutletUser> {
        override fun createFromParcel(parcel: Parcel): OutletUser {
            return OutletUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OutletUser?> {
            return arrayOfNulls(size)
        }
    }
}
