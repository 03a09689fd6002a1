/*
 * Carries an outlet's name, phone, email and optional Address through a Parcel. The Parcel
 * constructor and writeToParcel share one field order. Address is framed by a 0 or 1 marker and
 * delegates to its own parcel code, so that code must stay in step with this one.
 */
package com.elsavo.app.onboarding

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SalesLeadInfo(
        var outletName: String? = null,
        var phoneNo: String? = null,
        var email: String? = null,
        var address: Address? = null
) : Parcelable {
    /**
     * The address marker is read only after the three strings, matching the write order. A 0
     * leaves address null without touching the parcel further.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel)
            ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outletName)
        parcel.writeString(phoneNo)
        parcel.writeString(email)
        // A local copy lets the null check smart-cast the mutable property.
        val currentAddress = address
        if (currentAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentAddress.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalesLeadInfo> {
            override fun createFromParcel(parcel: Parcel): SalesLeadInfo {
                return SalesLeadInfo(parcel)
            }

            override fun newArray(size: Int): Array<SalesLeadInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
