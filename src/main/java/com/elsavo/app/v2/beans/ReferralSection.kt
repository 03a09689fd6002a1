/*
 * Carries a description and a heading as mapped by Gson and flattens both into a Parcel as two
 * strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralSection(
    @SerializedName("description")
    val description : String?,

    @SerializedName("heading")
    val heading : String?
): Parcelable {
    /**
     * The two reads must follow the write order, description then heading. A mismatch would swap
     * the texts without raising any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(heading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralSection> {
        override fun createFromParcel(parcel: Parcel): ReferralSection {
            return ReferralSection(parcel)
        }

        override fun newArray(size: Int): Array<ReferralSection?> {
            return arrayOfNulls(size)
        }
    }
}
