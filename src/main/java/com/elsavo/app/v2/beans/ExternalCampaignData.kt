/*
 * Pairs a nullable external campaign id and type in a Parcelable. Both strings are written and
 * read in the same order, id then type, so swapping either side would silently exchange the
 * values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

data class ExternalCampaignData(
    val externalCampaignId: String?,
    val externalCampaignType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalCampaignId)
        parcel.writeString(externalCampaignType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalCampaignData> {
            override fun createFromParcel(parcel: Parcel): ExternalCampaignData {
                return ExternalCampaignData(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ExternalCampaignData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
