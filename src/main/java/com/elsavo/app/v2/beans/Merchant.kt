/*
 * Holds a merchant's sign-up details as mutable, nullable fields. Gson maps them from JSON, and
 * they can also be filled in one at a time through their defaults. writeToParcel and the Parcel
 * constructor must agree field by field. The two Int ids go through a 0/1 presence flag, and the
 * strings are written directly, null included.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Merchant(
    @SerializedName("MerchantId") var merchantId: Int? = null,
    @SerializedName("LegalName") var legalName: String? = null,
    @SerializedName("OwnerName") var ownerName: String? = null,
    @SerializedName("PAN") var pan: String? = null,
    @SerializedName("PANImagePath") var panImagePath: String? = null,
    @SerializedName("HPAccountId") var hpAccountId: Int? = null,
    @SerializedName("Email") var email: String? = null,
    @SerializedName("PhoneNumber") var phoneNumber: String? = null,
    @SerializedName("Password") var password: String? = null,
    @SerializedName("CPassword") var cPassword: String? = null,
    @SerializedName("ReferralCode") var referralCode: String? = null,
    @SerializedName("PANImageUri") var panImageUri: String? = null
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes. Each id takes its flag first and then the
     * value only when the flag is nonzero. For example, a null hpAccountId writes just 0, so the
     * next string read is email.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // merchantId is a var property, so Kotlin will not smart-cast it after the null check.
        // Hence the !! below when writing the value.
        if (merchantId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(merchantId!!)
        }
        dest.writeString(legalName)
        dest.writeString(ownerName)
        dest.writeString(pan)
        dest.writeString(panImagePath)
        if (hpAccountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hpAccountId!!)
        }
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(password)
        dest.writeString(cPassword)
        dest.writeString(referralCode)
        dest.writeString(panImageUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild Merchant objects and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            return Merchant(parcel)
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
