/*
 * Wraps a single nullable payload, parsed by Gson from the "response" key, so it can travel
 * through an Android Parcel. Writing puts a 0 or 1 presence int first and then the nested
 * payload's own fields. The Parcel constructor reads that int and only then reads the payload.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseTabPOJO(@SerializedName("response") val response: ResponseTabData? = null):Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ResponseTabData.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<ResponseTabPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponseTabPOJO {
            return ResponseTabPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTabPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
