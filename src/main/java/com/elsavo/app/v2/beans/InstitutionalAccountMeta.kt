/*
 * Holds a heading and subheading parsed by Gson and parcels them as two strings. createFromParcel
 * reads them in the same order, so the first string read becomes heading.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstitutionalAccountMeta(
    @SerializedName("Heading")
    val heading: String?,
    @SerializedName("SubHeading")
    val subHeading: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        // Changing this write order without changing the reads would swap heading and subHeading
        // on the receiving side.
        dest.writeString(subHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstitutionalAccountMeta> {
        override fun createFromParcel(parcel: Parcel): InstitutionalAccountMeta {
            return InstitutionalAccountMeta(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InstitutionalAccountMeta?> {
            return arrayOfNulls(size)
        }
    }
}
