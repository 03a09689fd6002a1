/*
 * Holds a segment's default credit limit, id and type, mapped from capitalised JSON keys, and
 * makes it Parcelable. Each Int is written as a flag followed by its value when present, and
 * SegmentType is written last as a string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Unlike AccountDetails, AccountPOJO and AccountResponse, this constructor has no defaults, so
 * every caller must pass all three values, even when they are null.
 */
data class AccountSegment(
    @SerializedName("DefaultCreditLimit") val DefaultCreditLimit: Int?,
    @SerializedName("Id") val Id: Int?,
    @SerializedName("SegmentType") val SegmentType: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (DefaultCreditLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(DefaultCreditLimit)
        }
        if (Id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(Id)
        }
        dest.writeString(SegmentType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountSegment> {
            override fun createFromParcel(parcel: Parcel): AccountSegment {
                return AccountSegment(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AccountSegment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
