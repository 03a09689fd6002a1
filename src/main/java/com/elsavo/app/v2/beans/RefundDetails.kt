/*
 * Carries a refund title and an optional list of RefundData, filled by Gson from the Title and
 * RefundData keys, and flattens both into an Android Parcel so the object can travel in a Bundle
 * or Intent. writeToParcel and createFromParcel must handle the fields in the same order: the
 * title string first, then the list's presence flag, its size and its items.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundDetails(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("RefundData") val refundDataList: List<RefundData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Presence flag, then size, then each item written in place
        if (refundDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refundDataList.size)
            for (data in refundDataList) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundDetails> {
        override fun createFromParcel(parcel: Parcel): RefundDetails {
            val title = parcel.readString()
            val refundDataList: ArrayList<RefundData>?
            if (parcel.readInt() == 0) {
                refundDataList = null
            } else {
                // An empty list writes 1 then 0, so it reads back as an empty list rather than
                // null.
                val size = parcel.readInt()
                refundDataList = ArrayList(size)
                repeat(size) {
                    refundDataList.add(RefundData.createFromParcel(parcel))
                }
            }
            return RefundDetails(title, refundDataList)
        }

        override fun newArray(size: Int): Array<RefundDetails?> {
            return arrayOfNulls(size)
        }
    }
}
