/*
 * Holds four display strings for a blocked-account notice, mapped from JSON by Gson and passed as
 * a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountBlockedInfo(
        @field:SerializedName("Icon")
        val icon: String? = null,
        @field:SerializedName("Heading")
        val heading: String? = null,
        @field:SerializedName("SubHeading")
        val subHeading: String? = null,
        @field:SerializedName("Background")
        val background: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel's writeString accepts null and readString returns it, so these nullable strings
        // need no presence flags. The write order is icon, heading, subHeading, background.
        dest.writeString(icon)
        dest.writeString(heading)
        dest.writeString(subHeading)
        dest.writeString(background)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountBlockedInfo> {
        override fun createFromParcel(parcel: Parcel): AccountBlockedInfo {
            // The arguments are positional and evaluated left to right, so the four reads must
            // keep the write order above. Otherwise fields swap without any error.
            return AccountBlockedInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AccountBlockedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
