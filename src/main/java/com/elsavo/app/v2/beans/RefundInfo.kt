/*
 * Pairs an optional RefundSummary with an optional RefundDetails, mapped by Gson from the Summary
 * and Details keys, and parcels both as flagged nested objects. The summary is written and read
 * before the details, and each nested object's body sits directly after its flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundInfo(
    @SerializedName("Summary") val refundSummary: RefundSummary? = null,
    @SerializedName("Details") val refundDetails: RefundDetails? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (refundSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundSummary.writeToParcel(parcel, flags)
        }
        if (refundDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundInfo> {
        override fun createFromParcel(parcel: Parcel): RefundInfo {
            val refundSummary =
                if (parcel.readInt() == 0) null else RefundSummary.CREATOR.createFromParcel(parcel)
            // This flag is read only after the summary body has been fully consumed, so any change
            // to RefundSummary's parcel layout shifts where this flag is found.
            val refundDetails =
                if (parcel.readInt() != 0) RefundDetails.CREATOR.createFromParcel(parcel) else null
            return RefundInfo(refundSummary, refundDetails)
        }

        override fun newArray(size: Int): Array<RefundInfo?> {
            return arrayOfNulls(size)
        }
    }
}
