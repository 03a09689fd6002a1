/*
 * Wraps a single optional AppModeResponse under the JSON key response and parcels it with the same
 * 0/1 presence flag used across these beans.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppModePOJO(

        @SerializedName("response")
        val response: AppModeResponse? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppModePOJO> {
        /**
         * A leading 0 gives a wrapper with a null response; any other value means AppModeResponse
         * data follows in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): AppModePOJO {
            return AppModePOJO(
                    if (parcel.readInt() == 0) null else AppModeResponse.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AppModePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
