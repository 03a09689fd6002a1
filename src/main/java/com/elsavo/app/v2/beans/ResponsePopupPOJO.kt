/*
 * Wraps a ResponsePopupData under the JSON key response. Parceling writes 0 when it is null,
 * otherwise 1 followed by the inner data, which ResponsePopupData writes itself.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponsePopupPOJO(
        @SerializedName("response") val response : ResponsePopupData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponsePopupPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponsePopupPOJO {
            // The reads chain in the order they were written: this flag, then ResponsePopupData's
            // flag, then the pop-up body.
            return ResponsePopupPOJO(
                if (parcel.readInt() == 0) null else ResponsePopupData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponsePopupPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
