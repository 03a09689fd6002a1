/*
 * Wraps a CreditPlanList under the JSON key response and parcels it as a presence flag followed by
 * the list's own encoding, which CREATOR hands to CreditPlanList.CREATOR to read back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPlansPOJO(@SerializedName("response") val response: CreditPlanList? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditPlansPOJO> {
        override fun createFromParcel(parcel: Parcel): CreditPlansPOJO {
            // A 0 flag yields a wrapper with a null response, and any other value means the list's
            // data follows.
            return if (parcel.readInt() == 0) CreditPlansPOJO()
            else
                CreditPlansPOJO(CreditPlanList.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CreditPlansPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
