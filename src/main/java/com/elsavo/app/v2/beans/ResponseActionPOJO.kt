/*
 * Wraps a ResponseActionData under the JSON key response. To parcel it, this class writes a
 * presence int, 0 for null, and then passes the body to ResponseActionData.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseActionPOJO(
        @SerializedName("response") val response : ResponseActionData? = null,
) : Parcelable {

    /** The listing's name for response. */
    val responseData: ResponseActionData? get() = response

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

    companion object CREATOR : Parcelable.Creator<ResponseActionPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponseActionPOJO {
            // The flag is read first to mirror writeToParcel; a 0 gives a wrapper whose response
            // is null, and responseData then returns null as well.
            return ResponseActionPOJO(
                if (parcel.readInt() == 0) null else ResponseActionData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponseActionPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
