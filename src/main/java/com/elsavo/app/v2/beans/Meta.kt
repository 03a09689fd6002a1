/*
 * Holds the optional credit-onboarding data that Gson reads from the CreditOnboarding key, and
 * flattens it into a Parcel. The writer and the parcel constructor must handle the same fields in
 * the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta (
    @SerializedName("CreditOnboarding")
    val creditOnboardingMeta: InvalidStateData? = null
): Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else InvalidStateData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag of 0 or 1 comes first, so the constructor knows whether an
        // InvalidStateData body follows; writing the body without the flag would shift every later
        // read.
        parcel.writeInt(if (creditOnboardingMeta == null) 0 else  1)
        creditOnboardingMeta?.let { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(parcel)
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }

}
