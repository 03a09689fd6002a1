/*
 * Wraps the "response" object of a home payload whose body is parsed as HomeMetaSections rather
 * than HomeMetaResponse, and makes it Parcelable. It writes one 0/1 presence int and, when that
 * int is 1, hands the rest of the bytes to HomeMetaSections.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeMetaPOJOV2(
    @SerializedName("response")
    val response: HomeMetaSections? = null
) : Parcelable {
    /**
     * The flag has to be read before delegating to HomeMetaSections.CREATOR, or the nested reader
     * would start one int too early.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeMetaSections.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeMetaPOJOV2> {
            override fun createFromParcel(parcel: Parcel) = HomeMetaPOJOV2(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HomeMetaPOJOV2>(size)
        }
    }
}
