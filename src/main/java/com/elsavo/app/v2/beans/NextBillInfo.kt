/*
 * Holds a line of text and an optional CTA, received through Gson and passed as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class NextBillInfo(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("CTA")  val cta: CTA? = null
): Parcelable {
    /**
     * Reads the text first and then the CTA, matching writeToParcel. readParcelable uses this
     * class's class loader to find the CTA class and returns null where null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(NextBillInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextBillInfo> {
        override fun createFromParcel(parcel: Parcel): NextBillInfo {
            return NextBillInfo(parcel)
        }

        override fun newArray(size: Int): Array<NextBillInfo?> {
            return arrayOfNulls(size)
        }
    }
}
