/*
 * Wraps the "response" object of a reorder payload parsed by Gson so that it can be parceled. One
 * 0/1 int marks whether a HomeReorderResponse follows, and the constructor checks that int before
 * handing the remaining bytes to HomeReorderResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeReorderPOJO(
    @SerializedName("response")
    val response: HomeReorderResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeReorderResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null response writes only the 0 flag, and reading that flag gives back null.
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
        val CREATOR = object : Parcelable.Creator<HomeReorderPOJO> {
            override fun createFromParcel(parcel: Parcel) = HomeReorderPOJO(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HomeReorderPOJO>(size)
        }
    }
}
