/*
 * Wraps one optional PopupResponse under the JSON key response. It parcels the response as a
 * presence int followed, when present, by the response's own fields, and the constructor mirrors
 * that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupPOJO(
    @SerializedName("response") val response: PopupResponse? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PopupResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the nested response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupPOJO> {
        override fun createFromParcel(parcel: Parcel): PopupPOJO {
            return PopupPOJO(parcel)
        }

        override fun newArray(size: Int): Array<PopupPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
