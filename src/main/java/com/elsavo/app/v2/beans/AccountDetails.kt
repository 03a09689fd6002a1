/*
 * Holds one account's details, read from JSON through Gson field names, and lets Android pass them
 * between components as a Parcelable. writeToParcel lays the nine properties out in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two methods must
 * change together. Nullable numbers and nested objects are written as a presence flag (0 for null,
 * or 1 followed by the value), while strings are written directly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountDetails(
    @SerializedName("creditPeriod") val creditPeriod: Int? = null,
    @SerializedName("creditProviderName") val creditProviderName: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("organizationName") val organizationName: String? = null,
    @SerializedName("role") val role: Int? = null,
    @SerializedName("tcSignedDated") val tcSignedDated: String? = null,
    @SerializedName("panNumber") val panNumber: String? = null,
    @SerializedName("panDetails") val panDetails: PanDetails? = null,
    @SerializedName("businessDetails") val businessDetails: BusinessDetails? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An Int cannot carry null, so a leading flag tells the reader whether a value follows: a
        // null creditPeriod writes only 0, while 30 writes 1 and then 30.
        if (creditPeriod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(creditPeriod)
        }
        dest.writeString(creditProviderName)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(organizationName)
        if (role == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(role)
        }
        dest.writeString(tcSignedDated)
        dest.writeString(panNumber)
        if (panDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own fields inline right after the flag, so
            // PanDetails.CREATOR must consume exactly what this call writes, or every later read
            // shifts.
            panDetails.writeToParcel(dest, flags)
        }
        if (businessDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            businessDetails.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountDetails> {
            override fun createFromParcel(parcel: Parcel): AccountDetails {
                // Kotlin evaluates these arguments left to right, which keeps each flag read
                // directly ahead of the value it guards.
                return AccountDetails(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PanDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BusinessDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AccountDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
