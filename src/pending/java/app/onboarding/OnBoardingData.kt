/*
 * Carries the state gathered across the onboarding steps and parcels it so it can pass between
 * Android components. The nullable nested objects and the nullable deliveryTime are each written
 * behind an int presence flag. createFromParcel reads the same flags in the same order, so the two
 * methods must change together.
 */
package app.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingData(
    var salesLeadId: String? = null,
    var salesLeadInfo: SalesLeadInfo? = null,
    var accountInfo: AccountInfo? = null,
    var deliveryTime: Long? = null,
    val outletCreditPeriod: Long = 0L,
    var userDetails: OutletUser? = null,
    var referralCode: String? = null,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(salesLeadId)
        // Writes 1 and then the nested object's fields inline, or just 0 when the object is
        // absent. The reader checks this flag before handing off to that type's createFromParcel.
        if (salesLeadInfo != null) {
            parcel.writeInt(1)
            salesLeadInfo!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (accountInfo != null) {
            parcel.writeInt(1)
            accountInfo!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (deliveryTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(deliveryTime!!)
        } else {
            parcel.writeInt(0)
        }
        // This field is non-null, so it is written with no flag.
        parcel.writeLong(outletCreditPeriod)
        if (userDetails != null) {
            parcel.writeInt(1)
            userDetails!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(referralCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :  Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            return OnBoardingData(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    SalesLeadInfo.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    AccountInfo.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else null,
                parcel.readLong(),
                if (parcel.readInt() != 0) {
                    OutletUser.createFromParcel(parcel)
                } else null,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }

    }
}
