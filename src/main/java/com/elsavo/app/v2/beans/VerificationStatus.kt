/*
 * Holds an optional CTA, icon, validity flag and text mapped by Gson, and moves them through an
 * Android Parcel. The Parcel keeps no field names, so the Parcel constructor must read the four
 * fields in the same order that writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class VerificationStatus(
    @SerializedName("CTA")
    val CTA: CTA? = null,
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("IsValid")
    val isValid: Boolean? = null,
    @SerializedName("Text")
    val text: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(VerificationStatus::class.java.classLoader),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(CTA, flags)
        dest.writeString(icon)
        // A nullable Boolean is written as a presence int and then a 0/1 value. Null writes a
        // single 0, false writes 1 then 0, and true writes 1 then 1. The constructor reads the
        // second int only when the first one is non-zero.
        if (isValid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isValid) 1 else 0)
        }
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationStatus> = object :
            Parcelable.Creator<VerificationStatus> {
            override fun createFromParcel(parcel: Parcel): VerificationStatus {
                return VerificationStatus(parcel)
            }

            override fun newArray(size: Int): Array<VerificationStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
