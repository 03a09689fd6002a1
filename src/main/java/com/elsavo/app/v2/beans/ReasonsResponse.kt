/*
 * Holds the "Reasons" list and parcels it as a presence int, then a count, then each Reason
 * written inline one after another, which the Parcel constructor reads back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ReasonsResponse(
    @SerializedName("Reasons") val reasons: List<Reason>?=null
):Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Reason>(size)
            for (i in 0 until size) {
                list.add(Reason.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes only 0, while an empty list writes 1 then 0 and comes back as an empty
     * list rather than null. With two reasons, the parcel holds 1, then 2, then both reasons'
     * fields in list order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasons.size)
            for (reason in reasons) {
                reason.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReasonsResponse> {
        override fun createFromParcel(parcel: Parcel): ReasonsResponse {
            return ReasonsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReasonsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
