/*
 * Bundles the sales lead, account, delivery time, credit period, user and referral fields into one
 * Parcelable object so it can be passed between Android components. The Parcel constructor reads
 * values in exactly the order writeToParcel writes them, so both must be changed together. Nested
 * objects and the nullable delivery time are framed by an int marker, 0 for absent and 1 for
 * present. Strings need no marker because writeString records null itself. CREATOR is what the
 * platform calls to rebuild an instance.
 */
package com.elsavo.app.onboarding

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class OnBoardingData(
        var salesLeadId: String? = null,
        var salesLeadInfo: SalesLeadInfo? = null,
        var accountInfo: AccountInfo? = null,
        var deliveryTime: Long? = null,
        val outletCreditPeriod: Long = 0.toLong(),
        var userDetails: OutletUser? = null,
        var referralCode: String? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else SalesLeadInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<AccountInfo>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null else OutletUser.CREATOR.createFromParcel(parcel),
            parcel.readString()) {
    }

    /**
     * Each nullable var is copied to a local before the check so Kotlin can smart-cast it, since a
     * var property could change between the check and the use.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(salesLeadId)
        val info = salesLeadInfo
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        val account = accountInfo
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account.writeToParcel(parcel, flags)
        }
        val time = deliveryTime
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time)
        }
        // The credit period is non-null and has no marker, so the reader takes a raw long at
        // exactly this position.
        parcel.writeLong(outletCreditPeriod)
        val user = userDetails
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeString(referralCode)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnBoardingData> {
            override fun createFromParcel(parcel: Parcel): OnBoardingData {
                return OnBoardingData(parcel)
            }

            override fun newArray(size: Int): Array<OnBoardingData?> {
                return arrayOfNulls(size)
            }
        }
    }


}
