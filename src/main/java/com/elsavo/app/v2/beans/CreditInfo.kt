/*
 * Holds optional display strings for the total credit limit, credit left and used credit, each
 * with a subheading, plus a background string, all read from JSON. Parceling writes the seven
 * strings in declaration order, and the constructor reads them back in that order. Since
 * writeString and readString carry null themselves, no presence flags are needed.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditInfo(
    @SerializedName("TotalCreditLimit")
    val totalCreditLimit:String? = null,

    @SerializedName("TotalCreditLimitSubHeading")
    val totalCreditLimitSubHeading:String? = null,

    @SerializedName("CreditLeft")
    val creditLeft:String? = null,

    @SerializedName("CreditLeftSubHeading")
    val creditLeftSubHeading:String? = null,

    @SerializedName("UsedCreditLimit")
    val usedCreditLimit:String? = null,

    @SerializedName("UsedCreditLimitSubHeading")
    val usedCreditLimitSubHeading:String? = null,

    @SerializedName("Background")
    val background:String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * The write order is the only thing tying each value to its field on the way back. Because
     * every field is a String, swapping two lines would swap values without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalCreditLimit)
        parcel.writeString(totalCreditLimitSubHeading)
        parcel.writeString(creditLeft)
        parcel.writeString(creditLeftSubHeading)
        parcel.writeString(usedCreditLimit)
        parcel.writeString(usedCreditLimitSubHeading)
        parcel.writeString(background)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditInfo> {
        override fun createFromParcel(parcel: Parcel): CreditInfo {
            return CreditInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreditInfo?> {
            return arrayOfNulls(size)
        }
    }
}
