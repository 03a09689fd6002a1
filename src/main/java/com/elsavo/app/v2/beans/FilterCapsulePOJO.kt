/*
 * Wraps the top-level object that Gson reads from the "response" key. It parcels that object as
 * one presence flag followed, when present, by the response's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCapsulePOJO(
    @SerializedName("response")
    val response: FilterCapsuleResponse? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<FilterCapsulePOJO> {
        override fun createFromParcel(parcel: Parcel): FilterCapsulePOJO {
            // The flag is read first, and 0 rebuilds a wrapper with a null response, so a wrapper
            // without a response survives a round trip.
            return FilterCapsulePOJO(
                if (parcel.readInt() == 0) null else FilterCapsuleResponse.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<FilterCapsulePOJO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCapsulePOJO> = Creator()
    }
}
