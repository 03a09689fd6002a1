/*
 * Wraps one optional LocationAddressResponse under the JSON key "response" and makes it
 * Parcelable. A null response is written as a single 0. Otherwise a 1 is written, followed by the
 * response's own fields, and createFromParcel reads that flag first to decide whether to call
 * LocationAddressResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationAddressPOJO(@SerializedName("response") private val response: LocationAddressResponse? = null ) : Parcelable {

    fun getResponse(): LocationAddressResponse? {
        return response
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            // Without this flag the reader could not tell a missing response apart from the start
            // of the field data.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            response.writeToParcel(parcel, flags);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationAddressPOJO> {
        override fun createFromParcel(parcel: Parcel): LocationAddressPOJO {
            val response: LocationAddressResponse? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LocationAddressResponse.CREATOR.createFromParcel(parcel)
                }
            return LocationAddressPOJO(response)
        }

        override fun newArray(size: Int): Array<LocationAddressPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
