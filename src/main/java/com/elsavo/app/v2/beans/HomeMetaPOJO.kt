/*
 * Wraps the "response" object of a Gson-parsed home metadata payload so the whole payload can be
 * parceled. A single 0/1 int tells the reader whether a HomeMetaResponse follows, and a null
 * response round-trips as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeMetaPOJO(
    @SerializedName("response")
    val response: HomeMetaResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeMetaResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing only the 0 keeps the parcel readable, because the constructor then never calls
        // HomeMetaResponse.CREATOR.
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
        val CREATOR = object : Parcelable.Creator<HomeMetaPOJO> {
            override fun createFromParcel(parcel: Parcel) = HomeMetaPOJO(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HomeMetaPOJO>(size)
        }
    }
}
