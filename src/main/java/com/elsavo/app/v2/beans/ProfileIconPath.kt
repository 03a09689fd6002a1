/*
 * Holds four nullable icon paths decoded by Gson from the named JSON keys. It parcels them as four
 * strings, written and read back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileIconPath (
    @SerializedName("DeliverySlotIcon") val deliveryTime: String?,
    @SerializedName("PhoneNumberIcon") val phoneNumber: String?,
    @SerializedName("EmailIcon") val email: String?,
    @SerializedName("GstNumberIcon") val gstNumber: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryTime)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(gstNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object `CREATOR` gives the static `CREATOR` field that Android
     * unparcelling needs. It also lets other classes call `ProfileIconPath.createFromParcel`
     * directly.
     */
    companion object CREATOR : Parcelable.Creator<ProfileIconPath> {
        override fun createFromParcel(parcel: Parcel): ProfileIconPath {
            return ProfileIconPath(parcel)
        }

        override fun newArray(size: Int): Array<ProfileIconPath?> {
            return arrayOfNulls(size)
        }
    }

}
